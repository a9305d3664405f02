/*
 * Collects a real name, ID number, bank card, bank branch, branch address and a six-digit payment
 * password, then posts them to the addcard endpoint to open a wallet. Two layouts that are shown
 * one at a time act as the agreement checkbox. The submit button stays unclickable until that box
 * is ticked. A click on submit runs isSelector to validate the fields in order and then openMoney
 * to send the request. A loading dialog that cannot be cancelled covers the request, and a success
 * response is passed through the handler, which closes the screen and shows a toast.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.loginpage.TermSheetActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class DreDgeMoneyActivity extends BaseActivity implements View.OnClickListener{

    private EditText input_name;
    private EditText input_pcode;
    private EditText input_moneycode;
    private EditText input_zfpw;
    private EditText input_twozfpw;
    private EditText input_vipcode;
    private TextView kaitong_btn;
    private RelativeLayout dredge_back;
    /**
     * Visible while the agreement is ticked; weixuanzhong is visible while it is not. initView
     * shows one of them and every click swaps them, so exactly one is ever on screen.
     */
    private RelativeLayout xuanzhong;
    private RelativeLayout weixuanzhong;
    private TextView tiaokuan_btn;
    private EditText input_kaihuhang;
    private EditText input_dizhi;
    /**
     * Holds the response that openMoney parsed most recently.
     */
    private BaseBean bean;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    /**
     * Message code that the handler treats as a successful opening; only openMoney sends it.
     */
    private static final int success_open=100;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * finish and toast run on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            switch (msg.what){
                case success_open:
                    DreDgeMoneyActivity.this.finish();
                    toastShort(DreDgeMoneyActivity.this,"钱包开通成功！");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        preferences=new MySharedPreferences(this);
       input_name= (EditText) findViewById(R.id.input_name);
       input_dizhi= (EditText) findViewById(R.id.input_dizhi);
       input_kaihuhang= (EditText) findViewById(R.id.input_kaihuhang);
       input_pcode= (EditText) findViewById(R.id.input_pcode);
       input_moneycode= (EditText) findViewById(R.id.input_moneycode);
       input_zfpw= (EditText) findViewById(R.id.input_zfpw);
       input_twozfpw= (EditText) findViewById(R.id.input_twozfpw);
       input_vipcode= (EditText) findViewById(R.id.input_vipcode);
       kaitong_btn= (TextView) findViewById(R.id.kaitong_btn);
       dredge_back= (RelativeLayout) findViewById(R.id.dredge_back);
       xuanzhong= (RelativeLayout) findViewById(R.id.xuanzhong);
       weixuanzhong= (RelativeLayout) findViewById(R.id.weixuanzhong);
       tiaokuan_btn= (TextView) findViewById(R.id.tiaokuan_btn);
        // Indexes 7 to 16 hold the bracketed agreement title, from the opening 《 to the closing 》,
        // and the string is 17 characters long. A span from 7 to 17 therefore underlines and
        // colours only the title and leaves the first seven characters plain.
        SpannableString ss=new SpannableString("我已阅读并接受《云帆钱袋相关协议》");
        ss.setSpan(new UnderlineSpan(),7,17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_btn_color)),7,17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体颜色
        tiaokuan_btn.setText(ss);
         // This must run before setClickable(false) below. setOnClickListener makes a view
         // clickable again, so calling it afterwards would re-enable the submit button.
         initListener();
        // Start unticked: the unticked layout is visible and submit cannot be clicked.
        weixuanzhong.setVisibility(View.VISIBLE);
        xuanzhong.setVisibility(View.GONE);
        kaitong_btn.setClickable(false);
        // Back presses and outside touches cannot close the dialog, so it stays until a callback
        // in openMoney dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);//按手机返回键，返回false
        loadingDialog.setCanceledOnTouchOutside(false);//按周围黑暗，返回false
    }

    private void initListener() {
        kaitong_btn.setOnClickListener(this);
        dredge_back.setOnClickListener(this);
        xuanzhong.setOnClickListener(this);
        weixuanzhong.setOnClickListener(this);
        tiaokuan_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.kaitong_btn:
                // isSelector shows its own toast when a check fails, so a click with a missing
                // field sends nothing.
                if (isSelector()){
                    openMoney();
                }
                break;
            case R.id.dredge_back:
                finish();
                break;
            // Clicking the ticked layout unticks it and disables submit with the plain background.
            // It mirrors the weixuanzhong case below.
            case R.id.xuanzhong://不勾选
                weixuanzhong.setVisibility(View.VISIBLE);
                xuanzhong.setVisibility(View.GONE);
                kaitong_btn.setBackgroundResource(R.drawable.now_open_nor);
                kaitong_btn.setClickable(false);
                break;
            case R.id.weixuanzhong://勾选
                weixuanzhong.setVisibility(View.GONE);
                xuanzhong.setVisibility(View.VISIBLE);
                kaitong_btn.setBackgroundResource(R.drawable.now_open_select);
                kaitong_btn.setClickable(true);
                break;
            // Opens the agreement page and passes temp with value 2 as an extra.
            case R.id.tiaokuan_btn:
            intent= new Intent(this, TermSheetActivity.class);
                intent.putExtra("temp",2);
                startActivity(intent);
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure, so each click shows one
     * toast. The text fields are checked after trimming, and the first password field is checked
     * only through the equality test.
     */
    private boolean isSelector() {
    if (TextUtils.isEmpty(input_name.getText().toString().trim())){
        toastShort(this,"请填写真实姓名！");
        return false;
    }else if (TextUtils.isEmpty(input_pcode.getText().toString().trim())){
        toastShort(this,"请填写身份证号！");
        return false;
    } else if (TextUtils.isEmpty(input_moneycode.getText().toString().trim())){
        toastShort(this,"请填写银行卡号！");
        return false;
    }else if (TextUtils.isEmpty(input_kaihuhang.getText().toString().trim())){
        toastShort(this,"请填写开户行！");
        return false;
    }else if (TextUtils.isEmpty(input_dizhi.getText().toString().trim())){
        toastShort(this,"请填写开户行地址！");
        return false;
    }else if (TextUtils.isEmpty(input_twozfpw.getText().toString().trim())||input_twozfpw.getText().toString().length()!=6||!input_twozfpw.getText().toString().equals(input_zfpw.getText().toString())){
        toastShort(this,"请确认6位支付密码！");
        return false;
    }
        return true;
    }

    private void openMoney() {//开通钱包
        // Show the blocking dialog before the request; both callbacks below dismiss it.
        loadingDialog.show();
        // Only the confirm password is sent, and isSelector has already made it equal to the
        // first. card_no is always the constant 1, and telno is read from stored preferences.
        OkGo.<String>post("http://backend.example/appapi/addcard")
                .params("telno",preferences.getPhone())
                .params("card_no","1")
                .params("xingming",input_name.getText().toString().trim())
                .params("shenfenzhenghao",input_pcode.getText().toString().trim())
                .params("yinhangkahao",input_moneycode.getText().toString().trim())
                .params("kaihuhang",input_kaihuhang.getText().toString().trim())
                .params("dizhi",input_dizhi.getText().toString().trim())
                .params("zhifu_password",input_twozfpw.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data=response.body();
                        Log.i("TAG", "开通钱包=="+data);
                        Gson gson=new Gson();
                        bean=gson.fromJson(data,BaseBean.class);
                        // Only code 1231 takes the success path. Any other code shows the server's
                        // message and leaves the form filled in for another try.
                        if (bean.getCode().equals("1231")){//成功开通
                            handler.sendEmptyMessage(success_open);
                        }else {
                            toastShort(DreDgeMoneyActivity.this,bean.getMsg());
                        }
                        // Reached on both branches, after the success message is queued or the
                        // error toast is shown.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a request error the dialog closes with no message and the form keeps
                        // its contents.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_dre_dge_money_activity;
    }
}
