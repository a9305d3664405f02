/*
 * Binds each HuiyuanBean row into an item that shows its phone number and creation date, each
 * after a fixed label.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.HuiyuanBean;

public class HuiyuanAdp extends BaseQuickAdapter<HuiyuanBean.RowsBean,BaseViewHolder> {
    private Context context;
    public HuiyuanAdp(Context context) {
        super(R.layout.adp_huiyuan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiyuanBean.RowsBean item) {
        // The labels are prepended with plain string concatenation, so a null field prints as the
        // label followed by "null".
        helper.setText(R.id.shouji,"手机："+item.getTelno());
        helper.setText(R.id.riqi,"日期："+item.getCreatedate());
    }
}
