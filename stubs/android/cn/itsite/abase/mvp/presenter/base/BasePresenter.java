// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.mvp.presenter.base;

import cn.itsite.abase.common.RxManager;
import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.contract.base.BaseContract;

/**
 * Holds the view and the model. BaseFragment calls clear() when the fragment is destroyed, which
 * drops every subscription added to mRxManager.
 */
public abstract class BasePresenter<V extends BaseContract.View, M extends BaseContract.Model> implements BaseContract.Presenter {
    protected M mModel;
    protected RxManager mRxManager = new RxManager();
    private V mView;

    public BasePresenter(V view) {
        mView = view;
        mModel = createModel();
    }

    protected abstract M createModel();

    public V getView() {
        return mView;
    }

    public void error(Throwable throwable) {
        String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        ALog.e("BasePresenter", message);
        if (mView != null) {
            mView.error(message);
        }
    }

    public void clear() {
        mRxManager.clear();
    }
}
