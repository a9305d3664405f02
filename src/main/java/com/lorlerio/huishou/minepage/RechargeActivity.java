/*
 * Tops up the user's account with a recharge card. The entered card number and password are
 * checked for emptiness, then posted with the stored phone number. A non-cancellable loading
 * dialog covers the request and is dismissed from the success or error callback. The response code
 * picks the outcome: "2002" toasts success and closes the screen, "1252" reports a wrong card
 * number or password, and any other code shows the server's message.
 */
package com.lorlerio.huishou.minepage;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class RechargeActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout recharge_back;//返回
    private EditText input_kahao;//卡号
    private EditText input_mima;//密码
    private RelativeLayout chongzhi_btn;//充值按钮
    private MySharedPreferences preferences;
    private BaseBean bean;
    private LoadingDialog loadingDialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        recharge_back = (RelativeLayout) findViewById(R.id.recharge_back);
        chongzhi_btn = (RelativeLayout) findViewById(R.id.chongzhi_btn);
        input_kahao = (EditText) findViewById(R.id.input_kahao);
        input_mima = (EditText) findViewById(R.id.input_mima);
        loadingDialog = new LoadingDialog(this);
        // Cancelling by the back key and by touching outside are both disabled, so the dialog
        // stays up until a request callback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initListener();
    }

    private void initListener() {
        recharge_back.setOnClickListener(this);
        chongzhi_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_back:
                this.finish();
                break;
            case R.id.chongzhi_btn:
                // The request is sent only after both fields pass isPerfect. Otherwise the toast
                // from isPerfect says which field is missing.
                if (isPerfect()){
                    chongzhiHttp();
                }
                break;
        }
    }

    private void chongzhiHttp() {
        loadingDialog.show();
        // Card number and password are trimmed before sending, matching the trimmed values that
        // isPerfect checked.
        OkGo.<String>post("http://backend.example/appapi/qiandaichongzhi")
                .params("telno", preferences.getPhone())
                .params("chongzhino", input_kahao.getText().toString().trim())
                .params("chongzhipwd", input_mima.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "充值==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, BaseBean.class);
                        String code = bean.getCode();
                        if (code.equals("2002")){
                            toastShort(RechargeActivity.this,"充值成功！");
                            // finish only schedules the close, so the dismiss call below still
                            // runs for this branch.
                            RechargeActivity.this.finish();
                        } else if (code.equals("1252")){
                            toastShort(RechargeActivity.this,"充值卡账号或密码不正确！");
                        } else {
                            toastShort(RechargeActivity.this,bean.getMsg());
                        }
                        // Dismissed after whichever of the three toasts was shown, so the user
                        // regains the screen after any decoded reply.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors get no toast of their own here. The dialog is closed so the
                        // button can be pressed again.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Returns true only when both card number and password are non-empty after trimming. The card
     * number is checked first, so with both blank only the card-number prompt appears.
     */
    private boolean isPerfect(){
        if (TextUtils.isEmpty(input_kahao.getText().toString().trim())){
            toastShort(this,"请填写卡号信息！");
            return false;
        }
        if (TextUtils.isEmpty(input_mima.getText().toString().trim())){
            toastShort(this,"请填写支付密码");
            return false;
        }
        return true;
    }
}
