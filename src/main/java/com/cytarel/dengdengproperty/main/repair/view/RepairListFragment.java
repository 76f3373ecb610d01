/*
 * Shows one tab of repair orders in a RecyclerView and lets the user open an order's photo or move
 * the order to its next state. newInstance stores the tab index. onCreateView binds the views and
 * registers with EventBus, and onViewCreated builds the adapter, loads the list and attaches click
 * handling. The presenter delivers the list to responseRepairList. A successful update posts
 * RefreshRepairEvent, and every registered instance reloads in response, so all live tabs refresh
 * together.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.event.RefreshRepairEvent;
import com.cytarel.dengdengproperty.main.repair.contract.RepairContract;
import com.cytarel.dengdengproperty.main.repair.model.RepairBean;
import com.cytarel.dengdengproperty.main.repair.model.RepairParams;
import com.cytarel.dengdengproperty.main.repair.model.UpdateRepairParams;
import com.cytarel.dengdengproperty.main.repair.presenter.RepairPresenter;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairListFragment extends BaseFragment<RepairContract.Presenter> implements RepairContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Both parameter objects are reused for every request, so each assignment below overwrites the
     * value from the previous request.
     */
    RepairParams mParams = new RepairParams();
    UpdateRepairParams mUpdateParams = new UpdateRepairParams();
    /**
     * Tab index 0, 1 or 2 from RepairVPAdapter; it is sent as querytype and also selects the
     * adapter's button label.
     */
    private int mTabPosition;
    private RepairListRVAdapter mAdapter;

    public static RepairListFragment newInstance(int position) {
        RepairListFragment fragment = new RepairListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected RepairContract.Presenter createPresenter() {
        return new RepairPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the arguments so that the tab survives recreation; a fragment not made by
        // newInstance has no arguments here.
        mTabPosition = getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so only fragments with a
        // live view react to refresh events; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new RepairListRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first load runs only after the adapter exists, because refresh calls setTabPosition
        // on it.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRepairEvent event) {
        // ThreadMode.MAIN delivers on the main thread, so refresh and the adapter update that
        // follows stay on the UI thread wherever the event was posted.
        refresh();
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The two ids checked below are the ones the adapter registers with
                // addOnClickListener.
                RepairBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.btn) {
                    //将订单推进到下一个状态
                    mUpdateParams.serf_id = item.getSerf_id();
                    // For example, an order with serf_overstate 0 is sent as 1, and one with 1 is
                    // sent as 2, which the adapter shows as completed.
                    mUpdateParams.serf_overstate = item.getSerf_overstate() + 1;
                    mPresenter.requestUpdateRepair(mUpdateParams);
                } else if (view.getId() == R.id.iv_image) {
                    ((SupportActivity) _mActivity).start(PreviewFragment.newInstance(item.getSerf_img()));
                }
            }
        });
    }

    private void refresh() {
        // nonum is reset to 0 on every refresh, serftype stays fixed, and querytype selects this
        // tab's list.
        mParams.nonum = 0;
        mParams.serftype = Constants.TYPE_SEARCH;
        mParams.querytype = mTabPosition;
        // The adapter learns the tab before the request, so rows bound from the reply get the
        // right button label.
        mAdapter.setTabPosition(mTabPosition);
        mPresenter.requestRepairList(mParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void responseRepairList(List<RepairBean> list) {
        // setNewData replaces the adapter's whole list rather than appending to it.
        mAdapter.setNewData(list);
    }

    @Override
    public void responseUpdateRepair(BaseResponse response) {
        ToastUtils.showToast(_mActivity,"更新成功");
        // Every registered list, including this one, reloads in response to this event, so all
        // live tabs fetch fresh lists after the change.
        EventBus.getDefault().post(new RefreshRepairEvent());
    }
}
