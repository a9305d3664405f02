/*
 * Binds ZaixianBean rows into adp_zaixian items through BaseQuickAdapter. Each item shows its
 * payment amount and top-up info, and the expand flag selects a blue or a grey style. Taps on
 * zaixian_ll are registered as child clicks and reach whatever item-child click listener is set on
 * the base adapter.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.ZaixianBean;

public class ZaixianAdp  extends BaseQuickAdapter<ZaixianBean.RowsBean,BaseViewHolder>{
    private Context context;
    public ZaixianAdp(Context context){
        // The layout id goes to the base adapter, which inflates one item per row, so no
        // onCreateViewHolder is needed here.
        super(R.layout.adp_zaixian);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ZaixianBean.RowsBean item) {
            helper.setText(R.id.zaixian_jine,item.getZhifu_je());
            helper.setText(R.id.zaixian_song,item.getChongzhi_info());
            // Both cases set the background and both text colours, so a recycled item never keeps
            // a highlight from an earlier row. The style changes only when the item is bound
            // again.
            if(item.isExpand()){
                helper.setBackgroundRes(R.id.zaixian_ll,R.drawable.zaixian_blue);
                helper.setTextColor(R.id.zaixian_jine, ContextCompat.getColor(context,R.color.red_zhi));
                helper.setTextColor(R.id.zaixian_song, ContextCompat.getColor(context,R.color.red_zhi));
            }else{
                helper.setBackgroundRes(R.id.zaixian_ll,R.drawable.zaixian_hui);
                helper.setTextColor(R.id.zaixian_jine, ContextCompat.getColor(context,R.color.anbaise));
                helper.setTextColor(R.id.zaixian_song, ContextCompat.getColor(context,R.color.anbaise));
            }
            helper.addOnClickListener(R.id.zaixian_ll);
    }
}
