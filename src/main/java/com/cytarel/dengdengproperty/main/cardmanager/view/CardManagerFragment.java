/*
 * Shows the door-card management screen: on view creation it lists doors from a door-table
 * request, and door taps or the delete button request a media clip that is played once the
 * presenter answers. Requests go out through the presenter and come back through responseDoorList,
 * responseMediaPath or error, each of which dismisses the loading indicator shown before the
 * request. mMediaParams and mVoiceDialogTitle are shared by the write and delete paths and are
 * overwritten on every request, so the dialog title used when a clip arrives is whichever request
 * set it last. Views are bound in onCreateView and unbound in onDestroyView, and playback is
 * stopped in onDestroy.
 */
package com.cytarel.dengdengproperty.main.cardmanager.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.TableBean;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.main.cardmanager.contract.CardManagerContract;
import com.cytarel.dengdengproperty.main.cardmanager.model.DoorTableBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaBean;
import com.cytarel.dengdengproperty.main.cardmanager.model.MediaParams;
import com.cytarel.dengdengproperty.main.cardmanager.presenter.CardManagerPresenter;
import com.cytarel.dengdengproperty.utils.MediaUtils;

public class CardManagerFragment extends BaseFragment<CardManagerContract.Presenter> implements CardManagerContract.View {
    private static final String TAG = "CardManagerFragment";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_write_card)
    ImageView mIvWriteCard;
    Unbinder unbinder;
    /**
     * Request parameters for the door list, built once for the table named here and reused by
     * every refresh.
     */
    TableParams mParams = new TableParams("door_table");
    /**
     * One mutable parameter object reused for every media request; each request path sets lockNo
     * and keynum before sending it.
     */
    MediaParams mMediaParams = new MediaParams();

    private DoorRVAdapter mAdapter;
    /**
     * Title for the playback dialog, set when a media request starts and read later in
     * responseMediaPath.
     */
    private String mVoiceDialogTitle;

    @NonNull
    @Override
    protected CardManagerContract.Presenter createPresenter() {
        // Passes this fragment to the presenter as its view, so results come back through the
        // response and error methods below.
        return new CardManagerPresenter(this);
    }

    public static CardManagerFragment newInstance() {
        return new CardManagerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_manager, container, false);
        // Binding must happen here, before onViewCreated, because initData and initListener read
        // the bound fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Returns the view wrapped by attachToSwipeBack rather than the bare inflated layout.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        // initData must run before initListener, which registers on mAdapter and would throw a
        // NullPointerException if the adapter were not yet created.
        initData();
        initListener();
    }


    private void initData() {
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_doorcard_manager));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new DoorRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first door-list load as soon as the list and its adapter are in place.
        refresh();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ALog.e(TAG, "onItemClick");
                // A tapped door sends a write-card request keyed by that door's lock number, with
                // the door name as the dialog title.
                mMediaParams.lockNo = Constants.LOCK_WRITE_CARD;
                mVoiceDialogTitle = mAdapter.getItem(position).getDoor_name();
                mMediaParams.keynum = mAdapter.getItem(position).getLock_NO();
                showLoading();
                mPresenter.requestMedia(mMediaParams);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    public void refresh() {
        // The indicator stays up until responseDoorList or error dismisses it.
        showLoading();
        mPresenter.requestDoorList(mParams);
    }

    @OnClick({R.id.iv_write_card, R.id.iv_delete_card, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_write_card://写卡动作
                // Visibility is chosen from the selected state before it is flipped: unselected
                // shows the list and becomes selected, selected hides it and becomes unselected,
                // so selection tracks whether the list is open.
                mRecyclerView.setVisibility(mIvWriteCard.isSelected() ? View.GONE : View.VISIBLE);
                mIvWriteCard.setSelected(!mIvWriteCard.isSelected());
                break;
            case R.id.iv_delete_card://删卡动作
                mMediaParams.lockNo = Constants.LOCK_DELETE_CARD;
                // Delete sends key number 0 rather than a door's lock number, since no door is
                // chosen on this path.
                mMediaParams.keynum = 0;
                mVoiceDialogTitle = "删卡";
                showLoading();
                mPresenter.requestMedia(mMediaParams);
                break;
            case R.id.tv_back:
                pop();
                break;
        }
    }

    @Override
    public void error(String message) {
        super.error(message);
        // Clears the loading indicator of whichever request failed, then shows the message.
        dismissLoading();
        ToastUtils.showToast(_mActivity, message);
    }

    @Override
    public void responseDoorList(TableBean<DoorTableBean> bean) {
        dismissLoading();
        // Replaces the whole list with the returned rows.
        mAdapter.setNewData(bean.getRows());
    }

    @Override
    public void responseMediaPath(String path, boolean isLocal) {
        dismissLoading();
        // Plays the clip, local or remote as the presenter reports, under the title stored when
        // the request was made.
        MediaUtils.playMedia(_mActivity, path, isLocal, mVoiceDialogTitle);
    }

    @Override
    public void responsePureMedia(MediaBean bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any playback started by responseMediaPath when the fragment is destroyed.
        MediaUtils.stopMedia();
    }
}
