/*
 * Lists the group's users of one type, chosen through newInstance, and narrows the list by
 * building and by a phone-or-name search. All filters live in one params object: groupNo and utype
 * are set once, the spinner writes the building id, and search writes the text, so every reload
 * sends the current filters together. The building list is fetched once to fill the spinner. A tap
 * on a user opens the detail screen, and changes made there come back as a RefreshUserDetailEvent
 * that reloads this list.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;

import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.TableBean;
import com.cytarel.dengdengproperty.common.TableParams;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.RefreshUserDetailEvent;
import com.cytarel.dengdengproperty.main.cardmanager.model.BuildingTableBean;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.contract.UserManagerContract;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;
import com.cytarel.dengdengproperty.main.usermanager.presenter.UserManagerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The group's users of one utype (1 with keys, 0 waiting), filtered by building and by phone or
 * name. A tap opens the user's detail.
 */
public class UserManagerFragment extends BaseFragment<UserManagerContract.Presenter> implements UserManagerContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.spinner_building)
    Spinner mSpinnerBuilding;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    UserManagerParams mParams = new UserManagerParams();
    /**
     * Spinner positions map to building ids; position 0 is "all" with an empty id.
     */
    List<String> mBuildingIds = new ArrayList<>();
    private UserManagerRVAdapter mAdapter;
    /**
     * The user type from the arguments; it picks the title and is sent as utype.
     */
    private int mType;

    public static UserManagerFragment newInstance(int type) {
        UserManagerFragment fragment = new UserManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected UserManagerContract.Presenter createPresenter() {
        return new UserManagerPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A key given in the detail screen can move a user between the lists.
        EventBus.getDefault().register(this);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        initData();
    }

    private void initData() {
        // Constants.UTYPE_NORMAL gets the user manager title; any other type gets the
        // wait_impower_user title.
        mTvTitle.setText(getResources().getString(mType == Constants.UTYPE_NORMAL
                ? R.string.home_icons_name_user_manager : R.string.home_icons_name_wait_impower_user));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new UserManagerRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfoBean item = mAdapter.getItem(position);
            // Id, name and phone travel as arguments; the detail screen reads its own data by id.
            start(UserDetailFragment.newInstance(item.getUserId(), item.getUserName(), item.getUserTel()));
        });
        mSpinnerBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the ids list built in responseAllBuilding, which is in the same order as
                // the spinner names.
                String building = mBuildingIds.get(position);
                // The spinner also reports its first selection; only a change reloads.
                if (!building.equals(mParams.building)) {
                    mParams.building = building;
                    refresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // These two stay fixed for the fragment's life; only building and TelName change later.
        mParams.groupNo = UserHelper.getInstance().groupNo;
        mParams.utype = mType;
        // The building table is asked for once, and the first user list is requested right after
        // without waiting for it.
        mPresenter.requestBuildingList(new TableParams(Constants.TABLE_BUILDING));
        refresh();
    }

    private void refresh() {
        mPresenter.requestUserLists(mParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserDetailEvent event) {
        refresh();
    }

    @Override
    public void responseAllBuilding(TableBean<BuildingTableBean> tableBean) {
        List<String> names = new ArrayList<>();
        // Names and ids are built side by side. With rows A (id x) and B (id y), the spinner shows
        // the all entry, A and B, and the ids are empty, x and y, so position 2 selects y.
        mBuildingIds.clear();
        names.add("全部楼栋");
        mBuildingIds.add("");
        for (BuildingTableBean bean : tableBean.getRows()) {
            names.add(bean.getBuilding_name());
            mBuildingIds.add(bean.getBuilding_id());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(_mActivity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter makes the spinner report position 0, the empty id; the listener
        // reloads only if that differs from the building already sent.
        mSpinnerBuilding.setAdapter(adapter);
    }

    @Override
    public void responseUserLists(BaseResponse<List<UserInfoBean>> listBaseResponse) {
        // Replaces the whole list; a tapped row is read back from this data by position.
        mAdapter.setNewData(listBaseResponse.getData());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistered along with the view, so a reload event posted after the view is gone is not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.tv_search:
                // Part of a phone number or a name; empty lists everyone.
                mParams.TelName = mEtPhone.getText().toString().trim();
                // The text is kept in the params, so later building changes and reload events keep
                // this search until new text is searched.
                refresh();
                break;
            case R.id.iv_refresh:
                refresh();
                break;
        }
    }
}
