/*
 * Lists tender search results. Each row loads its picture, shows the notice name, district and
 * three dates, and uses the isjiezhi flag to show either a closed marker or a register button.
 * Tapping the row opens the detail screen only when a phone number is stored in shared
 * preferences, and the login screen otherwise. The register button opens the registration screen
 * directly. Both screens receive the row's reco_no extra, and clearData empties the backing list
 * and redraws.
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
import com.lorlerio.huishou.mainpage.ZhaoBiaoBaoMingActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoDetailActivity;
import com.lorlerio.huishou.mainpage.bean.ZhaoBiaoBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.image.GlideUtil;

public class ZhaoBiaoSearchAdapter extends BaseQuickAdapter<ZhaoBiaoBean.DataBeanX.DataBean, BaseViewHolder> {

    public ZhaoBiaoSearchAdapter() {
        super(R.layout.zhaobiao_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhaoBiaoBean.DataBeanX.DataBean item) {
        GlideUtil.displayImage(mContext, item.getPic_url(), (ImageView) helper.getView(R.id.shop_item_pic));

        helper.setText(R.id.tv_gonggaomingcheng, item.getGonggao_mc());
        // Keeps only the first ten characters of the publish date, so the value must be at least
        // ten characters long; the opening date on the next line is shown whole.
        helper.setText(R.id.tv_fabu_rq, item.getFabu_rq().substring(0,10));
        helper.setText(R.id.tv_kaipai_rq, item.getKaipai_rq());
        helper.setText(R.id.tv_jiezhi_rq, item.getBaomingjiezhi_rq().substring(0,10));
        helper.setText(R.id.tv_diqu, item.getDiqu());

        // A null flag throws from equals and is swallowed, so both buttons keep whatever
        // visibility the recycled view last had.
        try {
            // Only the exact string "1" counts as closed; any other value shows the register
            // button.
            if (item.getIsjiezhi().equals("1")) {
                helper.getView(R.id.btn_baomingjiezhi).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_baoming).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.btn_baomingjiezhi).setVisibility(View.GONE);
                helper.getView(R.id.btn_baoming).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or missing stored phone number sends the user to login, and the return
                // keeps the detail screen from opening as well.
                if(TextUtils.isEmpty(new MySharedPreferences(mContext).getPhone())){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, ZhaoBiaoDetailActivity.class);
                intent.putExtra("reco_no", item.getReco_no());
                mContext.startActivity(intent);
            }
        });

        // This button opens registration without the stored-phone check that the row click makes.
        helper.getView(R.id.btn_baoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ZhaoBiaoBaoMingActivity.class);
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
