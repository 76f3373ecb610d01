/*
 * Lists AccountBean rows from item_rv_garden, showing each group name and a check mark. The
 * selection is a single bean held in the adapter. notifySelected replaces that bean and redraws
 * every row.
 */
package com.cytarel.dengdengproperty.main.setting.view;

import android.widget.ImageView;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.setting.model.AccountBean;

public class ChangeGardenRVAdapter extends BaseRecyclerViewAdapter<AccountBean, BaseViewHolder> {

    /**
     * Null until a row is chosen; getSelectedAccount returns it as is.
     */
    private AccountBean mSelectedBean;

    public ChangeGardenRVAdapter() {
        super(R.layout.item_rv_garden);
    }

    public void notifySelected(AccountBean bean) {
        mSelectedBean = bean;
        notifyDataSetChanged();
    }

    public AccountBean getSelectedAccount() {
        return mSelectedBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        ImageView imageView = helper.getView(R.id.iv_check);
        // Rows are matched by userId rather than by object identity, so a selection kept from an
        // earlier list still marks the reloaded row with the same userId.
        imageView.setSelected(mSelectedBean != null && mSelectedBean.getUserId().equals(item.getUserId()));
    }
}
