/*
 * Renders each OpenRecordBean into an item_rv_user_info row. The load-more and data-replacing
 * calls that the fragment makes come from the base adapter.
 */
package com.cytarel.dengdengproperty.main.openrecord.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.openrecord.model.OpenRecordBean;

public class OpenRecordRVAdapter extends BaseRecyclerViewAdapter<OpenRecordBean, BaseViewHolder> {
    public OpenRecordRVAdapter() {
        super(R.layout.item_rv_user_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenRecordBean item) {
        // String concatenation prints a null field as "null". tv_3 joins the building and house
        // number with no separator.
        helper.setText(R.id.tv_1, item.getUserTel() + "\n" + item.getRealName());
        helper.setText(R.id.tv_2, item.getOpentime() + "\n" + item.getOpendoor_name());
        helper.setText(R.id.tv_3, item.getBuilding_name() + item.getHouseNum());
    }
}
