/*
 * Shows HangQingBean data items as title-only hangqing_item rows. A tap opens
 * HangQingDetailActivity with the item's reco_no, hangqing and title as extras. clearData empties
 * the list and redraws.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.HangQingDetailActivity;
import com.lorlerio.huishou.mainpage.bean.HangQingBean;

public class HangQingSearchAdapter extends BaseQuickAdapter<HangQingBean.DataBeanX.DataBean, BaseViewHolder> {

    public HangQingSearchAdapter() {
        super(R.layout.hangqing_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HangQingBean.DataBeanX.DataBean item) {
        helper.setText(R.id.pj_name, item.getTitle());
        // The item is captured as final at bind time, so the extras come from the row as it was
        // bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HangQingDetailActivity.class);
                intent.putExtra("reco_no", item.getReco_no());
                intent.putExtra("hangqing", item.getHangqing());
                intent.putExtra("title", item.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Clears the backing list in place and refreshes every row.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
