/*
 * Shows the map detail screen for in-store repair. initView binds the views, wires the back and
 * navigation clicks, and posts for the shop list; a response code of "1000" sends message 100 to
 * the handler. Tapping the navigation icon first submits a visit record, made of the stored phone
 * number plus cp_no, and then opens a route to lat, log and cityName. The route opens in the Gaode
 * app if installed, else the Baidu app, else the browser. round is a static helper for HALF_UP
 * rounding to a given scale.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorlerio.huishou.minepage.bean.ComeShopBean;
import com.lorlerio.huishou.utils.GPSUtil;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.math.BigDecimal;

/**
 * 我的小程序-进店维修 -》地图
 */
public class ComeShopMapActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout jdwx_back;
    private TextView dianming_msg;//店名(所属品牌XX)
    private TextView dianpu_juli;//距离
    private TextView dianpu_dizhi;//地址
    private TextView dianpu_phone;//手机
    private TextView dianpu_time;//营业时间
    private ImageView daohang_pic;//导航

    /**
     * Created in initView; jindianweixiu reads the phone number from it, so it must exist before
     * any tap reaches the navigation icon.
     */
    private MySharedPreferences preferences;
    /**
     * Sent as the shop identifier with the visit record each time the navigation icon is tapped.
     */
    private String cp_no;
    private ComeShopBean bean;
    /**
     * Destination longitude; the navigation helpers receive it after lat, as (cityName, lat, log).
     */
    private double log;
    private double lat;
    private double latitude;
    private double longitude;
    private String cityName;
    private BaseBean baseBean;

    @Override
    public int intiLayout() {
        return R.layout.activity_come_shop_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        daohang_pic = (ImageView) findViewById(R.id.daohang_pic);
        jdwx_back = (RelativeLayout) findViewById(R.id.jdwx_back);
        dianming_msg = (TextView) findViewById(R.id.dianming_msg);
        dianpu_juli = (TextView) findViewById(R.id.dianpu_juli);
        dianpu_dizhi = (TextView) findViewById(R.id.dianpu_dizhi);
        dianpu_phone = (TextView) findViewById(R.id.dianpu_phone);
        dianpu_time = (TextView) findViewById(R.id.dianpu_time);
        // Listeners are attached before the list request starts, so back works while the request
        // is pending.
        initListener();
        postHttp();
    }

    /**
     * The what value postHttp sends after a list response whose code is "1000".
     */
    private static final int get_marker_ui = 100;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    private void postHttp() {
        OkGo.<String>post("http://test.repairshop.example/appapi/gongsilist")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String datas = response.body();
                        Log.i("TAG", "进店维修列表1==" + datas);
                        Gson gson = new Gson();
                        // The whole body is mapped into ComeShopBean, and its code is compared as
                        // a string, so "1000" is the only case that reaches the handler.
                        bean = gson.fromJson(datas, ComeShopBean.class);
                        if (bean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(get_marker_ui);
                        }
                    }
                });
    }

    /**
     * Posts telno and cp_no as form params; only a "1000" reply shows the success toast, and any
     * other reply is silent.
     */
    private void jindianweixiu(String cp_no) {
        OkGo.<String>post("http://test.repairshop.example/appapi/jdwx_tijiao")
                .params("telno", preferences.getPhone())
                .params("cp_no", cp_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String datas = response.body();
                        Log.i("TAG", "进店维修==" + datas);
                        Gson gson = new Gson();
                        baseBean = gson.fromJson(datas, BaseBean.class);
                        if (baseBean.getCode().equals("1000")) {
                            toastShort(ComeShopMapActivity.this, "提交进店维修成功！");
                        }
                    }
                });
    }

    /**
     * Goes through Float.toString so the digits match the float's printed form, then divides by 1
     * at the given scale with HALF_UP. For example, round(2.35f, 1) reads "2.35" and returns 2.4;
     * a negative scale throws before any work.
     */
    public static float round(float value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Float.toString(value));
        BigDecimal b2 = new BigDecimal(Float.toString(1));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void initListener() {
        jdwx_back.setOnClickListener(this);
        daohang_pic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daohang_pic:
                // The visit record request is asynchronous, so navigation starts right away
                // without waiting for its reply.
                jindianweixiu(cp_no);
                if (ReservationShopActivity.isPackageInstalled("com.autonavi.minimap")) {
                    //调用高德地图导航
                    openGaodeMapToGuide(cityName, lat, log);
                } else if (ReservationShopActivity.isPackageInstalled("com.baidu.BaiduMap")) {
                    //调用百度地图导航
                    openBaiduMapToGuide(cityName, lat, log);
                } else {
                    //网页导航
                    openBrowserToGuide(cityName, lat, log);
                }
                break;
            case R.id.jdwx_back:
                finish();
                break;
        }
    }

    /**
     * 通过url使用浏览器进行导航
     */
    private void openBrowserToGuide(String cityName, double latitude, double longitude) {
        // The browser route lists the destination as longitude, latitude, name, the reverse of the
        // method's parameter order, and flags the coordinates as the Gaode system.
        Uri mapUri = Uri.parse("http://uri.amap.com/"
                + "navigation?" +
                "to=" + longitude + "," + latitude + "," + cityName + "&"
                + "mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent naviIntent = new Intent("android.intent.action.VIEW", mapUri);
        startActivity(naviIntent);
    }

    /**
     * 调用百度地图
     */
    private void openBaiduMapToGuide(String cityName, final double destLat, final double destLng) {
        Intent intent = new Intent();
        // Only the Baidu path converts with GPSUtil.gcj02_To_Bd09; its first and second results
        // fill latlng in that order, while the Gaode and browser paths pass the raw values.
        double[] destD = GPSUtil.gcj02_To_Bd09(destLat, destLng);
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:"
                + cityName + "|latlng:" + destD[0] + "," + destD[1]
                + "&mode=driving" + "&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    /**
     * 调用高德地图
     */
    private void openGaodeMapToGuide(String cityName, double latitude, double longitude) {
        // Start coordinates are left empty and only the destination latitude, longitude and name
        // are filled into the Gaode route URI.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&"
                + "dlat=" + latitude
                + "&dlon=" + longitude
                + "&dname=" + cityName
                + "&dev=0&t=2"));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

}
