/*
 * Lets the user scan a lock's QR code, name the door and submit both. A camera click opens the
 * scanner with request code 100, and the returned string is trimmed and shown in the device-id
 * text view. The confirm click reads that text back with the door name. Once both pass the empty
 * checks, they are written into one reused params object and sent through the presenter. A success
 * callback shows a toast and pops the fragment.
 */
package com.cytarel.dengdengproperty.main.buildingmanager.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytarel.dengdengproperty.main.buildingmanager.contract.BuildingManagerContract;
import com.cytarel.dengdengproperty.main.buildingmanager.model.BuildingManagerParams;
import com.cytarel.dengdengproperty.main.buildingmanager.presenter.BuildingManagerPresenter;
import com.cytarel.dengdengproperty.qrcode.ScanQRCodeFragment;

public class BuildingManagerFragment extends BaseFragment<BuildingManagerContract.Presenter> implements BuildingManagerContract.View {
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.tv_device_id)
    TextView mTvDeviceId;
    @BindView(R.id.et_door_name)
    EditText mEtDoorName;
    Unbinder unbinder;
    /**
     * Created once per fragment and reused: each confirm overwrites lockno and setname, while fun
     * keeps its default.
     */
    BuildingManagerParams mParams = new BuildingManagerParams();

    public BuildingManagerFragment() {
    }

    public static BuildingManagerFragment newInstance() {
        return new BuildingManagerFragment();
    }

    @Override
    @NonNull
    protected BuildingManagerContract.Presenter createPresenter() {
        return new BuildingManagerPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_manager, container, false);
        // Paired with the unbind in onDestroyView; the views are injected here, before
        // onViewCreated runs initData, which relies on them.
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        initData();
    }

    private void initData() {
        mTvTitle.setText(getResources().getString(R.string.home_icons_name_building_manager));
        mIvRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back, R.id.iv_camera, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.iv_camera:
                // Request code 100 must match the check in onFragmentResult, or the scanned value
                // is dropped.
                startForResult(ScanQRCodeFragment.newInstance(), 100);
                break;
            case R.id.btn_confirm:
                // Both values are trimmed, so a name made only of spaces counts as empty and is
                // rejected.
                String deviceId = mTvDeviceId.getText().toString().trim();
                String name = mEtDoorName.getText().toString().trim();
                // The device id is checked first, so when both fields are empty only the scan
                // prompt appears.
                if (TextUtils.isEmpty(deviceId)) {
                    ToastUtils.showToast(_mActivity, "请扫描二维码获取设备锁号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(_mActivity, "请输入门名称");
                    return;
                }
                mParams.lockno = deviceId;
                mParams.setname = name;
                mPresenter.requestSetDevice(mParams);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results with any other result code or request code are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100 && null != data) {
                // Reads the scanner's string under the key "result". For example, "[AB12]" (length
                // 6) becomes substring(1, 5), giving "AB12", which confirm later sends as lockno.
                String result = data.getString("result");
                //去掉首尾各一个字符
                result = result.substring(1, result.length() - 1);
                mTvDeviceId.setText(result);
            }
        }
    }

    @Override
    public void responseSetSuccess(BaseResponse baseResponse) {
        // Pops back after the toast, returning the user to the previous screen once the request
        // succeeds.
        ToastUtils.showToast(_mActivity, "添加成功");
        pop();
    }
}
