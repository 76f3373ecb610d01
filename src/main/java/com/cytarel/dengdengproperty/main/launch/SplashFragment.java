/*
 * Shows a launch screen that, two seconds after its view appears, opens either the main screen or
 * login, depending on a cached user id. The check reads SPCache values into the UserHelper
 * singleton, so the main screen starts with the stored group and login fields already set. Both
 * routes open the next activity with no transition and finish the host activity a second later.
 * Runtime-permission results also arrive here through EasyPermissions: grants are only logged, and
 * a permanent denial offers the app settings screen.
 */
package com.cytarel.dengdengproperty.main.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.itsite.abase.cache.SPCache;
import cn.itsite.abase.common.RxManager;
import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.view.base.BaseFragment;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.login.view.LoginActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "SplashFragment";
    private static final int LOCATION = 0x7A;

    /**
     * Holds this screen's subscriptions; onDestroyView clears it so none outlive the view.
     */
    private RxManager mRxManager = new RxManager();


    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, view);
        // The inflated layout goes through the base class's swipe-back wrapper, and the returned
        // view becomes the fragment's view.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because initData posts on getView(), which is null
        // until onCreateView has returned.
        initData();
    }

    private void initData() {
        // Runs 2000 ms after the view is created. Only the cached userId decides the route. An
        // empty or missing value (default "") goes to login and leaves the other UserHelper fields
        // untouched. Nothing is opened once the screen has been left, e.g. with back.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                // The id is written into UserHelper before the check, so an empty value also
                // replaces any id held there earlier.
                UserHelper.getInstance().userId = (String) SPCache.get(_mActivity, "userId", "");
                if (TextUtils.isEmpty(UserHelper.getInstance().userId)) {
                    go2Login();
                } else {
                    UserHelper.getInstance().groupName = (String) SPCache.get(_mActivity, "groupName", "");
                    UserHelper.getInstance().groupNo = (String) SPCache.get(_mActivity, "groupNo", "");
                    UserHelper.getInstance().logGID = (String) SPCache.get(_mActivity, "logGID", "");
                    // The stored value is unboxed through the cast, and 0 is used when no logNo
                    // was saved.
                    UserHelper.getInstance().logNo = (int) SPCache.get(_mActivity, "logNo", 0);
                    go2Main();
                }
            }
        }, 2000);
    }

    private void go2Main() {
        startActivity(new Intent(_mActivity, MainActivity.class));
        _mActivity.overridePendingTransition(0, 0);
        // The splash activity is finished one second later rather than at once, giving the started
        // activity time to appear; the Handler binds to the calling thread's looper, which is the
        // main thread here.
        new Handler().postDelayed(() -> _mActivity.finish(), 1000);
    }

    private void go2Login() {
        startActivity(new Intent(_mActivity, LoginActivity.class));
        _mActivity.overridePendingTransition(0, 0);
        new Handler().postDelayed(() -> _mActivity.finish(), 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ALog.e(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ALog.e(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Only a permanent denial brings up the dialog pointing to the app settings screen; an
        // ordinary denial is just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return from the settings screen is only logged; permissions are not checked again
        // here.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            ALog.e(TAG, "onPermissionsGranted:" + requestCode + ":" + resultCode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ALog.e(TAG + "onDestroyView");
        // Drops the subscriptions before the base class tears down the view.
        mRxManager.clear();
        super.onDestroyView();
    }

}
