/*
 * Shows a QR code built from the card_no string passed in the launching intent, with a back
 * control that finishes the activity. initView must run initdata before creatCode, because the
 * code is generated from card_no.
 */
package com.lorlerio.huishou.minepage;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.utils.QRCodeUtil;

public class TwoCodePayActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout twocode_back;
    private ImageView two_code_pic;
    private String card_no;

    @Override
    public int intiLayout() {
        return R.layout.activity_two_code_pay;

    }

    @Override
    public void initView() {
        twocode_back = findViewById(R.id.twocode_back);
        two_code_pic = findViewById(R.id.two_code_pic);
        initdata();
        initListener();
        creatCode();
    }

    private void creatCode() {

        // card_no is null when the intent carries no such extra. Either way the result goes
        // straight into the image view at a requested size of 480 by 480.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(card_no, 480, 480);
        two_code_pic.setImageBitmap(qrCodeBitmap);

    }

    private void initListener() {
        // The activity is its own listener, and onClick tells views apart by id.
        twocode_back.setOnClickListener(this);
    }

    private void initdata() {
        card_no = getIntent().getStringExtra("card_no");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.twocode_back:
                finish();
                break;

        }

    }
}
