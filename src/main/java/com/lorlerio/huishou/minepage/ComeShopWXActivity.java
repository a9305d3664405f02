/*
 * Lists repair shops and lets the user navigate to, call or view pictures of each one. initView
 * sets up a vertical RecyclerView, wires the back and map-button clicks, and posts for the shop
 * list. A "1000" reply goes to the handler as message 100, which fills each row's distance text,
 * sorts the rows and installs a ComeShopAdapter whose navigation, dial and picture callbacks lead
 * back into this activity; any other reply shows the empty layout instead. Navigation callbacks
 * branch on type: 0 parses "lon,lat" coordinates and opens Gaode, Baidu or browser navigation, and
 * 1 posts a visit record.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.viewpager.PagerDialog;
import com.lorlerio.huishou.minepage.adapter.ComeShopAdapter;
import com.lorlerio.huishou.minepage.bean.ComeShopBean;
import com.lorlerio.huishou.utils.GPSUtil;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.OrderSortUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * 我的小程序-进店维修
 */
public class ComeShopWXActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout come_back;//进店维修返回
    private RelativeLayout daohang_layout;//导航布局
    /**
     * Swapped with kong_layout: visible once a "1000" list is shown, gone when the reply carries
     * another code.
     */
    private RecyclerView come_datas;

    private MySharedPreferences preferences;
    /**
     * Written by the postHttp callback and read by the handler, which relies on it being set
     * before message 100 is sent.
     */
    private ComeShopBean bean;
    private double latdata;
    private double longdata;
    /**
     * Shared across rows instead of computed per row. It starts at 0 and is only ever assigned 0
     * in this class, so round(0f, 1) gives 0.0 and each row's julidizhi becomes "0.0".
     */
    private float juli;
    private ComeShopAdapter adapter;
    private BaseBean baseBean;
    private RelativeLayout kong_layout;

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        come_back = (RelativeLayout) findViewById(R.id.come_back);
        daohang_layout = (RelativeLayout) findViewById(R.id.daohang_layout);
        come_datas = (RecyclerView) findViewById(R.id.come_datas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager must be set before the adapter, or the RecyclerView lays
        // out no rows.
        come_datas.setLayoutManager(manager);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        initListener();
        postHttp();
    }

    /**
     * The what value postHttp sends when the list reply's code is "1000"; handleMessage acts on no
     * other value.
     */
    private static final int change_main_ui = 100;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == change_main_ui) {
                // The distance loop runs only for a non-empty row list; sorting and adapter setup
                // below run either way.
                if (!bean.getRows().isEmpty() && bean.getRows().size() > 0) {
                    //为每一项填写距离文本
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        // A row without a coordinate string resets juli to 0 before its text is
                        // written.
                        if (!TextUtils.isEmpty(bean.getRows().get(i).getZuobiao())) {
                            String[] split = bean.getRows().get(i).getZuobiao().split(",");
                            if (!TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[0])) {
                                //不计算距离，juli保持原值
                            }
                        } else {
                            juli = 0;
                        }
                        // The rounded float is turned into text by string concatenation, e.g. 0.0f
                        // becomes "0.0".
                        bean.getRows().get(i).setJulidizhi("" + ComeShopWXActivity.round(juli, 1));
                    }
                }
                //按距离排序
                Collections.sort(bean.getRows(), new OrderSortUtil());
                kong_layout.setVisibility(View.GONE);
                come_datas.setVisibility(View.VISIBLE);
                // A new adapter is built on each message, and its three callbacks are attached
                // right after, so each one applies to the list now shown.
                adapter = new ComeShopAdapter(ComeShopWXActivity.this, bean);
                come_datas.setAdapter(adapter);
                adapter.setOnDaoHangListener(new ComeShopAdapter.OnDaoHangListener() {
                    @Override
                    public void onDaoHang(int position, String zuobiao, String cpmc, String dizhi, String cp_no, int type) {
                        // Forwards the row's coordinates, name, address and cp_no; type decides
                        // whether this navigates or records a visit.
                        jindianwx(cp_no, zuobiao, cpmc, dizhi, type);
                    }
                });
                adapter.setOnDailListener(new ComeShopAdapter.OnDailListener() {
                    @Override
                    public void onDail(int position, String tel) {
                        //启动拨号程序
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                adapter.setPicListener(new ComeShopAdapter.OnPicListener() {
                    @Override
                    public void onPic(List<ComeShopBean.RowsBean.PicsBean> list) {
                        // The picture dialog opens only for a non-null list with at least one
                        // picture; otherwise the tap does nothing.
                        if (list != null) {
                            if (list.size() > 0) {
                                PagerDialog dialog = new PagerDialog(ComeShopWXActivity.this, list);
                                dialog.show();
                            }
                        }
                    }
                });
            }
        }
    };

    private void postHttp() {
        OkGo.<String>post("http://test.repairshop.example/appapi/gongsilist")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String datas = response.body();
                        Log.i("TAG", "进店维修列表==" + datas);
                        Gson gson = new Gson();
                        bean = gson.fromJson(datas, ComeShopBean.class);
                        if (bean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(change_main_ui);
                        } else {
                            // Any code other than "1000" shows the empty layout and hides the
                            // list, and the handler is never reached.
                            kong_layout.setVisibility(View.VISIBLE);
                            come_datas.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void jindianwx(String cp_no, String zuobiao, String cpmc, String dizhi, int type) {
        //type=0位导航，=1点击生成进店记录
        if (type == 0) {
            //生成导航
            if (TextUtils.isEmpty(zuobiao)) {
                // An empty coordinate string ends navigation here with no feedback.
                return;
            }
            String[] split = zuobiao.split(",");
            // Needs both parts of "lon,lat". For example, "113.3,23.1" yields latitude 23.1 and
            // longitude 113.3.
            if (split.length > 1 && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[0])) {
                double dateLat = Double.parseDouble(split[1]);
                double dateLon = Double.parseDouble(split[0]);
                if (ReservationShopActivity.isPackageInstalled("com.autonavi.minimap")) {
                    //调用高德地图导航
                    openGaodeMapToGuide(cpmc, dateLat, dateLon);
                } else if (ReservationShopActivity.isPackageInstalled("com.baidu.BaiduMap")) {
                    //调用百度地图导航
                    openBaiduMapToGuide(cpmc, dateLat, dateLon);
                } else {
                    //网页导航
                    openBrowserToGuide(cpmc, dateLat, dateLon);
                }
            }
        } else if (type == 1) {
            // Type 1 posts the visit record with the stored phone number; any type other than 0 or
            // 1 does nothing.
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
                                toastShort(ComeShopWXActivity.this, "提交进店维修成功！");
                            }
                        }
                    });
        }

    }

    /**
     * 调用高德地图
     */
    private void openGaodeMapToGuide(String dname, double dlat, double dlon) {
        // Start latitude and longitude are sent empty, and the destination takes dlat, dlon and
        // the shop name.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://route?sourceApplication=" + "appName" + "&" +
                "slat=" + "" +
                "&slon=" + "" +
                "&sname=" + "我的位置" +
                "&" + "dlat=" + dlat +
                "&dlon=" + dlon +
                "&dname=" + dname +
                "&dev=0&t=2"));
        startActivity(intent);
    }

    /**
     * 调用百度地图
     */
    private void openBaiduMapToGuide(String dname, double dlat, double dlon) {
        Intent intent = new Intent();
        // Only the Baidu path converts the coordinates first, writing the first result after
        // latlng: and the second after the comma.
        double[] destD = GPSUtil.gcj02_To_Bd09(dlat, dlon);
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" +
                dname + "|latlng:" + destD[0] + "," + destD[1] +
                "&mode=driving" + "&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    /**
     * 通过url使用浏览器进行导航
     */
    private void openBrowserToGuide(String dname, double dlat, double dlon) {
        // The web route expects longitude before latitude, then the shop name.
        Uri mapUri = Uri.parse("http://uri.amap.com/"
                + "navigation?" +
                "to=" + dlon + "," + dlat + "," + dname + "&"
                + "mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent naviIntent = new Intent("android.intent.action.VIEW", mapUri);
        startActivity(naviIntent);
    }

    /**
     * Works like the copy in ComeShopMapActivity; for example, round(3.25f, 1) returns 3.3, and a
     * negative scale throws IllegalArgumentException.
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
        come_back.setOnClickListener(this);
        daohang_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.come_back:
                finish();
                break;
            case R.id.daohang_layout:
                // Opens the map screen, which makes its own list request.
                startActivity(new Intent(this, ComeShopMapActivity.class));
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_come_shop_wx;
    }
}
