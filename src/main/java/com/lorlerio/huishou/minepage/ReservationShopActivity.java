/*
 * Shows the user's reservation records of one kind, read from the "kind" intent extra, as a list
 * fetched from the server and filtered by four status tabs. postHttp posts the stored phone number
 * and a status to an endpoint chosen by kind and parses the reply with Gson into listBean. On
 * success it sends init_view_ui to the handler, which builds a new YuyueListAdapter and wires its
 * three callbacks: open a work order, start map navigation to the shop, or open the reservation
 * detail screen. The scroll position is saved to shared preferences on pause and on each scroll
 * state change, and restored in onResume. kind must be read before postHttp or onResume run, since
 * both branch on it.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.QureyYuYueOrderActivity;
import com.lorlerio.huishou.mainpage.WorkOrderActivity;
import com.lorlerio.huishou.minepage.adapter.YuyueListAdapter;
import com.lorlerio.huishou.minepage.bean.YuyueListBean;
import com.lorlerio.huishou.utils.GPSUtil;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.io.File;

public class ReservationShopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code that both network callbacks send to the handler to rebuild the list adapter
     * from listBean.
     */
    private static final int init_view_ui = 100;
    private MySharedPreferences preferences;
    private RecyclerView yuyue_list;
    /**
     * Latest parsed server reply; replaced on every postHttp success and read by the handler when
     * it builds the adapter.
     */
    private YuyueListBean listBean;
    private RelativeLayout shop_back;
    private RelativeLayout kong_layout;
    private YuyueListAdapter adapter;
    private SharedPreferences sharedPreferences;
    /**
     * Index of the first visible row, written to and read from the private "key" preferences file
     * together with lastOffset.
     */
    private int lastPosition;
    private TextView finish_order;
    private TextView dai_dingjin;
    private TextView all_order;
    private TextView dai_queren;
    /**
     * Must be non-null, because onResume, postHttp and the adapter callbacks call kind.equals on
     * it; a value other than the two known kinds makes postHttp send nothing.
     */
    private String kind;
    /**
     * Top of the first visible row in pixels; zero or negative when that row is partly scrolled
     * off the top.
     */
    private int lastOffset;
    private double latitude;
    private double longititude;
    private TextView yuyuetitle;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the activity. Each init_view_ui replaces the adapter and its listeners instead
     * of updating the existing one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shared by the work-order and detail callbacks below; each call sets the target class
            // and its extras on this one instance before starting it.
            final Intent intent = new Intent();
            if (msg.what == init_view_ui) {
                adapter = new YuyueListAdapter(ReservationShopActivity.this, listBean);
                yuyue_list.setAdapter(adapter);
                adapter.setOnQureyOrderListener(new YuyueListAdapter.OnQureyOrderListener() {
                    @Override
                    public void onQureyOrder(int position, String order_id, String motor_id, String statu) {
                        // These five statuses have no repair order yet, so only a toast is shown;
                        // any other status opens WorkOrderActivity with the order id, motor_id
                        // sent as "serviceId", and the current kind.
                        if (statu.equals("待审核") || statu.equals("取消") || statu.equals("待确认施工") ||
                                statu.equals("已确认施工") || statu.equals("已审核")) {
                            toastShort(ReservationShopActivity.this, "未生成维修单！");
                        } else {
                            intent.setClass(ReservationShopActivity.this, WorkOrderActivity.class);
                            intent.putExtra("orderId", order_id);
                            intent.putExtra("serviceId", motor_id);
                            intent.putExtra("kind",kind);
                            startActivity(intent);
                        }
                    }
                });
                adapter.setOnGPSListener(new YuyueListAdapter.OnGPSListener() {
                    @Override
                    public void onGPS(int position, String cp_name, String cp_address) {

                        // Navigation runs only for the "预约进店维修" kind; for the rescue kind a tap
                        // does nothing. cp_address holds longitude first: "116.40,39.90" splits
                        // into adress[0] = 116.40 used as longitude and adress[1] = 39.90 used as
                        // latitude.
                        if (kind.equals("预约进店维修")){
                            try {
                                if (!TextUtils.isEmpty(cp_address)) {
                                    // An address with no comma gives a one-element array, so
                                    // adress[1] throws and the catch below ends the call with no
                                    // message; a part that is not a number fails in
                                    // Double.parseDouble the same way.
                                    String[] adress = cp_address.split(",");
                                    if (!TextUtils.isEmpty(adress[1]) && !TextUtils.isEmpty(adress[0])) {
                                        double latitude = Double.parseDouble(adress[1]);
                                        double longititude = Double.parseDouble(adress[0]);
                                        // Prefers the Amap client, then the Baidu client, and
                                        // falls back to the web route when neither is found.
                                        if (isPackageInstalled("com.autonavi.minimap")) {
                                            openGaodeMapToGuide(cp_name, latitude, longititude);
                                        } else if (isPackageInstalled("com.baidu.BaiduMap")) {
                                            openBaiduMapToGuide(cp_name, latitude, longititude);
                                        } else {
                                            openBrowserToGuide(cp_name, latitude, longititude);
                                        }
                                    }
                                } else {
                                    // With no address, the toast appears only if cp_name is also
                                    // empty; a shop name without an address does nothing.
                                    if (TextUtils.isEmpty(cp_name)) {
                                        toastShort(ReservationShopActivity.this, "安排服务门店后，才能导航！");
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                adapter.setOnQureyYuYue(new YuyueListAdapter.OnQureyYuYueListener() {
                    @Override
                    public void onQureyYuYue(String work_types, String che_type, int temp, String reco_no, String yuyue_no,
                                             String telno,String che_no,String che_shouji,String cheche_xingmingi_no,
                                             String dizhi,String pinpai,String chexing,String fadongji,String vin,
                                             String fuwuyaoqiu,String mendian_no,String status,String yuyuedate,
                                             String qiangdanren,String service_no,String yuyuedaodiandate,String cp_address,
                                             String dingjin,String dingjin_info,String app_kind,String app_xingji,
                                             String cp_name,String reserved,String xiugai_yuanyin,String dinggou_hjje,
                                             String work_mileage) {
                        // Forwards the tapped row's fields to QureyYuYueOrderActivity; work_types
                        // is sent as "neirong" and cheche_xingmingi_no as "che_xingming", while
                        // the callback's temp and reserved values are not forwarded.
                        intent.setClass(ReservationShopActivity.this, QureyYuYueOrderActivity.class);
                        intent.putExtra("reco_no",reco_no);
                        intent.putExtra("che_type",che_type);
                        intent.putExtra("neirong",work_types);
                        intent.putExtra("yuyue_no",yuyue_no);
                        intent.putExtra("telno",telno);
                        intent.putExtra("che_no",che_no);
                        intent.putExtra("che_shouji",che_shouji);
                        intent.putExtra("che_xingming",cheche_xingmingi_no);
                        intent.putExtra("dizhi",dizhi);
                        intent.putExtra("pinpai",pinpai);
                        intent.putExtra("chexing",chexing);
                        intent.putExtra("fadongji",fadongji);
                        intent.putExtra("vin",vin);
                        intent.putExtra("fuwuyaoqiu",fuwuyaoqiu);
                        intent.putExtra("mendian_no",mendian_no);
                        intent.putExtra("status",status);
                        intent.putExtra("yuyuedate",yuyuedate);
                        intent.putExtra("qiangdanren",qiangdanren);
                        intent.putExtra("service_no",service_no);
                        intent.putExtra("yuyuedaodiandate",yuyuedaodiandate);
                        intent.putExtra("cp_address",cp_address);
                        intent.putExtra("dingjin",dingjin);
                        intent.putExtra("dingjin_info",dingjin_info);
                        intent.putExtra("app_kind",app_kind);
                        intent.putExtra("app_xingji",app_xingji);
                        intent.putExtra("cp_name",cp_name);
                        intent.putExtra("xiugai_yuanyin",xiugai_yuanyin);
                        intent.putExtra("dinggou_hjje",dinggou_hjje);
                        intent.putExtra("work_mileage",work_mileage);

                        // "temp" comes from kind, not from the callback's temp: 1 for "预约进店维修", 3
                        // for "预约救援", and no "temp" extra for any other kind.
                        if(kind.equals("预约进店维修")){
                            intent.putExtra("temp",1);
                        }else if(kind.equals("预约救援")){
                            intent.putExtra("temp",3);
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    };

    /**
     * Looks up the views, sets a vertical layout manager, reads kind, then shows the empty layout
     * with the all tab highlighted until the first reply arrives. initData has to run before
     * postHttp, which branches on kind.
     */
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        shop_back = (RelativeLayout) findViewById(R.id.shop_back);
        yuyue_list = (RecyclerView) findViewById(R.id.yuyue_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yuyue_list.setLayoutManager(layoutManager);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        all_order = (TextView) findViewById(R.id.all_order);
        dai_dingjin = (TextView) findViewById(R.id.dai_dingjin);
        yuyuetitle = (TextView) findViewById(R.id.yuyuetitle);
        dai_queren = (TextView) findViewById(R.id.dai_queren);
        finish_order = (TextView) findViewById(R.id.finish_order);
        initListener();
        initData();
        kong_layout.setVisibility(View.VISIBLE);
        yuyue_list.setVisibility(View.GONE);
        all_order.setTextColor(getResources().getColor(R.color.main_btn_color));
        dai_queren.setTextColor(getResources().getColor(R.color.main_nor_btn));
        dai_dingjin.setTextColor(getResources().getColor(R.color.main_nor_btn));
        finish_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
        postHttp("");
        // Registers the scroll listener that saves the position each time the scroll state
        // changes, so the stored value follows the user's last scroll.
        saveWeizhi();
    }

    /**
     * Restores the saved scroll position, resets the tabs to "all", sets the title by kind and
     * reloads the unfiltered list, so a return from a detail screen shows fresh data. A tab chosen
     * before leaving is not kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        scrollToPosition();
        all_order.setTextColor(getResources().getColor(R.color.main_btn_color));
        dai_queren.setTextColor(getResources().getColor(R.color.main_nor_btn));
        dai_dingjin.setTextColor(getResources().getColor(R.color.main_nor_btn));
        finish_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
        if(kind.equals("预约进店维修")){
            yuyuetitle.setText("预约进店维修记录");
        }else if(kind.equals("预约救援")){
            yuyuetitle.setText("预约救援记录");
        }
        postHttp("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position before the screen is left, so scrollToPosition can return to it in
        // the next onResume.
        getPositionAndOffset();
    }

    private void initData() {
        kind = getIntent().getStringExtra("kind");
    }

    private void saveWeizhi() {
        yuyue_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }

    //设置 RecyclerView 滚动位置
    private void scrollToPosition() {
        // Reads the same private "key" file that getPositionAndOffset writes; with nothing saved
        // both values default to 0, which scrolls to the top.
        sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
        lastOffset = sharedPreferences.getInt("lastOffset", 0);
        lastPosition = sharedPreferences.getInt("lastPosition", 0);
        // The cast requires the layout manager set in initView to stay a LinearLayoutManager;
        // getPositionAndOffset casts it the same way.
        if (yuyue_list.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) yuyue_list.getLayoutManager())
                    .scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    //保存 RecyclerView 滚动位置
    private void getPositionAndOffset() {
        // The first attached child is the topmost visible row. An offset of -40 means 40 pixels of
        // it are hidden, and scrollToPositionWithOffset later places that row 40 pixels above the
        // top again. With an empty list there is no child and nothing is saved.
        LinearLayoutManager layoutManager = (LinearLayoutManager) yuyue_list.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            //保存
            sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("lastOffset", lastOffset);
            editor.putInt("lastPosition", lastPosition);
            // commit writes synchronously on the calling thread and runs on every scroll state
            // change.
            editor.commit();
        }
    }

    /**
     * statu filters by status, and "" asks for all records. Both branches post telno and status;
     * the rescue branch also sends kind. Code "1000" shows the list and asks the handler to
     * rebuild the adapter, "2000" shows the empty layout, and any other code or a null bean leaves
     * both views as they were.
     */
    private void postHttp(String statu) {
        if(kind.equals("预约进店维修")){
            OkGo.<String>post("http://api.example/appapi/yuyueweixiulist")
                    .params("telno", preferences.getPhone())
                    .params("status", statu)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Log.i("TAG", "预约进店列表==" + body);
                            Gson gson = new Gson();
                            listBean = gson.fromJson(body, YuyueListBean.class);
                            String code = listBean == null ? null : listBean.getCode();
                            if ("1000".equals(code)) {
                                kong_layout.setVisibility(View.GONE);
                                yuyue_list.setVisibility(View.VISIBLE);
                                // Only visibility changes here; the adapter itself is built in the
                                // handler from listBean.
                                handler.sendEmptyMessage(init_view_ui);
                            } else if ("2000".equals(code)) {
                                kong_layout.setVisibility(View.VISIBLE);
                                yuyue_list.setVisibility(View.GONE);
                            }
                        }
                    });
        }else if(kind.equals("预约救援")){
            OkGo.<String>post("http://api.example/appapi/jiuyuanweixiulist")
                    .params("telno", preferences.getPhone())
                    .params("status", statu)
                    .params("kind","预约救援")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Log.i("TAG", "预约救援==" + body);
                            Gson gson = new Gson();
                            listBean = gson.fromJson(body, YuyueListBean.class);
                            String code = listBean == null ? null : listBean.getCode();
                            if ("1000".equals(code)) {
                                kong_layout.setVisibility(View.GONE);
                                yuyue_list.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessage(init_view_ui);
                            } else if ("2000".equals(code)) {
                                kong_layout.setVisibility(View.VISIBLE);
                                yuyue_list.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }


    // 唤起高德地图客户端
    private void openGaodeMapToGuide(String cp_name, double latitude, double longititude) {
        // Passes the coordinates unchanged as dlat and dlon, with the start fields left blank and
        // sname "我的位置"; cp_name is concatenated into the URI without encoding.
        Uri mUri = Uri.parse("androidamap://route?sourceApplication=appName&slat" +
                "=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longititude +
                "&dname=" + cp_name + "&dev=0&t=2");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(mIntent);
    }

    // 唤起百度地图客户端
    private void openBaiduMapToGuide(String cp_name, double latitude, double longititude) {
        Intent intent = new Intent();
        // The point goes through GPSUtil.gcj02_To_Bd09 before use, unlike the Amap and web routes,
        // and the two results fill latlng in index order.
        double[] bd09 = GPSUtil.gcj02_To_Bd09(latitude, longititude);
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" +
                cp_name + "|latlng:" + bd09[0] + "," + bd09[1] +
                "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    // 调用默认浏览器网页导航
    private void openBrowserToGuide(String cp_name, double latitude, double longititude) {
// 使用默认的网页导航
        Uri mUri = Uri.parse("http://uri.amap.com/navigation?to=" +
                longititude + "," +
                latitude + "," + cp_name + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(mIntent);
    }

    // 判断手机是否安装某个App
    public static boolean isPackageInstalled(String packagename) {
        // Returns true only when File.exists reports the directory /data/data/ followed by the
        // package name; no package manager query is made.
        File file = new File("/data/data/" + packagename);
        return file.exists();
    }

    // 调用默认浏览器网页导航
    private void openBrowserToGuide(String cp_name) {
// 使用默认的网页导航
        Uri mUri = Uri.parse("http://uri.amap.com/navigation?to=" +
                longititude + "," +
                latitude + "," + cp_name + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(mIntent);
    }

    // 唤起百度地图客户端
    private void openBaiduMapToGuide(String cp_name) {
        Intent intent = new Intent();
        double[] bd09 = GPSUtil.gcj02_To_Bd09(latitude, longititude);
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" +
                cp_name + "|latlng:" + bd09[0] + "," + bd09[1] +
                "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    // 唤起高德地图客户端
    private void openGaodeMapToGuide(String cp_name) {
        Uri mUri = Uri.parse("androidamap://route?sourceApplication=appName&slat" +
                "=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longititude +
                "&dname=" + cp_name + "&dev=0&t=2");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(mIntent);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_reservation_shop;
    }

    private void initListener() {
        shop_back.setOnClickListener(this);
        all_order.setOnClickListener(this);
        dai_queren.setOnClickListener(this);
        dai_dingjin.setOnClickListener(this);
        finish_order.setOnClickListener(this);
    }

    /**
     * Each tab highlights itself, greys the other three and reloads with its own status: "" for
     * all, then "待确认施工", "待付定金" and "客户待确认". The back button closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.all_order:
                all_order.setTextColor(getResources().getColor(R.color.main_btn_color));
                dai_queren.setTextColor(getResources().getColor(R.color.main_nor_btn));
                dai_dingjin.setTextColor(getResources().getColor(R.color.main_nor_btn));
                finish_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
                postHttp("");
                break;
            case R.id.dai_queren:
                all_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
                dai_queren.setTextColor(getResources().getColor(R.color.main_btn_color));
                dai_dingjin.setTextColor(getResources().getColor(R.color.main_nor_btn));
                finish_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
                postHttp("待确认施工");
                break;
            case R.id.dai_dingjin:
                all_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
                dai_queren.setTextColor(getResources().getColor(R.color.main_nor_btn));
                dai_dingjin.setTextColor(getResources().getColor(R.color.main_btn_color));
                finish_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
                postHttp("待付定金");
                break;
            case R.id.finish_order:
                all_order.setTextColor(getResources().getColor(R.color.main_nor_btn));
                dai_queren.setTextColor(getResources().getColor(R.color.main_nor_btn));
                dai_dingjin.setTextColor(getResources().getColor(R.color.main_nor_btn));
                finish_order.setTextColor(getResources().getColor(R.color.main_btn_color));
                postHttp("客户待确认");
                break;
        }
    }
}
