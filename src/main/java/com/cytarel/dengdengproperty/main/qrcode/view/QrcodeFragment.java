/*
 * Shows a QR code fetched from the server inside a swipe-back fragment. After the view is created,
 * it binds the layout, sets the title and asks the presenter for the code. The presenter answers
 * through responseQrcodeSuccess, which joins the returned path to HttpHelper.BASE_URL and loads
 * that image into mIvQrcode with Glide. The refresh icon repeats the same request with the same
 * mParams, and the back text pops the fragment.
 */
package com.cytarel.dengdengproperty.main.qrcode.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import cn.itsite.abase.mvp.view.base.BaseFragment;
import cn.itsite.abase.network.http.HttpHelper;

import com.bumptech.glide.Glide;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.qrcode.contract.QrcodeContract;
import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeBean;
import com.cytarel.dengdengproperty.main.qrcode.model.QrcodeParams;
import com.cytarel.dengdengproperty.main.qrcode.presenter.QrcodePresenter;

/**
 * 生成二维码
 */
public class QrcodeFragment extends BaseFragment<QrcodeContract.Presenter> implements QrcodeContract.View {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    /**
     * A single parameter object is reused for the first load and for every refresh, so each
     * refresh sends identical fields.
     */
    QrcodeParams mParams = new QrcodeParams();
    /**
     * Kept so that onDestroyView can release the view references bound in onCreateView.
     */
    Unbinder unbinder;

    @NonNull
    @Override
    protected QrcodeContract.Presenter createPresenter() {
        return new QrcodePresenter(this);
    }

    public static QrcodeFragment newInstance() {
        return new QrcodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generate_qrcode, container, false);
        // Binding has to happen here, before onViewCreated, because initStateBar and initData read
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        // Runs after super.onViewCreated and the status-bar setup, so the first request only
        // starts once all views exist.
        initData();
    }

    private void initData() {
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_generate_qrcode));

        // The result arrives asynchronously through responseQrcodeSuccess or the view's error
        // method, not as a return value.
        mPresenter.requestQrcode(mParams);
    }

    public void refreshQrcode(String url) {
        // The path is treated as relative to BASE_URL. For example, a path "img/a.png" is loaded
        // from BASE_URL + "img/a.png", and a null path would be appended as the text "null".
        Glide.with(_mActivity).load(HttpHelper.BASE_URL + url).into(mIvQrcode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners after the base teardown. A second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void responseQrcodeSuccess(QrcodeBean qrcodeBean) {
        refreshQrcode(qrcodeBean.getPath());
    }

    @OnClick({R.id.tv_back, R.id.iv_refresh})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch. Any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_refresh:
                // Each tap sends a new request with the unchanged mParams. The debouncing listener
                // in the binding filters out rapid repeat taps.
                mPresenter.requestQrcode(mParams);
                break;
        }
    }
}
