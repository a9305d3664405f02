/*
 * Lets the user replace the bank details of one card. The screen shows the current values from a
 * serialized row passed in the intent and checks that both new inputs are non-empty. It then posts
 * them with the card number and closes on a success code. A non-cancelable loading dialog blocks
 * the screen from the start of the request to its finish.
 */
package com.lorlerio.huishou.minepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.minepage.bean.DreDgeMoneyBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 更改银行卡号
 */
public class GaikaActivity extends BaseActivity {
    /**
     * Package-private so the binding class in this package can assign the views directly.
     */
    RelativeLayout walletBack;
    TextView queding;
    TextView jiukahao;
    TextView kahao;
    EditText xinkahao;
    EditText quekahao;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    private String xinKa, queKa;
    private DreDgeMoneyBean.RowsBean rowsBean;
    private String cardno;

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences=new MySharedPreferences(this);
        // The launching intent must carry extras holding a serializable DreDgeMoneyBean.RowsBean
        // under "kaBean". Without extras, getExtras() returns null and this call throws.
        rowsBean = (DreDgeMoneyBean.RowsBean) getIntent().getExtras().getSerializable("kaBean");
        // Kept for the card_no parameter of the update request.
        cardno=rowsBean.getCard_no();
        jiukahao.setText(rowsBean.getKaihuhang());
        kahao.setText(rowsBean.getYinhangkahao());
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_gaika;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_back:
                finish();
                break;
            case R.id.queding:
                // Inputs are trimmed, so a field holding only spaces counts as empty.
                xinKa = xinkahao.getText().toString().trim();
                queKa = quekahao.getText().toString().trim();
                // Checks stop at the first empty field, so only one toast is shown per click and
                // nothing is sent.
                if (TextUtils.isEmpty(xinKa)) {
                    toastShort(this, "请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(queKa)) {
                    toastShort(this, "请输入银行卡号");
                    return;
                }
                xiuGaiMi();
                break;
        }
    }

    private void xiuGaiMi() {
        loadingDialog.show();
        OkGo.<String>post("http://backend.example/appapi/updateqiandaikahao")
                .params("card_no",cardno)
                .params("kaihuhang",xinKa)
                .params("yinhangkahao",queKa)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "修改卡号==" + body);
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        // Only the code "2002" is treated as success. Any other code shows the
                        // server's message and leaves the screen open for another try.
                        if (baseBean.getCode().equals("2002")) {
                            toastShort(GaikaActivity.this,"修改成功");
                            finish();
                        }else{
                            toastShort(GaikaActivity.this,baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
