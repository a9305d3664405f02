/*
 * Binds a sectioned list of ScrollBean entries: header rows put their header text in the title
 * view, while ordinary rows show their text and a selection marker.
 */
package com.lorlerio.huishou.mainpage.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ScrollBean;

import java.util.List;

public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollBean,BaseViewHolder> {

    public ScrollRightAdapter(int layoutResId, int sectionHeadResId, List<ScrollBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, ScrollBean item) {
        helper.setText(R.id.right_title,item.header);
    }
    @Override
    protected void convert(BaseViewHolder helper, ScrollBean item) {
       ScrollBean.ScrollItemBean t = item.t;
        helper.setText(R.id.right_text,t.getText());
        // Hiding the marker first and showing it only when the select value equals "1" keeps a
        // recycled row from keeping an earlier entry's marker.
        helper.setVisible(R.id.im_select,false);
        if(t.getSelect().equals("1")){
            helper.setVisible(R.id.im_select,true);
        }
    }

}
