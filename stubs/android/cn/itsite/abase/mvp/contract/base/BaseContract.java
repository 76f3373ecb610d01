// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.mvp.contract.base;

public interface BaseContract {
    interface View {
        void error(String errorMessage);
    }

    interface Presenter {
    }

    interface Model {
    }
}
