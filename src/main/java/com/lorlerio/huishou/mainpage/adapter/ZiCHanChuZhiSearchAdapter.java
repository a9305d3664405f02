/*
 * Binds ZiChanChuZhiBean.DataBeanX.DataBean items into peijian_shop_item rows showing gonggao_mc,
 * the first ten characters of fabu_rq, and diqu. Tapping a row checks the phone saved in
 * MySharedPreferences. If none is saved it opens LoginActivity; otherwise it opens
 * ZiChanChuZhiDetailActivity with the item's reco_no under the "reco_no" extra. clearData empties
 * the held list, for example before new results are added.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiDetailActivity;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class ZiCHanChuZhiSearchAdapter extends BaseQuickAdapter<ZiChanChuZhiBean.DataBeanX.DataBean, BaseViewHolder> {

    public ZiCHanChuZhiSearchAdapter() {
        super(R.layout.peijian_shop_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ZiChanChuZhiBean.DataBeanX.DataBean item) {
        helper.setText(R.id.pj_name, item.getGonggao_mc());

        // Keeps the first ten characters of fabu_rq. A null value, or one shorter than ten
        // characters, throws; the exception is swallowed and the view keeps whatever text it
        // already held.
        try {
            String fabu_rq = item.getFabu_rq().substring(0, 10);
            helper.setText(R.id.fabu_rq, fabu_rq);
        } catch (Exception e) {

        }

        helper.setText(R.id.diqu, item.getDiqu());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read on each tap, not at bind, so a login made after the list was
                // shown takes effect at once.
                MySharedPreferences sp = new MySharedPreferences(mContext);
                String phone = sp.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, ZiChanChuZhiDetailActivity.class);
                    intent.putExtra("reco_no", item.getReco_no());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * Empties mData in place and redraws, so the adapter stays bound to the same list object.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
