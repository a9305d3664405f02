/*
 * Shows the user's vouchers, fetched by phone number, and in selection modes lets the user pick
 * one. initView finds the views, reads the mode from the "temp" extra and the order total, then
 * posts the list request. The reply is parsed into bean, and getRepHttp hands it to
 * VipCodeAdapter. Modes 2 and 3 return the chosen id and amount to the caller through setResult.
 * Mode 4 instead posts the choice against serviceId and closes only when the server replies with
 * the expected code.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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
import com.lorlerio.huishou.mainpage.adapter.VipCodeAdapter;
import com.lorlerio.huishou.mainpage.bean.VipCodeBean;
import com.lorlerio.huishou.utils.Arith;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class VIPCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private RelativeLayout vip_back;
    private ListView vip_data;
    private VipCodeAdapter adapter;
    /**
     * Mode from the launching intent. 1 only lists, 2 and 3 return a pick, 4 posts it. Any other
     * value leaves the layout's title and gets no selection listener.
     */
    private int temp;
    /**
     * Parsed reply of the list request; it stays null until onSuccess runs and is read only by
     * getRepHttp.
     */
    private VipCodeBean bean;
    private MySharedPreferences preferences;
    /**
     * Token passed to getRepHttp; the only value it acts on.
     */
    private static final int init_view_ui = 100;
    /**
     * Order total as text, compared with each voucher's threshold in onSelect. It stays null in
     * mode 1 or when the extra is missing.
     */
    private String allmoney;
    /**
     * Service number sent with the voucher choice in mode 4.
     */
    private String serviceId;
    @Override
    public void initView() {
        preferences  = new MySharedPreferences(this);
        title = (TextView) findViewById(R.id.title);
        vip_back = (RelativeLayout) findViewById(R.id.vip_back);
        vip_data = (ListView) findViewById(R.id.vip_data);
        vip_data.setDivider(null);

        initListener();
        // Mode and total are read before the request goes out, so by the time the callback reaches
        // getRepHttp, temp and allmoney are already set.
        initData();
        postHttp();
    }

    private void initData() {
        Intent intent = getIntent();
        temp = intent.getIntExtra("temp",0);
        serviceId = intent.getStringExtra("serviceId");
        if(temp == 1){
            title.setText("我的代金券");
        }else if (temp == 2){
            title.setText("选择代金券");
            allmoney = intent.getStringExtra("allmoney");
        }else if(temp == 3){
            title.setText("选择代金券");
            allmoney = intent.getStringExtra("allmoney");
        }else if(temp == 4){
            title.setText("选择代金券");
            // Only the text after the last full-width colon is kept. For example "合计：120" splits
            // into ["合计", "120"] and allmoney becomes "120". Text with no such colon is kept
            // whole.
            String[] split = intent.getStringExtra("allmoney").split("：");
            allmoney = split[split.length - 1];
        }
    }

    private void postHttp() {
        OkGo.<String>post("http://api.shop.example/appapi/mydaijinquanlist")//请求地址
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","代金券=="+body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, VipCodeBean.class);
                        // Only code "1000" builds the list. Any other code leaves the ListView
                        // without an adapter, although bean is still assigned.
                        if(bean.getCode().equals("1000")){
                            getRepHttp(init_view_ui);
                        }
                    }
                });
    }

    /**
     * Posts the service number and the chosen voucher id; used only in mode 4.
     */
    private void getDaijinquan(final String daijinquan_id) {
        OkGo.<String>post("http://api.shop.example/appapi/weixiuselectdaijinquan")//请求地址
                .params("service_no",serviceId)
                .params("daijinquan_id",daijinquan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","代金券=="+body);
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                        // Only "2002" closes the screen. Any other reply leaves it open with no
                        // message, and no result is set for the caller.
                        if(baseBean.getCode().equals("2002")){
                           finish();
                        }
                    }
                });
    }

    /**
     * Creates the adapter from bean and temp. For modes 2 to 4 it also attaches the selection
     * handler that checks the voucher's threshold against allmoney.
     */
    private void getRepHttp(int i) {
        if(i == init_view_ui){
            adapter = new VipCodeAdapter(this, bean, temp);
            vip_data.setAdapter(adapter);
            // Mode 1 gets no listener, so its rows cannot be selected.
            if(temp == 2 || temp == 3 || temp == 4){
                adapter.setOnSelectListener(new VipCodeAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int i, String id, String jine, String big_price_small_money) {
                        // A null total yields 0, which passes the check below, and the threshold
                        // string is then never parsed. Otherwise both strings must parse as
                        // doubles.
                        double sub = allmoney == null ? 0 : Arith.sub(Double.parseDouble(allmoney), Double.parseDouble(big_price_small_money));
                        if(sub >= 0){
                            Intent intent = new Intent();
                            if(temp == 2) {
                                intent.setClass(VIPCodeActivity.this, SubmitOrderActivity.class);
                            }else if(temp == 3){
                                intent.setClass(VIPCodeActivity.this, BuyCarOrderActivity.class);
                            }else if(temp == 4){
                                getDaijinquan(id);
                                return;
                            }
                            intent.putExtra("id",id);
                            intent.putExtra("daijin_jine",jine);
                            // The caller receives RESULT_OK with "id" and "daijin_jine" (the
                            // voucher amount) extras.
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            // Shows the threshold the order must reach before this voucher can be
                            // used.
                            toastShort(VIPCodeActivity.this,"满"+big_price_small_money+"可用");
                        }
                    }
                });
            }
        }
    }

    private void initListener() {
        vip_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is registered in initListener, so only its id is handled.
        switch (v.getId()){
            case R.id.vip_back:
                finish();
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_vipcode;
    }
}
