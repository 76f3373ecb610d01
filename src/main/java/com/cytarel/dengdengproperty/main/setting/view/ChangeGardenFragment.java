/*
 * Shows the accounts the user can switch to and logs in as the one picked. On view creation it
 * requests the account list. responseAllAcount then fills the adapter and preselects the entry
 * whose userId matches the current UserHelper userId. Tapping a row only moves the selection, and
 * the confirm button sends that account's userId and password through requestLogin. On success the
 * fragment posts RefreshLoginEvent and pops itself, and the refresh icon re-requests the list
 * behind a loading indicator.
 */
package com.cytarel.dengdengproperty.main.setting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.RefreshLoginEvent;
import com.cytarel.dengdengproperty.main.login.model.LoginParams;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.setting.contract.ChangeGardenContract;
import com.cytarel.dengdengproperty.main.setting.model.AccountBean;
import com.cytarel.dengdengproperty.main.setting.model.AccountParams;
import com.cytarel.dengdengproperty.main.setting.presenter.ChangeGardenPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeGardenFragment extends BaseFragment<ChangeGardenContract.Presenter> implements ChangeGardenContract.View {

    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    /**
     * Holds the binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * One instance is reused for every list request, so a refresh sends the same values as the
     * first load.
     */
    AccountParams mParams = new AccountParams();
    /**
     * Reused across confirms; each confirm overwrites password and appUserId before sending.
     */
    LoginParams mLoginParams = new LoginParams();
    private ChangeGardenRVAdapter mAdapter;

    public static ChangeGardenFragment newInstance() {
        return new ChangeGardenFragment();
    }

    @NonNull
    @Override
    protected ChangeGardenContract.Presenter createPresenter() {
        return new ChangeGardenPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_garden, container, false);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        initData();
        initListener();
    }

    private void initData() {
        mTvTitle.setText("切换小区");
        // The request goes out before mAdapter is created. This works because the reply is
        // delivered later through the main-thread scheduler, after initData has returned and the
        // adapter exists.
        mPresenter.requestAllAcount(mParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new ChangeGardenRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a row only redraws the check marks; nothing is sent until confirm is
                // pressed.
                mAdapter.notifySelected(mAdapter.getItem(position));
            }
        });
    }

    public void refresh() {
        // The loading indicator shown here is dismissed by either responseAllAcount or error.
        showLoading();
        mPresenter.requestAllAcount(mParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and click listeners once the view is torn down.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                refresh();
                break;
            case R.id.btn_confirm:
                // With no row chosen, bean is null and the click does nothing.
                AccountBean bean = mAdapter.getSelectedAccount();
                if(bean != null) {
                    mLoginParams.password = bean.getPassword();
                    // The account's own userId is sent as appUserId. Other LoginParams fields keep
                    // whatever they already hold.
                    mLoginParams.appUserId = bean.getUserId();
                    mPresenter.requestLogin(mLoginParams);
                }
                break;
        }
    }

    @Override
    public void error(String msg) {
        // A failed request also clears the loading indicator through this override.
        super.error(msg);
        dismissLoading();
    }

    @Override
    public void responseAllAcount(BaseResponse<List<AccountBean>> response) {
        dismissLoading();
        // setNewData replaces the whole list, so accounts from an earlier load disappear.
        mAdapter.setNewData(response.getData());
        // Each match calls notifySelected, so the last matching account stays selected, and with
        // no match the earlier selection is kept. For three accounts where only the second has the
        // stored userId, the second row gets the check mark.
        for (int i=0;i<response.getData().size();i++) {
            if(response.getData().get(i).getUserId().equals(UserHelper.getInstance().userId)) {
                mAdapter.notifySelected(response.getData().get(i));
            }
        }
    }

    @Override
    public void responseLoginSuccess(UserInfoBean bean) {
        // Posting RefreshLoginEvent lets its subscribers react to the new session before this
        // fragment is popped.
        dismissLoading();
        ToastUtils.showToast(_mActivity, "切换成功");
        EventBus.getDefault().post(new RefreshLoginEvent());
        pop();
    }
}
