/*
 * Registration screen that gathers a phone number, verification code, password, contact name,
 * company name, main business and address, then posts them to a registration endpoint. A send-code
 * button sends the phone number to a separate endpoint and starts a 60-second countdown on that
 * button. Submitting first checks that required fields are non-empty and that a network is
 * available, then shows a blocking loading dialog. When the server answers with code "0", the
 * entered details are saved to MySharedPreferences and MainActivity is opened in place of this
 * screen.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.text.TextUtils;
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
import com.lorlerio.huishou.base.LoginBean;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.utils.MyCountDownTimer;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZhuCeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built in initView with a 60000 ms total and 1000 ms interval, which gives sixty one-second
     * ticks while it drives tv_getyanzhengma.
     */
    MyCountDownTimer myCountDownTimer;
    private MyDialog dialog;
    private RelativeLayout newcar_back;
    private EditText et_pwd, et_telno, et_lianxiren, et_yanzhengma;
    private TextView add_ok_btn;
    /**
     * Shared by both request callbacks, so whichever response is parsed last overwrites the other.
     */
    private LoginBean editBean;
    private MySharedPreferences preferences;
    private TextView tv_getyanzhengma;
    private EditText et_dizhi, et_gongsimingcheng, et_zhuying;
    /**
     * Shown just before the registration request and dismissed on each failure path.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_zhuce;
    }

    @Override
    public void initView() {
        newcar_back = (RelativeLayout) findViewById(R.id.newcar_back);
        preferences = new MySharedPreferences(this);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_telno = (EditText) findViewById(R.id.et_telno);
        et_lianxiren=(EditText) findViewById(R.id.et_lianxiren);
        add_ok_btn = (TextView) findViewById(R.id.add_ok_btn);
        et_dizhi =  (EditText) findViewById(R.id.et_dizhi);
        et_gongsimingcheng=(EditText) findViewById(R.id.et_gongsimingcheng);
        et_zhuying=(EditText) findViewById(R.id.et_zhuying);
        tv_getyanzhengma = (TextView) findViewById(R.id.tv_getyanzhengma);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        loadingDialog = new LoadingDialog(this);
        // With both flags false the dialog can't be closed by an outside touch or the back key, so
        // only the code's own dismiss calls remove it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        myCountDownTimer = new MyCountDownTimer(tv_getyanzhengma, 60000, 1000);
        // Must run after every findViewById above, because it attaches listeners to those views.
        initListener();


    }

    private void initListener() {
        add_ok_btn.setOnClickListener(this);
        newcar_back.setOnClickListener(this);
        tv_getyanzhengma.setOnClickListener(this);
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newcar_back:
                finish();
                break;
            case R.id.add_ok_btn://提交按钮
                // checkcarinfo shows its own toast for the first empty field, so a false result
                // needs no further message here.
                if (checkcarinfo()) {
                    // When offline nothing is sent; the dialog is dismissed and a toast asks the
                    // user to check the network and resubmit.
                    if(isNetworkAvailable())
                    {
                        loadingDialog.show();
                        postzhuce();


                    }else
                    {
                        loadingDialog.dismiss();
                        toastShort(this,"网络状态不佳，请检查网络重新提交！");
                    }

                }
                break;
            case R.id.tv_getyanzhengma:
                // Whitespace-only input counts as empty because of trim.
                if (!TextUtils.isEmpty(et_telno.getText().toString().trim())) {
                    getyanzhengma();
                    // The countdown starts as soon as the request is queued and does not wait for
                    // the server's reply.
                    myCountDownTimer.start();
                } else {
                    toastShort(this, "请输入您的手机号！");
                }
                break;

        }
    }

    //判断输入信息是否完整
    private boolean checkcarinfo() {
        // Checks run in a fixed order (phone, password, name, company, business, address) and stop
        // at the first empty field, so only one toast appears per tap.
        if (TextUtils.isEmpty(et_telno.getText().toString().trim())) {
            toastShort(this, "请输入您的手机号！");
            return false;
        }
        if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            toastShort(this, "请输入您的密码！");
            return false;
        }
        if (TextUtils.isEmpty(et_lianxiren.getText().toString().trim())) {
            toastShort(this, "请输入您的姓名！");
            return false;
        }
        if (TextUtils.isEmpty(et_gongsimingcheng.getText().toString().trim())) {
            toastShort(this, "请输入您的公司名称！");
            return false;
        }

        if (TextUtils.isEmpty(et_zhuying.getText().toString().trim())) {
            toastShort(this, "请输入您的主营业务！");
            return false;
        }

        if (TextUtils.isEmpty(et_dizhi.getText().toString().trim())) {
            toastShort(this, "请输入您的地址！");
            return false;
        }

        return true;

    }

    private void postzhuce() {
        // Each field is trimmed before it is sent as a form parameter.
        OkGo.<String>post("http://api.example/api/zhuce")
                .params("telno", et_telno.getText().toString().trim())
                .params("vericode", et_yanzhengma.getText().toString().trim())
                .params("pwd", et_pwd.getText().toString().trim())
                .params("lianxiren", et_lianxiren.getText().toString().trim())
                .params("dizhi", et_dizhi.getText().toString().trim())
                .params("gongsimingcheng", et_gongsimingcheng.getText().toString().trim())
                .params("zhuying", et_zhuying.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseStr = response.body();
                        Log.i("TAG", "zhuce_url==" + responseStr);
                        Gson gson = new Gson();
                        editBean = gson.fromJson(responseStr, LoginBean.class);

                        // Code "0" marks success; any other code goes to the else branch and shows
                        // the server's message.
                        if (editBean.getCode().equals("0")) {
                            // The values saved here come from getText without trim, so they can
                            // differ from the trimmed values posted above.
                            preferences.savePhone(et_telno.getText().toString());
                            preferences.saveLianXiRen(et_lianxiren.getText().toString());
                            // New accounts are stored with the fixed free-member label.
                            preferences.savekind("免费会员");

                            // The same phone text is stored under three separate keys.
                            preferences.saveshoujihao(et_telno.getText().toString());
                            preferences.savedianhua(et_telno.getText().toString());
                            preferences.savedizhi(et_dizhi.getText().toString());
                            preferences.saveFlag(true);
                            Intent intent = new Intent();
                            intent.setClass(ZhuCeActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing this screen means back navigation from MainActivity does
                            // not return to the registration form.
                            finish();

                        } else {
                            toastShort(ZhuCeActivity.this, editBean.getMessage());
                            // Dismissing the dialog lets the user edit the fields and submit
                            // again.
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport or server error only closes the dialog; no toast is shown.
                        loadingDialog.dismiss();
                    }
                });


    }


    private void getyanzhengma() {
        OkGo.<String>post("http://api.example/api/sendcode")
                .params("telno", et_telno.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseStr = response.body();
                        Log.i("TAG", "sendcode_url==" + responseStr);
                        Gson gson = new Gson();
                        // The parsed send-code reply replaces any earlier response held in
                        // editBean.
                        editBean = gson.fromJson(responseStr, LoginBean.class);
                        editBean.getCode();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default callback handling runs, so the countdown already
                        // started keeps running after a failure.
                        super.onError(response);
                    }
                });


    }


}
