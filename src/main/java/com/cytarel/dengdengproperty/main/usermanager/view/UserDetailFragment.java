/*
 * Shows one user's key validity dates and held buildings and lets them be edited. The user id,
 * name and phone come from newInstance's arguments; the id goes into the read params and into
 * every delete and save request, while name and phone only fill the header. Each delete or date
 * save ends in refresh. A RefreshUserDetailEvent, such as BuildingListFragment posts after adding
 * a key, also calls refresh, so the screen re-reads its data rather than patching its list. Dates
 * are picked in a dialog and sent as the shown text.
 */
package com.cytarel.dengdengproperty.main.usermanager.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cytarel.dengdengproperty.main.usermanager.contract.UserDetailContract;
import com.cytarel.dengdengproperty.main.usermanager.model.DelUserKeyParams;
import com.cytarel.dengdengproperty.main.usermanager.model.GetUserKeyParams;
import com.cytarel.dengdengproperty.main.usermanager.model.SetUserKeyTimeParams;
import com.cytarel.dengdengproperty.main.usermanager.model.UserKeyBean;
import com.cytarel.dengdengproperty.main.usermanager.presenter.UserDetailPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One user's keys: the buildings held, deletable one by one, and the validity dates, picked and
 * saved. "Add" lists the buildings the user lacks.
 */
public class UserDetailFragment extends BaseFragment<UserDetailContract.Presenter> implements UserDetailContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    GetUserKeyParams mParams = new GetUserKeyParams();
    private UserKeyRVAdapter mAdapter;
    private String mUserId;
    /**
     * One format both parses the shown date for the picker and writes the picked one, so shown and
     * sent dates share the yyyy-MM-dd shape.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static UserDetailFragment newInstance(String userId, String userName, String userTel) {
        UserDetailFragment fragment = new UserDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("userTel", userTel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected UserDetailContract.Presenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getArguments().getString("userId");
        mParams.SELuserId = mUserId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each view lifetime subscribes
        // once; EventBus throws if an object that is already registered registers again.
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
        mTvTitle.setText(getArguments().getString("userName"));
        mTvPhone.setText(getArguments().getString("userTel"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new UserKeyRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The row's delete button arrives as a child click, and the position picks the building
        // whose key is removed.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DelUserKeyParams params = new DelUserKeyParams();
            params.SELuserId = mUserId;
            params.building_id = mAdapter.getItem(position).getBuilding_id();
            mPresenter.requestDelUserKeys(params);
        });
        refresh();
    }

    private void refresh() {
        // Every reload goes through here with the same params, which hold only the user id.
        mPresenter.requestUserKeys(mParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserDetailEvent event) {
        refresh();
    }

    @Override
    public void responseUserKeys(BaseResponse<UserKeyBean> response) {
        // The start and end texts are shown as the server sends them; save later sends these texts
        // back, and the picker parses them.
        UserKeyBean bean = response.getData();
        mTvStartTime.setText(bean.getStartDate());
        mTvEndTime.setText(bean.getEndData());
        mAdapter.setNewData(bean.getBuildings());
    }

    @Override
    public void responseSetUserKeySuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(_mActivity, "设置成功");
        refresh();
    }

    @Override
    public void responseDelUserKeySuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(_mActivity, "删除成功");
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering keeps reload events from reaching this fragment after unbind has nulled
        // its view fields.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_save, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                refresh();
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both date fields share one handler, and the pick is written to whichever view
                // was clicked.
                showDatePickerDialog((TextView) view);
                break;
            case R.id.btn_save:
                SetUserKeyTimeParams params = new SetUserKeyTimeParams();
                params.SELuserId = mUserId;
                // Sends the texts as they are shown, whether picked or as loaded.
                params.StartDate = mTvStartTime.getText().toString().trim();
                params.endData = mTvEndTime.getText().toString().trim();
                mPresenter.requestSetUserKeys(params);
                break;
            case R.id.tv_add:
                // The add screen posts RefreshUserDetailEvent on success, and that event reloads
                // this screen through onEvent.
                start(BuildingListFragment.newInstance(mUserId));
                break;
        }
    }

    /**
     * Opens at the date shown (today when none) and writes the pick back as yyyy-MM-dd.
     */
    private void showDatePickerDialog(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        String shown = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(shown)) {
            try {
                // Text that does not parse leaves the calendar at today, after the stack trace is
                // printed.
                calendar.setTime(mDateFormat.parse(shown));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        new DatePickerDialog(_mActivity, (picker, year, month, day) -> {
            // Calendar and DatePickerDialog both count months from 0, so the picked values pass
            // straight through, as do the values used to open the dialog.
            calendar.set(year, month, day);
            tv.setText(mDateFormat.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
