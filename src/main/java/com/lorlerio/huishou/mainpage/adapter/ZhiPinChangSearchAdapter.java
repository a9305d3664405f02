/*
 * Lists search results, with one row per notice. Each row loads a picture and shows the notice
 * name, validity value and district. Tapping a row opens the detail screen with the row's reco_no,
 * or the login screen when no phone number is stored. clearData empties the list and redraws.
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
import com.lorlerio.huishou.mainpage.ZhiPinChangDetailActivity;
import com.lorlerio.huishou.mainpage.bean.ZhiPinChangBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class ZhiPinChangSearchAdapter extends BaseQuickAdapter<ZhiPinChangBean.DataBeanX.DataBean, BaseViewHolder> {

    public ZhiPinChangSearchAdapter() {
        super(R.layout.zhipinchang_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhiPinChangBean.DataBeanX.DataBean item) {
        GlideUtil.displayImage(mContext, item.getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));
        helper.setText(R.id.pj_name, item.getGonggao_mc());
        // The youxiaoqi value is placed in the view with id fabu_rq.
        helper.setText(R.id.fabu_rq, item.getyouxiaoqi());
        helper.setText(R.id.diqu, item.getDiqu());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored phone number opens login, and the return keeps the detail screen
                // from opening too.
                if(TextUtils.isEmpty(new MySharedPreferences(mContext).getPhone())){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, ZhiPinChangDetailActivity.class);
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
