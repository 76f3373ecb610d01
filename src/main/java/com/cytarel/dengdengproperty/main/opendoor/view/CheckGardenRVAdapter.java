/*
 * Renders a single-choice list of groups, showing each group's name on a checkbox and checking
 * only the row whose user id matches the bean last passed to notifySelected; getSelectedAccount
 * returns that same bean.
 */
package com.cytarel.dengdengproperty.main.opendoor.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;

public class CheckGardenRVAdapter extends BaseRecyclerViewAdapter<CurrentUserInfoBean.GroupsBean, BaseViewHolder> {

    private CurrentUserInfoBean.GroupsBean mSelectedBean;

    public CheckGardenRVAdapter() {
        super(R.layout.item_rv_check_garden);
    }

    /**
     * Redraws every row so the old check clears and the new one shows; passing null leaves all
     * rows unchecked.
     */
    public void notifySelected(CurrentUserInfoBean.GroupsBean selectedBean) {
        this.mSelectedBean = selectedBean;
        notifyDataSetChanged();
    }

    public CurrentUserInfoBean.GroupsBean getSelectedAccount() {
        return mSelectedBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentUserInfoBean.GroupsBean item) {
        helper.setText(R.id.checkbox, item.getGroupName()).setChecked(R.id.checkbox, mSelectedBean != null && mSelectedBean.getUserId().equals(item.getUserId()));
    }
}
