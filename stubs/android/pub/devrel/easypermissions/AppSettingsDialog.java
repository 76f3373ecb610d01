// Small replacement of the pub.devrel easypermissions library (1.x API, support fragments) for this app, written from the app's callers.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/** An alert whose OK opens the app's system settings for the fragment's result. */
public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment mFragment;
    private final String mTitle;
    private final String mRationale;

    private AppSettingsDialog(Fragment fragment, String title, String rationale) {
        mFragment = fragment;
        mTitle = title;
        mRationale = rationale;
    }

    /**
     * A title or rationale left unset stays empty in this stub, whereas the library fills in its
     * own default texts for them.
     */
    public void show() {
        new AlertDialog.Builder(mFragment.getContext())
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mFragment.getContext().getPackageName(), null));
                    mFragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Fragment mFragment;
        private String mTitle;
        private String mRationale;

        public Builder(Fragment fragment) {
            mFragment = fragment;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mFragment, mTitle, mRationale);
        }
    }
}
