/*
 * Binds the user's own supply and demand posts into rows with an image, title, publish date,
 * review state with reason, and location. A tap opens the publish screen in edit mode for that
 * record. Copy and delete are registered as child clicks, so the caller's child click listener
 * handles them.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuFaBuActivity;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class MineSuLiaoGongQiuSearchAdapter extends BaseQuickAdapter<SuLiaoGongQiuBean.DataBeanX.DataBean, BaseViewHolder> {


    public MineSuLiaoGongQiuSearchAdapter() {
        super(R.layout.mine_gongqiu_search_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SuLiaoGongQiuBean.DataBeanX.DataBean item) {
        GlideUtil.displayImage(mContext, item.getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));

        helper.setText(R.id.tv_gonggaomingcheng, item.getGonggao_mc());

        // Needs a publish date of at least ten characters, or substring throws.
        helper.setText(R.id.tv_fabu_rq, item.getFabu_rq().substring(0, 10));

        // A null reason is replaced with "" on the item itself, so the state line never ends in
        // the text "null".
        if (item.getYuanyin()==null){
            item.setYuanyin("");
        }
        // State and reason are joined by three spaces. With an empty reason, only the state and
        // the trailing spaces remain.
        helper.setText(R.id.tv_state, item.getState()+"   "+item.getYuanyin());

        helper.setText(R.id.tv_suozaidi, "所在地:" + (item.getDiqu() != null ? item.getDiqu().replace("-", "") : ""));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SuLiaoGongQiuFaBuActivity.class);
                intent.putExtra("neworedit", "edit");
                intent.putExtra("reco_no", item.getReco_no());
                // Kind "求购" sends temp 0. Every other kind sends 1, including unexpected values. A
                // null kind throws here.
                if (item.getKind().equals("求购")) {
                    intent.putExtra("temp", 0);
                } else {
                    intent.putExtra("temp", 1);
                }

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
