// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.mvp.view.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseRecyclerViewAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseRecyclerViewAdapter(int layoutResId) {
        super(layoutResId);
    }
}
