/*
 * Binds each HomeIconBean to a grid cell: its image resource is loaded into the icon through
 * Glide, its name is set as the label, and the cell is made square.
 */
package com.cytarel.dengdengproperty.main.home.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;
import cn.itsite.abase.utils.DensityUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.home.model.HomeIconBean;

public class HomeRVAdapter extends BaseRecyclerViewAdapter<HomeIconBean, BaseViewHolder> {

    public HomeRVAdapter() {
        // Every item uses the same item_rv_home_icon layout.
        super(R.layout.item_rv_home_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(ivIcon.getContext()).load(item.getImageRes()).into(ivIcon);
        helper.setText(R.id.tv_name, item.getName());

        // 每个图标占屏幕宽度的三分之一，宽高相等
        ConstraintLayout constraintLayout = helper.getView(R.id.constraint_layout);
        // For example, a display 1080 px wide gives cells of 360 by 360 px, three per row to match
        // the fragment's three-column grid. Integer division drops any remainder.
        int width = DensityUtils.getDisplayWidth(ivIcon.getContext()) / 3;
        constraintLayout.setLayoutParams(new RecyclerView.LayoutParams(width, width));
    }
}
