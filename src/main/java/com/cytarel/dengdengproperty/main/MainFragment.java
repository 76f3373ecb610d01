/*
 * Serves as the main screen. Two child fragments, a door-opening page and a home page, share one
 * container, and a bottom navigation bar with two tabs switches between them. The index of the
 * visible tab is kept in prePosition. The tab listener updates it, and onSaveInstanceState stores
 * it, so a recreated fragment opens on the same tab. Each time the view is set up, the fragment
 * also asks for fine location permission and, once it is granted, starts location through the App
 * object. As the login view, it answers a successful login with a toast and a RefreshLoginEvent.
 */
package com.cytarel.dengdengproperty.main;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.utils.ToastUtils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.event.RefreshLoginEvent;
import com.cytarel.dengdengproperty.main.home.view.HomeFragment;
import com.cytarel.dengdengproperty.main.login.contract.LoginContract;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.login.presenter.LoginPresenter;
import com.cytarel.dengdengproperty.main.opendoor.view.OpenDoorFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View, EasyPermissions.PermissionCallbacks {
    private static final String TAG = MainFragment.class.getSimpleName();

    Unbinder unbinder;
    @BindView(R.id.fl_container_main_fragment)
    FrameLayout mFlContainer;
    @BindView(R.id.ahbn_main_fragment)
    AHBottomNavigation mAhbn;

    /**
     * The slot order must match the order of the tabs, index 0 for the door page and 1 for the
     * home page, because the tab listener uses the tab position directly as the index into this
     * array.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    private ArrayList<AHBottomNavigationItem> bottomItems = new ArrayList<>();
    /**
     * Index of the tab now shown; it starts at 0, the door tab.
     */
    private int prePosition = 0;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @NonNull
    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means the first creation, so new children are made and loaded, and the 0
        // argument makes the first one visible. On recreation the fragment manager has already
        // restored them, and loading new ones would put duplicates in the container.
        if (savedInstanceState == null) {
            //先生成2个Fragment
            mFragments[0] = OpenDoorFragment.newInstance();
            mFragments[1] = HomeFragment.newInstance();
            //MainFragment下放入需要切换的2个Fragment
            loadMultipleRootFragment(R.id.fl_container_main_fragment, 0, mFragments[0], mFragments[1]);
        } else {
            //找回已存在的子Fragment
            mFragments[0] = findChildFragment(OpenDoorFragment.class);
            // The restored children are found by their class. The tab index saved in
            // onSaveInstanceState is then read back, and a missing key gives 0, the door tab.
            mFragments[1] = findChildFragment(HomeFragment.class);
            //被解绑时的状态
            prePosition = savedInstanceState.getInt("prePosition");
        }
        // Runs in both branches, so the tabs and the location request are set up on every view
        // creation.
        initData();
    }

    private void initData() {
        requestLocation();
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.type_door, R.mipmap.ic_door_96px, R.color.white);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.type_property, R.mipmap.ic_mine_96px, R.color.white);
        // The order in which items are added fixes their positions: door is 0 and property is 1,
        // matching mFragments.
        bottomItems.add(item1);
        bottomItems.add(item4);
        mAhbn.addItems(bottomItems);
        mAhbn.setDefaultBackgroundColor(ContextCompat.getColor(_mActivity, R.color.white));// 设置背景色
        mAhbn.setBehaviorTranslationEnabled(false);// 底部导航栏动画
        mAhbn.setColored(true);// 图标是否有颜色值
        // 图标绝对不显示颜色,设置后,setColored将不起作用
        mAhbn.setForceTint(false);
        // 选中标签和图标的颜色
        mAhbn.setAccentColor(ContextCompat.getColor(_mActivity, R.color.base_color));
        mAhbn.setInactiveColor(ContextCompat.getColor(_mActivity, R.color.black));
        mAhbn.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);//始终显示标题
        // Example: with the door tab showing (prePosition 0), tapping tab 1 shows mFragments[1],
        // hides mFragments[0] and sets prePosition to 1. Returning true marks the tab as selected.
        mAhbn.setOnTabSelectedListener((position, wasSelected) -> {
            //切换Fragment,没有嵌套
            showHideFragment(mFragments[position], mFragments[prePosition]);
            prePosition = position;
            return true;
        });
        // Highlights the restored tab, or tab 0 on a first creation.
        mAhbn.setCurrentItem(prePosition);
    }

    //保存当前的选中下标
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the getInt call in onViewCreated, or the restored tab falls back to
        // 0.
        outState.putInt("prePosition", prePosition);
    }

    public void requestLocation() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // If the permission is already held, location starts at once. Otherwise the request uses
        // code 100, and the answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(_mActivity, perms)) {//如果已授权
            ALog.e(TAG, "已授权定位权限");
            ((App) _mActivity.getApplication()).startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "", 100, perms);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set in onCreateView; unbinding a second time would throw.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is not checked here; the one request this fragment makes, in
        // requestLocation, uses code 100.
        ALog.e(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        ((App) _mActivity.getApplication()).startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ALog.e(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        //有勾选 不在询问的权限被拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void responseLoginSuccess(UserInfoBean bean) {
        ToastUtils.showToast(_mActivity,"切换成功");
        // Lets any subscriber to RefreshLoginEvent reload its data for the newly logged-in user.
        EventBus.getDefault().post(new RefreshLoginEvent());
    }

}
