/*
 * Shows one prospective customer's purchase intention and lists the vehicles they are interested
 * in. initView binds the views, sets up a loading dialog that cannot be dismissed by the user, and
 * wires the back button. It then runs initData, which copies the intent extras into fields and
 * onto the screen, and finally huoquHttp, which posts list_no and fills car_listview with a
 * CarAdapter. The order matters: huoquHttp reads list_no, which is only set by initData. The
 * dialog is shown before the request and is dismissed in both the success and error callbacks.
 */
package com.lorlerio.huishou.mainpage.client;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.client.adapter.CarAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YiXiangClientActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout client_back;//返回
    private TextView order_name1, orderPhone1, order_dizhi1, order_pinpai1, order_chexing1, order_peizhi, order_cartype, time_msg, cheliang_yongtu,
            zaizhong_text, luxian_jingying, buy_info, yixiang_time;
    private ImageView fenqi_pic1, xiankuan_pic1, baifang_pic1, kanche_pic1;
    private LoadingDialog loadingDialog;
    private BaseBean baseBean;
    private List<Map<String, Object>> dataList = new ArrayList<>();
    private CarAdapter mAdapter;
    private ListView car_listview;
    /**
     * Filled only by initData from intent extras of the same names, except che_kind, which is read
     * from the extra "kind".
     */
    private String carId, name, che_kind, shoujihao, dizhi, pinpai, chexing, peizhi, createdate, xuqiu, baifangshijian;
    private String cheliangyongtu, gouchefangshi, zaizhong, luxian, goucheinfo, list_no;//上一页传过来的数据

    @Override
    public void initView() {
        client_back = (RelativeLayout) findViewById(R.id.client_back);
        buy_info = (TextView) findViewById(R.id.buy_info);
        order_cartype = (TextView) findViewById(R.id.order_cartype);
        luxian_jingying = (TextView) findViewById(R.id.luxian_jingying);
        zaizhong_text = (TextView) findViewById(R.id.zaizhong);
        cheliang_yongtu = (TextView) findViewById(R.id.cheliang_yongtu);
        yixiang_time = (TextView) findViewById(R.id.yixiang_time);
        order_peizhi = (TextView) findViewById(R.id.order_peizhi);
        order_chexing1 = (TextView) findViewById(R.id.order_chexing1);
        order_pinpai1 = (TextView) findViewById(R.id.order_pinpai1);
        order_dizhi1 = (TextView) findViewById(R.id.order_dizhi1);
        orderPhone1 = (TextView) findViewById(R.id.orderPhone1);
        order_name1 = (TextView) findViewById(R.id.order_name1);
        xiankuan_pic1 = (ImageView) findViewById(R.id.xiankuan_pic1);
        fenqi_pic1 = (ImageView) findViewById(R.id.fenqi_pic1);
        baifang_pic1 = (ImageView) findViewById(R.id.baifang_pic1);
        kanche_pic1 = (ImageView) findViewById(R.id.kanche_pic1);
        time_msg = (TextView) findViewById(R.id.time_msg);
        car_listview = (ListView) findViewById(R.id.car_listview);
        // Because touch-outside and back cancelling are both disabled, the dialog stays up until a
        // network callback dismisses it.
        loadingDialog = new LoadingDialog(YiXiangClientActivity.this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // initData must run after the findViewById calls above, because it writes straight into
        // those views. huoquHttp must run after initData, because it needs list_no.
        initListener();
        initData();
        huoquHttp();
    }

    private void initData() {
        Intent intent = getIntent();
        carId = intent.getStringExtra("carId");
        name = intent.getStringExtra("name");
        che_kind = intent.getStringExtra("kind");
        shoujihao = intent.getStringExtra("shoujihao");
        dizhi = intent.getStringExtra("dizhi");
        pinpai = intent.getStringExtra("pinpai");
        chexing = intent.getStringExtra("chexing");
        peizhi = intent.getStringExtra("peizhi");
        createdate = intent.getStringExtra("createdate");
        xuqiu = intent.getStringExtra("xuqiu");
        baifangshijian = intent.getStringExtra("baifangshijian");
        cheliangyongtu = intent.getStringExtra("cheliangyongtu");
        gouchefangshi = intent.getStringExtra("gouchefangshi");
        zaizhong = intent.getStringExtra("zaizhong");
        luxian = intent.getStringExtra("luxian");
        goucheinfo = intent.getStringExtra("goucheinfo");
        list_no = intent.getStringExtra("list_no");

        order_name1.setText(name);
        orderPhone1.setText(shoujihao);
        order_dizhi1.setText(dizhi);
        order_pinpai1.setText(pinpai);
        order_chexing1.setText(chexing);
        order_peizhi.setText(peizhi);
        order_cartype.setText(che_kind);
        // xuqiu picks the label for the time row and marks one of the two icons; both branches
        // show baifangshijian. Any other value leaves time_msg, yixiang_time and both icons as the
        // layout defines them.
        if (xuqiu.equals("上门拜访")) {
            time_msg.setText("上门拜访时间");
            yixiang_time.setText(baifangshijian);
            baifang_pic1.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
        } else if (xuqiu.equals("到店看车")) {
            time_msg.setText("到店看车时间");
            yixiang_time.setText(baifangshijian);
            kanche_pic1.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
        }
        cheliang_yongtu.setText(cheliangyongtu);
        zaizhong_text.setText(zaizhong);
        luxian_jingying.setText(luxian);
        buy_info.setText(goucheinfo);
        // Same pattern for the purchase method: only the two known values mark an icon, and any
        // other value leaves both unmarked.
        if (gouchefangshi.equals("现款")) {
            xiankuan_pic1.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
        } else if (gouchefangshi.equals("分期")) {
            fenqi_pic1.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_yi_xiang_client;
    }

    private void initListener() {
        client_back.setOnClickListener(this);
    }

    //获取意向客户购车意向车辆
    private void huoquHttp() {
        // Shown before the asynchronous request starts; onSuccess and onError each dismiss it.
        loadingDialog.show();
        // list_no is sent as a form parameter, and the response body is handled as a raw string.
        OkGo.<String>post("http://api.example/appapi/myyixiangkehuche")
                .params("list_no", list_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String datas = response.body();
                        Log.i("TAG", "获取购车意向车辆信息==" + datas);
                        Gson gson = new Gson();
                        // The reply is parsed into BaseBean; a code of "1000" is treated as
                        // success.
                        baseBean = gson.fromJson(datas, BaseBean.class);
                        String code = baseBean.getCode();

                        // dataList is replaced before the code check. On any other code the list
                        // is swapped, but no adapter is set, so the list view stays as it was.
                        dataList = (List<Map<String, Object>>) baseBean.getRows();
                        if (code.equals("1000")) {
                            // Passing false hides the delete icons, and no delete listener is
                            // registered, so rows here are display-only.
                            mAdapter = new CarAdapter(YiXiangClientActivity.this, dataList, false);
                            car_listview.setAdapter(mAdapter);
                            // Called after setAdapter, so the rows exist when
                            // AddYiXiangClientActivity's helper runs on this list.
                            AddYiXiangClientActivity.setListViewHeightBasedOnChildren(car_listview);
                        }

                        // Runs whatever code the server returned, so the dialog never outlives a
                        // successful response.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The default error handling runs first; the list keeps whatever adapter
                        // it had, which is none on a first load.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only client_back registers this activity as its listener, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.client_back://返回
                finish();
                break;
        }
    }
}
