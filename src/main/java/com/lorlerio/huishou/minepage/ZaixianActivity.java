/*
 * Online recharge screen: loads recharge options into a three-column grid and explanatory HTML
 * into a WebView, then starts a WeChat payment for the chosen option. Tapping a grid child marks
 * that option as the only expanded one, stores it in rowsBean and rewrites the chongzhi label with
 * its price. onChong checks that label, builds an order number with tag() and posts it to the
 * prewxpay endpoint. toWXPay then turns the returned prepay fields into a PayReq and sends it
 * through the WeChat SDK, with extData holding order id, card number, paid amount and recharge
 * amount joined by '#'.
 */
package com.lorlerio.huishou.minepage;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.bean.WechatPayBean;
import com.lorlerio.huishou.mainpage.entity.PayMoneyEntity;
import com.lorlerio.huishou.minepage.adapter.ZaixianAdp;
import com.lorlerio.huishou.minepage.bean.ShuomingBean;
import com.lorlerio.huishou.minepage.bean.ZaixianBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class ZaixianActivity extends BaseActivity {
    /**
     * walletBack, zaiDatas, chongzhi and detail are assigned by ZaixianActivity_ViewBinding.
     */
    RelativeLayout walletBack;
    RecyclerView zaiDatas;
    TextView chongzhi;
    private ZaixianAdp mAdapter;
    private ZaixianBean zaiBean;
    private List<ZaixianBean.RowsBean> beans = new ArrayList<ZaixianBean.RowsBean>();
    /**
     * The chosen option, null until a grid child is clicked; onChong reads its zhifu_je and
     * chongzhi_je.
     */
    private ZaixianBean.RowsBean rowsBean;
    WebView detail;
    private ShuomingBean shuomingBean;
    private String kahao;
    private MySharedPreferences preferences;
    //传过去的实体类
    private List<PayMoneyEntity> list = new ArrayList<>();
    private WechatPayBean payBean;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private IWXAPI iwxapi;

    @Override
    public void initView() {
        // The launching intent must carry an extras bundle; kahao is later passed to the payment
        // as cardno.
        kahao = getIntent().getExtras().getString("kahao");
        preferences = new MySharedPreferences(this);
        mAdapter = new ZaixianAdp(this);
        zaiDatas.setLayoutManager(new GridLayoutManager(this, 3));
        zaiDatas.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The rebuilt list holds the same objects as the adapter data in the same order,
                // so clearing and re-adding changes nothing but the expand flags; exactly one
                // item, the clicked one, ends up expanded.
                rowsBean = mAdapter.getItem(position);
                List<ZaixianBean.RowsBean> list = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ZaixianBean.RowsBean datalist = mAdapter.getData().get(i);
                    if (i == position) {
                        datalist.setExpand(true);
                    } else {
                        datalist.setExpand(false);
                    }
                    list.add(datalist);
                }
                mAdapter.getData().clear();
                mAdapter.getData().addAll(list);
                mAdapter.notifyDataSetChanged();
                // Example: zhifu_je "50" gives "￥ 50 立即充值", which also moves the label away from
                // the "充值" text that onChong treats as no choice.
                chongzhi.setText("￥ " + rowsBean.getZhifu_je() + " 立即充值");
            }
        });
        initWebview();
        postHttp();
        shuomingHttp();
    }

    public void onChong() {
        // A label reading exactly "充值" blocks payment with a toast; any other text goes on and
        // relies on rowsBean being set.
        if (chongzhi.getText().toString().trim().equals("充值")) {
            toastShort(this, "请选择充值金额");
        } else {
            PayMoneyEntity entity=new PayMoneyEntity(preferences.getPhone(),"","微信","在线充值");
            // Cleared first so the attach JSON holds only this one entity even after repeated
            // taps.
            list.clear();
            list.add(entity);
            wechatpay(tag(),"在线充值",rowsBean.getZhifu_je(),list,kahao,rowsBean.getChongzhi_je());
        }
    }
    //订单号 = CZ + 年月日时分秒 + 三位随机数
    private String tag() {
        // random in [0,1) times 9 plus 1 gives [1,10), times 100 gives [100,1000), and intValue
        // truncates to 100..999, always three digits. Example: random 0.5 gives 5.5 * 100 = 550,
        // so the id is "CZ", a 14-digit timestamp, then "550".
        Double aDouble= (Math.random() * 9 + 1) * 100;
        String logo= "CZ";
        // Formats in the device's default time zone.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Integer num=aDouble.intValue();
        return logo+sdf.format(new Date(System.currentTimeMillis()))+num;
    }
    private void initWebview() {
        WebSettings webSettings = detail.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//新页面缩放方式
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadWithOverviewMode(false); //不缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);//去除放大缩小按钮
        detail.getSettings().setDisplayZoomControls(false);//去除放大缩小按钮
        detail.setWebChromeClient(new WebChromeClient());
        detail.setWebViewClient(new WebViewClient());//不打开外部浏览器
        detail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上。
        detail.getSettings().setDefaultTextEncodingName("UTF-8");
        detail.getSettings().setBlockNetworkImage(false);//解决webview加载网页中图片显示不出来的问题
        //设置webview混合内容模式
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21; ALWAYS_ALLOW lets the page load http
            // resources even when it is itself https.
            detail.getSettings().setMixedContentMode(detail.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Fetches the recharge options; on code "1000" the grid data is replaced, otherwise the grid
     * keeps what it had.
     */
    private void postHttp() {
        OkGo.<String>post("http://api.example/appapi/rechargeonlinelist").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "会员卡号==" + body);
                Gson gson = new Gson();
                zaiBean = gson.fromJson(body, ZaixianBean.class);
                if (zaiBean.getCode().equals("1000")) {
                    mAdapter.replaceData(zaiBean.getRows());
                }
            }
        });
    }

    private void shuomingHttp() {
        OkGo.<String>post("http://api.example/appapi/rechargeonlineinfo").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "说明==" + body);
                Gson gson = new Gson();
                shuomingBean = gson.fromJson(body, ShuomingBean.class);
                if (shuomingBean.getCode().equals("1000")) {
                    // Only the first row's rechargeonline HTML is shown, after getNewContent
                    // rewrites it; a null base URL means relative links have no base to resolve
                    // against.
                    detail.loadDataWithBaseURL(null, getNewContent(shuomingBean.getRows().get(0).getRechargeonline()), "text/html", "UTF-8", null);
                }
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zaixian;
    }

    /**
     * Only wallet_back has an action; chongzhi clicks also reach here through the binding but
     * match no case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_back:
                finish();
                break;
        }
    }

    /**
     * Posts telno, body, order id, amount and the entity list as JSON attach. On code "1000" it
     * copies the first row's prepay fields into the activity fields and passes them on to toWXPay;
     * any other code ends the flow with no message.
     */
    private void wechatpay(String OrderId, String payBody, final String zhifu_je, List<PayMoneyEntity> list, final String cardno, final String chongzhi_je) {
        OkGo.<String>post("http://api.example/appapi/prewxpay").params("telno", preferences.getPhone())
                .params("weixin_pay_body", payBody)
                .params("weixin_bill_id", OrderId)
                .params("zje", zhifu_je)
                .params("attach", new Gson().toJson(list))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "微信支付==" + body);
                        Gson gson = new Gson();
                        payBean = gson.fromJson(body, WechatPayBean.class);
                        if (payBean.getCode().equals("1000")) {
                            prepayId = payBean.getRows().get(0).getPrepayId();
                            nonceStr = payBean.getRows().get(0).getNonceStr();
                            timeStamp = payBean.getRows().get(0).getTimeStamp();
                            sign = payBean.getRows().get(0).getPaySign();
                            toWXPay(prepayId, nonceStr, timeStamp, sign,OrderId, cardno, zhifu_je,chongzhi_je);
                        }
                    }
                });
    }

    private void toWXPay(final String prepayId, final String nonceStr, final String timeStamp, final String sign, final String tag, final String cardno, final String zhifu_je, final String chongzhi_je) {
        // The API object is created without an app id and then registered with one before any
        // request is sent.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");//要和后台保持一致
        // sendReq runs on a new background thread, not the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";//要和后台保持一致
                payReq.nonceStr = nonceStr;
                payReq.packageValue = "Sign=WXPay";
                payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
                payReq.prepayId = prepayId;//后台返回
                payReq.timeStamp = timeStamp;//后台返回
                payReq.sign = sign;//后台返回
                // The SDK returns extData with the pay response. Example: order "CZ…550", card
                // "A1", paid "50", credited "55" gives "CZ…550#A1#50#55", so none of these values
                // may contain '#'.
                payReq.extData = tag + "#" + cardno + "#" + zhifu_je+"#"+chongzhi_je;
                iwxapi.sendReq(payReq);
            }

        }).start();
    }

    //给图片加上自适应宽度的样式
    private String getNewContent(String htmltext) {
        // Jsoup.clean keeps only the relaxed whitelist's tags and attributes, plus style on every
        // element, and drops the rest. Each img then gets max-width and height attributes, and its
        // style is overwritten so it scales to the WebView width. doc.toString returns a full html
        // document wrapping the cleaned body.
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style")));
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }
}
