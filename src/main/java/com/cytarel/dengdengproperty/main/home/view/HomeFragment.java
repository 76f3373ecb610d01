/*
 * Shows the home screen: a three-column grid of feature icons under a header with the current
 * group name, opening the matching feature screen when an icon is tapped. onCreateView binds views
 * and registers with EventBus. onViewCreated then builds the adapter, header and icon list, styles
 * the header and attaches the click listener. onDestroyView undoes the binding and the
 * registration. EventBus events either refresh the group name from UserHelper or log the user out
 * and move to the login screen.
 */
package com.cytarel.dengdengproperty.main.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.itsite.abase.event.EventLogout;
import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.utils.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.RefreshUserInfoEvent;
import com.cytarel.dengdengproperty.main.adminmanager.view.AdminManagerFragment;
import com.cytarel.dengdengproperty.main.buildingmanager.view.BuildingManagerFragment;
import com.cytarel.dengdengproperty.main.cardmanager.view.CardManagerFragment;
import com.cytarel.dengdengproperty.main.home.contract.HomeContract;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;
import com.cytarel.dengdengproperty.main.home.model.HomeIconBean;
import com.cytarel.dengdengproperty.main.home.model.VersionBean;
import com.cytarel.dengdengproperty.main.home.presenter.HomePresenter;
import com.cytarel.dengdengproperty.main.login.view.LoginActivity;
import com.cytarel.dengdengproperty.main.notice.view.NoticeListFragment;
import com.cytarel.dengdengproperty.main.openrecord.view.OpenRecordFragment;
import com.cytarel.dengdengproperty.main.qrcode.view.QrcodeFragment;
import com.cytarel.dengdengproperty.main.repair.view.RepairFragment;
import com.cytarel.dengdengproperty.main.setting.view.SettingFragment;
import com.cytarel.dengdengproperty.main.share.view.ShareRecordFragment;
import com.cytarel.dengdengproperty.main.usermanager.view.UserManagerFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View {
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Set in onCreateView and released in onDestroyView, so the bound mRecyclerView is only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initData, so it is null until that method has run.
     */
    View header;
    private TextView tvGroupName;
    HomeRVAdapter mAdapter;

    @NonNull
    @Override
    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Matched by the unregister call in onDestroyView, so each view creation registers exactly
        // once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // Must come after initData, which is what inflates header; called earlier it would receive
        // null.
        initStateBar(header);
        initlistener();
    }

    private void initData() {
        ALog.e(TAG, "firstData initData!");
        // Three spans per row, matching HomeRVAdapter, which sizes each cell to a third of the
        // display width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        mAdapter = new HomeRVAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Inflated without a parent, so its layout params are set explicitly before it is added as
        // the adapter's header.
        header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_rv_header_home, null);
        tvGroupName = header.findViewById(R.id.tv_group_name);

        // Full width and 200 dp tall, converted to pixels for the current screen.
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(_mActivity, 200)));
        // Initial group name; later changes arrive through RefreshUserInfoEvent.
        tvGroupName.setText(UserHelper.getInstance().groupName);
        mAdapter.addHeaderView(header);

        // The first argument of each bean is its type code, which the click listener switches on.
        // Display order differs from code order: code 10 (share record) sits sixth and code 7
        // (more settings) sits last. Taps are therefore dispatched by type, not by position.
        List<HomeIconBean> homeIconBeans = new ArrayList<>();
        homeIconBeans.add(new HomeIconBean(1, R.mipmap.ic_qrcode_350px, getResources().getString(R.string.home_icons_name_generate_qrcode)));
        homeIconBeans.add(new HomeIconBean(2, R.mipmap.ic_user_manger_350px, getResources().getString(R.string.home_icons_name_user_manager)));
        homeIconBeans.add(new HomeIconBean(3, R.mipmap.ic_wait_impower_user_350px, getResources().getString(R.string.home_icons_name_wait_impower_user)));
        homeIconBeans.add(new HomeIconBean(4, R.mipmap.ic_building_manager, getResources().getString(R.string.home_icons_name_building_manager)));
        homeIconBeans.add(new HomeIconBean(5, R.mipmap.ic_open_door_record_350px, getResources().getString(R.string.home_icons_name_open_door_record)));
        homeIconBeans.add(new HomeIconBean(10, R.mipmap.ic_share_350px, getResources().getString(R.string.home_icons_name_share_record)));
        homeIconBeans.add(new HomeIconBean(6, R.mipmap.ic_card_manager_350px, getResources().getString(R.string.home_icons_name_doorcard_manager)));
        homeIconBeans.add(new HomeIconBean(8, R.mipmap.ic_repair_350px, getResources().getString(R.string.home_icons_name_repair)));
        homeIconBeans.add(new HomeIconBean(9, R.mipmap.ic_notice_350px, getResources().getString(R.string.home_icons_name_notice)));
        homeIconBeans.add(new HomeIconBean(11, R.mipmap.ic_admin_manager_350px, getResources().getString(R.string.home_icons_name_admin_manager)));
        homeIconBeans.add(new HomeIconBean(7, R.mipmap.ic_more_setting_350px, getResources().getString(R.string.home_icons_name_more_settings)));
        mAdapter.setNewData(homeIconBeans);
    }

    @Override
    public void responseUserInfo(CurrentUserInfoBean data) {

    }

    @Override
    public void responseVersion(VersionBean bean) {
    }

    /**
     * Delivered on the main thread because it writes to the header's TextView. It rereads the
     * group name from UserHelper, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        tvGroupName.setText(UserHelper.getInstance().groupName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogout event) {
        // User state is cleared before the login screen opens.
        UserHelper.getInstance().logout();
        go2Login();
    }

    private void initlistener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the tapped bean's type code. Each of the eleven codes added in
                // initData has a case, and any other code does nothing. Every start call casts the
                // host to the Fragmentation SupportActivity, so the fragment must live in one.
                HomeIconBean item = mAdapter.getItem(position);
                switch (item.getType()) {
                    case 1:
                        ((SupportActivity) _mActivity).start(QrcodeFragment.newInstance());
                        break;
                    case 2:
                        ((SupportActivity) _mActivity).start(UserManagerFragment.newInstance(Constants.UTYPE_NORMAL));//已有权限
                        break;
                    case 3:
                        ((SupportActivity) _mActivity).start(UserManagerFragment.newInstance(Constants.UTYPE_WAIT_EMPOWER));//待授权
                        break;
                    case 7:
                        ((SupportActivity) _mActivity).start(SettingFragment.newInstance());
                        break;
                    case 10:
                        ((SupportActivity) _mActivity).start(ShareRecordFragment.newInstance());
                        break;
                    case 6:
                        ((SupportActivity) _mActivity).start(CardManagerFragment.newInstance());
                        break;
                    case 4:
                        ((SupportActivity) _mActivity).start(BuildingManagerFragment.newInstance());
                        break;
                    case 11:
                        ((SupportActivity) _mActivity).start(AdminManagerFragment.newInstance());
                        break;
                    case 9:
                        ((SupportActivity) _mActivity).start(NoticeListFragment.newInstance());
                        break;
                    case 8:
                        ((SupportActivity) _mActivity).start(RepairFragment.newInstance());
                        break;
                    case 5:
                        ((SupportActivity) _mActivity).start(OpenRecordFragment.newInstance());
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onCreateView, so the event handlers stop before the views they write to are
        // released.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void go2Login() {
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        startActivity(intent);
        // Zero for both animation resources suppresses the transition animation.
        _mActivity.overridePendingTransition(0, 0);
        // The current activity is finished one second later, not at once, so it stays behind the
        // login screen for that interval.
        new Handler().postDelayed(() -> _mActivity.finish(), 1000);
    }


}
