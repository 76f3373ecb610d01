/*
 * Lists the group's manager users and lets the current user delete or transfer an administrator,
 * confirmed by a verification code typed into a dialog. After the view is created, initData builds
 * the adapter and calls refresh, which asks the presenter for the user list; the presenter answers
 * in responseUserlist. A row button opens showAuthCodeDialog. Its code link calls requestAdminSet
 * and starts a 60-second countdown thread that posts to mHandler, and its confirm button sends the
 * typed code. responseAdminSet posts RefreshAdminEvent on success, and onEvent reloads the list.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.itsite.abase.common.DialogHelper;
import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.BaseResponse;
import cn.itsite.abase.utils.DensityUtils;
import cn.itsite.abase.utils.ToastUtils;
import cn.itsite.adialog.ADialogListener;
import cn.itsite.adialog.BaseViewHolder;
import cn.itsite.adialog.dialog.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.Constants;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.RefreshAdminEvent;
import com.cytarel.dengdengproperty.main.adminmanager.contract.AdminManagerContract;
import com.cytarel.dengdengproperty.main.adminmanager.model.AdminManagerParams;
import com.cytarel.dengdengproperty.main.adminmanager.presenter.AdminManagerPresenter;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;
import com.cytarel.dengdengproperty.main.usermanager.model.UserManagerParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdminListFragment extends BaseFragment<AdminManagerContract.Presenter> implements AdminManagerContract.View {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    AdminListRVAdapter mAdapter;
    @BindView(R.id.ll_title_layout)
    LinearLayout mLlTitleLayout;
    TextView mTvAuthCode;
    /**
     * True makes every row button a delete action, false makes it a transfer action. The value is
     * read from the arguments in onCreate and passed to the adapter in initData.
     */
    boolean mIsDelete = false;
    /**
     * One object is reused for every list request; refresh rewrites groupNo and utype before each
     * call.
     */
    UserManagerParams mParams = new UserManagerParams();
    /**
     * Shared by every dialog's buttons. The code link sets only targetuser and yzcode and leaves
     * settype as the last confirm set it.
     */
    AdminManagerParams mAdminParams = new AdminManagerParams();
    /**
     * The countdown loop reads this field every second and stops early once it no longer holds
     * that loop's thread, that is once it is null or a newer countdown has replaced it.
     */
    Thread mVerifyThread;

    /**
     * The flag goes into the fragment arguments rather than a field, so onCreate can read it back
     * when the framework recreates the fragment.
     */
    public static AdminListFragment newInstance(boolean isDelete) {
        AdminListFragment fragment = new AdminListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDelete", isDelete);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected AdminManagerContract.Presenter createPresenter() {
        return new AdminManagerPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments set by newInstance; a fragment built without them gets null
        // from getArguments().
        mIsDelete = getArguments().getBoolean("isDelete");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so refresh events are only received while a
        // view exists.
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
        // Prepares a thread in the NEW state, so the first code request can start it without
        // making a new one.
        mVerifyThread = createVerifyThread();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new AdminListRVAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setIsDelete(mIsDelete);
        // First load of the list; the rows arrive later in responseUserlist.
        refresh();
    }

    // Counts down from 60 seconds, posting the remaining seconds to mHandler.
    private Thread createVerifyThread() {
        // The thread posts 60, 59, … 0, one per second, and mHandler turns 0 back into the enabled
        // label. Before each post it checks mVerifyThread, so a newer countdown or onDestroyView
        // stops it within a second. An interrupted sleep is only logged and the loop goes on.
        return new Thread(() -> {
            for (int i = 60; i >= 0; i--) {
                if (mVerifyThread != Thread.currentThread()) {
                    return;
                }
                mHandler.sendEmptyMessage(i);
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refresh() {
        // The group number is read again from UserHelper on each refresh, not cached.
        mParams.groupNo = UserHelper.getInstance().groupNo;
        mParams.utype = Constants.UTYPE_MANAGER;
        mPresenter.requestUserList(mParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAdminEvent event) {
        refresh();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (mTvAuthCode == null) {
                    return;
                }
                mTvAuthCode.setText("获取验证码");
                mTvAuthCode.setEnabled(true);
            } else {
                if (mTvAuthCode == null) {
                    return;
                }
                mTvAuthCode.setText(msg.what + "秒后重试");
                mTvAuthCode.setEnabled(false);
            }

        }
    };

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.btn) {
                    // Transfer is allowed only when the logged-in user's phone equals the main
                    // administrator's phone from the last list response. Delete mode skips this
                    // check.
                    if (!mIsDelete && !UserHelper.getInstance().userInfo.getUserTel().equals(mAdapter.hightManager)) {
                        ToastUtils.showToast(_mActivity, "当前账号不是主管理员无法移交");
                        return;
                    }
                    showAuthCodeDialog(item);
                }
            }
        });
    }

    /**
     * The code is requested for the row's user, and confirm sends the row's user again, so a code
     * asked for in another row's dialog acts on this row only.
     */
    private void showAuthCodeDialog(UserInfoBean item) {

        BaseDialog dialog = new BaseDialog(_mActivity)
                .setLayoutId(R.layout.dialog_auth_code)
                .setMargin(DensityUtils.dp2px(_mActivity, 15))
                .setConvertListener(new ADialogListener.OnDialogConvertListener() {
                    @Override
                    public void convert(BaseViewHolder holder, Dialog dialog) {
                        // The field always points at the most recently built dialog's link, so the
                        // countdown updates that dialog only.
                        mTvAuthCode = holder.getView(R.id.tv_auth_code);
                        EditText etAuthCode = holder.getView(R.id.et_auth_code);
                        holder.getView(R.id.tv_auth_code).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request goes out with yzcode 0 for this row's user; confirm
                                // later sends the typed code instead.
                                mAdminParams.targetuser = item.getUserId();
                                mAdminParams.yzcode = 0;
                                mPresenter.requestAdminSet(mAdminParams);
                                // A thread can only be started once; use a fresh one for each countdown.
                                if (mVerifyThread.getState() != Thread.State.NEW) {
                                    // If a countdown is still running, its thread is replaced
                                    // here. The old loop sees it is no longer mVerifyThread and
                                    // exits at its next check.
                                    mVerifyThread = createVerifyThread();
                                }
                                mVerifyThread.start();
                            }
                        });

                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The code is parsed as an int below, so it must be digits within
                                // int range; "0123", for example, is sent as 123.
                                String authCode = etAuthCode.getText().toString().trim();
                                if (TextUtils.isEmpty(authCode)) {
                                    ToastUtils.showToast(_mActivity, "请输入验证码");
                                    return;
                                }
                                // 102 for delete and 103 for transfer, for this dialog's user.
                                mAdminParams.targetuser = item.getUserId();
                                mAdminParams.settype = mIsDelete ? Constants.TYPE_ADMIN_DELETE : Constants.TYPE_ADMIN_TURNOVER;
                                mAdminParams.yzcode = Integer.valueOf(authCode);
                                mPresenter.requestAdminSet(mAdminParams);
                                // The dialog closes as soon as the request is sent; the outcome
                                // appears only through responseAdminSet.
                                dialog.dismiss();
                            }
                        });
                    }
                });
        // Back and outside taps are ignored, so only the cancel or confirm buttons close the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Nulling this makes a running countdown stop at its next check instead of posting to a
        // view that is gone.
        mVerifyThread = null;
    }

    @Override
    public void responseAdminSet(BaseResponse response) {
        // Only the exact reply "update success" triggers a refresh. Whatever text comes back is
        // shown in the snackbar either way.
        String data = String.valueOf(response.getData());
        if ("update success".equals(data)) {
            EventBus.getDefault().post(new RefreshAdminEvent());
        }
        DialogHelper.successSnackbar(getView(), data);
    }

    @Override
    public void responseUserlist(BaseResponse<List<UserInfoBean>> response) {
        // For a non-empty list, the main administrator's phone is set before setNewData so rows
        // bind against it. For a null or empty list only the header is hidden, and the adapter
        // keeps its earlier rows.
        List<UserInfoBean> data = response.getData();
        if (data != null && data.size() > 0) {
            mLlTitleLayout.setVisibility(View.VISIBLE);
            mAdapter.setHightManager(response.getHadmTel());
            mAdapter.setNewData(data);
        } else {
            mLlTitleLayout.setVisibility(View.GONE);
        }
    }
}
