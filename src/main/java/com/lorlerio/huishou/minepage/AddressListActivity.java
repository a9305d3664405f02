/*
 * Lists the delivery addresses for the phone number stored in MySharedPreferences. When opened
 * from an order form, it returns the chosen address to that form. The list is requested in
 * initView and again in onResume, so coming back from the add or edit screen refreshes it. A
 * response with code "1000" goes to the handler, which builds a DizhiListAdapter. The handler
 * sends edit taps to AddNewAddressActivity in edit mode and row taps to AddressReturn.
 * AddressReturn sets a result only when temp is 2 or 3, and it attaches every address number
 * gathered by getAddressIds.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.BuyCarOrderActivity;
import com.lorlerio.huishou.mainpage.SubmitOrderActivity;
import com.lorlerio.huishou.minepage.adapter.DizhiListAdapter;
import com.lorlerio.huishou.minepage.bean.DizhiListBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout dizhi_add, dizhi_back, kong_layout;
    private RecyclerView address_data;
    private int temp;//用来界定页面跳转  2：代表从填写订单页面跳转到地址列表页面  3：代表从购物车填写订单页面跳转到地址列表页面
    private DizhiListAdapter adapter;
    private MySharedPreferences preferences;
    private DizhiListBean bean;
    /**
     * Message code the list request posts to the handler once bean holds the response.
     */
    private static final int dizhi_list_ui=100;
    private long firstTime = 0;


    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        dizhi_add = (RelativeLayout) findViewById(R.id.dizhi_add);
        dizhi_back = (RelativeLayout) findViewById(R.id.dizhi_back);
        address_data = (RecyclerView) findViewById(R.id.address_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        address_data.setLayoutManager(layoutManager);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        initData();
        initListener();

        postHttp();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when absent. In that case AddressReturn does nothing, so row taps and the
        // title-bar back button neither return data nor close the screen.
        temp = intent.getIntExtra("temp", 0);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On release of the back key, empty strings are sent back. With temp 2 or 3 this sets a
        // result and finishes before the superclass sees the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AddressReturn("", "", "", "", "");
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list each time the screen returns to the foreground, which picks up
        // additions, edits and deletions.
        postHttp();
    }

    private void postHttp() {

        OkGo.<String>post("http://api.example/appapi/addresslist")
                .params("telno",preferences.getPhone())//手机号
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","地址列表=="+body);
                        Gson gson=new Gson();
                        bean = gson.fromJson(body, DizhiListBean.class);
                        // On any other code the empty-state layout replaces the list. The bean is
                        // still stored, and getAddressIds reads it later.
                        if (bean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(dizhi_list_ui);

                        } else {
                            kong_layout.setVisibility(View.VISIBLE);
                            address_data.setVisibility(View.GONE);

                        }

                    }
                });
    }

    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity. One
     * Intent is made per message and reused by the edit listener.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent=new Intent();
            switch (msg.what){
                case dizhi_list_ui:
                    kong_layout.setVisibility(View.GONE);
                    address_data.setVisibility(View.VISIBLE);
                    // A new adapter, with new listeners, replaces the previous one on every
                    // successful load.
                    adapter = new DizhiListAdapter(AddressListActivity.this, bean);
                    address_data.setAdapter(adapter);
                    adapter.setOnEditDizhiListener(new DizhiListAdapter.OnEditDizhiListener() {
                        @Override
                        public void onEditDizhi(int position, String name, String phone, String dizhi,String reco_no, String shengshi, String isdefault) {
                            // Opens the editor with temp 2 and the row's values under the extra
                            // names that AddNewAddressActivity.initData reads; isdefault must be
                            // numeric there.
                            intent.setClass(AddressListActivity.this,AddNewAddressActivity.class);
                            intent.putExtra("temp",2);
                            intent.putExtra("name",name);
                            intent.putExtra("phone",phone);
                            intent.putExtra("dizhi",dizhi);
                            intent.putExtra("reco_no",reco_no);
                            intent.putExtra("shengshi",shengshi);
                            intent.putExtra("isdefault",isdefault);
                            startActivity(intent);
                        }
                    });

                    adapter.setOnItemClickListener(new DizhiListAdapter.OnItemClickListener() {
                        @Override
                        public void onItem(String shengshi, int id, String shouhuoren, String phone, String dizhi,String reco_no) {
                            AddressReturn(shengshi, shouhuoren, phone, dizhi, reco_no);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 地址返回给填写订单页
     */
    private void AddressReturn(String shengshi, String shouhuoren, String phone, String dizhi, String reco_no) {
        Intent intent = new Intent();
        // Holds every loaded address number, not only the chosen one. It is sent even when the
        // other extras are empty strings.
        String ids=getAddressIds();//在该页面请求数据之后拿到的
        // Both branches return RESULT_OK and finish. setClass only names a component on the result
        // intent.
        if (temp == 2) {//用来判断该页面是从填写订单页面来的
            intent.setClass(AddressListActivity.this, SubmitOrderActivity.class);//填写订单页面
            intent.putExtra("shouhuoren", shouhuoren);
            intent.putExtra("phone", phone);
            intent.putExtra("dizhi", dizhi);
            intent.putExtra("shengshi", shengshi);
            intent.putExtra("reco_no", reco_no);
            intent.putExtra("ids", ids);
            setResult(RESULT_OK, intent);//回传数据到SubmitOrderActivity
            finish();
        } else if (temp == 3) {
            intent.setClass(AddressListActivity.this, BuyCarOrderActivity.class);//填写订单页面(购物车进来的页面)
            intent.putExtra("shouhuoren", shouhuoren);
            intent.putExtra("phone", phone);
            intent.putExtra("dizhi", dizhi);
            intent.putExtra("shengshi", shengshi);
            intent.putExtra("reco_no", reco_no);
            intent.putExtra("ids", ids);
            setResult(RESULT_OK, intent);//回传数据到BuyCarOrderActivity
            finish();
        }
    }

    /**
     * 拼接所有地址编号，以逗号分隔
     */
    private String getAddressIds() {
        // The result starts and ends with a comma. For example, rows with reco_no 5 and 8 give
        // ",5,8,", and with no loaded rows the result is a lone ",".
        String ids = ",";
        if (bean != null && bean.getRows() != null && bean.getRows().size() > 0 && !bean.getRows().isEmpty()) {
            for (int i = 0; i < bean.getRows().size(); i++) {
                ids = ids + bean.getRows().get(i).getReco_no() + ",";
            }
        }
        return ids;

    }


    private void initListener() {
        dizhi_back.setOnClickListener(this);
        dizhi_add.setOnClickListener(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.dizhi_back:
                // Behaves like the back key: it returns empty values and closes the screen only
                // when temp is 2 or 3; otherwise the tap does nothing.
                AddressReturn("", "", "", "", "");
                break;
            case R.id.dizhi_add:
                intent.setClass(this, AddNewAddressActivity.class);
                intent.putExtra("temp", 1);//1：新增地址页面  2：编辑地址页面
                startActivity(intent);
                break;
        }
    }

}
