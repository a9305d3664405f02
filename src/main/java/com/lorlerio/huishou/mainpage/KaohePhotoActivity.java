/*
 * Screen whose only behaviour shown is returning act_kaohe_photo as its layout from intiLayout.
 */
package com.lorlerio.huishou.mainpage;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;

/**
 * 上传照片
 */
public class KaohePhotoActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.act_kaohe_photo;
    }

    @Override
    public void initView() {

    }
}
