/*
 * Read-only adapter that copies fangjian_kind, fangjian_dj, remark and fangjian_sl of each
 * ZhusuDetailResp.RowsBean into four adp_zhusu_detail text views, with no click handling; the list
 * is supplied after construction.
 */
package com.lorlerio.huishou.mainpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ZhusuDetailResp;

public class ZhusuDetailAdp extends BaseQuickAdapter<ZhusuDetailResp.RowsBean,BaseViewHolder> {
    public ZhusuDetailAdp() {
        super(R.layout.adp_zhusu_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhusuDetailResp.RowsBean item) {
        helper.setText(R.id.leixing,item.getFangjian_kind());
        helper.setText(R.id.danjia,item.getFangjian_dj());
        helper.setText(R.id.beizhu,item.getRemark());
        helper.setText(R.id.xuanze,item.getFangjian_sl());
    }
}
