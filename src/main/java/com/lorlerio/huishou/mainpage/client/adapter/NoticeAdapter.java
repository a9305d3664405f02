/*
 * Lists notices with an image, title and creation date. Tapping a notice opens
 * NoticeDetailsActivity and passes the whole row as the "bean" extra.
 */
package com.lorlerio.huishou.mainpage.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.NoticeBean;
import com.lorlerio.huishou.mainpage.client.NoticeDetailsActivity;

public  class NoticeAdapter extends BaseQuickAdapter<NoticeBean.RowsBean, BaseViewHolder> {

    /**
     * Held separately from the base class and set from the constructor; both Glide and
     * startActivity use it.
     */
    private Context mContext;
    public NoticeAdapter(Context context) {
        super(R.layout.item_notice);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeBean.RowsBean item) {
        // car_zw is shown while the image loads and again if loading pic_url fails.
        RequestOptions mRequestOptions=new RequestOptions()
                .placeholder(R.mipmap.car_zw)
                .error(R.mipmap.car_zw);
        Glide.with(mContext).load(item.getPic_url()).apply(mRequestOptions).into((ImageView)helper.getView(R.id.title_img));
        helper.setText(R.id.tongzhi_txt,item.getTitle());
        helper.setText(R.id.shijian_txt,item.getCreatedate());
        helper.getView(R.id.notice_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
                // putExtra accepts the whole row object, so NoticeBean.RowsBean must be
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("bean",item);
                mContext.startActivity(intent);
            }
        });
    }
}
