/*
 * Shows door keys as a grid of square tiles, each with the same door icon and the door's name,
 * sized from the screen width rather than from the layout.
 */
package com.cytarel.dengdengproperty.main.opendoor.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;
import cn.itsite.abase.utils.DensityUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;

public class GardenGridRVAdapter extends BaseRecyclerViewAdapter<CurrentUserInfoBean.UserKeysBean, BaseViewHolder> {

    public GardenGridRVAdapter() {
        super(R.layout.item_rv_grid_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentUserInfoBean.UserKeysBean item) {
        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_door_400px).setText(R.id.tv_name, item.getDoor_name());

        ConstraintLayout constraintLayout = helper.getView(R.id.constraint_layout);
        int displayWidth = DensityUtils.getDisplayWidth(helper.getView(R.id.iv_icon).getContext());
        // Four tiles per screen width, matching a four-column grid: on a 1080-pixel display each
        // tile becomes 270 by 270 pixels, and integer division drops any remainder.
        int width = displayWidth / 4;
        constraintLayout.setLayoutParams(new RecyclerView.LayoutParams(width, width));
    }
}
