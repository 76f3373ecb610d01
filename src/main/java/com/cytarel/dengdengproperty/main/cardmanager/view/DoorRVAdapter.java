/*
 * Lists doors using the platform's single-text row layout, showing each door's name in its text1
 * view.
 */
package com.cytarel.dengdengproperty.main.cardmanager.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.main.cardmanager.model.DoorTableBean;

public class DoorRVAdapter extends BaseRecyclerViewAdapter<DoorTableBean, BaseViewHolder> {

    public DoorRVAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorTableBean item) {
        // Only the door name is shown; the fragment reads the lock number from the item itself
        // when a row is clicked.
        helper.setText(android.R.id.text1, item.getDoor_name());
    }
}
