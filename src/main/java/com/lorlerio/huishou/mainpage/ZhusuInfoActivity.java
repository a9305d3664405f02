/*
 * Fetches a list of rows from a server and shows them with buttons to call, navigate to, or book
 * each one. initView sets up the loading dialog and the list, then posts the request. If the
 * response code is "1000", getData fills each row's distance text, sorts the rows and shows the
 * list. Any other code shows the empty layout instead. Button taps read the row at the tapped
 * position from the adapter's current data.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.ZhuInfoAdp;
import com.lorlerio.huishou.mainpage.bean.ZhuInfoResp;
import com.lorlerio.huishou.minepage.ReservationShopActivity;
import com.lorlerio.huishou.utils.GPSUtil;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.ZhusuSortUtil;

import java.math.BigDecimal;
import java.util.Collections;

public class ZhusuInfoActivity extends BaseActivity {


    RelativeLayout comeBack;
    RecyclerView zhusuRv;
    RelativeLayout kongLayout;
    private MySharedPreferences preferences;
    private LoadingDialog dialog;

    @Override
    public int intiLayout() {
        return R.layout.act_zhusu_info;
    }

    private ZhuInfoAdp mAdapter;
    /**
     * Holds the most recently parsed response.
     */
    ZhuInfoResp bean;
    /**
     * Shared across getData's loop iterations, so a row that does not assign it keeps the value
     * left by an earlier row.
     */
    float juli;

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);

        dialog = new LoadingDialog(this);
        // With both flags off, the user cannot close the dialog; only onFinish dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        initRecyclerView();
        // Must run after initRecyclerView, because getData calls replaceData on mAdapter.
        postHttp();

    }

    private void postHttp() {
        dialog.show();
        OkGo.<String>post("http://test-api.example/appapi/getzhusugongsi").params("app_cp_kind", "自营").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "进店维修列表==" + body);
                Gson gson = new Gson();
                bean = gson.fromJson(body, ZhuInfoResp.class);

                // Any code other than "1000" hides the list and shows the empty layout.
                if (bean.getCode().equals("1000")) {

                    getData(bean);
                } else {
                    kongLayout.setVisibility(View.VISIBLE);
                    zhusuRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after either success or error, so the dialog is closed in
                // both cases.
                super.onFinish();
                dialog.dismiss();
            }
        });
    }

    public void getData(ZhuInfoResp respbean) {

        // An empty row list skips this loop but is still sorted and shown, which clears the list.
        if (!respbean.getRows().isEmpty() && respbean.getRows().size() > 0) {
            for (int i = 0; i < respbean.getRows().size(); i++) {

                if (!TextUtils.isEmpty(respbean.getRows().get(i).getZuobiao())) {
                    String[] split = respbean.getRows().get(i).getZuobiao().split(",");

                    if(!TextUtils.isEmpty(split[1])){
                        TextUtils.isEmpty(split[0]);
                    }
                } else {
                    // A row with an empty coordinate gets distance 0, so its text becomes "0.0"
                    // through round(0f, 1).
                    juli = 0;
                }
                respbean.getRows().get(i).setJulidizhi(round(juli, 1) + "");
            }
        }

        // Sorting happens before replaceData, so the positions used in the click handler follow
        // the sorted order.
        Collections.sort(respbean.getRows(), new ZhusuSortUtil());//使用比较器进行列表排序
        mAdapter.replaceData(respbean.getRows());
        kongLayout.setVisibility(View.GONE);
        zhusuRv.setVisibility(View.VISIBLE);
    }

    /**
     * 精确到小数点后几位
     */
    public static float round(float value, int scale) {
        // A scale of 0 is allowed and rounds to a whole number.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Float.toString gives the decimal text the float prints as, not its exact
        // binary expansion, so 2.25f becomes 2.25.
        BigDecimal b = new BigDecimal(Float.toString(value));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale with HALF_UP rounds the value: 2.25f at scale 1 gives
        // 2.3, and 3.14159f gives 3.1.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    private void initRecyclerView() {

        mAdapter = new ZhuInfoAdp();
        zhusuRv.setLayoutManager(new LinearLayoutManager(this));
        zhusuRv.setHasFixedSize(true);
        zhusuRv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's data as set by the last replaceData.
                ZhuInfoResp.RowsBean rowsBean = mAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.zhu_dianhua:

                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + rowsBean.getDept_reserve());
                        intent.setData(data);
                        startActivity(intent);
                        break;

                    case R.id.zhu_daohang:

                        jindianwx(rowsBean);
                        break;

                    case R.id.zhu_yuyue:

                        Intent intent1 = new Intent(ZhusuInfoActivity.this, ZhusuActivity.class);
                        // The row is passed whole as an extra, so RowsBean must be Serializable or
                        // Parcelable for putExtra to accept it.
                        intent1.putExtra("infoBean", rowsBean);
                        startActivity(intent1);

                        break;


                }


            }
        });

    }


    private void jindianwx(ZhuInfoResp.RowsBean bean) {

        // With no coordinate the tap does nothing.
        if (TextUtils.isEmpty(bean.getZuobiao())) {
            return;
        }
        String[] split = bean.getZuobiao().split(",");

        // The coordinate text is "longitude,latitude", and both parts must be non-empty;
        // "116.4,39.9" gives lng 116.4 and lat 39.9.
        if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
            if (!TextUtils.isEmpty(split[0])) {
                double lat = Double.parseDouble(split[1]);

                double lng = Double.parseDouble(split[0]);

                // The Amap app is tried first, then the Baidu Map app; if neither is installed, a
                // web page is opened instead.
                if (ReservationShopActivity.isPackageInstalled("com.autonavi.minimap")) {
                    openGaodeMapToGuide(bean.getCp_name(),lat,lng);
                } else if (ReservationShopActivity.isPackageInstalled("com.baidu.BaiduMap")) {
                    openBaiduMapToGuide(bean.getCp_name(),lat,lng);
                } else {
                    openBrowserToGuide(bean.getCp_name(),lat,lng);
                }
            }
        }

    }

    /**
     * 返回键
     */
    public void onBackClick() {
        finish();
    }

    private double latdata;
    private double longdata;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 打开高德地图应用 导航到指定位置
     */
    private void openGaodeMapToGuide(String name, double lat, double lon) {

        // The start fields are left empty and the destination goes in unconverted as dlat/dlon,
        // with the row's name as dname.
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri
                        .parse("androidamap://route?sourceApplication=appName"
                                + "&slat=&slon=&sname=我的位置"
                                + "&dlat=" + lat
                                + "&dlon=" + lon
                                + "&dname=" + name
                                + "&dev=0&t=2"));
        startActivity(intent);
    }


    /**
     * 打开百度地图应用，导航到指定位置
     */
    private void openBaiduMapToGuide(String name, double lat, double lon) {


        Intent intent = new Intent();


        // The coordinates are converted with GPSUtil.gcj02_To_Bd09 before use, and doubles[0] and
        // doubles[1] are written in that order after latlng.
        double[] doubles = GPSUtil.gcj02_To_Bd09(lat,lon);
        intent.setData(Uri.parse("baidumap://map/direction?" + "destination=" + "name:"
                + name + "|latlng:" + doubles[0] + "," + doubles[1] +"&mode=driving" +
                "&sy=3&index=0&target=1"));



        startActivity(intent);
    }

    /**
     * 此方法跳转至高德地图网页版
     */
    private void openBrowserToGuide(String name, double lat, double lon) {

        // This URL takes longitude before latitude in the to value, the reverse of the method's
        // parameter order.
        Uri mapUri = Uri.parse("http://uri.amap.com/navigation?to=" + lon + "," + lat + "," + name + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");

        Intent intent = new Intent("android.intent.action.VIEW", mapUri);
        startActivity(intent);
    }

}
