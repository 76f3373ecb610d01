// Small replacement of the me.yokeyword fragmentation library for this app, written from the app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Activity holding one stack of SupportFragments. The back key pops the top fragment and, at the
 * root, leaves the activity.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /** Starts the fragment over the current top fragment, in the top fragment's container. */
    public void start(SupportFragment fragment) {
        SupportFragment top = getTopFragment();
        if (top != null) {
            top.start(fragment);
        }
    }

    /** The fragment at the top of the activity's stack, or null before any is loaded. */
    public SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isRemoving()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && SupportFragment.stack(getSupportFragmentManager(), top.getId()).size() > 1) {
            top.pop();
        } else {
            finish();
        }
    }
}
