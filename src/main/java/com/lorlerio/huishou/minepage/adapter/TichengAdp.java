/*
 * Shows RoyaltyBean rows in adp_ticheng rows through BaseQuickAdapter, which holds the list in
 * mData and calls convert for each shown row. Each row gets an icon chosen from its kind, its
 * kind, creation date and amount as text, and a divider on every row but the last. clearDatas
 * empties the list and redraws.
 */
package com.lorlerio.huishou.minepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.RoyaltyBean;

public class TichengAdp extends BaseQuickAdapter<RoyaltyBean.RowsBean, BaseViewHolder> {
    /**
     * Starts with no rows; the data arrives through the base adapter's data list.
     */
    public TichengAdp() {
        super(R.layout.adp_ticheng);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoyaltyBean.RowsBean item) {

        // Hide the divider on the last row
        if (helper.getAdapterPosition() == mData.size()-1) {
            // The boolean is visibility: false sets the divider GONE and true shows it. Both
            // branches set it because a recycled holder may last have been the final row. With
            // five rows, position 4 hides the divider and positions 0 to 3 show it.
            helper.setGone(R.id.ticheng_view,false);
        } else {
            helper.setGone(R.id.ticheng_view,true);
        }
        String s = item.getKind();
        // The exact kind text picks the icon. A null kind throws because a String switch
        // dereferences it, and a kind matching none of the eight cases leaves the image view as it
        // was.
        switch (s) {
            case "盛坤钱袋充值提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_qiandai);
                break;
            case "配件商城消费提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_peijian);
                break;
            case "整车购买提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_zhengche);
                break;
            case "配件套餐消费提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_taocai);
                break;
            case "便利店消费提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_bianli);
                break;
            case "预约救援消费提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_jiuyuan);
                break;
            case "预约进店维修消费提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_jindian);
                break;
            case "进店维修消费提成":
                helper.setImageResource(R.id.tupian, R.mipmap.fen_yuyue);
                break;
        }

        helper.setText(R.id.mingcheng, item.getKind());
        helper.setText(R.id.shijian, item.getCreatedate());
        helper.setText(R.id.jine, item.getTicheng_je());
    }

    public void clearDatas(){
        // Empties mData in place and then calls notifyDataSetChanged, so the list shows empty at
        // once.
        mData.clear();
        notifyDataSetChanged();
    }
}
