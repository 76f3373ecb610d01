/*
 * Shows a paged list of door-opening records with a phone filter and a start/end date range. Every
 * query goes through the one shared mParams. refresh() resets its page index nonum to 0, and
 * load-more increments it. responseOpenRecord reads that same nonum to choose between replacing
 * and appending rows, so each response is judged against the page requested last. Search and date
 * selection write their filters into mParams before refreshing, so the filters carry over to later
 * pages.
 */
package com.cytarel.dengdengproperty.main.openrecord.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.cytarel.dengdengproperty.main.openrecord.contract.OpenRecordContract;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordBean;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordParams;
import com.cytarel.dengdengproperty.main.openrecord.presenter.OpenRecordPresenter;

import java.util.Calendar;
import java.util.List;

public class OpenRecordFragment extends BaseFragment<OpenRecordContract.Presenter> implements OpenRecordContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    private OpenRecordRVAdapter mAdapter;
    /**
     * Reused for every request and never replaced, so a filter stays in effect until it is
     * overwritten.
     */
    OpenRecordParams mParams = new OpenRecordParams();
    /**
     * Both calendars start at the current moment. The date picker changes them in place, and
     * comparing the two blocks a start date later than the end date.
     */
    Calendar mStartCalendar = Calendar.getInstance();
    Calendar mEndCalendar = Calendar.getInstance();

    public static OpenRecordFragment newInstance() {
        return new OpenRecordFragment();
    }

    @NonNull
    @Override
    protected OpenRecordContract.Presenter createPresenter() {
        return new OpenRecordPresenter(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_open_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        initData();
    }

    private void initData() {
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_open_door_record));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new OpenRecordRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // The page index is bumped before the request, so after a refresh at page 0 the first
        // load-more asks for nonum 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mParams.nonum++;
                mPresenter.requestOpenRecord(mParams);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    /**
     * Starts over from page 0 with the current filters; responseOpenRecord then sees nonum 0 and
     * replaces the list instead of appending to it.
     */
    public void refresh() {
        mParams.nonum = 0;
        mPresenter.requestOpenRecord(mParams);
    }

    @Override
    public void responseOpenRecord(BaseResponse<List<OpenRecordBean>> response) {
        mTvSum.setText("开门记录共计" + response.getRet() + "条");
        List<OpenRecordBean> openRecordBeen = response.getData();
        // A null or empty page ends load-more. On page 0 the adapter data is replaced first, so
        // rows left from an earlier filter disappear.
        if (openRecordBeen == null || openRecordBeen.isEmpty()) {
            if (mParams.nonum == 0) {
                mAdapter.setNewData(openRecordBeen);
                mAdapter.loadMoreComplete();
            }
            mAdapter.loadMoreEnd();
        } else {
            if (mParams.nonum == 0) {
                mAdapter.setNewData(openRecordBeen);
                // If the first page does not fill the screen, load-more is turned off, so no extra
                // request fires for a list that cannot scroll.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mAdapter.addData(openRecordBeen);
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.iv_search, R.id.tv_back, R.id.iv_refresh})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showDatePickerDialog(mTvStartTime, mStartCalendar);
                break;
            case R.id.tv_end_time:
                showDatePickerDialog(mTvEndTime, mEndCalendar);
                break;
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                refresh();
                break;
            case R.id.iv_search:
                // The trimmed phone text becomes the filter; an empty box sends an empty userTel,
                // which matches the default.
                String userTel = mEtPhone.getText().toString().trim();
                mParams.userTel = userTel;
                refresh();
                break;
        }
    }

    /**
     * Opens a picker preset to the given calendar's date and writes the chosen date back into that
     * same calendar, so tv and calendar must be a matching pair.
     */
    public void showDatePickerDialog(TextView tv, Calendar calendar) {
        new DatePickerDialog(_mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The old value is saved so a rejected choice can be rolled back. calendar.set
                // changes only the year, month and day and keeps the time of day.
                long temp = calendar.getTimeInMillis();
                calendar.set(year, month, day);
                // The two shared calendars are compared after the change. For example, a start of
                // day 10 against an end of day 5 in the same month is rejected: the calendar
                // returns to its saved value and the label stays unchanged.
                if (mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()) {
                    ToastUtils.showToast(_mActivity, "起始时间不能大于结束时间哦~");
                    calendar.setTimeInMillis(temp);
                    return;
                }
                // DatePicker months are zero-based, hence the +1. Values are not zero-padded, so
                // month index 2 and day 5 print as year-3-5.
                tv.setText(year + "-" + (month + 1) + "-" + day);
                String end = mTvEndTime.getText().toString().trim();
                String start = mTvStartTime.getText().toString().trim();
                // The label texts themselves are sent as the date filters, and a query runs only
                // once both labels have text.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    mParams.stopentime = start;
                    mParams.edopentime = end;
                    refresh();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
