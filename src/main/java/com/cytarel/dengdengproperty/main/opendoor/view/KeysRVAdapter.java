/*
 * Shows door keys as name labels, each sized as a square one third of the display width, for the
 * horizontal key list.
 */
package com.cytarel.dengdengproperty.main.opendoor.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;
import cn.itsite.abase.utils.DensityUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;

public class KeysRVAdapter extends BaseRecyclerViewAdapter<CurrentUserInfoBean.UserKeysBean, BaseViewHolder> {

    public KeysRVAdapter() {
        super(R.layout.item_rv_blue_pointer_door);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentUserInfoBean.UserKeysBean item) {
        helper.setText(R.id.tv_name, item.getDoor_name());

        View viewName = helper.getView(R.id.tv_name);
        int displayWidth = DensityUtils.getDisplayWidth(App.mContext);
        // Width comes from App.mContext rather than from the row's own context; on a 1080-pixel
        // display each label is 360 by 360 pixels.
        int width = displayWidth / 3;
        viewName.setLayoutParams(new RecyclerView.LayoutParams(width, width));
    }
}
