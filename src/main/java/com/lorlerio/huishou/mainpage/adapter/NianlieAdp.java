/*
 * Binds vehicle records into rows with plate, status, customer, phone, entry clerk and inspection
 * staff. A tap opens NianActivity for that record and passes the whole item as an extra, plus a
 * tag derived from its status.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.NianActivity;
import com.lorlerio.huishou.mainpage.bean.NianlieBean;

public class NianlieAdp extends BaseQuickAdapter<NianlieBean.RowsBean, BaseViewHolder> {


    /**
     * The context given to the constructor; the click handler starts activities with it rather
     * than with the adapter's own context.
     */
    private Context context;

    public NianlieAdp(Context context) {
        super(R.layout.adp_nianlie);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NianlieBean.RowsBean item) {
        helper.setText(R.id.chepai,"车牌号："+ item.getChe_no());
        helper.setText(R.id.zhuangtai, item.getStatus());
        helper.setText(R.id.kehu,"客户名称："+ item.getChe_xingming());
        helper.setText(R.id.dianhua,"电话：" +item.getChe_shouji());
        helper.setText(R.id.luru,"信息录入人员："+ item.getUsername());
        helper.setText(R.id.guapai,"年审挂牌专员："+ item.getNianshen_zhuanyuan());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NianActivity.class);
                // Status "已转客户" sets isTag 1 and "已确认" sets 2. Any other status sends no isTag,
                // and a null status throws here.
                if(item.getStatus().equals("已转客户")){
                    intent.putExtra("isTag", 1);
                }else if(item.getStatus().equals("已确认")){
                    intent.putExtra("isTag", 2);
                }
                // The row is passed whole under nianBean, which only compiles because its type is
                // Serializable or Parcelable.
                intent.putExtra("nianBean",item);
                context.startActivity(intent);
            }
        });
    }
}
