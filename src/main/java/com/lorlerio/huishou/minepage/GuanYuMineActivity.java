/*
 * Shows an about screen with a fixed version label and a back button that closes the activity.
 * Views are looked up by hand, and the activity itself serves as the click listener.
 */
package com.lorlerio.huishou.minepage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;

public class GuanYuMineActivity extends BaseActivity implements View.OnClickListener {

    private TextView now_version;
    private RelativeLayout guanyu_back;

    @Override
    public void initView() {

        now_version = (TextView) findViewById(R.id.now_version);

        guanyu_back = (RelativeLayout) findViewById(R.id.guanyu_back);
        guanyu_back.setOnClickListener(this);

        now_version.setText("当前版本：3.0.2");
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.guanyu_back:
                finish();
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_guan_yu_mine;
    }
}
