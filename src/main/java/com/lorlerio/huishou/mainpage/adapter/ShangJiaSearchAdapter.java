/*
 * Shows merchant search results through BaseQuickAdapter. Each row has up to three goods pictures
 * plus the main business, phone, region, contact and company name. Tapping a row opens
 * SuLiaoShangPuActivity for that merchant and passes its telno. clearData empties the adapter's
 * list in place and redraws.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.SuLiaoShangPuActivity;
import com.lorlerio.huishou.mainpage.bean.MemberBean;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class ShangJiaSearchAdapter extends BaseQuickAdapter<MemberBean.RowsBean, BaseViewHolder> {
    public ShangJiaSearchAdapter() {
        super(R.layout.shangjia_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, final MemberBean.RowsBean item) {
     // Any exception while loading pictures is swallowed; picture slots without goods show the
     // default logo.
     try {
         // The first three getGs_mx entries fill the three picture slots in order. For example,
         // with two goods, slots 0 and 1 show their pictures and slot 2 shows the default image;
         // with no goods, all three slots show the default image.
         if (item.getGs_mx() != null && item.getGs_mx().size() > 0) {
             // An entry with an empty picture URL loads nothing, so that slot keeps whatever image
             // it held before.
             if (!TextUtils.isEmpty(item.getGs_mx().get(0).getPic_url())) {
                 GlideUtil.displayImage(mContext, item.getGs_mx().get(0).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));
             }
             if (item.getGs_mx().size() > 1 && !TextUtils.isEmpty(item.getGs_mx().get(1).getPic_url())) {
                 GlideUtil.displayImage(mContext, item.getGs_mx().get(1).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic1));
             } else if (item.getGs_mx().size() <= 1) {
                 GlideUtil.displayImage(mContext, "http://images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic1));
             }
             if (item.getGs_mx().size() > 2 && !TextUtils.isEmpty(item.getGs_mx().get(2).getPic_url())) {
                 GlideUtil.displayImage(mContext, item.getGs_mx().get(2).getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic2));
             } else if (item.getGs_mx().size() <= 2) {
                 GlideUtil.displayImage(mContext, "http://images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic2));
             }
         } else {
             GlideUtil.displayImage(mContext, "http://images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic));
             GlideUtil.displayImage(mContext, "http://images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic1));
             GlideUtil.displayImage(mContext, "http://images.example/UpFile/logo_kh.png", (ImageView) helper.getView(R.id.shop_item_pic2));
         }
     }catch (Exception e){

     }
       helper.setText(R.id.pj_name,item.getZhuying());
       // The phone number goes into the fabu_rq view after a fixed label.
       helper.setText(R.id.fabu_rq,("手机号："+item.getShoujihao()));
       helper.setText(R.id.diqu,item.getDizhi());
       helper.setText(R.id.tv_lianxiren,item.getLianxiren());
       helper.setText(R.id.tv_gongsimingcheng,item.getGongsimingcheng());
       // The click opens the shop page keyed by the telno field, not by the shoujihao number shown
       // in the row.
       helper.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(mContext, SuLiaoShangPuActivity.class);
               intent.putExtra("telno",item.getTelno());
               mContext.startActivity(intent);
           }
       });
    }

    /**
     * After this the adapter shows no rows until new data is set.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
