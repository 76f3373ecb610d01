/*
 * Shows one image at full size in a LargeImageView. newInstance stores the URL under the "img"
 * argument, and onCreate reads it back. onCreateView inflates the layout, binds it and wraps it
 * for swipe-back, and onViewCreated then starts a Glide bitmap load that fills the view. The
 * unbinder captured in onCreateView is released in onDestroyView, so mLargeImageview is usable
 * only between those two calls.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.itsite.abase.log.ALog;
import cn.itsite.abase.mvp.view.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cytarel.dengdengproperty.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class PreviewFragment extends BaseFragment {
    private final static String TAG = "PreviewFragment";
    private String mImgUrl;
    @BindView(R.id.large_imageview)
    LargeImageView mLargeImageview;
    private Unbinder unbinder;

    /**
     * The URL travels in the arguments bundle so that a recreated fragment still has it; a null
     * URL is stored unchanged.
     */
    public static PreviewFragment newInstance(String imgUrl) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img", imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key written by newInstance; a fragment built any other way has no arguments,
        // and getArguments() returns null here.
        mImgUrl = getArguments().getString("img");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The wrapper returned by attachToSwipeBack, not the inflated root, becomes the fragment's
        // view.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        ALog.e(TAG, "PreviewFragment initData:" + mImgUrl);
        // The image is requested as a Bitmap because setImage is given the decoded bitmap. The
        // view is filled only from onResourceReady. The request follows this fragment, so leaving
        // the preview cancels it.
        Glide.with(this).asBitmap().load(mImgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // getByteCount logs the decoded size; for example, a 1000 by 800 bitmap at four
                // bytes per pixel reports 3,200,000.
                ALog.e(TAG, "PreviewFragment bitmap:" + bitmap.getByteCount());
                mLargeImageview.setImage(bitmap);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mLargeImageview through PreviewFragment_ViewBinding; a second unbind on the same
        // binding throws.
        unbinder.unbind();
    }
}
