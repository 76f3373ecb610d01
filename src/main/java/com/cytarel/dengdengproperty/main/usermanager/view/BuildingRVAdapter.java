/*
 * Shows each building as one item_rv_building row holding its name; the id stays in the item, and
 * BuildingListFragment reads it back by position when a row is tapped.
 */
package com.cytarel.dengdengproperty.main.usermanager.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingBean;

public class BuildingRVAdapter extends BaseRecyclerViewAdapter<BuildingBean, BaseViewHolder> {

    public BuildingRVAdapter() {
        super(R.layout.item_rv_building);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingBean item) {
        helper.setText(R.id.tv_name, item.getBuilding_name());
    }
}
