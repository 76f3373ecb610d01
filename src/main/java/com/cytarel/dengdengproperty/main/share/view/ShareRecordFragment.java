/*
 * Shows the share record list screen. After the layout is inflated and bound, initData sets the
 * title, attaches an adapter to the RecyclerView and asks the presenter for records. The
 * presenter's reply then replaces the adapter's data. The same params object serves the first load
 * and every refresh. The Butter Knife binding made in onCreateView is released in onDestroyView.
 */
package com.cytarel.dengdengproperty.main.share.view;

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

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.share.contract.ShareRecordListContract;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordBean;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordParams;
import com.cytarel.dengdengproperty.main.share.presenter.ShareRecordPresenter;

import java.util.List;

public class ShareRecordFragment extends BaseFragment<ShareRecordListContract.Presenter> implements ShareRecordListContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private ShareRecordRVAdapter mAdapter;
    /**
     * This one instance is sent by both the initial load and refresh, so both requests carry the
     * same fields.
     */
    ShareRecordParams mShareRecordParams = new ShareRecordParams();

    @NonNull
    @Override
    protected ShareRecordListContract.Presenter createPresenter() {
        return new ShareRecordPresenter(this);
    }

    public static ShareRecordFragment newInstance() {
        return new ShareRecordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_record, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound widgets; binding must happen
        // here, before onViewCreated uses mRlToolbar and mTvTitle.
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        // initData needs the bound views, so it runs here after binding rather than in onCreate.
        initData();
    }

    private void initData() {
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_share_record));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter must exist before the request starts, because responseRecordList calls
        // setNewData on mAdapter.
        mAdapter = new ShareRecordRVAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.requestRecordList(mShareRecordParams);
    }

    @Override
    public void responseRecordList(List<ShareRecordBean> recordList) {
        // Replaces the list instead of appending to it, so after a refresh only the latest records
        // are shown.
        mAdapter.setNewData(recordList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                // Refresh repeats the request with the same params object.
                mPresenter.requestRecordList(mShareRecordParams);
                break;
        }
    }
}
