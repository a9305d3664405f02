/*
 * Shows one GenreBean row per item: its name and its count. The count badge rl is hidden when num
 * is "0". Tapping a row opens NoticeActivity with the item name as the "leibie" extra.
 */
package com.lorlerio.huishou.mainpage.client.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.client.NoticeActivity;
import com.lorlerio.huishou.mainpage.client.bean.GenreBean;

public  class GenreAdp extends BaseQuickAdapter<GenreBean.RowsBean, BaseViewHolder>{

    public GenreAdp() {
        super(R.layout.adp_genre);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GenreBean.RowsBean item) {
        helper.setText(R.id.tongzhi_txt,item.getItem_name());
        // This is a string comparison, so only the exact text "0" hides the badge; for example,
        // "00" still shows it.
        if(item.getNum().equals("0")){
            helper.setGone(R.id.rl,false);
        }else{
            helper.setGone(R.id.rl,true);
        }
        helper.setText(R.id.shuliang,item.getNum());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeActivity.class);
                intent.putExtra("leibie",item.getItem_name());
                mContext.startActivity(intent);
            }
        });
    }
}
