// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.mvp.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.itsite.abase.mvp.contract.base.BaseContract;
import cn.itsite.abase.mvp.presenter.base.BasePresenter;
import cn.itsite.abase.utils.ToastUtils;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment of the app's screens. mPresenter comes from createPresenter() (null for screens without
 * one) and its subscriptions are cleared in onDestroy.
 */
public abstract class BaseFragment<P extends BaseContract.Presenter> extends SupportFragment implements BaseContract.View {
    protected P mPresenter;
    private ProgressDialog mLoadingDialog;

    protected P createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).clear();
        }
        super.onDestroy();
    }

    /** Pads the bar (and grows a fixed height) by the status bar's height. */
    protected void initStateBar(View bar) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            bar.setLayoutParams(params);
        }
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + height, bar.getPaddingRight(), bar.getPaddingBottom());
    }

    /** Wraps the layout so that a swipe from the left edge pops this fragment. */
    protected View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout();
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(view);
        return layout;
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(_mActivity);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void error(String errorMessage) {
        dismissLoading();
        if (_mActivity != null) {
            ToastUtils.showToast(_mActivity, errorMessage);
        }
    }

    private class SwipeBackLayout extends FrameLayout {
        private final int mEdge = (int) (20 * getResources().getDisplayMetrics().density);
        private final int mSlop = ViewConfiguration.get(_mActivity).getScaledTouchSlop();
        private float mDownX = -1;

        SwipeBackLayout() {
            super(_mActivity);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX() <= mEdge ? ev.getX() : -1;
            }
            return mDownX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > mSlop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (mDownX < 0) {
                return super.onTouchEvent(ev);
            }
            float dx = Math.max(0, ev.getX() - mDownX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    getChildAt(0).setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getChildAt(0).setTranslationX(0);
                    // In this stub a release past a third of the width pops at once and the view
                    // snaps back to zero, whereas Fragmentation's swipe-back layout slides the
                    // view off screen before it pops the fragment.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        pop();
                    }
                    mDownX = -1;
                    break;
            }
            return true;
        }
    }
}
