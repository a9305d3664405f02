/*
 * Shows one block of terms text picked by the "temp" extra, where 1 and 2 currently give the same
 * title and text. The back area finishes the activity. The title view is filled by ButterKnife
 * through TermSheetActivity_ViewBinding, not by findViewById.
 */
package com.lorlerio.huishou.loginpage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;

public class TermSheetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so that ButterKnife.bind in onCreate can assign it through the generated
     * binding class.
     */
    TextView title;
    private RelativeLayout msg_back;
    private TextView msg_content;
    private int temp;

    @Override
    public void initView() {
        msg_back=(RelativeLayout)findViewById(R.id.msg_back);
        msg_content=(TextView)findViewById(R.id.msg_content);
        initListener();
        initdata();
    }

    private void initdata() {
        // Defaults to 1 when the extra is absent. A value other than 1 or 2 leaves the title and
        // the text as they are in the layout.
        temp=getIntent().getIntExtra("temp",1);
        if (temp==1){
            title.setText("隐私政策");
            msg_content.setText(R.string.fuwutiaokuan_qiandai);
        }else if (temp==2){
            title.setText("隐私政策");
            msg_content.setText(R.string.fuwutiaokuan_qiandai);
        }
    }

    private void initListener() {
        msg_back.setOnClickListener(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_term_sheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msg_back:
                finish();
                break;
        }
    }

}
