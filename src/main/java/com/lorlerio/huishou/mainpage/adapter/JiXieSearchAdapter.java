/*
 * Binds search results into list rows with up to three image slots filled from the row's picture
 * list, a rank badge, and contact text. A tap either sends the user to login or opens a detail
 * screen. Each row is bound on its own through convert. clearData empties the adapter's backing
 * list so that a new search can refill it.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.JiXieDetailActivity;
import com.lorlerio.huishou.mainpage.bean.JiXieBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class JiXieSearchAdapter extends BaseQuickAdapter<JiXieBean.RowsBean, BaseViewHolder> {



    /**
     * Every row inflates this one layout, so every view id looked up in convert must exist in it.
     */
    public JiXieSearchAdapter() {
        super(R.layout.jixie_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final JiXieBean.RowsBean item) {
        // Image binding has its own try block, so an exception here, such as a null picture list,
        // still lets the badge and the text below be bound.
        try {
            // A list of size one or two puts the fallback image into the slots it has no entry for.
            if (item.getGs_mx().size() > 0) {
                // An empty first URL leaves the main slot as it is instead of loading the fallback
                // image.
                if (!TextUtils.isEmpty(item.getGs_mx().get(0).getPic_url())) {
                    GlideUtil.displayImage(mContext, item.getGs_mx().get(0).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));
                }
                if (item.getGs_mx().size() < 2) {
                    GlideUtil.displayImage(mContext, "http://files.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic1));
                } else if (!TextUtils.isEmpty(item.getGs_mx().get(1).getPic_url())) {
                    GlideUtil.displayImage(mContext, item.getGs_mx().get(1).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic1));
                }
                if (item.getGs_mx().size() < 3) {
                    GlideUtil.displayImage(mContext, "http://files.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic2));
                } else if (!TextUtils.isEmpty(item.getGs_mx().get(2).getPic_url())) {
                    GlideUtil.displayImage(mContext, item.getGs_mx().get(2).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic2));
                }
            } else {
                GlideUtil.displayImage(mContext, "http://files.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic));
                GlideUtil.displayImage(mContext, "http://files.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic1));
                GlideUtil.displayImage(mContext, "http://files.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic2));
            }
        }catch (Exception e){

        }
        try {

            // Each gdpm value from "1" to "6" shows the badge with its matching image. Any other
            // value hides the badge, so a row reused from a badged item does not keep the old
            // badge.
            if (item.getGdpm().equals("1")) {
                helper.setVisible(R.id.gdpm, true);
                helper.setImageResource(R.id.gdpm, R.mipmap.gdpm1);
            } else if (item.getGdpm().equals("2")) {
                helper.setVisible(R.id.gdpm, true);
                helper.setImageResource(R.id.gdpm, R.mipmap.gdpm2);
            } else if (item.getGdpm().equals("3")) {
                helper.setVisible(R.id.gdpm, true);
                helper.setImageResource(R.id.gdpm, R.mipmap.gdpm3);
            } else if (item.getGdpm().equals("4")) {
                helper.setVisible(R.id.gdpm, true);
                helper.setImageResource(R.id.gdpm, R.mipmap.gdpm4);
            } else if (item.getGdpm().equals("5")) {
                helper.setVisible(R.id.gdpm, true);
                helper.setImageResource(R.id.gdpm, R.mipmap.gdpm5);
            } else if (item.getGdpm().equals("6")) {
                helper.setVisible(R.id.gdpm, true);
                helper.setImageResource(R.id.gdpm, R.mipmap.gdpm6);
            } else {
                helper.setVisible(R.id.gdpm, false);

            }
        }catch (Exception e){

        }
        helper.setText(R.id.pj_name, item.getGonggao_mc());
        helper.setText(R.id.fabu_rq, "手机号："+item.getShoujihao());
        helper.setText(R.id.diqu, item.getDiqu());
        helper.setText(R.id.tv_lianxiren, item.getLianxiren());
        helper.setText(R.id.tv_gongsimingcheng, item.getGongsimingcheng());
        // The stored phone number is read when the row is tapped, not when it is bound, so a login
        // made after binding takes effect on the next tap.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored phone is treated as logged out: the user goes to LoginActivity
                // and the item is not opened.
                if (TextUtils.isEmpty(new MySharedPreferences(mContext).getPhone())) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, JiXieDetailActivity.class);
                    // Only the record's reco_no goes to the detail screen, not the item itself.
                    intent.putExtra("reco_no", item.getReco_no());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Empties the list in place and redraws, so the adapter can take the next set of results.
     */
    public void clearData() {

        mData.clear();
        notifyDataSetChanged();
    }

}
