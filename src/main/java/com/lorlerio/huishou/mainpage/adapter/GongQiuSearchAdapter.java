/*
 * Binds GongQiuBean data items to gongqiu_search_item rows: a picture loaded through GlideUtil, a
 * title, a publish date, a region and a badge driven by kindvalue. Tapping a row reads the stored
 * phone from MySharedPreferences. It opens LoginActivity when the phone is empty, and otherwise
 * opens GongQiuDetailActivity with the item's reco_no and kind. clearData empties the list and
 * redraws.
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
import com.lorlerio.huishou.mainpage.GongQiuDetailActivity;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class GongQiuSearchAdapter extends BaseQuickAdapter<GongQiuBean.DataBeanX.DataBean, BaseViewHolder> {

    public GongQiuSearchAdapter() {
        super(R.layout.gongqiu_search_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GongQiuBean.DataBeanX.DataBean item) {
        GlideUtil.displayImage(mContext, item.getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));
        helper.setText(R.id.tv_gonggaomingcheng, item.getGonggao_mc());
        // Keeps the first ten characters, so a value shaped like yyyy-MM-dd hh:mm:ss shows as
        // yyyy-MM-dd. A null value or one shorter than ten characters throws here.
        helper.setText(R.id.tv_fabu_rq, item.getFabu_rq().substring(0, 10));
        // Dashes are removed from the region, so "A-B" shows "AB"; a null region shows an empty
        // string.
        helper.setText(R.id.tv_suozaidi, "" + (item.getDiqu() != null ? item.getDiqu().replace("-", "") : ""));
        int kindValue = 0;
        // A null or non-numeric kindvalue leaves kindValue at 0, which hides the badge.
        try {
            kindValue = Integer.parseInt(item.getKindvalue());
        } catch (Exception e) {

        }
        try {
            // Only a positive kindvalue shows im_vip.
            if (kindValue > 0) {
                helper.getView(R.id.im_vip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.im_vip).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is checked at tap time, so a login made after binding takes effect
                // without a rebind.
                MySharedPreferences mySharedPreferences = new MySharedPreferences(mContext);
                if (TextUtils.isEmpty(mySharedPreferences.getPhone())) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, GongQiuDetailActivity.class);
                    intent.putExtra("reco_no", item.getReco_no());
                    intent.putExtra("kind", item.getKind());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Empties the backing list in place and redraws every row.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
