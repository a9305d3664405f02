/*
 * Shows the user's wallet card, with its number, type, balance and score, or an open-wallet panel
 * when the server reports none. Every onResume calls postHttp, which shows a loading dialog, posts
 * the phone number and fills the views from the first row of a 1000 response. A 2000 response
 * swaps in the open panel, and onFinish dismisses the dialog. Clicks launch card-related screens,
 * passing along the displayed card number, card_no or the first row of the last response.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.minepage.bean.DreDgeMoneyBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.io.Serializable;

/**
 * 我的钱包页面
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {

    private String card_type;
    /**
     * Set only by a 1000 response and passed to TwoCodePayActivity.
     */
    private String card_no;
    private String money_yu_e;
    private String jifen;
    private TextView kahao;
    private TextView yu_e;
    private TextView ca_code;
    private TextView ca_type;
    private RelativeLayout wallet_back;
    private TextView open_money;
    private TextView pay_twocode;
    private TextView jifen_num;
    private LinearLayout yikaitong;
    private RelativeLayout kaitong;
    private MySharedPreferences preferences;
    /**
     * Last parsed response, kept so the gaika click can pass its first row.
     */
    private DreDgeMoneyBean bean;
    private RelativeLayout gaimi;
    private RelativeLayout gaika;
    private TextView zaixian;
    private TextView chongzhika;
    private ImageView kapian1;
    private ImageView kapian2;
    private LoadingDialog loadingDialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        // The user cannot close the dialog, so it stays up until onFinish dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        wallet_back = (RelativeLayout) findViewById(R.id.wallet_back);
        open_money = (TextView) findViewById(R.id.open_money);
        pay_twocode = (TextView) findViewById(R.id.pay_twocode);
        jifen_num = (TextView) findViewById(R.id.jifen_num);
        yikaitong = (LinearLayout) findViewById(R.id.yikaitong);
        kaitong = (RelativeLayout) findViewById(R.id.kaitong);
        yu_e = (TextView) findViewById(R.id.yu_e);
        ca_code = (TextView) findViewById(R.id.ca_code);
        ca_type = (TextView) findViewById(R.id.ca_type);
        gaimi = (RelativeLayout) findViewById(R.id.gaimi);
        gaika = (RelativeLayout) findViewById(R.id.gaika);
        zaixian = (TextView) findViewById(R.id.zaixian);
        chongzhika = (TextView) findViewById(R.id.chongzhika);
        kapian1 = (ImageView) findViewById(R.id.kapian1);
        kapian2 = (ImageView) findViewById(R.id.kapian2);
        kahao = (TextView) findViewById(R.id.kahao);
        initListener();
        // The card panel shows by default until a 2000 response swaps in the open panel.
        yikaitong.setVisibility(View.VISIBLE);
        kaitong.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the card on every return to this screen, so changes made on the screens launched
        // below show up here.
        postHttp();
    }

    private void postHttp(){
        // Paired with the dismiss in onFinish.
        loadingDialog.show();
        OkGo.<String>post("http://backend.example/appapi/myqiandai")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Log.i("TAG","会员卡号=="+body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, DreDgeMoneyBean.class);
                        String code = bean.getCode();
                        // A 1000 response must carry at least one row, because every value here is
                        // read from row 0.
                        if (code.equals("1000")){
                            card_type = bean.getRows().get(0).getCard_type();
                            card_no = bean.getRows().get(0).getCard_no();
                            // The balance string is parsed and printed back with 元 appended:
                            // "12.5" gives "12.5元" and "100" gives "100.0元".
                            double card_leftmoney = Double.parseDouble(bean.getRows().get(0).getCard_leftmoney());
                            money_yu_e = Double.toString(card_leftmoney)+"元";
                            jifen = bean.getRows().get(0).getCard_leftscore();
                            yikaitong.setVisibility(View.VISIBLE);
                            kaitong.setVisibility(View.GONE);
                            // The card number goes to both kahao and ca_code; the gaimi and
                            // zaixian clicks pass along the text of kahao.
                            kahao.setText(card_no);
                            yu_e.setText(money_yu_e);
                            jifen_num.setText(jifen);
                            ca_type.setText(card_type);
                            ca_code.setText(card_no);

                            String card_kind = bean.getRows().get(0).getCard_kind();
                            switch (card_kind) {
                                case "会员卡":
                                    break;
                                case "金卡":
                                    break;
                                case "银卡":
                                    break;
                                case "钻石卡":
                                    break;
                            }
                        }else if (code.equals("2000")){
                            yikaitong.setVisibility(View.GONE);
                            kaitong.setVisibility(View.VISIBLE);
                            open_money.setClickable(true);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }

                });

    }

    private void initListener(){
        wallet_back.setOnClickListener(this);
        open_money.setOnClickListener(this);
        gaimi.setOnClickListener(this);
        zaixian.setOnClickListener(this);
        chongzhika.setOnClickListener(this);
        pay_twocode.setOnClickListener(this);
        gaika.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A single Intent is shared; each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.wallet_back:
                finish();
                break;
            case R.id.open_money:
                intent.setClass(this,DreDgeMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.gaimi:
                intent.setClass(this,GaimiActivity.class);
                // Passes whatever kahao shows, which is the card number once a 1000 response has
                // arrived.
                intent.putExtra("kahao",kahao.getText().toString());
                startActivity(intent);
                break;
            case R.id.gaika:
                // Without a loaded response that has rows, the click does nothing.
                if (bean == null || bean.getRows() == null || bean.getRows().isEmpty()) {
                    break;
                }
                intent.setClass(this,GaikaActivity.class);
                // The first row is sent as a Serializable extra under "kaBean".
                intent.putExtra("kaBean",(Serializable) bean.getRows().get(0));
                startActivity(intent);
                break;
            case R.id.zaixian:
                intent.setClass(this,ZaixianActivity.class);
                intent.putExtra("kahao",kahao.getText().toString());
                startActivity(intent);
                break;
            case R.id.chongzhika:
                intent.setClass(this,RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.pay_twocode:
                intent.setClass(this,TwoCodePayActivity.class);
                // card_no stays null until a 1000 response, so before that this extra is null.
                intent.putExtra("card_no",card_no);
                startActivity(intent);
                break;

        }
    }

}
