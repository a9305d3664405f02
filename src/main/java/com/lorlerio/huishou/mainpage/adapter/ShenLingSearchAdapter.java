/*
 * Lists customer entries from ShenLingBean with a name, a kehu_pz value and a phone number.
 * Tapping a row opens the dialer with that number filled in.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ShenLingBean;

public class ShenLingSearchAdapter extends BaseQuickAdapter<ShenLingBean.DataBeanX.DataBean, BaseViewHolder> {
    public ShenLingSearchAdapter() {
        super(R.layout.shenling_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, final ShenLingBean.DataBeanX.DataBean item) {
      helper.setText(R.id.pj_name,item.getKehu_mc());
     // If setting the kehu_pz text throws, the exception is dropped and the view keeps its earlier
     // text.
     try {
         helper.setText(R.id.fabu_rq, item.getKehu_pz());
     }catch (Exception e){

     }
      helper.setText(R.id.diqu,item.getKehu_dh());
       helper.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // ACTION_DIAL only opens the dialer with the number filled in, so the user still
               // has to start the call.
               Intent intent = new Intent(Intent.ACTION_DIAL);
               intent.setData(Uri.parse("tel:"+item.getKehu_dh()));
               mContext.startActivity(intent);
           }
       });
    }

    public void callPhone(String s){
    }

    /**
     * Empties the list in place and redraws, leaving no rows.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
