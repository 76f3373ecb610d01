/*
 * Shows the notice list and opens NoticeEditFragment to add or delete a notice. initData sets the
 * adapter and the search apitype on the shared mParams, then refresh asks the presenter for the
 * list, which arrives in responseNoticeList or in error. The fragment is registered on EventBus
 * between onCreateView and onDestroyView, so a RefreshNoticeEvent from the edit screen triggers
 * another refresh. Each refresh shows the loading state, and both outcomes dismiss it.
 */
package com.cytarel.dengdengproperty.main.notice.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.event.RefreshNoticeEvent;
import com.cytarel.dengdengproperty.main.notice.contract.NoticeListContract;
import com.cytarel.dengdengproperty.main.notice.model.NoticeBean;
import com.cytarel.dengdengproperty.main.notice.model.NoticeParams;
import com.cytarel.dengdengproperty.main.notice.presenter.NoticeListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListFragment extends BaseFragment<NoticeListContract.Presenter> implements NoticeListContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initData, so listeners and responses that use it must come after initData.
     */
    private NoticeRVAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Reused for every list request; only apitype is set, once, in initData.
     */
    NoticeParams mParams = new NoticeParams();

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @NonNull
    @Override
    protected NoticeListContract.Presenter createPresenter() {
        return new NoticeListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each recreated view registers once.
        EventBus.getDefault().register(this);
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
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_notice));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new NoticeRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // apitype 11: request the notice list
        mParams.apitype = Constants.TYPE_SEARCH;
        // Called after the adapter is set, because responseNoticeList writes into mAdapter.
        refresh();

    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeBean item = mAdapter.getItem(position);
                // Passing the clicked bean opens the edit screen in delete mode.
                start(NoticeEditFragment.newInstance(item));
            }
        });
    }

    /**
     * Delivered on the main thread; NoticeEditFragment posts this event after a successful add or
     * delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshNoticeEvent event) {
        refresh();
    }

    public void refresh() {
        // The loading state shown here is dismissed by both responseNoticeList and error.
        showLoading();
        mPresenter.requestNoticeList(mParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.tv_add:
                // Passing null opens the edit screen in add mode.
                start(NoticeEditFragment.newInstance(null));
                break;
            case R.id.iv_refresh:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String message) {
        super.error(message);
        dismissLoading();
    }

    @Override
    public void responseNoticeList(List<NoticeBean> list) {
        dismissLoading();
        // setNewData replaces the whole list instead of appending, so each refresh shows only the
        // latest server result.
        mAdapter.setNewData(list);
    }
}
