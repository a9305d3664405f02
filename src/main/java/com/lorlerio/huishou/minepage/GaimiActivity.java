/*
 * Changes the password of a card. It reads the old password, new password and confirmation and
 * checks that each is non-empty. It then posts them with the stored phone number and the card
 * number from the intent, and closes on a success code. Failures keep the screen open and show the
 * server's message.
 */
package com.lorlerio.huishou.minepage;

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
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 修改密码
 */
public class GaimiActivity extends BaseActivity {
    /**
     * Package-private so the binding class in the same package can assign them.
     */
    RelativeLayout walletBack;
    EditText jiumima;
    EditText xinmima;
    EditText quemima;
    TextView queding;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    private String jiuMi, xinMi, queMi;
    private String cardno;

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        // The launching intent must put the card number as a String extra under "kahao". A missing
        // extras bundle makes this throw, and a missing key leaves cardno null.
        cardno = getIntent().getExtras().getString("kahao");
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_gaimi;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_back:
                finish();
                break;
            case R.id.queding:
                jiuMi = jiumima.getText().toString().trim();
                xinMi = xinmima.getText().toString().trim();
                queMi = quemima.getText().toString().trim();
                // Checks run in the order old, new, confirmation, and the first empty one gets a
                // toast with nothing sent. Only emptiness is checked: the new and confirmation
                // values are not compared here but posted as newpwd and newpwd2.
                if (TextUtils.isEmpty(jiuMi)) {
                    toastShort(this, "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(xinMi)) {
                    toastShort(this, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(queMi)) {
                    toastShort(this, "请确认新密码");
                    return;
                }
                xiuGaiMi();
                break;
        }
    }

    private void xiuGaiMi() {
        loadingDialog.show();
        OkGo.<String>post("http://backend.example/appapi/changepwd")
                .params("telno", preferences.getPhone())
                .params("cardno", cardno)
                .params("oldpwd", jiuMi)
                .params("newpwd", xinMi)
                .params("newpwd2", queMi)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "修改密码==" + body);
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        // Any code other than "2002" shows the server's message and leaves the
                        // inputs as typed for a retry.
                        if (baseBean.getCode().equals("2002")) {
                            toastShort(GaimiActivity.this, "修改成功");
                            finish();
                        } else {
                            toastShort(GaimiActivity.this, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }
}
