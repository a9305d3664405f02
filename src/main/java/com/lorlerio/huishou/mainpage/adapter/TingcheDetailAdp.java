/*
 * Shows parking detail rows read-only, copying four string fields of each row (chewei_kind,
 * chewei_dj, chewei_sl, chewei_shichang) into the adp_tingche_detail text views, with no click
 * handling or state.
 */
package com.lorlerio.huishou.mainpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.TingcheDetailResp;

public class TingcheDetailAdp extends BaseQuickAdapter<TingcheDetailResp.RowsBean, BaseViewHolder> {

    public TingcheDetailAdp() {
        super(R.layout.adp_tingche_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TingcheDetailResp.RowsBean item) {
        helper.setText(R.id.leixing,item.getChewei_kind());
        helper.setText(R.id.danjia,item.getChewei_dj());
        helper.setText(R.id.cheliangshu,item.getChewei_sl());
        helper.setText(R.id.shichang,item.getChewei_shichang());
    }
}
