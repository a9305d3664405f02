/*
 * Binds the user's own purchase posts into rows showing category plus product, publish date and
 * location, and opens the publish screen in edit mode on a tap. The copy and delete buttons are
 * only registered as child click targets, so their actions come from the child click listener the
 * caller sets on the adapter.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.DaiCaiGouFaBuActivity;
import com.lorlerio.huishou.mainpage.bean.DaiCaiGouBean;

public class MineDaiCaiGouSearchAdapter extends BaseQuickAdapter<DaiCaiGouBean.DataBeanX.DataBean, BaseViewHolder> {


    public MineDaiCaiGouSearchAdapter() {
        super(R.layout.mine_daicaigou_search_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DaiCaiGouBean.DataBeanX.DataBean item) {

        helper.setText(R.id.tv_gonggaomingcheng, item.getCg_fenlei() + item.getCg_chanpin());

        // Shows the first ten characters of the publish date. A value shorter than ten throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_fabu_rq, item.getFabu_rq().substring(0, 10));

        // Hyphens are removed from the region, so "A-B" shows as "AB". A null region shows only
        // the label.
        helper.setText(R.id.tv_suozaidi, "所在地:" + (item.getDiqu() != null ? item.getDiqu().replace("-", "") : ""));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DaiCaiGouFaBuActivity.class);
                // Opens the edit form for this record by its reco_no, with temp always 0 here.
                intent.putExtra("neworedit", "edit");
                intent.putExtra("reco_no", item.getReco_no());

                intent.putExtra("temp", 0);

                mContext.startActivity(intent);
            }
        });
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_delete);



    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

}
