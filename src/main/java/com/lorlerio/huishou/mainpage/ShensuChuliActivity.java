/*
 * Returns act_shensu_chuli as its layout and does no view setup of its own.
 */
package com.lorlerio.huishou.mainpage;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;

public class ShensuChuliActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.act_shensu_chuli;
    }

    @Override
    public void initView() {

    }
}
