/*
 * Shows each NoticeBean as a row of item_rv_notice with its text and a date. The list fragment
 * fills it through setNewData and reads items back by position for clicks.
 */
package com.cytarel.dengdengproperty.main.notice.view;

import android.text.TextUtils;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.notice.model.NoticeBean;

public class NoticeRVAdapter extends BaseRecyclerViewAdapter<NoticeBean, BaseViewHolder> {
    public NoticeRVAdapter() {
        super(R.layout.item_rv_notice);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value sends the row to the add date.
     */
    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        // show the update date, falling back to the creation date
        helper.setText(R.id.tv_content, item.getNotice_text())
                .setText(R.id.tv_date, TextUtils.isEmpty(item.getS_UpdateDate()) ? item.getS_AddDate() : item.getS_UpdateDate());

    }
}
