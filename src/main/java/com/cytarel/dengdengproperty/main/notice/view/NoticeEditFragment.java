/*
 * Shows one notice for deletion, or empty fields for a new notice, and submits the request through
 * NoticeEditPresenter. The bean from newInstance sets the mode in onCreate. initData then fills
 * the shared mParams and the screen for that mode, and the submit click copies the trimmed title
 * and text into mParams before sending. On success the fragment posts RefreshNoticeEvent so a
 * subscribed list reloads, then closes itself; failures go to the base fragment's error.
 */
package com.cytarel.dengdengproperty.main.notice.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.event.RefreshNoticeEvent;
import com.cytarel.dengdengproperty.main.notice.contract.NoticeEditContract;
import com.cytarel.dengdengproperty.main.notice.model.NoticeBean;
import com.cytarel.dengdengproperty.main.notice.model.NoticeParams;
import com.cytarel.dengdengproperty.main.notice.presenter.NoticeEditPresenter;

import org.greenrobot.eventbus.EventBus;

public class NoticeEditFragment extends BaseFragment<NoticeEditContract.Presenter> implements NoticeEditContract.View {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.et_content)
    EditText mEtContentt;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Null means add mode; it is set once in onCreate from the arguments.
     */
    NoticeBean mNoticeBean;
    boolean isAdd;
    /**
     * One request object for the fragment's whole life: initData sets apitype and, in delete mode,
     * notice_id, and each accepted submit overwrites the title and text.
     */
    NoticeParams mParams = new NoticeParams();
    Unbinder unbinder;

    /**
     * Passing null still stores the key, so onCreate reads null and the fragment opens in add
     * mode.
     */
    public static NoticeEditFragment newInstance(NoticeBean bean) {
        NoticeEditFragment fragment = new NoticeEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected NoticeEditContract.Presenter createPresenter() {
        return new NoticeEditPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance; any other
        // construction throws here.
        mNoticeBean = (NoticeBean) getArguments().getSerializable("bean");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        // initData runs after binding because it writes to the bound views.
        initData();
    }

    private void initData() {
        mIvRefresh.setVisibility(View.GONE);
        if (mNoticeBean == null) {
            // apitype 13: add a new notice
            mParams.apitype = Constants.TYPE_ADD;
            mTvTitle.setText("添加公告");
            mBtnSubmit.setText("添加");
        } else {
            // apitype 12: delete the shown notice
            mParams.apitype = 12;
            mTvTitle.setText("公告详情");
            mBtnSubmit.setText("删除");
            // notice_id is sent as the decimal string of the bean's integer id; for example, 42
            // becomes "42".
            mParams.notice_id = Integer.toString(mNoticeBean.getNotice_id());
            mEtTitle.setText(mNoticeBean.getNotice_title());
            mEtContentt.setText(mNoticeBean.getNotice_text());
            // Disabling both fields keeps the bean's text as the submitted values, so a delete
            // sends back exactly what was shown.
            mEtTitle.setEnabled(false);
            mEtContentt.setEnabled(false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; a second call throws.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.btn_submit:
                // These checks run in both modes; in delete mode they test the text copied from
                // the bean.
                String title = mEtTitle.getText().toString().trim();
                String content = mEtContentt.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(_mActivity, "请输入标题");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(_mActivity, "请输入内容");
                } else {
                    // Title and text are written only after both checks pass, so a rejected click
                    // leaves mParams holding the last sent values.
                    mParams.nottitle = title;
                    mParams.nottext = content;

                    mPresenter.requestNoticeNotify(mParams);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void responseNoticeNotify(BaseResponse response) {
        // The toast reuses the button label set in initData, so it names the add or delete action
        // followed by a success suffix.
        ToastUtils.showToast(_mActivity, mBtnSubmit.getText().toString() + "成功");
        // The event is posted before pop so that a list registered on EventBus reloads to show the
        // change.
        EventBus.getDefault().post(new RefreshNoticeEvent());
        pop();
    }
}
