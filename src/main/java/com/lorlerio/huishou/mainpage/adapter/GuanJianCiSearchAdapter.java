/*
 * Binds DingYueBean data items to guanjianci_item rows that show getGuanjianci and getDiqu, and
 * registers two buttons as child-click targets. clearData empties the list and redraws.
 */
package com.lorlerio.huishou.mainpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.DingYueBean;

public class GuanJianCiSearchAdapter extends BaseQuickAdapter<DingYueBean.DataBeanX.DataBean, BaseViewHolder> {

    public GuanJianCiSearchAdapter() {
        super(R.layout.guanjianci_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DingYueBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_guanjianci, item.getGuanjianci());
        helper.setText(R.id.tv_diqu, item.getDiqu());
        // Taps on btn_del and btn_edit go to the base adapter's child-click listener, so the host
        // must register one to act on them.
        helper.addOnClickListener(R.id.btn_del);
        helper.addOnClickListener(R.id.btn_edit);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
