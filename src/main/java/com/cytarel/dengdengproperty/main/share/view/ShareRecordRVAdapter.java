/*
 * Binds each share record to one row of the item_rv_user_info layout, filling three text views.
 */
package com.cytarel.dengdengproperty.main.share.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.share.model.ShareRecordBean;

public class ShareRecordRVAdapter extends BaseRecyclerViewAdapter<ShareRecordBean, BaseViewHolder> {

    public ShareRecordRVAdapter() {
        super(R.layout.item_rv_user_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRecordBean item) {
        // The middle view shows datetime and door name on two lines; a null value in either is
        // joined as the text null.
        helper.setText(R.id.tv_1, item.getGk_username())
                .setText(R.id.tv_2, item.getGk_datetime() + "\n" + item.getGk_doorname())
                .setText(R.id.tv_3, item.getGk_remark());
    }
}
