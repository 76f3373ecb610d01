package com.cytarel.dengdengproperty.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A carousel: items sit one item size apart, the centred one at full size and the others shrinking
 * towards minScale with their distance from the centre. Infinite, item k shows position k modulo
 * the item count, so it scrolls on past the last item to the first and back.
 */
public class ScaleLayoutManager extends RecyclerView.LayoutManager {
    private final int mOrientation;
    private float mMinScale = 0.8f;
    private boolean mInfinite;
    /**
     * How far the carousel has scrolled, in pixels; item k is centred when it equals k * mItemSize.
     */
    private int mOffset;
    private int mItemSize;

    public ScaleLayoutManager(Context context, int orientation) {
        mOrientation = orientation;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // All items are taken to have the size of the first one; fill scraps it again.
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemSize = mOrientation == RecyclerView.HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        if (!mInfinite) {
            mOffset = Math.max(0, Math.min(mOffset, (getItemCount() - 1) * mItemSize));
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0 || mItemSize == 0) {
            return 0;
        }
        int target = mOffset + delta;
        if (!mInfinite) {
            target = Math.max(0, Math.min(target, (getItemCount() - 1) * mItemSize));
        }
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        return consumed;
    }

    /**
     * Lays out the items that overlap the visible area, each scaled by its distance from the centre.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (mItemSize <= 0 || count == 0) {
            return;
        }
        boolean horizontal = mOrientation == RecyclerView.HORIZONTAL;
        int start = horizontal ? getPaddingLeft() : getPaddingTop();
        int length = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossStart = horizontal ? getPaddingTop() : getPaddingLeft();
        int crossLength = horizontal ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        float center = start + length / 2f;

        int kMin = (int) Math.floor((mOffset - length / 2f - mItemSize / 2f) / mItemSize);
        int kMax = (int) Math.ceil((mOffset + length / 2f + mItemSize / 2f) / mItemSize);
        int kCenter = Math.round((float) mOffset / mItemSize);
        for (int k = kMin; k <= kMax; k++) {
            if (mInfinite) {
                // Each position is shown once, in the slot nearest the centre.
                if (k - kCenter < -(count - 1) / 2 || k - kCenter > count / 2) {
                    continue;
                }
            } else if (k < 0 || k >= count) {
                continue;
            }
            View child = recycler.getViewForPosition(((k % count) + count) % count);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            float itemCenter = center + k * mItemSize - mOffset;
            if (horizontal) {
                int left = Math.round(itemCenter - w / 2f);
                int top = crossStart + (crossLength - h) / 2;
                layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            } else {
                int top = Math.round(itemCenter - h / 2f);
                int left = crossStart + (crossLength - w) / 2;
                layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            }
            float fraction = Math.min(1f, Math.abs(itemCenter - center) / mItemSize);
            float scale = 1f - (1f - mMinScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
