/*
 * Binds each RepairBean to item_rv_repair as one text block of reporter, address, phone and
 * request, an optional photo, an action button and a completed mark. The button's visibility is
 * first set from serf_overstate and then overridden by the tab position given through
 * setTabPosition. As a result, the same order can look different on each tab.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.itsite.abase.mvp.view.base.BaseRecyclerViewAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytarel.dengdengproperty.R;
import com.cytarel.dengdengproperty.main.repair.model.RepairBean;

public class RepairListRVAdapter extends BaseRecyclerViewAdapter<RepairBean, BaseViewHolder> {
    /**
     * Set by RepairListFragment before each load; on tabs 0 and 1 it picks the button label, and
     * on tab 2 it hides the button.
     */
    private int tabPosition;

    public RepairListRVAdapter() {
        super(R.layout.item_rv_repair);
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairBean item) {
        holder.setText(R.id.tv_content, "报修人：" + item.getUserName() +
                "\n地址：" + item.getSerf_address() +
                "\n电话：" + item.getUserTel() +
                "\n报修：" + item.getSerf_text())
                .setVisible(R.id.iv_image, !TextUtils.isEmpty(item.getSerf_img()))
                .setVisible(R.id.btn, item.getSerf_overstate() != 2)
                .setVisible(R.id.iv_complete, item.getSerf_overstate() == 2)
                .addOnClickListener(R.id.btn)
                .addOnClickListener(R.id.iv_image);

        ImageView imageView = holder.getView(R.id.iv_image);
        // The load runs for every row, including rows whose photo view was just hidden.
        Glide.with(imageView.getContext()).load(item.getSerf_img()).into(imageView);

        Button btn = holder.getView(R.id.btn);


        // This switch runs after the state-based visibility. On tabs 0 and 1 the button therefore
        // shows even when serf_overstate is 2, and on tab 2 it is always hidden. Any other tab
        // value keeps the state-based result.
        switch (tabPosition) {
            case 0:
                btn.setText("处理");
                btn.setVisibility(View.VISIBLE);
                break;
            case 1:
                btn.setText("完成");
                btn.setVisibility(View.VISIBLE);
                break;
            case 2:
                btn.setVisibility(View.GONE);
                break;
        }
    }
}
