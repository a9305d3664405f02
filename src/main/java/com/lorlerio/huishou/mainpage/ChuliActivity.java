/*
 * Shows the act_chuli layout and, in onClick, opens the photo screen for kaohe_photo or the file
 * screen for kaohe_file; initView does nothing.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.view.View;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;

public class ChuliActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.act_chuli;
    }

    public void onClick(View v) {
        // Any view id other than these two is ignored.
        switch (v.getId()){
            case R.id.kaohe_photo:
                startActivity(new Intent(this, KaohePhotoActivity.class));
                break;
            case R.id.kaohe_file:
                startActivity(new Intent(this, KaoheFileActivity.class));
                break;
        }
    }
}
