/*
 * Fills one list row per post and opens the post editor when a row is tapped. Copy and delete taps
 * are only registered here and go to whoever set the adapter's child-click listener.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.GongQiuFaBuActivity;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.utils.image.GlideUtil;

/**
 * Lists the user's own waste supply and demand posts with state, reason and edit, copy and delete
 * actions, as MineSuLiaoGongQiuSearchAdapter does for plastic ones.
 */
public class MineGongQiuSearchAdapter extends BaseQuickAdapter<GongQiuBean.DataBeanX.DataBean, BaseViewHolder> {

    public MineGongQiuSearchAdapter() {
        super(R.layout.mine_gongqiu_search_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GongQiuBean.DataBeanX.DataBean item) {
        GlideUtil.displayImage(mContext, item.getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));
        helper.setText(R.id.tv_gonggaomingcheng, item.getGonggao_mc());
        // Keeps the first ten characters of fabu_rq, such as the yyyy-MM-dd part of a yyyy-MM-dd
        // HH:mm:ss value; a shorter string throws.
        helper.setText(R.id.tv_fabu_rq, item.getFabu_rq().substring(0, 10));
        // Shows the state, three spaces, then the reason, or nothing after the spaces when the
        // reason is null.
        helper.setText(R.id.tv_state, item.getState()+"   "+(item.getYuanyin()==null?"":item.getYuanyin()));
        // Drops the hyphens from the region, so "A-B" shows as "AB"; a null region shows only the
        // label.
        helper.setText(R.id.tv_suozaidi, "所在地:" + (item.getDiqu() != null ? item.getDiqu().replace("-", "") : ""));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GongQiuFaBuActivity.class);
                intent.putExtra("neworedit", "edit");
                intent.putExtra("reco_no", item.getReco_no());
                // temp is 0 for kind "求购" and 1 for any other kind.
                if (item.getKind().equals("求购")) {
                    intent.putExtra("temp", 0);
                } else {
                    intent.putExtra("temp", 1);
                }
                mContext.startActivity(intent);
            }
        });
        // Taps on copy and delete go to the adapter's item-child click listener, not to the row
        // listener above.
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_delete);
    }

    /**
     * Empties the backing list and redraws, leaving the adapter with no rows.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
