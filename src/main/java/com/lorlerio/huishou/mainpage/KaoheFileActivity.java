/*
 * Activity that returns act_kaohe_file as its layout from intiLayout and calls initRecyclerView
 * from initView, with its two view fields filled by KaoheFileActivity_ViewBinding.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.adapter.KaoheFileAdp;

/**
 * 材料文件
 */
public class KaoheFileActivity extends BaseActivity {
    RelativeLayout comeBack;
    RecyclerView wenjianRv;

    private KaoheFileAdp kaoheFileAdp;
    @Override
    public int intiLayout() {
        return R.layout.act_kaohe_file;
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {

    }

}
