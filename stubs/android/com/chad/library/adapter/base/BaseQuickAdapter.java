// Small replacement of the BaseRecyclerViewAdapterHelper library (2.x API) for this app, written from the app's callers.
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter of one item layout. Header rows come before the items and a load-more row
 * after them; positions handed to listeners and getItem count items only. When the load-more row
 * comes into view while loading more is enabled, onLoadMoreRequested runs once until
 * loadMoreComplete or loadMoreEnd.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 2000;
    private static final int TYPE_HEADER = 1000;

    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();
    private final List<View> mHeaders = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadEnd;

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mHeaders.size() + mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Each header gets its own row here, while the library puts every header view into one shared
     * layout that fills a single row, so with two or more headers the adapter positions of items
     * differ from the library's.
     */
    public void addHeaderView(View header) {
        mHeaders.add(header);
        notifyItemInserted(mHeaders.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreRow();
        mLoadMoreEnable = enable;
        updateLoadMoreRow(had);
    }

    public void loadMoreComplete() {
        mLoading = false;
        if (hasLoadMoreRow()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * The load-more row is removed here, whereas the library's loadMoreEnd() keeps the row and
     * switches it to its end state.
     */
    public void loadMoreEnd() {
        boolean had = hasLoadMoreRow();
        mLoading = false;
        mLoadEnd = true;
        updateLoadMoreRow(had);
    }

    /** Turns loading more off, and on again after layout if the rows do not all fit on screen. */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        setEnableLoadMore(false);
        recyclerView.post(() -> {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() < getItemCount() - 1) {
                setEnableLoadMore(true);
            }
        });
    }

    private boolean hasLoadMoreRow() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mLoadEnd && !mData.isEmpty();
    }

    private void updateLoadMoreRow(boolean had) {
        boolean has = hasLoadMoreRow();
        if (had && !has) {
            notifyItemRemoved(mHeaders.size() + mData.size());
        } else if (!had && has) {
            notifyItemInserted(mHeaders.size() + mData.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        return position - mHeaders.size() < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        } else if (viewType == TYPE_LOAD_MORE) {
            // The load-more row is a plain text view with no progress indicator and no end or
            // failure state, unlike the library's default load-more layout.
            TextView loading = new TextView(parent.getContext());
            loading.setText("正在加载...");
            loading.setGravity(Gravity.CENTER);
            loading.setPadding(0, 30, 0, 30);
            loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = loading;
        } else {
            view = mHeaders.get(viewType - TYPE_HEADER);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        // This stub always builds a plain BaseViewHolder and casts it to K, unlike the library,
        // which instantiates the adapter's own holder type, so a subclass of BaseViewHolder used
        // as K is never created here.
        K holder = (K) new BaseViewHolder(view);
        holder.mAdapter = this;
        if (viewType == TYPE_ITEM) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - mHeaders.size();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position - mHeaders.size()));
        } else if (type == TYPE_LOAD_MORE && !mLoading) {
            mLoading = true;
            mRecyclerView.post(() -> {
                if (mLoading) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    void onChildClick(View view, BaseViewHolder holder) {
        int position = holder.getAdapterPosition() - mHeaders.size();
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** Header and load-more rows span the whole row of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
