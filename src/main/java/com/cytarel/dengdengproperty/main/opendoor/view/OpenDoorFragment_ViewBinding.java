/*
 * Connects OpenDoorFragment's annotated fields and click handlers to the views of its layout: the
 * constructor looks up each view by id, assigns the nine fields and installs debouncing click
 * listeners, and unbind reverses all of it exactly once, from the fragment's onDestroyView.
 */
package com.cytarel.dengdengproperty.main.opendoor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class OpenDoorFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private OpenDoorFragment target;

    private View tvTitleView;
    private View ivAllDoorView;
    private View ivShareView;

    @UiThread
    public OpenDoorFragment_ViewBinding(final OpenDoorFragment target, View source) {
        this.target = target;

        View view;
        // tv_title is both a field and a click target, so it is looked up once and used for both;
        // a missing view fails with an exception naming the field and method.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        tvTitleView = view;
        // Debouncing ignores a click that arrives right after another, so a double tap does not
        // fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The title calls the no-argument onViewClicked, while the two image views below
                // call the overload that switches on the clicked view's id.
                target.onViewClicked();
            }
        });
        // Each lookup also casts to the declared type, failing with an exception naming the field
        // if the id is missing or the view has another type.
        target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
        target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
        target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
        target.mRlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'mRlWeather'", ConstraintLayout.class);
        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", LargeImageView.class);
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
        // These two views are click-only, kept just so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_all_door, "method 'onViewClicked'");
        ivAllDoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenDoorFragment target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTemperature = null;
        target.mTvWeather = null;
        target.mIvWeather = null;
        target.mRlWeather = null;
        target.mRlToolbar = null;
        target.mRecyclerView = null;
        target.mIvPicture = null;
        target.mFlBottom = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into a fragment whose fields are now null.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivAllDoorView.setOnClickListener(null);
        ivAllDoorView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
