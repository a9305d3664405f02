/*
 * Shows the PopTichengBean items given at construction in adp_pop_ticheng rows; BaseQuickAdapter
 * inflates each row and calls convert, which puts only the item's content into liebie_txt.
 */
package com.lorlerio.huishou.minepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.PopTichengBean;

import java.util.List;

public class PopTichengAdp  extends BaseQuickAdapter<PopTichengBean, BaseViewHolder>{
    public PopTichengAdp( List<PopTichengBean> data) {
        super(R.layout.adp_pop_ticheng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopTichengBean item) {
        helper.setText(R.id.liebie_txt,item.getContent());
    }
}
