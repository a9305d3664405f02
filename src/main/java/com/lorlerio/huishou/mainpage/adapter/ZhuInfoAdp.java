/*
 * Binds each store row with its name, address, phone, distance followed by a kilometre unit, two
 * service icons and a picture. Taps on the phone, navigation and booking views are not handled
 * here. They are registered with the base adapter, which passes them to the item-child click
 * listener that the caller sets.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ZhuInfoResp;

public class ZhuInfoAdp extends BaseQuickAdapter<ZhuInfoResp.RowsBean, BaseViewHolder> {

    public ZhuInfoAdp() {
        super(R.layout.adp_zhu_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuInfoResp.RowsBean item) {
        helper.setText(R.id.zhu_dianming, item.getCp_name());
        helper.setText(R.id.zhu_dizhi, item.getDept_address());
        helper.setText(R.id.zhu_dianhua, item.getDept_reserve());
        // Appends the unit to the raw distance text, so a value of 3.2 shows as "3.2公里".
        helper.setText(R.id.juli, item.getJulidizhi() + "公里");

        // setGone shows the view when passed true, so each icon shows only when its text is set.
        helper.setGone(R.id.zhu_zhusu, !TextUtils.isEmpty(item.getApp_zhusu()));
        helper.setGone(R.id.zhu_tingche, !TextUtils.isEmpty(item.getApp_tingche()));

        // The same shop image is shown while loading and when the picture fails to load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.dianmian_img)
                .error(R.mipmap.dianmian_img);
        Glide.with(mContext).load(item.getPic_url()).apply(options).into((ImageView) helper.getView(R.id.zhu_pic));

        // Registering these ids is what makes the base adapter report taps on them to its child
        // click listener.
        helper.addOnClickListener(R.id.zhu_dianhua);
        helper.addOnClickListener(R.id.zhu_daohang);
        helper.addOnClickListener(R.id.zhu_yuyue);
    }
}
