/*
 * Binds order rows from WodeZhuResp into adp_wode_zhu, showing name, creation date and a
 * colour-coded status, and opens ZhusuDetailActivity with the tapped row.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.ZhusuDetailActivity;
import com.lorlerio.huishou.mainpage.bean.WodeZhuResp;

public class WodeZhuAdp extends BaseQuickAdapter<WodeZhuResp.RowsBean, BaseViewHolder> {
    public WodeZhuAdp() {
        super(R.layout.adp_wode_zhu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WodeZhuResp.RowsBean item) {
        helper.setText(R.id.wodezhu_name, item.getCp_name());
        helper.setText(R.id.wodezhu_time, item.getCreatedate());
        // getStatus must be non-null; the exact text 待支付 is shown in red and any other status in
        // green.
        if (item.getStatus().equals("待支付")) {
            helper.setTextColor(R.id.wodezhu_zhifu, ContextCompat.getColor(mContext, R.color.red_bg));
        } else {
            helper.setTextColor(R.id.wodezhu_zhifu, ContextCompat.getColor(mContext, R.color.lvse_text));
        }
        helper.setText(R.id.wodezhu_zhifu, item.getStatus());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZhusuDetailActivity.class);
                // This putExtra call compiles only if RowsBean is Serializable or Parcelable; the
                // row goes to the activity under the key bean.
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });
    }

}
