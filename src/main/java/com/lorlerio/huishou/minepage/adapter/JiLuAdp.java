/*
 * Binds JiLuBean rows into items that show date, amount and status text, with a status icon and
 * text colour chosen from the status string. The choice takes two steps: the first switch maps
 * five known status strings to the codes 0 to 4, and the second applies the icon and colour for
 * that code. The status text itself is set on every row, whether or not it matched.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.JiLuBean;

public class JiLuAdp extends BaseQuickAdapter<JiLuBean.RowsBean, BaseViewHolder> {
    public JiLuAdp() {
        super(R.layout.adp_jilu);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiLuBean.RowsBean item) {
        // The value -1 marks an unknown status. No case in the second switch matches it, so the
        // icon and status colour keep whatever the view already had.
        int type = -1;
        // getStatus() must not be null, because a switch on a null String throws
        // NullPointerException. Matching is exact, so a status with extra spaces counts as
        // unknown.
        switch (item.getStatus()){
            case "申请中":
                type = 0;
                break;
            case "已通过":
                type = 1;
                break;
            case "已提现":
                type = 2;
                break;
            case "未通过":
                type = 3;
                break;
            case "已核算":
                type = 4;
                break;
        }

        switch (type){
            case 0:
                helper.setImageResource(R.id.tupian,R.mipmap.fen_shenqing);
                helper.setTextColor(R.id.zhuangtai,ContextCompat.getColor(mContext,R.color.red_zhi));
                break;
            case 1:
                helper.setImageResource(R.id.tupian,R.mipmap.fen_tongguo);
                helper.setTextColor(R.id.zhuangtai,ContextCompat.getColor(mContext,R.color.color_tongguo));
                break;
            case 2:
                helper.setImageResource(R.id.tupian,R.mipmap.fen_yiti);
                helper.setTextColor(R.id.zhuangtai,ContextCompat.getColor(mContext,R.color.lvse_text));
                break;
            case 3:
                helper.setImageResource(R.id.tupian,R.mipmap.fen_weitong);
                helper.setTextColor(R.id.zhuangtai,ContextCompat.getColor(mContext,R.color.color_wei));
                break;
            case 4:
                helper.setImageResource(R.id.tupian,R.mipmap.fen_yitong);
                helper.setTextColor(R.id.zhuangtai,ContextCompat.getColor(mContext,R.color.color_yi));
                break;
        }
        helper.setText(R.id.shijian,item.getCreatedate());
        helper.setText(R.id.jine,item.getTixian_je());
        helper.setText(R.id.zhuangtai,item.getStatus());
    }
}
