package com.cytarel.dengdengproperty.main.usermanager.view;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.usermanager.model.BuildingBean;

/**
 * A key row: the building's name and a delete button reported as an item child click.
 */
public class UserKeyRVAdapter extends BaseRecyclerViewAdapter<BuildingBean, BaseViewHolder> {

    public UserKeyRVAdapter() {
        super(R.layout.item_rv_user_key);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingBean item) {
        helper.setText(R.id.tv_name, item.getBuilding_name())
                .addOnClickListener(R.id.btn);
    }
}
