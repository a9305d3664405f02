/*
 * Binds supply-and-demand search results into gongqiu_search_item rows, showing picture, title,
 * validity date, region and a badge, and opens the detail screen on tap, but only when a phone
 * number is stored.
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
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuDetailActivity;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.image.GlideUtil;

/**
 * 供求信息检索
 */

public class SuLiaoGongQiuSearchAdapter extends BaseQuickAdapter<SuLiaoGongQiuBean.DataBeanX.DataBean, BaseViewHolder> {


    public SuLiaoGongQiuSearchAdapter() {
        super(R.layout.gongqiu_search_item);


    }

    @Override
    protected void convert(BaseViewHolder helper, final SuLiaoGongQiuBean.DataBeanX.DataBean item) {
        GlideUtil.displayImage(mContext, item.getPic_url(), ((ImageView) helper.getView(R.id.shop_item_pic)));
        helper.setText(R.id.tv_gonggaomingcheng, item.getGonggao_mc());
        helper.setText(R.id.tv_fabu_rq,item.getYouxiaoqi());
        // Hyphens are removed from the region, e.g. "A-B-C" becomes "ABC"; a null region shows as
        // empty.
        helper.setText(R.id.tv_suozaidi,item.getDiqu()!=null?item.getDiqu().replace("-",""):"");
        // kv stays 0 when kindvalue is null or not an integer, which hides im_vip; any value above
        // zero shows it.
        int kv=0;
        try{
            kv=Integer.parseInt(item.getKindvalue());
        }catch (Exception e){}
        try {
            if (kv>0) {
              helper.getView(R.id.im_vip).setVisibility(View.VISIBLE);
            }else{
               helper.getView(R.id.im_vip).setVisibility(View.GONE);
            }
        }catch (Exception e){}
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read at tap time, so a login after binding takes effect without a
                // rebind; an empty phone opens LoginActivity instead of the detail screen.
                MySharedPreferences msp = new MySharedPreferences(mContext);
                String phone = msp.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, SuLiaoGongQiuDetailActivity.class);
                    intent.putExtra("reco_no", item.getReco_no());
                    intent.putExtra("kind", item.getKind());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Empties the adapter's own list and redraws, leaving no rows.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
