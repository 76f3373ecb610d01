/*
 * Shows each UserInfoBean as one row of item_rv_user, with the user's name and phone.
 */
package com.cytarel.dengdengproperty.main.usermanager.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;

public class UserManagerRVAdapter extends BaseRecyclerViewAdapter<UserInfoBean, BaseViewHolder> {

    public UserManagerRVAdapter() {
        // The base adapter inflates this layout for every row.
        super(R.layout.item_rv_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        // setText returns the holder, so the two calls chain.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getUserTel());
    }
}
