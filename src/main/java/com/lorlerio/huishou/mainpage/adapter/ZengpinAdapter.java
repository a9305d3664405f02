/*
 * Binds each gift row to the adp_zengpin item layout by copying five fields of the row into five
 * text views by id; the context passed in is stored but not read by the binding.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ZengpinBean;

public class ZengpinAdapter extends BaseQuickAdapter<ZengpinBean.RowsBean, BaseViewHolder> {
    private Context mContext;

    public ZengpinAdapter(Context mContext) {
        super(R.layout.adp_zengpin);
        this.mContext=mContext;
    }

    /**
     * Called by the base adapter for each row it shows, with a holder that caches the layout's
     * views by id.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZengpinBean.RowsBean item) {
        helper.setText(R.id.peijian,item.getGs_no());
        helper.setText(R.id.tuhao,item.getGs_figureno());
        helper.setText(R.id.mingcheng,item.getGs_name());
        helper.setText(R.id.danwei,item.getGs_unit());
        helper.setText(R.id.shuliang,item.getGift_number());

    }
}
