/*
 * Binds ShareBean rows into cards with a picture and a title, using BaseQuickAdapter, which
 * inflates R.layout.adp_feixiang and calls convert once per row. A tap on a card opens
 * WxshareActivity with that row attached, so the row type must be Parcelable or Serializable for
 * putExtra to accept it.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.WxshareActivity;
import com.lorlerio.huishou.mainpage.bean.ShareBean;

public class FenXiangAdp extends BaseQuickAdapter<ShareBean.RowsBean,BaseViewHolder> {
    public FenXiangAdp() {
        super(R.layout.adp_feixiang);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShareBean.RowsBean item) {
        // The image is loaded only when a URL is present. A row without a URL shows the
        // placeholder image.
        if(!TextUtils.isEmpty(item.getFenxiangtupianurl())){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.car_zw)
                    .error(R.mipmap.car_zw);

            Glide.with(mContext)
                    .load(item.getFenxiangtupianurl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.tupian));
        }else{
            // Clearing first cancels any Glide load started for an earlier row on this recycled
            // view. Without it, that load could finish later and replace the placeholder.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.tupian));
            helper.setImageResource(R.id.tupian, R.mipmap.car_zw);
        }
        helper.setText(R.id.miaoshu,item.getFenxiangbiaoti());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WxshareActivity.class);
                // The row is stored under the key "bean", which WxshareActivity has to read back
                // with the same key.
                intent.putExtra("bean",item);
                mContext.startActivity(intent);
            }
        });
    }
}
