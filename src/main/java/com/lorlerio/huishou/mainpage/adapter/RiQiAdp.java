/*
 * Displays a list of strings, one adp_rq row each, by writing each string into the adp_name text
 * view.
 */
package com.lorlerio.huishou.mainpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;

import java.util.List;

public class RiQiAdp extends BaseQuickAdapter<String,BaseViewHolder> {


    public RiQiAdp(List<String> data) {
        super(R.layout.adp_rq, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.adp_name, item);

    }
}
