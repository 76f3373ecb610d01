/*
 * Ties the camera to the fragment's visibility: it opens in onResume and is released in onPause
 * and again in onDestroyView. The preview can start only once both the camera is open and the
 * surface exists, so whichever of openCamera and surfaceCreated comes second starts it through
 * startPreview. Each preview frame is then decoded as a QR code. The first success releases the
 * camera, hands the text back and pops the fragment. Frames without a code are dropped.
 */
package com.cytarel.dengdengproperty.qrcode;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import cn.itsite.abase.utils.ToastUtils;

import com.cytarel.dengdengproperty.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * Shows the camera preview and decodes its frames; the first QR code found goes back to the caller
 * as "result" and the fragment pops.
 */
public class ScanQRCodeFragment extends BaseFragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    Unbinder unbinder;

    /**
     * Null whenever the camera is closed; openCamera, startPreview and onPreviewFrame all test for
     * that.
     */
    Camera mCamera;
    /**
     * True from surfaceCreated until surfaceDestroyed; startPreview does nothing while it is
     * false.
     */
    private boolean mSurfaceReady;
    /**
     * Limits the permission request to one per fragment; later failures only show a toast.
     */
    private boolean mAskedPermission;
    /**
     * One reader serves every frame and is reset after each attempt.
     */
    private final QRCodeReader mReader = new QRCodeReader();

    public static ScanQRCodeFragment newInstance() {
        return new ScanQRCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_qrcode, container, false);
        // Kept so onDestroyView can unbind the views.
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBar(mRlToolbar);
        mTvTitle.setText("扫描二维码");
        // The shared toolbar's refresh icon has no use on this screen.
        mIvRefresh.setVisibility(View.GONE);
        // Registers for the surface callbacks, so surfaceCreated can mark the surface ready and
        // start the preview.
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera.open gives exclusive use of the camera, so it is held only between onResume and
        // onPause.
        openCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void openCamera() {
        // Keeps a second onResume from opening the camera twice.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera is busy or denied; both end up as null here.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            // Without the permission the camera does not open; it is asked for once, and onResume
            // tries again when the permission dialog closes.
            if (!mAskedPermission) {
                mAskedPermission = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                ToastUtils.showToast(_mActivity, "无法打开相机");
            }
            return;
        }
        // This rotates only the on-screen preview. The frames passed to onPreviewFrame keep the
        // sensor's layout, which is why decoding uses the unrotated preview size.
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when it is listed, because the camera rejects an
        // unsupported mode in setParameters.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // Frames are delivered on the thread that opened the camera, here the main thread, so
        // onPreviewFrame can pop the fragment directly.
        mCamera.setPreviewCallback(this);
        // Starts now if the surface already exists; otherwise surfaceCreated starts it later.
        startPreview();
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            ToastUtils.showToast(_mActivity, "无法打开相机");
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first, so no frame arrives for a camera that is already
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling it lets the next onResume reopen the camera and makes frames that were
            // already queued return early.
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mCamera == null) {
            return;
        }
        // The frame is NV21: its first width * height bytes are the luminance the reader needs.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Rejects short buffers: a 640x480 preview needs at least 307200 bytes.
        if (data == null || data.length < size.width * size.height) {
            return;
        }
        // The whole frame is the scan area, with no horizontal mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result;
        try {
            // Not finding a code, a checksum mismatch and a format error all surface as
            // ReaderException.
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No QR code in this frame; wait for the next one.
            return;
        } finally {
            // Runs after both success and failure, so no state carries over to the next frame.
            mReader.reset();
        }
        // Released before popping, so a later frame cannot produce a second result.
        releaseCamera();
        Bundle bundle = new Bundle();
        // The caller reads the decoded text under the key "result".
        bundle.putString("result", result.getText());
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera stays open, and the next surfaceCreated restarts
        // the preview on it.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Does nothing if onPause has already released the camera.
        releaseCamera();
        unbinder.unbind();
    }

    /**
     * Bound to the back button only, so the handler takes no view argument.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        pop();
    }
}
