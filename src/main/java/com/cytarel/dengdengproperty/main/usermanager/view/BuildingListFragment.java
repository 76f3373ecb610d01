/*
 * Lists the buildings a user does not yet hold a key for and adds a key on a tap. The user id
 * arrives through newInstance's arguments, and onCreate copies it into both the list params and
 * the add params. A tap fills in the tapped building's id and asks the presenter to add. On
 * success the fragment posts RefreshUserDetailEvent, so the subscribed user screens reload, and
 * then pops back. Refresh re-reads the list with the same params.
 */
package com.cytarel.dengdengproperty.main.usermanager.view;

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

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.event.RefreshUserDetailEvent;
import com.cytarel.dengdengproperty.main.usermanager.contract.BuildingListContract;
import com.cytarel.dengdengproperty.main.usermanager.model.AddBuildingParams;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingBean;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingListParams;
import com.cytarel.dengdengproperty.main.usermanager.presenter.BuildingListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The group's buildings the user holds no key for; a tap gives the user a key for it.
 */
public class BuildingListFragment extends BaseFragment<BuildingListContract.Presenter> implements BuildingListContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Both params carry the same user id, set once in onCreate; mAddParams is reused, and its
     * building is overwritten on each tap.
     */
    BuildingListParams mParams = new BuildingListParams();
    AddBuildingParams mAddParams = new AddBuildingParams();
    private BuildingRVAdapter mAdapter;

    public static BuildingListFragment newInstance(String userId) {
        BuildingListFragment fragment = new BuildingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected BuildingListContract.Presenter createPresenter() {
        return new BuildingListPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was made by newInstance, so that is how
        // it has to be created.
        mParams.SELuserId = getArguments().getString("userId");
        mAddParams.SELuserId = mParams.SELuserId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        mTvTitle.setText("添加钥匙");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter exists before the first list request below is sent.
        mAdapter = new BuildingRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            // The server reads the building id from the field "buding".
            mAddParams.building = mAdapter.getItem(position).getBuilding_id();
            // The screen closes only from the success callback below.
            mPresenter.requestAddBuilding(mAddParams);
        });
        mPresenter.requestUserNotBuildList(mParams);
    }

    @Override
    public void responseUserNotBuildList(List<BuildingBean> data) {
        // Replaces the whole list with the response; the id kept in each row is what a tap sends.
        mAdapter.setNewData(data);
    }

    @Override
    public void responseAddSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(_mActivity, "添加成功");
        // Posted before pop, so subscribed screens such as UserDetailFragment and
        // UserManagerFragment reload their keys and lists.
        EventBus.getDefault().post(new RefreshUserDetailEvent());
        pop();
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
                // Reuses the same params, so the list is read again for the same user.
                mPresenter.requestUserNotBuildList(mParams);
                break;
        }
    }
}
