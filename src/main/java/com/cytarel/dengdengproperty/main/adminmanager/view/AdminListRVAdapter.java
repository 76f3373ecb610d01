/*
 * Binds each user row: name and phone shown in an accent colour for the logged-in user's own row.
 * The action button is hidden and a badge shown on the main administrator's row. On the other rows
 * the button is styled red "删除" or green "移交" according to isDelete. The fragment sets the mode
 * once and sets hightManager from each list response before the data.
 */
package com.cytarel.dengdengproperty.main.adminmanager.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.main.login.model.UserInfoBean;

public class AdminListRVAdapter extends BaseRecyclerViewAdapter<UserInfoBean, BaseViewHolder> {

    boolean isDelete;
    /**
     * Public because the fragment reads it directly when checking whether transfer is allowed.
     */
    public String hightManager;

    public AdminListRVAdapter() {
        super(R.layout.item_rv_admin);
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setHightManager(String hightManager) {
        this.hightManager = hightManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getUserTel())
                .addOnClickListener(R.id.btn)
                .setTextColor(R.id.tv_name, getTextColor(item))
                .setTextColor(R.id.tv_phone, getTextColor(item));
        Button btn = helper.getView(R.id.btn);
        View iv_hightManager = helper.getView(R.id.iv_hight_manager);
        // If hightManager is still null, no row matches, so every row shows the button and none
        // shows the badge.
        if (item.getUserTel().equals(hightManager)) {
            btn.setVisibility(View.GONE);
            iv_hightManager.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.VISIBLE);
            iv_hightManager.setVisibility(View.GONE);
        }
        if (isDelete) {
            btn.setBackgroundResource(R.drawable.shape_red_radius);
            btn.setText("删除");
        } else {
            btn.setBackgroundResource(R.drawable.shape_green_radius);
            btn.setText("移交");
        }
    }

    private int getTextColor(UserInfoBean item) {
        // A row whose phone equals the logged-in user's phone gets base_color; all other rows get
        // base_black.
        return item.getUserTel().equals(UserHelper.getInstance().userInfo.getUserTel()) ? App.mContext.getResources().getColor(R.color.base_color) : App.mContext.getResources().getColor(R.color.base_black);
    }

}
