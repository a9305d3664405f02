/*
 * Lets the user ask to withdraw commission. On start it shows the stored phone number and fetches
 * the commission summary into zongjine. In that call's onFinish it fetches a rate and a threshold,
 * computes the withdrawable amount into ketixian and sets isDian, which decides whether submit
 * does anything. Submitting checks the entered amount against ketixian's text and posts the
 * request, and the screen closes on code "2002". The texts of the bound views carry the values
 * from step to step, so the order matters: tiaxianlvHttp reads the zongjine text that the summary
 * call set.
 */
package com.lorlerio.huishou.minepage;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.minepage.bean.TiXianBean;
import com.lorlerio.huishou.minepage.bean.TichengBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.DecimalFormat;

public class TixianActivity extends BaseActivity {

    TextView shouji;
    TextView zongjine;
    TextView ketixian;
    EditText tixianjine;
    TextView manti;
    TextView shenqing;
    private LoadingDialog dialog;
    /**
     * Only tiaxianlvHttp sets this. It is false until the withdrawable amount reaches the
     * threshold, and while it is false a tap on submit does nothing.
     */
    private boolean isDian = false;
    private MySharedPreferences preferences;


    @Override
    public void initView() {
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog shown by tichengmainHttp stays up until the chained rate call's onFinish.
        dialog.setCancelable(false);
        preferences = new MySharedPreferences(this);
        shouji.setText(preferences.getPhone());
        tichengmainHttp();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_tixian;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.come_back:
                finish();
                break;
            case R.id.shenqing:
                if (isDian) {
                    // nothing to compare without an entered amount
                    if (TextUtils.isEmpty(tixianjine.getText())) {
                        break;
                    }
                    double amount;
                    try {
                        // Input that is not a number, such as ".", ends the tap without a message.
                        amount = Double.valueOf(tixianjine.getText().toString());
                    } catch (NumberFormatException e) {
                        break;
                    }
                    // Compares against the displayed two-decimal value, and an amount equal to it
                    // is allowed. Example: with ketixian at "12.50", 12.5 is submitted and 12.51
                    // shows the toast.
                    if (amount <= Double.valueOf(ketixian.getText().toString())) {
                        tixianshenqingHttp();
                    } else {
                        toastShort(TixianActivity.this, "输入金额不能大于可提现金额");
                    }

                }
                break;
        }
    }

    /**
     * 提成汇总
     */
    private void tichengmainHttp() {
        dialog.show();
        OkGo.<String>post("http://api.example/appapi/tichengmain")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "我的总提成==" + body);
                        TichengBean bean = new Gson().fromJson(body, TichengBean.class);
                        if (bean.getCode().equals("1000")) {
                            // Only the first row's weitixian_je fills zongjine, and that text is
                            // the base for the rate calculation that follows.
                            zongjine.setText(bean.getRows().get(0).getWeitixian_je());
                        } else {
                            toastShort(TixianActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Chained in onFinish, so the rate request starts once the summary call
                        // ends either way, while the dialog is still showing.
                        tiaxianlvHttp();
                    }
                });
    }

    /**
     * 提现申请
     */
    private void tixianshenqingHttp() {
        dialog.show();
        // All four amounts are read from view texts: the total, the entered amount and the
        // computed maximum.
        OkGo.<String>post("http://api.example/appapi/tixianshenqing")
                .params("telno", preferences.getPhone())
                .params("ticheng_je", zongjine.getText().toString())
                .params("tixian_je", tixianjine.getText().toString())
                .params("max_tixian_je", ketixian.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "提现申请==" + body);
                        BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                        // This call treats code "2002" as success, unlike the "1000" used by the
                        // read calls, and on success the screen closes.
                        if (bean.getCode().equals("2002")) {
                            finish();
                        } else {
                            toastShort(TixianActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 提现百分比
     */
    private void tiaxianlvHttp() {
        OkGo.<String>post("http://api.example/appapi/tiaxianlv")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "最高提现百分比==" + body);
                        TiXianBean bean = new Gson().fromJson(body, TiXianBean.class);
                        if (bean.getCode().equals("1000")) {
                            // Withdrawable amount = rate / 100 × total, using the zongjine text
                            // set by the summary call. Example: rate "20" and total "300.00" give
                            // 60.0.
                            double lv = Double.valueOf(bean.getRows().get(0).getTixian_lv()) / 100 * Double.valueOf(zongjine.getText().toString());
                            Double jishu = Double.valueOf(bean.getRows().get(0).getTixian_jishu());
                            // The two-place text shown here is what the submit check and the
                            // request later read.
                            ketixian.setText(Double2(lv));
                            manti.setText("*注：满" + bean.getRows().get(0).getTixian_jishu() + "可提现");
                            // Example: 60.0 against a threshold of "50" gets the mima_text
                            // background and enables submit, while 40.0 gets shenqing_text and
                            // leaves isDian false.
                            if (lv < jishu) {
                                shenqing.setBackground(ContextCompat.getDrawable(TixianActivity.this, R.drawable.shenqing_text));
                                isDian = false;
                            } else {
                                shenqing.setBackground(ContextCompat.getDrawable(TixianActivity.this, R.drawable.mima_text));
                                isDian = true;
                            }

                        } else {
                            toastShort(TixianActivity.this, bean.getMsg());
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog that tichengmainHttp opened, ending the start-up
                        // chain.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Uses the "0.00" pattern: at least one integer digit and exactly two decimals. For example,
     * 60 becomes "60.00" and 0.5 becomes "0.50".
     */
    public static String Double2(double s) {
        DecimalFormat df2 = new DecimalFormat("0.00");
        return df2.format(s);
    }
}
