/*
 * Lists in-store repair orders for the stored phone number, fetched from a remote endpoint with an
 * empty status and a fixed kind. postHttp runs in initView and again in every onResume. A reply
 * with code "1000" is stored in the bean field and a message is posted to the main-thread handler,
 * which builds a fresh JinShopAdapter from that bean. The handler also wires the adapter's two
 * callbacks: an order button opens WorkOrderActivity, or shows a toast for states that have no
 * repair form yet, and a query action forwards the order's fields to QureyYuYueOrderActivity. Any
 * other reply code shows the empty layout.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.QureyYuYueOrderActivity;
import com.lorlerio.huishou.mainpage.WorkOrderActivity;
import com.lorlerio.huishou.minepage.adapter.JinShopAdapter;
import com.lorlerio.huishou.minepage.bean.YuYueJiuYuanBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 进店维修Activity
 */

public class JinShopWxListActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout jdwx_back,kong_layout;
    private RecyclerView order_datas;
    private JinShopAdapter adapter;
    /**
     * Message code that the handler recognises. Any other what value is ignored.
     */
    private static final int change_main_ui = 100;
    /**
     * Written by the network callback in postHttp and read by the handler when it builds the
     * adapter, so the adapter always shows the most recent successful reply.
     */
    private YuYueJiuYuanBean bean;
    private MySharedPreferences preferences;
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        order_datas = (RecyclerView) findViewById(R.id.order_datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_datas.setLayoutManager(linearLayoutManager);
        jdwx_back = (RelativeLayout) findViewById(R.id.jdwx_back);
        initListener();
        postHttp();

    }
    /**
     * Refetches every time the screen returns to the front, so the list is rebuilt after coming
     * back from the screens it opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postHttp();
    }
    /**
     * Created during activity construction on the main thread, so it is tied to the main looper.
     * handleMessage therefore runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One Intent is captured by the button listener below and reused on every click.
            // setClass and putExtra overwrite the same keys each time.
            final Intent intent = new Intent();
            switch (msg.what) {
                case change_main_ui:
                    kong_layout.setVisibility(View.GONE);
                    order_datas.setVisibility(View.VISIBLE);
                    // A new adapter is built on each successful load instead of updating the old
                    // one, so both listeners are attached again each time.
                    adapter = new JinShopAdapter(JinShopWxListActivity.this,bean);
                    order_datas.setAdapter(adapter);
                    adapter.setOnBtnOrderListener(new JinShopAdapter.OnBtnOrderListener() {
                        @Override
                        public void onBtnOrder(int position,String order_no,String car_no,String btn_text) {
                            // A button text equal to any of these five states only shows a toast.
                            // Every other text opens the repair form with the order number and car
                            // number, and kind fixed to the in-store value.
                            if (btn_text.equals("待审核") || btn_text.equals("取消") || btn_text.equals("待确认施工") || btn_text.equals("已确认施工") || btn_text.equals("已审核")) {
                                toastShort(JinShopWxListActivity.this,"未生成维修单！");
                            }else {
                                intent.setClass(JinShopWxListActivity.this,WorkOrderActivity.class);
                                intent.putExtra("orderId",order_no);
                                intent.putExtra("serviceId",car_no);
                                intent.putExtra("kind","进店维修");
                                startActivity(intent);
                            }
                        }
                    });
                    adapter.setOnQureyOrderListener(new JinShopAdapter.OnQureyOrderListener() {
                        @Override
                        public void onQureyOrder(int position,String yuyueNo,String telno,String cheNo,String cheShouji,String cheXingming,String dizhi,String pinpai,String chexing,String fadongji,String vin,String fuwuyaoqiu,String mendianNo,String status,String yuyuedate,String qiangdanren,String serviceNo,String yuyuedaodiandate,String dingjin,String dingjinInfo,String unusedField1,String unusedField2,String cpAddress,String appKind,String appXingji,String cpName) {
                            // The callback's parameter names differ from the extra keys, for
                            // example cheShouji goes under "che_shouji". The receiving screen
                            // reads these keys, so they must stay in step with it.
                            Intent intentFwy = new Intent(JinShopWxListActivity.this, QureyYuYueOrderActivity.class);
                            intentFwy.putExtra("yuyue_no",yuyueNo);
                            intentFwy.putExtra("cp_name",cpName);
                            intentFwy.putExtra("app_xingji",appXingji);
                            intentFwy.putExtra("app_kind",appKind);
                            intentFwy.putExtra("cp_address",cpAddress);
                            intentFwy.putExtra("dingjin_info",dingjinInfo);
                            intentFwy.putExtra("dingjin",dingjin);
                            intentFwy.putExtra("yuyuedaodiandate",yuyuedaodiandate);
                            intentFwy.putExtra("service_no",serviceNo);
                            intentFwy.putExtra("qiangdanren",qiangdanren);
                            intentFwy.putExtra("yuyuedate",yuyuedate);
                            intentFwy.putExtra("status",status);
                            intentFwy.putExtra("mendian_no",mendianNo);
                            intentFwy.putExtra("fuwuyaoqiu",fuwuyaoqiu);
                            intentFwy.putExtra("vin",vin);
                            intentFwy.putExtra("fadongji",fadongji);
                            intentFwy.putExtra("chexing",chexing);
                            intentFwy.putExtra("pinpai",pinpai);
                            intentFwy.putExtra("dizhi",dizhi);
                            intentFwy.putExtra("che_xingming",cheXingming);
                            intentFwy.putExtra("che_shouji",cheShouji);
                            intentFwy.putExtra("che_no",cheNo);
                            intentFwy.putExtra("telno",telno);
                            // temp is set to 2 for this entry path.
                            intentFwy.putExtra("temp",2);
                            startActivity(intentFwy);
                        }
                    });
                    break;
            }
        }
    };

    private void postHttp() {
        // The empty status asks for orders in every state, and the kind string limits the list to
        // in-store repairs.
        OkGo.<String>post("http://api.example/appapi/jiuyuanweixiulist")
                .params("telno",preferences.getPhone())
                .params("status", "")
                .params("kind","进店维修")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Log.i("TAG","进店维修=="+body);
                        Gson gson = new Gson();
                        // Stored in the field rather than a local, because the handler reads it
                        // after this callback returns.
                        bean = gson.fromJson(body, YuYueJiuYuanBean.class);
                        if (bean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(change_main_ui);
                        }else {
                            // On a non-"1000" code the list is hidden here directly instead of
                            // through the handler, so an earlier adapter stays attached but is not
                            // visible.
                            kong_layout.setVisibility(View.VISIBLE);
                            order_datas.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_jindian_wx_list;
    }

    private void initListener() {
        jdwx_back.setOnClickListener(JinShopWxListActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jdwx_back:
                finish();
                break;
        }
    }
}
