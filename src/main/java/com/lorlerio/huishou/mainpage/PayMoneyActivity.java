/*
 * Checkout screen that charges one of four kinds of bill, chosen by the integer "type" intent
 * extra held in temp: 1 is a repair-order deposit, 2 is the remaining repair balance, 3 is a
 * parts-mall order and 4 is a whole-car order. initView reads the intent, then sends requests for
 * the shop name, the wallet balance and whether each pay method is enabled, with the wallet
 * selected by default. Pressing pay does one of two things: for the wallet it checks the balance
 * and opens the password panel, and for WeChat it requests a prepay order and hands it to the
 * WeChat SDK. A completed password starts a chain for the current mode: a wallet debit request,
 * then a record request, then a notification or navigation, and finally finish().
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.getui.SendMsgUtils;
import com.lorlerio.huishou.mainpage.bean.IsKaiTongBean;
import com.lorlerio.huishou.mainpage.bean.WechatPayBean;
import com.lorlerio.huishou.mainpage.entity.PayMoneyEntity;
import com.lorlerio.huishou.minepage.MineOrderListActivity;
import com.lorlerio.huishou.minepage.bean.DreDgeMoneyBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PwdEditText;
import com.lorlerio.huishou.utils.PwdKeyboardView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to clicks on its own views and to completion of the password field. Most payment state
 * lives in fields that initData and the request replies fill, so each later step reads whatever
 * the last reply left there.
 */
public class PayMoneyActivity extends BaseActivity implements View.OnClickListener, PwdEditText.OnTextInputListener {

    /**
     * Handler message codes posted after a record request succeeds: 0x65 (101) after a settlement
     * and 100 after a deposit. The two values only need to differ.
     */
    private static final int danju_ui = 0x65;
    private static final int yufu_dingjin_ui = 100;
    private DreDgeMoneyBean ca_bean;
    private TextView sk_yu_e;
    private String orderID;
    private TextView money_num;
    /**
     * Amount due, as the string from the intent. It is parsed with Double.parseDouble for balance
     * checks and sent unchanged in most requests.
     */
    private String allmoney;
    private String dingjin_num;
    /**
     * Order number for modes 3 and 4; mode 4 reads it from the "carId" extra.
     */
    private String dingdanID;
    private String card_no;
    /**
     * Password typed on the pay panel. onComplete sets it before any wallet request reads it.
     */
    private String pawStr;
    private BaseBean paybean;
    private String kind;
    private BaseBean bean;
    private String cp_no;
    /**
     * Voucher id string from the intent; payAllMoney converts it to the int daijin_Id.
     */
    private String daijinId;
    private String card_type;
    private BaseBean bean_zf;
    private BaseBean shopbean;
    /**
     * Filled by qureyShop. The handler uses it as the notification target and the WeChat extData
     * includes it, so it stays null if that reply has not arrived or was not code "1000".
     */
    private String shop_name;
    private BaseBean payjilu;
    private BaseBean paypeijian;
    private BaseBean paycar;
    private BaseBean paycarjilu;
    private BaseBean allbean;
    private String msg;
    /**
     * Payment mode 1–4 from the intent, or 0 when the extra is missing. With 0, the pay button
     * matches no branch and does nothing.
     */
    public int temp;
    private PwdEditText xianshi_paw;
    private RelativeLayout zhifu_back;
    private PwdKeyboardView input_paw;
    private RelativeLayout zhifu_pasword;
    private RelativeLayout pay_back;
    private RelativeLayout qiandai_pay;
    private RelativeLayout wechat_pay;
    private RelativeLayout apply_pay;
    private TextView pay_btn;
    private ImageView qiandai_pic;
    private ImageView wechat_pic;
    private ImageView pay_pic;
    /**
     * Selected method, stored as the same Chinese label that is sent to the server as
     * zhifu_fangshi. onClick and onComplete compare it by string.
     */
    private String type;
    private MySharedPreferences preferences;
    /**
     * Wallet balance string from postHttp; it is null until that reply arrives.
     */
    private String money_yu_e;
    private IWXAPI iwxapi;
    private WechatPayBean payBean;
    private String sign;
    private String timeStamp;
    private String nonceStr;
    private String prepayId;
    private int daijin_Id;
    /**
     * Reused for each WeChat request and cleared first, so the attach JSON holds exactly one
     * entry.
     */
    private List<PayMoneyEntity> list = new ArrayList<>();
    /**
     * Shared by the three isKaitong replies. Each reply overwrites it and reads it at once, so
     * arrival order does not matter.
     */
    private IsKaiTongBean skqdBean;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_money;
    }

    @Override
    public void initView() {
        // Must exist before the requests below, which read the phone number from it.
        preferences = new MySharedPreferences(this);
        sk_yu_e = (TextView) findViewById(R.id.sk_yu_e);
        zhifu_back = (RelativeLayout) findViewById(R.id.zhifu_back);
        xianshi_paw = (PwdEditText) findViewById(R.id.xianshi_paw);
        xianshi_paw.setOnTextInputListener(this);
        input_paw = (PwdKeyboardView) findViewById(R.id.input_paw);
        zhifu_pasword = (RelativeLayout) findViewById(R.id.zhifu_pasword);
        pay_back = (RelativeLayout) findViewById(R.id.pay_back);
        qiandai_pay = (RelativeLayout) findViewById(R.id.qiandai_pay);
        wechat_pay = (RelativeLayout) findViewById(R.id.wechat_pay);
        apply_pay = (RelativeLayout) findViewById(R.id.apply_pay);
        money_num = (TextView) findViewById(R.id.money_num);
        pay_btn = (TextView) findViewById(R.id.pay_btn);
        qiandai_pic = (ImageView) findViewById(R.id.qiandai_pic);
        wechat_pic = (ImageView) findViewById(R.id.wechat_pic);
        pay_pic = (ImageView) findViewById(R.id.pay_pic);
        initListener();
        // initData must run before qureyShop, because the shop lookup sends orderID and initData
        // fills it from the intent.
        initData();
        // These requests are asynchronous and may finish in any order. Until postHttp answers,
        // money_yu_e is null and the wallet check in onClick reports an insufficient balance.
        qureyShop();
        postHttp();
        // Each call shows or hides one pay method row, depending on the server's "kaitong" flag.
        isKaitong("盛坤钱袋");
        isKaitong("微信");
        isKaitong("支付宝");
        // Sets the same selection state a tap on the wallet row would, so the button carries the
        // wallet label when the screen opens.
        type = "盛坤钱袋";
        qiandai_pic.setBackgroundResource(R.mipmap.xuanzhong);
        wechat_pic.setBackgroundResource(R.mipmap.weixuanzhong);
        pay_pic.setBackgroundResource(R.mipmap.weixuanzhong);
        if (temp == 1) {
            pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
        } else if (temp == 2) {
            pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
        } else if (temp == 3) {
            pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
        }
    }

    /**
     * Asks the server whether the method named by paytype is enabled. Only code "1000" changes
     * anything: the matching row is shown when kaitong is exactly "True" and hidden otherwise, so
     * "true" or any other value hides it. Other codes leave the row's visibility as the layout set
     * it.
     */
    private void isKaitong(final String paytype) {
        OkGo.<String>post("http://api.appserver.example/appapi/iskaitongzhifu")
                .params("zhifufangshi", paytype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Gson gson = new Gson();
                        skqdBean = gson.fromJson(s, IsKaiTongBean.class);
                        if (skqdBean.getCode().equals("1000")) {
                            String kaitong = skqdBean.getKaitong();
                            if (paytype.equals("盛坤钱袋")) {
                                if (kaitong.equals("True")) {
                                    qiandai_pay.setVisibility(View.VISIBLE);
                                } else {
                                    qiandai_pay.setVisibility(View.GONE);
                                }
                            } else if (paytype.equals("微信")) {
                                if (kaitong.equals("True")) {
                                    wechat_pay.setVisibility(View.VISIBLE);
                                } else {
                                    wechat_pay.setVisibility(View.GONE);
                                }
                            } else if (paytype.equals("支付宝")) {
                                if (kaitong.equals("True")) {
                                    apply_pay.setVisibility(View.VISIBLE);
                                } else {
                                    apply_pay.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 请求网络,获取钱包余额
     */
    private void postHttp() {
        // Loads the user's wallet card by phone number and keeps only the first row: card type,
        // card number and balance. card_no and the balance are later used by the wallet requests.
        OkGo.<String>post("http://api.appserver.example/appapi/myqiandai")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "会员卡号==" + s);
                        Gson gson = new Gson();
                        ca_bean = gson.fromJson(s, DreDgeMoneyBean.class);
                        if (ca_bean.getCode().equals("1000")) {
                            card_type = ca_bean.getRows().get(0).getCard_type();
                            card_no = ca_bean.getRows().get(0).getCard_no();
                            money_yu_e = ca_bean.getRows().get(0).getCard_leftmoney();
                            // A blank, "null" or non-positive balance displays as 0.0. A positive
                            // value is parsed again before display, so "35.50" shows as "余额：35.5"
                            // because of double formatting.
                            if (!money_yu_e.equals("") && !money_yu_e.equals("null") && Double.parseDouble(money_yu_e) > 0) {
                                sk_yu_e.setText("余额：" + Double.parseDouble(money_yu_e));
                            } else {
                                sk_yu_e.setText("余额：" + 0.0);
                            }
                        } else {
                            sk_yu_e.setText("余额：" + 0.0);
                        }
                    }
                });
    }

    /**
     * 获取门店名称
     */
    private void qureyShop() {
        // Looks up the shop name for the repair order in orderID, with kind "门店". On code "1000"
        // it keeps the name in shop_name for notifications and the WeChat extData.
        OkGo.<String>post("http://api.appserver.example/appapi/getnamebyweixiuno")
                .params("service_no", orderID)
                .params("kind", "门店")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "查找门店2==" + s);
                        Gson gson = new Gson();
                        shopbean = gson.fromJson(s, BaseBean.class);
                        if (shopbean.getCode().equals("1000")) {
                            shop_name = shopbean.getName();
                        }
                    }
                });
    }

    /**
     * Reads the mode from the "type" extra, then the fields that mode needs. Key names differ by
     * mode; for example, mode 4 takes the order from "carId" and the voucher from "daijinquan_id".
     * Modes 1 and 2 fill orderID and cp_no, while 3 and 4 fill dingdanID instead. Every known mode
     * shows allmoney with a ￥ prefix.
     */
    private void initData() {
        Intent intent = getIntent();
        temp = intent.getIntExtra("type", 0);
        if (temp == 1) {
            orderID = intent.getStringExtra("serviceId");
            allmoney = intent.getStringExtra("allmoney");
            cp_no = intent.getStringExtra("cpNo");
            kind = intent.getStringExtra("kind");
            money_num.setText("￥" + allmoney);
        } else if (temp == 2) {
            orderID = intent.getStringExtra("serviceId");
            allmoney = intent.getStringExtra("allmoney");
            dingjin_num = intent.getStringExtra("dingjinmoney");
            cp_no = intent.getStringExtra("cpNo");
            daijinId = intent.getExtras().getString("daijin_Id");
            kind = intent.getStringExtra("kind");
            money_num.setText("￥" + allmoney);
        } else if (temp == 3) {
            allmoney = intent.getStringExtra("allmoney");
            dingdanID = intent.getStringExtra("dingdanID");
            daijinId = intent.getStringExtra("daijin_Id");
            money_num.setText("￥" + allmoney);
        } else if (temp == 4) {
            allmoney = intent.getStringExtra("allmoney");
            dingdanID = intent.getStringExtra("carId");
            daijinId = intent.getStringExtra("daijinquan_id");
            money_num.setText("￥" + allmoney);
        }

    }

    private void initListener() {
        pay_back.setOnClickListener(this);
        qiandai_pay.setOnClickListener(this);
        wechat_pay.setOnClickListener(this);
        apply_pay.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
        zhifu_back.setOnClickListener(this);

        // The custom keypad writes into the password field directly. The field reports completion
        // through onComplete, which was registered in initView.
        input_paw.setOnKeyListener(new PwdKeyboardView.OnKeyListener() {
            @Override
            public void onInput(String number) {
                xianshi_paw.append(number);
                String pasword = xianshi_paw.getText().toString();
            }

            @Override
            public void onDelete() {
                String s = xianshi_paw.getText().toString();

                // The guard keeps an empty field from being cut; "1234" becomes "123".
                if (s.length() > 0) {
                    xianshi_paw.setText(s.substring(0, s.length() - 1));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Row taps change the selected method, the pay button starts the payment, and the panel's
        // back button hides the password panel.
        switch (v.getId()) {
            case R.id.pay_back:
                finish();
                break;
            // Each of the three method rows sets type, swaps the selected and unselected icons,
            // and relabels the button with the amount. For example, WeChat with allmoney "88"
            // shows "微信支付88元".
            case R.id.qiandai_pay:
                type = "盛坤钱袋";
                qiandai_pic.setBackgroundResource(R.mipmap.xuanzhong);
                wechat_pic.setBackgroundResource(R.mipmap.weixuanzhong);
                pay_pic.setBackgroundResource(R.mipmap.weixuanzhong);
                if (temp == 1) {
                    pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
                } else if (temp == 2) {
                    pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
                } else if (temp == 3) {
                    pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
                } else if (temp == 4) {
                    pay_btn.setText("盛坤钱袋支付" + allmoney + "元");
                }
                break;
            case R.id.wechat_pay:
                type = "微信";
                qiandai_pic.setBackgroundResource(R.mipmap.weixuanzhong);
                wechat_pic.setBackgroundResource(R.mipmap.xuanzhong);
                pay_pic.setBackgroundResource(R.mipmap.weixuanzhong);
                if (temp == 1) {
                    pay_btn.setText("微信支付" + allmoney + "元");
                } else if (temp == 2) {
                    pay_btn.setText("微信支付" + allmoney + "元");
                } else if (temp == 3) {
                    pay_btn.setText("微信支付" + allmoney + "元");
                } else if (temp == 4) {
                    pay_btn.setText("微信支付" + allmoney + "元");
                }
                break;
            case R.id.apply_pay:
                type = "支付宝";
                qiandai_pic.setBackgroundResource(R.mipmap.weixuanzhong);
                wechat_pic.setBackgroundResource(R.mipmap.weixuanzhong);
                pay_pic.setBackgroundResource(R.mipmap.xuanzhong);
                if (temp == 1) {
                    pay_btn.setText("支付宝支付" + allmoney + "元");
                } else if (temp == 2) {
                    pay_btn.setText("支付宝支付" + allmoney + "元");
                } else if (temp == 3) {
                    pay_btn.setText("支付宝支付" + allmoney + "元");
                } else if (temp == 4) {
                    pay_btn.setText("支付宝支付" + allmoney + "元");
                }
                break;
            // Choosing the wallet only opens the password panel once the balance covers the
            // amount; the debit itself starts in onComplete. Choosing WeChat builds a one-item
            // attach list and calls wechatpay. Choosing Alipay only shows a toast saying it is not
            // enabled.
            case R.id.pay_btn:
                if (temp == 1) {
                    if (type.equals("盛坤钱袋")) {
                        // A null, empty or "null" balance counts as insufficient. With balance
                        // "20" and amount "25.5" the insufficient toast appears; with "30" the
                        // panel opens.
                        if (!TextUtils.isEmpty(money_yu_e) && !money_yu_e.equals("null") && Double.parseDouble(money_yu_e) >= 0) {
                            if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                                zhifu_pasword.setVisibility(View.VISIBLE);
                            } else {
                                toastShort(PayMoneyActivity.this, "余额不足！");
                            }
                        } else {
                            toastShort(PayMoneyActivity.this, "余额不足！");
                        }
                    } else if (type.equals("微信")) {
                        list.clear();
                        // For a deposit, the attach entry's kind gets the suffix "定金" and the
                        // WeChat bill id is orderID plus "D", so order "W100" is billed as
                        // "W100D".
                        PayMoneyEntity payEntity = new PayMoneyEntity(preferences.getPhone(), cp_no, "微信", kind + "定金");
                        list.add(payEntity);
                        wechatpay(orderID + "D", "维修单定金", allmoney, list, allmoney, daijinId);
                    } else if (type.equals("支付宝")) {
                        toastShort(PayMoneyActivity.this, "未开通！");
                    }
                } else if (temp == 2) {
                    if (type.equals("盛坤钱袋")) {
                        if (!TextUtils.isEmpty(money_yu_e) && !money_yu_e.equals("null") && Double.parseDouble(money_yu_e) >= 0) {
                            if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                                zhifu_pasword.setVisibility(View.VISIBLE);
                            } else {
                                toastShort(PayMoneyActivity.this, "余额不足！");
                            }
                        } else {
                            toastShort(PayMoneyActivity.this, "余额不足！");
                        }
                    } else if (type.equals("微信")) {
                        list.clear();
                        PayMoneyEntity payEntity = new PayMoneyEntity(preferences.getPhone(), cp_no, "微信", kind);
                        list.add(payEntity);
                        // The remaining balance uses orderID plus "1", which keeps its bill id
                        // distinct from the deposit's "D" bill for the same order.
                        wechatpay(orderID + "1", "维修单剩余金额", allmoney, list, allmoney, daijinId);
                    } else if (type.equals("支付宝")) {
                        toastShort(PayMoneyActivity.this, "未开通！");
                    }
                } else if (temp == 3) {
                    if (type.equals("盛坤钱袋")) {
                        if (!TextUtils.isEmpty(money_yu_e) && !money_yu_e.equals("null") && Double.parseDouble(money_yu_e) >= 0) {
                            if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                                zhifu_pasword.setVisibility(View.VISIBLE);
                            } else {
                                toastShort(PayMoneyActivity.this, "余额不足！");
                            }
                        } else {
                            toastShort(PayMoneyActivity.this, "余额不足！");
                        }
                    } else if (type.equals("微信")) {
                        list.clear();
                        // Parts-mall and whole-car orders pass an empty shop number and use
                        // dingdanID unchanged as the bill id.
                        PayMoneyEntity payEntity = new PayMoneyEntity(preferences.getPhone(), "", "微信", "配件商城");
                        list.add(payEntity);
                        wechatpay(dingdanID, "配件商城", allmoney, list, allmoney, daijinId);
                    } else if (type.equals("支付宝")) {
                        toastShort(PayMoneyActivity.this, "未开通！");
                    }
                } else if (temp == 4) {
                    if (type.equals("盛坤钱袋")) {
                        if (!TextUtils.isEmpty(money_yu_e) && !money_yu_e.equals("null") && Double.parseDouble(money_yu_e) >= 0) {
                            if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                                zhifu_pasword.setVisibility(View.VISIBLE);
                            } else {
                                toastShort(PayMoneyActivity.this, "余额不足！");
                            }
                        } else {
                            toastShort(PayMoneyActivity.this, "余额不足！");
                        }
                    } else if (type.equals("微信")) {
                        list.clear();
                        PayMoneyEntity payEntity = new PayMoneyEntity(preferences.getPhone(), "", "微信", "整车订单");
                        list.add(payEntity);
                        wechatpay(dingdanID, "整车订单", allmoney, list, allmoney, daijinId);
                    } else if (type.equals("支付宝")) {
                        toastShort(PayMoneyActivity.this, "未开通！");
                    }
                }
                break;
            case R.id.zhifu_back:
                // Only hides the panel; the digits already typed stay in the field and in pawStr.
                zhifu_pasword.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wechatpay(final String orederId, final String bodystr, final String outtrade, final List<PayMoneyEntity> totlmoney, final String totlmoney1, final String addstr) {

        // Requests a prepay order. bodystr becomes the body, orederId the bill id, outtrade the
        // total ("zje"), and the entity list is sent as JSON in attach. On code "1000" the first
        // row supplies the prepay id, nonce, timestamp and signature for toWXPay. Other codes are
        // ignored and no message is shown.
        OkGo.<String>post("http://api.appserver.example/appapi/prewxpay")
                .params("telno", preferences.getPhone())
                .params("weixin_pay_body", bodystr)
                .params("weixin_bill_id", orederId)
                .params("zje", outtrade)
                .params("attach", new Gson().toJson(totlmoney))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "微信支付==" + s);
                        Gson gson = new Gson();
                        payBean = gson.fromJson(s, WechatPayBean.class);
                        if (payBean.getCode().equals("1000")) {
                            prepayId = payBean.getRows().get(0).getPrepayId();
                            nonceStr = payBean.getRows().get(0).getNonceStr();
                            timeStamp = payBean.getRows().get(0).getTimeStamp();
                            sign = payBean.getRows().get(0).getPaySign();
                            toWXPay(prepayId, nonceStr, timeStamp, sign, orederId, totlmoney1, addstr,bodystr);
                            // Closes the screen right after handing off to WeChat, without waiting
                            // for the payment result.
                            finish();
                        }
                    }
                });
    }

    private void toWXPay(final String prepayId, final String nonceStr, final String timeStamp, final String sign, final String orderid, final String allqian, final String daijin_no, final String titleMsg) {
        // Registers the app id with the WeChat API, then builds and sends the PayReq on a new
        // thread. The nonce, timestamp, prepay id and signature come from the server's signed
        // prepay reply, so they are passed through unchanged.
        iwxapi = WXAPIFactory.createWXAPI(PayMoneyActivity.this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.nonceStr = nonceStr;
                // Fixed package value that the WeChat SDK uses for app payments.
                request.packageValue = "Sign=WXPay";
                request.partnerId = "YOUR_WX_PARTNER_ID";
                request.prepayId = prepayId;
                request.timeStamp = timeStamp;
                request.sign = sign;
                // WeChat returns extData with its payment response. It holds five '#'-joined
                // fields: bill id, amount, voucher id, shop name and repair order, e.g.
                // "W100D#50#7#Shop#W100". A null voucher or shop_name is written as the text
                // "null".
                request.extData = orderid + "#" + allqian + "#" + daijin_no + "#" + shop_name + "#" + orderID;//返回参数
                iwxapi.sendReq(request);
            }
        }).start();
    }

    //配件商城购买商品 钱包支付
    private void payOrder() {
        // Replaces a missing voucher, order or card value with an empty string and a missing
        // amount with "0.0" before posting, so these four parameters are always sent as strings.
        if (TextUtils.isEmpty(daijinId)) {
            daijinId = "";
        }
        if (TextUtils.isEmpty(dingdanID)) {
            dingdanID = "";
        }
        if (TextUtils.isEmpty(card_no)) {
            card_no = "";
        }
        if (TextUtils.isEmpty(allmoney)) {
            allmoney = "0.0";
        }
        OkGo.<String>post("http://api.appserver.example/appapi/qiandaizhifu_dingdan")
                .params("telno", preferences.getPhone())
                .params("dingdan_no", dingdanID)
                .params("card_no", card_no)
                .params("daijinquan_id", daijinId)
                .params("money", allmoney)
                .params("pwd", pawStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "支付配件== " + s);
                        Gson gson = new Gson();
                        paypeijian = gson.fromJson(s, BaseBean.class);
                        String code = paypeijian.getCode();
                        // For wallet debits, 2002 is the success code and 1341 means a wrong
                        // password; any other code shows the server's message. On success the flow
                        // continues to payJiLu, which writes the payment record.
                        if (code.equals("2002")) {
                            payJiLu();
                        } else if (code.equals("1341")) {
                            toastShort(PayMoneyActivity.this, "支付密码不正确！");
                        } else {
                            toastShort(PayMoneyActivity.this, paypeijian.getMsg());
                        }
                    }
                });
    }

    //配件商城购买商品 钱包支付创建记录
    private void payJiLu() {
        // Records the parts-mall payment under shop number "00", with the chosen method and list
        // kind "配件商城".
        OkGo.<String>post("http://api.appserver.example/appapi/qiandaizhifu_dingdanrecord")
                .params("dingdan_no", dingdanID)
                .params("jine", allmoney)
                .params("telno", preferences.getPhone())
                .params("mendian_no", "00")
                .params("zhifu_fangshi", type)
                .params("list_kind", "配件商城")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "支付配件纪录==" + s);
                        Gson gson = new Gson();
                        payjilu = gson.fromJson(s, BaseBean.class);
                        if (payjilu.getCode().equals("2002")) {
                            // Mode 3 returns to its caller with result -1 (Activity.RESULT_OK) and
                            // type 1. Any other mode opens GoodPingJiaActivity for the order with
                            // type 2.
                            if (temp == 3) { //配件商城
                                toastShort(PayMoneyActivity.this, "支付成功！");
                                Intent intent = new Intent(PayMoneyActivity.this, MineOrderListActivity.class);
                                intent.putExtra("type", 1);
                                setResult(-1, intent);
                                finish();
                            } else {
                                toastShort(PayMoneyActivity.this, "支付成功！");
                                Intent intent = new Intent(PayMoneyActivity.this, GoodPingJiaActivity.class);
                                intent.putExtra("peijianId", dingdanID);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            toastShort(PayMoneyActivity.this, payjilu.getMsg());
                        }
                    }
                });
    }

    //钱袋支付定金
    private void moneybaopay() {
        // Debits the deposit for the repair order from the wallet card, using the typed password.
        // On 2002 it continues to payMoneyHttp, which writes the deposit record.
        OkGo.<String>post("http://api.appserver.example/appapi/qiandaizhifu_dingjin")
                .params("telno", preferences.getPhone())
                .params("service_no", orderID)
                .params("card_no", card_no)
                .params("money", allmoney)
                .params("pwd", pawStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "盛坤支付==" + s);
                        Gson gson = new Gson();
                        paybean = gson.fromJson(s, BaseBean.class);
                        String code = paybean.getCode();
                        if (code.equals("2002")) {
                            payMoneyHttp(); //支付定金
                        } else if (code.equals("1341")) {
                            toastShort(PayMoneyActivity.this, "支付密码不正确！");
                        } else {
                            toastShort(PayMoneyActivity.this, paybean.getMsg());
                        }
                    }
                });
    }

    // 结算
    private void payAllMoney() {
        // Sends the settlement with the amount parsed to a double and the voucher id to an int.
        // With no voucher the id is 0, so "12" becomes 12 and "" becomes 0. The reply message is
        // kept in msg, and code 1212 means the service advisor has not yet confirmed the bill.
        final double money = Double.parseDouble(allmoney);
        if (!TextUtils.isEmpty(daijinId)) {
            daijin_Id = Integer.parseInt(daijinId);
        } else {
            daijin_Id = 0;
        }
        OkGo.<String>post("http://api.appserver.example/appapi/yywx_jiesuan")
                .params("service_no", orderID)
                .params("card_no", card_no)
                .params("card_pwd", pawStr)
                .params("jine", money)
                .params("telno", preferences.getPhone())
                .params("zhifu_fangshi", type)
                .params("daijinquan_id", daijin_Id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "结算==" + s);
                        Gson gson = new Gson();
                        allbean = gson.fromJson(s, BaseBean.class);
                        String code = allbean.getCode();
                        msg = allbean.getMsg();
                        if (code.equals("2002")) {
                           // Passes along the same parsed amount that the settlement sent, for the
                           // payment record.
                           baocunpay(money);
                        } else if (code.equals("1341")) {
                            toastShort(PayMoneyActivity.this, "支付密码不正确！");
                        }  else if (code.equals("1212")) {
                            toastShort(PayMoneyActivity.this, "服务顾问未确认！");
                        } else {
                            toastShort(PayMoneyActivity.this, allbean.getMsg());
                        }
                    }
                });
    }

    /**
     * Writes the settlement payment record for the repair order, with cp_no as the shop number. On
     * success it posts danju_ui so the handler can notify the shop and close the screen.
     */
    public void baocunpay(final double money){
        OkGo.<String>post("http://api.appserver.example/appapi/yywx_zhifu")
                .params("gongdan_no", orderID)
                .params("jine", money)
                .params("telno", preferences.getPhone())
                .params("mendian_no", cp_no)
                .params("zhifu_fangshi", type)
                .params("list_kind", "预约进店维修")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "支付记录==" + s);
                        Gson gson = new Gson();
                        bean_zf = gson.fromJson(s, BaseBean.class);
                        if (bean_zf.getCode().equals("2002")) {
                            handler.sendEmptyMessage(danju_ui);
                        } else {
                            toastShort(PayMoneyActivity.this, bean_zf.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存支付定金记录
     */
    private void payMoneyHttp() {
        // Writes the deposit record for the repair order. On 2002 it posts yufu_dingjin_ui;
        // otherwise it shows the server's message.
        OkGo.<String>post("http://api.appserver.example/appapi/yywx_yufudingjin")
                .params("gongdan_no", orderID)
                .params("jine", allmoney)
                .params("telno", preferences.getPhone())
                .params("mendian_no", cp_no)
                .params("zhifu_fangshi", type)
                .params("list_kind", "预约进店维修")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(s, BaseBean.class);
                        if (bean.getCode().equals("2002")) {
                            handler.sendEmptyMessage(yufu_dingjin_ui);
                        } else {
                            toastShort(PayMoneyActivity.this, bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Handles the two completion codes. Each one sends a SendMsgUtils message to shop_name with a
     * title and text naming orderID, closes the screen, then shows a success toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case yufu_dingjin_ui:
                    new SendMsgUtils(PayMoneyActivity.this, shop_name, "已付定金提醒", "您好，维修单号为：“" + orderID + "”的单据已付定金，请您进行后续操作！");
                    finish();
                    toastShort(PayMoneyActivity.this, "支付成功");
                    break;
                case danju_ui:
                    new SendMsgUtils(PayMoneyActivity.this, shop_name, "结算提醒", "您好，维修单号为：“" + orderID + "”的单据，客户已结算！");
                    finish();
                    toastShort(PayMoneyActivity.this, "支付成功");
                    break;
            }
        }
    };

    @Override
    public void onComplete(String content) {
        pawStr = content;
        if (temp == 1) {
            // In modes 1 and 2 it also does nothing, with no message, when the balance has not
            // loaded yet.
            if (type.equals("盛坤钱袋") && !TextUtils.isEmpty(money_yu_e)) {
                if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                    moneybaopay(); //支付定金
                } else {
                    toastShort(PayMoneyActivity.this, "余额不足！");
                }
            }
        } else if (temp == 2) {
            if (type.equals("盛坤钱袋") && !TextUtils.isEmpty(money_yu_e)) {
                if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                    payAllMoney(); //结算
                } else {
                    toastShort(PayMoneyActivity.this, "余额不足！");
                }
            }
        } else if (temp == 3) { //配件商城
            if (type.equals("盛坤钱袋")) {
                if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                    payOrder();
                } else {
                    toastShort(PayMoneyActivity.this, "余额不足！");
                }
            }
        } else if (temp == 4) { //整车
            if (type.equals("盛坤钱袋")) {
                if (Double.parseDouble(money_yu_e) >= Double.parseDouble(allmoney)) {
                    payCar();
                } else {
                    toastShort(PayMoneyActivity.this, "余额不足！");
                }
            }
        }
    }

    //整车购买商品 钱包支付
    private void payCar() {
        // Uses the same debit endpoint and parameters as payOrder, for the whole-car order in
        // dingdanID. On 2002 it continues to paycarJiLu; 1341 reports a wrong password.
        OkGo.<String>post("http://api.appserver.example/appapi/qiandaizhifu_dingdan")
                .params("telno", preferences.getPhone())
                .params("dingdan_no", dingdanID)
                .params("card_no", card_no)
                .params("daijinquan_id", daijinId)
                .params("money", allmoney)
                .params("pwd", pawStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "支付整车== " + s);
                        Gson gson = new Gson();
                        paycar = gson.fromJson(s, BaseBean.class);
                        String code = paycar.getCode();
                        if (code.equals("2002")) {
                            paycarJiLu();
                        } else if (code.equals("1341")) {
                            toastShort(PayMoneyActivity.this, "支付密码不正确！");
                        } else {
                            toastShort(PayMoneyActivity.this, paycar.getMsg());
                        }
                    }
                });
    }

    //整车购买商品 钱包支付创建记录
    private void paycarJiLu() {
        // Records the car payment under shop number "00" with list kind "整车订单". On success it
        // closes the screen without setting a result.
        OkGo.<String>post("http://api.appserver.example/appapi/qiandaizhifu_zhengcherecord")
                .params("dingdan_no", dingdanID)
                .params("jine", allmoney)
                .params("telno", preferences.getPhone())
                .params("mendian_no", "00")
                .params("zhifu_fangshi", type)
                .params("list_kind", "整车订单")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "支付整车纪录==" + s);
                        Gson gson = new Gson();
                        paycarjilu = gson.fromJson(s, BaseBean.class);
                        if (paycarjilu.getCode().equals("2002")) {
                            toastShort(PayMoneyActivity.this, "支付成功！");
                            finish();
                        } else {
                            toastShort(PayMoneyActivity.this, paycarjilu.getMsg());
                        }
                    }
                });
    }
}
