/*
 * Lists search results, each with up to three photos, a rank badge and contact text. The photos
 * come from gs_mx: the first three entries' URLs fill three image views, and a fixed logo URL
 * fills any slot past the end of the list. The gdpm string selects one of six badge images for the
 * values "1" to "6" and hides the badge for any other value. Tapping a row opens the detail screen
 * with reco_no and makes no login check.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.ZhuJiDetailActivity;
import com.lorlerio.huishou.mainpage.bean.ZhuJiBean;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class ZhuJiSearchAdapter extends BaseQuickAdapter<ZhuJiBean.RowsBean, BaseViewHolder> {

    public ZhuJiSearchAdapter() {
        super(R.layout.zhuji_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuJiBean.RowsBean item) {
        // With one or two photos, the views past the end of the list get the fixed logo image.
        try {
            // An entry with an empty URL leaves its view untouched, so that view keeps whatever
            // image the recycled row last showed.
            if (item.getGs_mx().size() > 0) {
                if (!TextUtils.isEmpty(item.getGs_mx().get(0).getPic_url()))
                    GlideUtil.displayImage(mContext, item.getGs_mx().get(0).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));
                if (item.getGs_mx().size() < 2)
                    GlideUtil.displayImage(mContext, "http://www.images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic1));
                else if (!TextUtils.isEmpty(item.getGs_mx().get(1).getPic_url()))
                    GlideUtil.displayImage(mContext, item.getGs_mx().get(1).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic1));
                if (item.getGs_mx().size() < 3)
                    GlideUtil.displayImage(mContext, "http://www.images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic2));
                else if (!TextUtils.isEmpty(item.getGs_mx().get(2).getPic_url()))
                    GlideUtil.displayImage(mContext, item.getGs_mx().get(2).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic2));
            } else {
                // With an empty photo list, all three views get the logo.
                GlideUtil.displayImage(mContext, "http://www.images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic));
                GlideUtil.displayImage(mContext, "http://www.images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic1));
                GlideUtil.displayImage(mContext, "http://www.images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic2));
            }
        } catch (Exception e){

        }

        try {
            // Only the exact strings "1" to "6" show a badge, so "3" shows gdpm3. A null gdpm
            // throws and is caught, and the badge stays as the recycled view had it.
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
                // Hiding through setVisible(false) makes the badge invisible, so it still takes up
                // its space in the layout.
                helper.setVisible(R.id.gdpm, false);
            }
        } catch (Exception e) {

        }

        helper.setText(R.id.pj_name, item.getGonggao_mc());
        // The phone number is shown in the fabu_rq view behind a fixed label.
        helper.setText(R.id.fabu_rq, "手机号：" + item.getShoujihao());
        helper.setText(R.id.diqu, item.getDiqu());
        helper.setText(R.id.tv_lianxiren, item.getLianxiren());
        helper.setText(R.id.tv_gongsimingcheng, item.getGongsimingcheng());

        // Unlike the other search lists, opening the detail screen here does not check for a
        // stored phone number.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ZhuJiDetailActivity.class);
                intent.putExtra("reco_no", item.getReco_no());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Drops every item from the base adapter's list and redraws, leaving the view empty.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

}
