/*
 * Handles the payment result that the WeChat SDK delivers to this activity and finishes it once
 * the result is handled. onCreate and onNewIntent both pass the incoming intent to the SDK, which
 * calls back onResp. onResp splits the order's extData string on '#' and picks a branch from the
 * prefix and suffix of the first field. That branch either posts a repair settlement, sends a
 * deposit notice, posts an online recharge, or just shows a toast. The network branches finish the
 * activity only inside their OkGo success callbacks, so the screen stays open until the server
 * answers.
 */
package com.lorlerio.huishou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.getui.SendMsgUtils;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Prefix shared by both POST endpoints, rechargeonline and yywx_jiesuan.
     */
    private static final String BASE_URL = "http://api.example/appapi/";

    private IWXAPI api;
    private MySharedPreferences preferences;
    /**
     * Holds the last settlement reply so the callback can read its code and message.
     */
    private BaseBean weixinbean;
    /**
     * Set only by weixinZhiFuJieSuan before the request is built. It is 0 when no voucher was
     * passed.
     */
    private int daijinId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new MySharedPreferences(this);
        // handleIntent reads the SDK's result from the intent and dispatches it to onReq or onResp
        // on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent afterwards returns the newest result, not
        // the one this activity was started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are parsed. Any other response type closes the activity at once.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                PayResp payResp = (PayResp) resp;
                String extData = payResp.extData;
                // Positions differ by branch. Settlement reads [1] amount, [2] voucher id, [3]
                // phone and [4] order id. Deposit reads [3] recipient and [4] order id. Recharge
                // reads [1] card number, [2] paid amount and [3] recharge amount.
                String[] extdatas = extData.split("#");
                // split drops trailing empty strings, so the length is 0 only when extData
                // contains nothing but '#' characters.
                if (extdatas.length > 0) {
                    // The order of the checks matters. Any key starting with "WX" is handled by
                    // the first two branches, even if it also contains "CZ" or "ZS". For example,
                    // "WX1001A" goes to settlement, while "WX1001D" counts as a deposit.
                    if (!extdatas[0].endsWith("D") && extdatas[0].startsWith("WX")) {
                        weixinZhiFuJieSuan(extdatas[0], extdatas[1], extdatas[2], extdatas[3], extdatas[4]);
                    }else if (extdatas[0].endsWith("D") && extdatas[0].startsWith("WX")) {
                        new SendMsgUtils(WXPayEntryActivity.this, extdatas[3], "已付定金提醒", "您好，维修单号为：“" + extdatas[4] + "”的单据已付定金，请您进行后续操作！");
                        Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else if (extdatas[0].contains("CZ")){
                        OkGo.<String>post(BASE_URL + "rechargeonline")
                                .params("telno", preferences.getPhone())
                                .params("cardno", extdatas[1])//卡号
                                .params("zhifu_je", extdatas[2])//支付金额
                                .params("chongzhi_je", extdatas[3])//充值金额
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        Log.i("TAG", "微信支付==" + body);
                                        BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                                        // Only the code "2002" counts as success. Both outcomes
                                        // close the activity, but only success shows a toast.
                                        if (bean.getCode().equals("2002")) {
                                            Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                    }else if (extdatas[0].contains("ZS")){
                        Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(WXPayEntryActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(WXPayEntryActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (resp.errCode == -2) {
                Toast.makeText(WXPayEntryActivity.this, "您已取消付款!", Toast.LENGTH_SHORT).show();
                // 取消支付
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 进店维修微信支付结算
     *
     * @param extdata 服务单号，末位字符会被去掉
     */
    private void weixinZhiFuJieSuan(String extdata, String je, String daijinquanId, String phone, String orderId) {
        // Drops the last character: "WX1001A" becomes the service number "WX1001".
        String fwdm = extdata.substring(0, extdata.length() - 1);
        // The voucher field can arrive as the literal text "null", which is treated the same as an
        // empty field and sent as id 0. A value such as "12" is sent as 12.
        if (TextUtils.isEmpty(daijinquanId) || "null".equals(daijinquanId)) {
            daijinId = 0;
        } else {
            daijinId = Integer.parseInt(daijinquanId);
        }
        OkGo.<String>post(BASE_URL + "yywx_jiesuan")
                .params("service_no", fwdm)//服务单号
                .params("card_no", "")//卡号
                .params("card_pwd", "")//卡密
                .params("jine", je)//结算金额
                .params("telno", preferences.getPhone())
                .params("zhifu_fangshi", "微信")//支付方式
                .params("daijinquan_id", daijinId)//代金券id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "进店维修微信结算==" + body);
                        Gson gson = new Gson();
                        weixinbean = gson.fromJson(body, BaseBean.class);
                        // On success, the phone number from extData receives a settlement notice.
                        // On failure, the server's message is shown before the activity closes.
                        if (weixinbean.getCode().equals("2002")) {
                            //发消息提醒
                            new SendMsgUtils(WXPayEntryActivity.this, phone, "结算提醒", "您好，维修单号为：“" + orderId + "”的单据，客户已结算！");
                            Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(WXPayEntryActivity.this, weixinbean.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }
}
