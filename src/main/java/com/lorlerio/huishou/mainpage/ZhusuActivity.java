/*
 * Lets a user book zhusu and tingche items at the place passed in as the infoBean extra, then pay
 * for the booking through the WeChat SDK. On start it shows that place, requests a booking number
 * and sets up two summary lists. Tapping either checkbox fetches that kind's rows and opens a
 * picker dialog; the dialog's adapter reports a running price through getZhusuMoney or
 * getTingcheMoney. Confirming a dialog adds both prices into zongJia, sets that checkbox from its
 * own price and refills its summary list. Submitting posts a JSON map built from the checked
 * adapters, and a reply code of "2002" starts a prepay request whose signed fields are handed to
 * WeChat just before the screen finishes.
 */
package com.lorlerio.huishou.mainpage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.TingcheAdp;
import com.lorlerio.huishou.mainpage.adapter.TingcheDetailAdp;
import com.lorlerio.huishou.mainpage.adapter.ZhusuAdp;
import com.lorlerio.huishou.mainpage.adapter.ZhusuDetailAdp;
import com.lorlerio.huishou.mainpage.bean.EmptyResp;
import com.lorlerio.huishou.mainpage.bean.TingcheDetailResp;
import com.lorlerio.huishou.mainpage.bean.TingcheResp;
import com.lorlerio.huishou.mainpage.bean.WechatPayBean;
import com.lorlerio.huishou.mainpage.bean.ZhuInfoResp;
import com.lorlerio.huishou.mainpage.bean.ZhusuDetailResp;
import com.lorlerio.huishou.mainpage.bean.ZhusuResp;
import com.lorlerio.huishou.mainpage.entity.PayMoneyEntity;
import com.lorlerio.huishou.utils.DateUtil;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.ToolUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the callback target for both picker adapters: they push their totals into zhusuJia and
 * tingcheJia, which the confirm buttons and the submit map then read.
 */
public class ZhusuActivity extends BaseActivity implements ZhusuAdp.ZhusuInterface, TingcheAdp.TingcheInterface {
    @BindView(R.id.come_back_rl)
    RelativeLayout comeBack;
    @BindView(R.id.zhu_pic)
    ImageView zhuPic;
    @BindView(R.id.zhu_dianming)
    TextView zhuDianming;
    @BindView(R.id.zhu_dizhi)
    TextView zhuDizhi;
    @BindView(R.id.zhu_dianhua)
    TextView zhuDianhua;
    @BindView(R.id.zhusu_cb)
    CheckBox zhusuCb;
    @BindView(R.id.tingche_cb)
    CheckBox tingcheCb;
    @BindView(R.id.ju_wo_zuijin)
    TextView juwoZuijin;
    @BindView(R.id.beizhu_edt)
    EditText beizhuEdt;
    @BindView(R.id.tijiao_txt)
    TextView tijiaoTxt;
    @BindView(R.id.zhusu_dal)
    TextView zhusuDal;
    @BindView(R.id.tingche_dal)
    TextView tingcheDal;
    @BindView(R.id.shijian_txt)
    TextView shijianTxt;
    @BindView(R.id.zhusu_rv_xi)
    RecyclerView zhusuRvXi;
    @BindView(R.id.tingche_rv_xi)
    RecyclerView tingcheRvXi;
    /**
     * Rebuilt on every showTime call; kept in a field so the custom layout's buttons can reach the
     * built picker.
     */
    private TimePickerView pvCustomTime = null;
    private RecyclerView zhusuRv;
    /**
     * Created anew by each zhusuPlain call, so it stays null until the first zhusu dialog opens;
     * setResultMap reads it only while zhusuCb is checked, and only that dialog's confirm button
     * can check the box.
     */
    private ZhusuAdp zhusuAdp;
    private Dialog zhuDialog;
    private TextView zhuBtn;
    /**
     * Last total reported by ZhusuAdp through getZhusuMoney; 0.0 until the adapter first reports.
     */
    private double zhusuJia;
    /**
     * Place read from the intent; its cp_no goes into the list requests, the submit map and the
     * pay entity.
     */
    private ZhuInfoResp.RowsBean rowsBean;
    private Dialog tingcheDialog;
    /**
     * Last total reported by TingcheAdp through getTingcheMoney; 0.0 until the adapter first
     * reports.
     */
    private double tingcheJia;
    private TingcheAdp tingcheAdp;
    private RecyclerView tingcheRv;
    private TextView tingBtn;
    /**
     * Sum of both totals, computed only when a dialog's confirm button is pressed, then sent as
     * yuyue_je and as the pay amount zje.
     */
    private double zongJia;
    /**
     * Booking number from getyuyueno; it keeps its initial value unless that reply's code is
     * "1000", and it is copied into every detail row, the model and weixin_bill_id.
     */
    private String yuyueNo = "";
    private LoadingDialog loadingDialog;
    private IWXAPI iwxapi;
    /**
     * Copied from the first row of the prepay reply and passed straight to toWXPay.
     */
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * Summary rows shown under the zhusu checkbox; cleared and rebuilt on each confirm, holding
     * only rows whose count is above zero.
     */
    private List<ZhusuDetailResp.RowsBean> zhusuXiList = new ArrayList<>();
    private ZhusuDetailAdp zhusuDetailAdp;
    private List<TingcheDetailResp.RowsBean> tingcheXiList = new ArrayList<>();
    private TingcheDetailAdp tingcheDetailAdp;
    private MySharedPreferences preferences;

    @Override
    public int intiLayout() {
        return R.layout.act_zhusu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // Default booking time is now, in the same pattern the picker writes, so yuyue_date has
        // one format whether or not the user picks a time.
        shijianTxt.setText(DateUtil.forNowDate("yyyy-MM-dd HH:mm:ss"));
        Bundle extras = getIntent().getExtras();
        // The place arrives as a Serializable under "infoBean"; the null check below guards only
        // the header, while the requests later read rowsBean directly.
        rowsBean = (ZhuInfoResp.RowsBean) extras.getSerializable("infoBean");
        if (rowsBean != null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.dianmian_img).error(R.mipmap.dianmian_img);
            Glide.with(this).load(rowsBean.getPic_url()).apply(options).into(zhuPic);

            zhuDianming.setText(rowsBean.getCp_name());
            zhuDizhi.setText(rowsBean.getDept_address());
            zhuDianhua.setText(rowsBean.getDept_reserve());

            // Each checkbox is hidden when its flag is empty or "0"; any other value shows it.
            if (TextUtils.isEmpty(rowsBean.getApp_zhusu()) || "0".equals(rowsBean.getApp_zhusu())) {
                zhusuCb.setVisibility(View.GONE);
            } else {
                zhusuCb.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(rowsBean.getApp_tingche()) || "0".equals(rowsBean.getApp_tingche())) {
                tingcheCb.setVisibility(View.GONE);
            } else {
                tingcheCb.setVisibility(View.VISIBLE);
            }
        }

        // Both summary lists get an adapter before any dialog can call replaceData on them.
        initRecyclerView();
        // Requested once per screen; the loading dialog is not cancelable, so it blocks input
        // until this request finishes.
        getyuyueno();
    }

    /**
     * Gives each summary RecyclerView its own detail adapter; the lists stay empty until a
     * dialog's confirm button fills them.
     */
    private void initRecyclerView() {
        zhusuDetailAdp = new ZhusuDetailAdp();
        zhusuRvXi.setLayoutManager(new LinearLayoutManager(this));
        zhusuRvXi.setHasFixedSize(true);
        zhusuRvXi.setAdapter(zhusuDetailAdp);

        tingcheDetailAdp = new TingcheDetailAdp();
        tingcheRvXi.setLayoutManager(new LinearLayoutManager(this));
        tingcheRvXi.setHasFixedSize(true);
        tingcheRvXi.setAdapter(tingcheDetailAdp);
    }

    @OnClick({R.id.tijiao_txt, R.id.shijian_txt, R.id.zhusu_cb, R.id.tingche_cb, R.id.zhu_dianhua})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shijian_txt:
                showTime();
                break;
            case R.id.zhusu_cb:
                // A CheckBox has already toggled itself when this click handler runs, so this
                // reverses that toggle; the checked state then changes only through the dialog's
                // confirm button, based on the chosen total.
                if (zhusuCb.isChecked()) {
                    zhusuCb.setChecked(false);
                } else {
                    zhusuCb.setChecked(true);
                }
                zhusuHttp();
                break;
            case R.id.tingche_cb:
                if (tingcheCb.isChecked()) {
                    tingcheCb.setChecked(false);
                } else {
                    tingcheCb.setChecked(true);
                }
                cheweiHttp();
                break;
            case R.id.tijiao_txt:
                // The map is built from the current checkbox states and last reported totals, with
                // no check that a dialog was ever confirmed.
                Map<String, Object> map = setResultMap();
                tijiaoHttp(map);
                break;
            case R.id.zhu_dianhua:
                Intent dialIntent = new Intent("android.intent.action.DIAL");
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                dialIntent.setData(Uri.parse("tel:" + rowsBean.getDept_reserve()));
                startActivity(dialIntent);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.come_back_rl)
    public void onBackClick() {
        finish();
    }

    /**
     * 住宿列表
     */
    private void zhusuHttp() {
        // Shown before the request and dismissed in onFinish, which runs whether the request
        // succeeds or fails.
        loadingDialog.show();
        OkGo.<String>post("http://test.backend.example/appapi/getfangjian")
                .params("cp_no", rowsBean.getCp_no())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "进店维修列表==" + body);
                        ZhusuResp resp = new Gson().fromJson(body, ZhusuResp.class);
                        // The dialog opens only when the reply code is "1000"; any other reply
                        // just ends with the loading dialog dismissed.
                        if (resp.getCode().equals("1000")) {
                            zhusuPlain(ZhusuActivity.this,resp.getRows());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 停车列表
     */
    private void cheweiHttp() {
        loadingDialog.show();
        OkGo.<String>post("http://test.backend.example/appapi/getchewei")
                .params("cp_no", rowsBean.getCp_no())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "进店维修列表==" + body);
                        TingcheResp resp = new Gson().fromJson(body, TingcheResp.class);
                        // Same flow as zhusuHttp, but with the tingche rows and dialog.
                        if (resp.getCode().equals("1000")) {
                            tingchePlain(ZhusuActivity.this,resp.getRows());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 获取预约单号
     */
    private void getyuyueno() {
        loadingDialog.show();
        // Sent with no parameters; the reply's yuyue_no becomes the booking number for this
        // screen.
        OkGo.<String>post("http://test.backend.example/appapi/getzhusuyuyueno")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "获取预约单号==" + body);
                        BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                        if (bean.getCode().equals("1000")) {
                            yuyueNo = bean.getYuyue_no();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the submit body {model, zhusudetail, tingchedetail}: one model map for the booking
     * plus a detail list per kind, each list empty when its checkbox is unchecked.
     */
    private Map<String, Object> setResultMap() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> tingcheList = new ArrayList<>();
        if (zhusuCb.isChecked()) {
            for (ZhusuResp.RowsBean rowsBean : zhusuAdp.getData()) {
                // Rows whose count string is "0" are left out of the detail list.
                if (!rowsBean.getShuliang().equals("0")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("yuyue_no", yuyueNo);
                    map.put("fangjian_kind", rowsBean.getFangjian_kind());
                    map.put("fangjian_dj", rowsBean.getFangjian_dj());
                    map.put("fangjian_sl", rowsBean.getShuliang());
                    // Line amount is unit price times count, both parsed from strings: fangjian_dj
                    // "120" and count "2" give 240.0.
                    map.put("fangjian_je", Double.valueOf(rowsBean.getFangjian_dj()) * Double.valueOf(rowsBean.getShuliang()));
                    map.put("remark", rowsBean.getRemark());
                    list.add(map);
                }
            }
        }

        if (tingcheCb.isChecked()) {
            for (TingcheResp.RowsBean rowsBean : tingcheAdp.getData()) {
                if (!rowsBean.getShuliang().equals("0")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("yuyue_no", yuyueNo);
                    map.put("chewei_kind", rowsBean.getChewei_kind());
                    map.put("chewei_dj", rowsBean.getChewei_dj());
                    map.put("chewei_sl", rowsBean.getShuliang());
                    map.put("chewei_shichang", rowsBean.getShichang());
                    // Line amount multiplies three parsed strings: chewei_dj "10", count "2" and
                    // shichang "3" give 10 × 2 × 3 = 60.0.
                    map.put("chewei_je", Double.valueOf(rowsBean.getChewei_dj()) * Double.valueOf(rowsBean.getShuliang()) * Double.valueOf(rowsBean.getShichang()));
                    map.put("remark", rowsBean.getRemark());
                    tingcheList.add(map);
                }
            }
        }
        // The model carries flags as "1"/"0" strings and the three totals as doubles.
        Map<String, Object> model = new HashMap<>();
        model.put("yuyue_no", yuyueNo);
        model.put("telno", preferences.getPhone());
        model.put("yuyue_date", shijianTxt.getText().toString());
        model.put("cp_no", rowsBean.getCp_no());
        if (zhusuCb.isChecked()) {
            model.put("zhusu", "1");
        } else {
            model.put("zhusu", "0");
        }
        if (tingcheCb.isChecked()) {
            model.put("tingche", "1");
        } else {
            model.put("tingche", "0");
        }
        // The totals come from the last adapter reports and the last confirm, not from the detail
        // rows summed above.
        model.put("zhusu_je", zhusuJia);
        model.put("tingche_je", tingcheJia);
        model.put("yuyue_je", zongJia);
        model.put("remark", beizhuEdt.getText().toString());

        Map<String, Object> result = new HashMap<>();
        result.put("model", model);
        result.put("zhusudetail", list);
        result.put("tingchedetail", tingcheList);
        return result;
    }

    /**
     * Posts the map as a JSON body; the loading dialog stays up until onFinish.
     */
    public void tijiaoHttp(Map<String, Object> map) {
        loadingDialog.show();
        OkGo.<String>post("http://test.backend.example/appapi/yuyuetingchezhusu")
                .upJson(new Gson().toJson(map))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        EmptyResp resp = new Gson().fromJson(body, EmptyResp.class);
                        // Only code "2002" leads to payment; any other code shows the reply's msg
                        // as a toast.
                        if (resp.getCode().equals("2002")) {
                            List<PayMoneyEntity> payMoneyEntityList = new ArrayList<>();
                            // One entity, built from the user's phone and the place's cp_no, is
                            // serialised into the attach field of the prepay request.
                            PayMoneyEntity moneyEntity = new PayMoneyEntity(preferences.getPhone()
                                    , rowsBean.getCp_no()
                                    , "微信",
                                    "预约停车住宿");
                            payMoneyEntityList.add(moneyEntity);
                            wechatpay(payMoneyEntityList);
                        } else {
                            Toast.makeText(ZhusuActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Requests a prepay order for zongJia under the booking number; this request has no onFinish,
     * so the loading dialog is not involved here.
     */
    private void wechatpay(List<PayMoneyEntity> payMoneyEntityList) {
        OkGo.<String>post("http://test.backend.example/appapi/prewxpay")
                .params("telno", preferences.getPhone())
                .params("weixin_pay_body", "预约停车住宿")
                .params("weixin_bill_id", yuyueNo)
                .params("zje", zongJia)
                .params("attach", new Gson().toJson(payMoneyEntityList))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "微信支付==" + body);
                        WechatPayBean payBean = new Gson().fromJson(body, WechatPayBean.class);
                        // Only the first row of the reply is read; a reply code other than "1000"
                        // leaves the screen open with no message.
                        if (payBean.getCode().equals("1000")) {
                            prepayId = payBean.getRows().get(0).getPrepayId();
                            nonceStr = payBean.getRows().get(0).getNonceStr();
                            timeStamp = payBean.getRows().get(0).getTimeStamp();
                            sign = payBean.getRows().get(0).getPaySign();
                            toWXPay(prepayId, nonceStr, timeStamp, sign);
                            // The screen finishes right after the pay request thread is started,
                            // so nothing in this activity handles the payment result.
                            finish();
                        }
                    }
                });
    }

    /**
     * Registers the app with the WeChat API, then sends the signed PayReq from a new thread; the
     * four signed fields come unchanged from the prepay reply, and the fixed fields must match the
     * app and merchant that the signature was made for.
     */
    private void toWXPay(String prepayId, String nonceStr, String timeStamp, String sign) {
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.nonceStr = nonceStr;
                req.packageValue = "Sign=WXPay";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                req.prepayId = prepayId;
                req.timeStamp = timeStamp;
                req.sign = sign;
                // The "ZS" tag travels with the request as extData; nothing in this activity reads
                // it.
                req.extData = "ZS";
                iwxapi.sendReq(req);
            }
        }).start();
    }

    /**
     * Builds a fresh dialog and adapter for each fetched list, replacing the fields from any
     * earlier dialog, so earlier selections are not carried into the new one.
     */
    public void zhusuPlain(Context context,List<ZhusuResp.RowsBean> rows) {
        //LayoutInflater获得布局填充器
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //获取该布局对应的View
        View layout = layoutInflater.inflate(R.layout.dig_zhusu, null);
        //获得其中的控件
        zhusuRv = layout.findViewById(R.id.zhusu_rv);
        TextView cancelTxt = layout.findViewById(R.id.cancel);
        zhuBtn = layout.findViewById(R.id.queding);
        // 创建自定义样式dialog
        zhuDialog = new Dialog(context, R.style.loading_dialog_style);
        // Fills the parent at first; getDialogWidth then narrows the window to 90% of the screen
        // width.
        zhuDialog.setContentView(layout, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Passing this as ZhusuInterface lets the adapter call getZhusuMoney, which writes to
        // zhuBtn, set just above.
        zhusuAdp = new ZhusuAdp(rows,this);
        zhusuRv.setLayoutManager(new LinearLayoutManager(this));
        zhusuRv.setHasFixedSize(true);
        zhusuRv.setAdapter(zhusuAdp);
        getDialogWidth(zhuDialog, context);
        // Cancel only closes the dialog; zhusuJia keeps whatever the adapter last reported, and
        // the checkbox and summary are left unchanged.
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuDialog.dismiss();
            }
        });
        zhuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zhusuJia 240.0 and tingcheJia 60.0, zongJia becomes 300.0 and the submit
                // button shows it.
                zongJia = zhusuJia + tingcheJia;
                tijiaoTxt.setText("提交预约（" + zongJia + "）");
                zhusuDal.setText(zhusuJia + "");
                // The checkbox follows the total: a total of 0 unchecks it, so setResultMap then
                // skips this kind's rows.
                if (zhusuJia == 0) {
                    zhusuCb.setChecked(false);
                } else {
                    zhusuCb.setChecked(true);
                }

                zhusuXiList.clear();
                for (int i = 0; i < zhusuAdp.getData().size(); i++) {
                    ZhusuResp.RowsBean rowsBean = zhusuAdp.getData().get(i);
                    // Counts are parsed as integers here, so the count text must be a whole
                    // number.
                    if (Integer.valueOf(rowsBean.getShuliang()) > 0) {
                        ZhusuDetailResp.RowsBean bean = new ZhusuDetailResp.RowsBean();
                        bean.setFangjian_kind(rowsBean.getFangjian_kind());
                        bean.setFangjian_dj(rowsBean.getFangjian_dj());
                        bean.setRemark(rowsBean.getRemark());
                        bean.setFangjian_sl(rowsBean.getShuliang());
                        zhusuXiList.add(bean);
                    }
                }
                // replaceData takes the shared list, which the next confirm clears and refills.
                zhusuDetailAdp.replaceData(zhusuXiList);

                zhuDialog.dismiss();
            }
        });
        zhuDialog.show();
    }

    /**
     * Mirrors zhusuPlain for tingche rows, with TingcheAdp reporting through getTingcheMoney.
     */
    public void tingchePlain(Context context,List<TingcheResp.RowsBean> rows) {
        //LayoutInflater获得布局填充器
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //获取该布局对应的View
        View layout = layoutInflater.inflate(R.layout.dig_tingche, null);
        //获得其中的控件
        tingcheRv = layout.findViewById(R.id.tingche_rv);
        TextView cancelTxt = layout.findViewById(R.id.cancel);
        tingBtn = layout.findViewById(R.id.queding);
        // 创建自定义样式dialog
        tingcheDialog = new Dialog(context, R.style.loading_dialog_style);
        tingcheDialog.setContentView(layout, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tingcheAdp = new TingcheAdp(rows,this);
        tingcheRv.setLayoutManager(new LinearLayoutManager(this));
        tingcheRv.setHasFixedSize(true);
        tingcheRv.setAdapter(tingcheAdp);
        getDialogWidth(tingcheDialog, context);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tingcheDialog.dismiss();
            }
        });
        tingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputed from the stored zhusuJia as well, so confirming either dialog updates
                // the total for both kinds.
                zongJia = zhusuJia + tingcheJia;
                if (tingcheJia == 0) {
                    tingcheCb.setChecked(false);
                } else {
                    tingcheCb.setChecked(true);
                }
                tijiaoTxt.setText("提交预约（" + zongJia + "）");
                tingcheDal.setText(tingcheJia + "");

                tingcheXiList.clear();
                for (int i = 0; i < tingcheAdp.getData().size(); i++) {
                    TingcheResp.RowsBean rowsBean = tingcheAdp.getData().get(i);
                    // Rows with a count of zero stay out of the summary, as in setResultMap.
                    if (Integer.valueOf(rowsBean.getShuliang()) > 0) {
                        TingcheDetailResp.RowsBean bean = new TingcheDetailResp.RowsBean();
                        bean.setChewei_kind(rowsBean.getChewei_kind());
                        bean.setChewei_dj(rowsBean.getChewei_dj());
                        bean.setChewei_sl(rowsBean.getShuliang());
                        bean.setChewei_shichang(rowsBean.getShichang());
                        tingcheXiList.add(bean);
                    }
                }
                tingcheDetailAdp.replaceData(tingcheXiList);

                tingcheDialog.dismiss();
            }
        });
        tingcheDialog.show();
    }

    /**
     * Opens a six-wheel date and time picker limited to the range from now to
     * DateUtil.formatAddOtherDate(20); the built-in buttons are replaced by the custom layout's
     * finish and cancel views.
     */
    public void showTime() {
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(ZhusuActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen time in the same pattern initView uses, so the submitted
                // yuyue_date format stays the same.
                shijianTxt.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        })
                .setDate(DateUtil.formatNowDate())
                .setRangDate(DateUtil.formatNowDate(), DateUtil.formatAddOtherDate(20))
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView tvCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel values to onTimeSelect
                                // before the picker closes; cancel closes it without updating
                                // shijianTxt.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setContentTextSize(18)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.main_btn_color))
                .setDividerColor(ContextCompat.getColor(this, R.color.main_btn_color))
                .build();
        pvCustomTime.show();
    }

    /**
     * Sets the dialog window to 90% of the screen width, truncated to an int: a width of 1080
     * gives 972.0, so 972.
     */
    private void getDialogWidth(Dialog dialog, Context context) {
        Window dialogWindow = dialog.getWindow();
        int width = (int) (ToolUtil.getWindowWidth(context) * 0.9f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        // Writes into the window's own attributes object, so the width applies when the dialog is
        // shown afterward.
        dialogWindow.getAttributes().width = lp.width;
    }

    /**
     * Called by ZhusuAdp as its selection changes; zhuBtn exists here because that adapter is only
     * created inside zhusuPlain, after zhuBtn is assigned.
     */
    @Override
    public void getZhusuMoney(double jia) {
        zhusuJia = jia;
        zhuBtn.setText("确定（" + jia + "）");
    }

    /**
     * Called by TingcheAdp; like getZhusuMoney, it stores the total and shows it on the dialog's
     * confirm button.
     */
    @Override
    public void getTingcheMoney(double jia) {
        tingcheJia = jia;
        tingBtn.setText("确定（" + jia + "）");
    }
}
