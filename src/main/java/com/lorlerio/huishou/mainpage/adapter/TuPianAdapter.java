/*
 * Binds DanganTuResp entries into the adp_tupian row layout. An entry flagged as add shows a local
 * drawable, and any other entry loads its URL into the same ImageView through Glide.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.DanganTuResp;

public class TuPianAdapter extends BaseQuickAdapter<DanganTuResp, BaseViewHolder> {
    public TuPianAdapter() {
        super(R.layout.adp_tupian);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanganTuResp item) {
        // Only the add tile registers a child click, so taps on it reach the adapter's
        // item-child-click callback, while loaded pictures get no child click.
        if (item.isAdd()) {
            helper.setImageResource(R.id.adp_newscar_img, item.getImgRes());
            helper.addOnClickListener(R.id.adp_newscar_img);
        } else {
            Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.adp_newscar_img));
        }
    }

}
