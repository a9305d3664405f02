/*
 * Builds an order checkout screen: it fetches the user's default address and the cart confirmation
 * list over HTTP, then shows them, the freight total and the amount due. Each cart request stores
 * its parsed bean and posts a message to the Handler. The Handler sums per-row freight, joins row
 * record numbers into ids, binds the list adapter and recomputes the total through jisuan. jisuan
 * reads allMoney, the freight text and the voucher text back out of the views. The address picker
 * and voucher screens report back through onActivityResult, and the company dialog sets cp_no.
 * commitHttp then posts everything as one order.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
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
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.DinggouGongsiDig;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.bean.SubmitBean;
import com.lorlerio.huishou.minepage.AddressListActivity;
import com.lorlerio.huishou.minepage.MineOrderDetailsActivity;
import com.lorlerio.huishou.minepage.adapter.SubmitOrderAdapter;
import com.lorlerio.huishou.minepage.bean.DizhiListBean;
import com.lorlerio.huishou.utils.Arith;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView order_data;
    private SubmitOrderAdapter adapter;
    private RelativeLayout submit_back,dizhi_layout,daijin_quan;
    private TextView submit_btn,all_qian,shouhuoren,phone_code,dizhi_shouhuo,yunfei_num,
            daijinquan_num,buy_gongsi;
    private MySharedPreferences preferences;
    /**
     * 1000 and 1001 are request codes for startActivityForResult, while 100 and 101 are Handler
     * message what values; the two sets must stay distinct within their own use.
     */
    private static final int get_daijinquan_msg=1001;
    private static final int get_next_back_msg=1000;
    private static final int change_main_ui=100;
    private static final int gouwuche_jiesuan_ui=101;
    private DizhiListBean listBean;
    private SubmitBean bean;
    /**
     * all_yunfei is the summed freight of every cart row and is sent as the yunfei parameter on
     * submit.
     */
    private double all,all_yunfei;
    /**
     * Holds the comma-joined reco_no values of the cart rows. It stays null until the cart list
     * loads with code 1000, and the submit button refuses to proceed while it is null or empty.
     */
    private StringBuffer ids;
    private String allMoney,dizhi_Id,shengshi,dz_name,dz_phone,dz_dizhi,shouhuo_ren,shouhuo_shengshi,
            dizhi,phone,daijin_money,daijinId,gongSiName,cp_no;
    private LoadingDialog loadingDialog;
    /**
     * Voucher amount and voucher id actually sent on submit; they fall back to "0" when no voucher
     * is chosen.
     */
    private String daijin_qian="0";
    private String daijin_id="0";
    private BaseBean tjbean;
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent=new Intent();
            switch (msg.what){
                // Fills the address views from the default-address fields, so an empty name or
                // phone clears the old text instead of leaving it.
                case change_main_ui:
                    if (!TextUtils.isEmpty(dz_name)) {
                        shouhuoren.setText(dz_name);
                    }else {
                        shouhuoren.setText("");
                    }
                    if (!TextUtils.isEmpty(dz_phone)) {
                        phone_code.setText(dz_phone);
                    }else {
                        phone_code.setText("");
                    }
                    // Because && binds tighter than ||, one usable part (non-empty and not the
                    // literal "null") is enough. The other part is then concatenated as-is.
                    if (!TextUtils.isEmpty(dz_dizhi)&&!"null".equals(dz_dizhi)||(!TextUtils.isEmpty(shengshi)&&!"null".equals(shengshi))) {
                        dizhi_shouhuo.setText(shengshi+dz_dizhi);
                    }
                    break;
                case gouwuche_jiesuan_ui:
                    // Example: freight "5" and "3.5" with reco_no "a" and "b" gives all_yunfei 8.5
                    // and ids "a,b". The first row seeds both values so commas only appear between
                    // entries.
                    if(bean.getRows().size()>0&&!bean.getRows().isEmpty()){
                        ids=new StringBuffer(bean.getRows().get(0).getReco_no());
                        all_yunfei=Double.parseDouble(bean.getRows().get(0).getGs_yunfei());
                        for(int j=1;j<bean.getRows().size();j++) {
                            all_yunfei = Arith.add(all_yunfei, Double.parseDouble(bean.getRows().get(j).getGs_yunfei()));
                            ids.append("," + bean.getRows().get(j).getReco_no());
                        }
                        // Freight must be written to yunfei_num before jisuan runs, since jisuan
                        // reads the freight back from that view's text.
                        yunfei_num.setText(String.valueOf(all_yunfei));
                        jisuan();
                    }
                    // The adapter is bound even when the row list is empty, which clears any
                    // previous list.
                    adapter=new SubmitOrderAdapter(SubmitOrderActivity.this,bean);
                    order_data.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    public int intiLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initView() {
        // Views must be found before initListener and jisuan touch them. allMoney is read and an
        // initial total is shown before either request starts.
        preferences=new MySharedPreferences(this);
        submit_btn=findViewById(R.id.submit_btn);
        all_qian=findViewById(R.id.all_qian);
        daijin_quan=findViewById(R.id.daijin_quan);
        order_data=findViewById(R.id.order_data);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_data.setLayoutManager(linearLayoutManager);
        shouhuoren=findViewById(R.id.shouhuoren);
        phone_code=findViewById(R.id.phone_code);
        dizhi_shouhuo=findViewById(R.id.dizhi_shouhuo);
        yunfei_num=findViewById(R.id.yunfei_num);
        daijinquan_num=findViewById(R.id.daijinquan_num);
        submit_back=findViewById(R.id.submit_back);
        dizhi_layout=findViewById(R.id.dizhi_layout);
        buy_gongsi=findViewById(R.id.buy_gongsi);
        loadingDialog=new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initListener();
        initData();
        normalDizhi();
        postHttp();
    }

    private void initData() {
        // allMoney comes from the launching intent. If it is absent, jisuan shows "0.0".
        allMoney=getIntent().getStringExtra("allMoney");
        jisuan();
    }

    @Override
    protected void onResume() {
        // onActivityResult runs before onResume, so a voucher amount set there is folded into the
        // total here.
        super.onResume();
        jisuan();
    }

    /**
     * Computes total = allMoney + freight − voucher from the current view texts, skipping any part
     * whose text is empty. Example: allMoney "100", freight "8.5", voucher "10" gives 98.5.
     * parseDouble throws NumberFormatException on non-numeric text.
     */
    private void jisuan() {
        if(!TextUtils.isEmpty(daijinquan_num.getText().toString())) {
            if (!TextUtils.isEmpty(allMoney)) {
                if (!TextUtils.isEmpty(yunfei_num.getText().toString())) {
                    Double zhi = Arith.sub(Arith.add(Double.parseDouble(allMoney), Double.parseDouble(yunfei_num.getText().toString())), Double.parseDouble(daijinquan_num.getText().toString()));
                    all_qian.setText(String.valueOf(zhi));
                } else {
                    Double zhi = Arith.sub(Double.parseDouble(allMoney), Double.parseDouble(daijinquan_num.getText().toString()));
                    all_qian.setText(String.valueOf(zhi));
                }
            }else{
                all_qian.setText("0.0");
            }
        }else {
            if (!TextUtils.isEmpty(allMoney)) {
                if (!TextUtils.isEmpty(yunfei_num.getText().toString())) {
                    Double zhi = Arith.add(Double.parseDouble(allMoney), Double.parseDouble(yunfei_num.getText().toString()));
                    all_qian.setText(String.valueOf(zhi));
                } else {
                    all_qian.setText(allMoney);
                }
            }else{
                all_qian.setText("0.0");
            }
        }
    }

    /**
     * 默认地址
     */
    private void normalDizhi() {
        // Asks for the default address of the stored phone number. Code 1000 takes only the first
        // row, and code 2000 falls back to an address chosen earlier in the picker, if any.
        PostRequest<String> request=OkGo.<String>post("http://shop.example/appapi/getdefaultaddress").params("telno",preferences.getPhone());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reduceMsg = response.body();
                Log.i("TAG","默认地址="+reduceMsg);
                Gson gson=new Gson();
                listBean = gson.fromJson(reduceMsg,DizhiListBean.class);
                String shouhuodizhiCode = listBean.getCode();
                if(shouhuodizhiCode.equals("1000")) {
                    dz_dizhi = listBean.getRows().get(0).getAddress();
                    dz_phone = listBean.getRows().get(0).getPhone();
                    dz_name = listBean.getRows().get(0).getName();
                    dizhi_Id = listBean.getRows().get(0).getReco_no();
                    shengshi=listBean.getRows().get(0).getShengshi();
                    // The fields are set before the message is sent because the Handler reads them
                    // when it runs.
                    handler.sendEmptyMessage(change_main_ui);
                }else if(shouhuodizhiCode.equals("2000")){
                    if (!TextUtils.isEmpty(shouhuo_ren)) {
                        shouhuoren.setText(shouhuo_ren);
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        phone_code.setText(phone);
                    }
                    if (!TextUtils.isEmpty(dizhi)&&!"null".equals(dizhi)||(!TextUtils.isEmpty(shouhuo_shengshi)&&!"null".equals(shouhuo_shengshi))) {
                        dizhi_shouhuo.setText(shouhuo_shengshi+dizhi);
                    }
                }
            }
        });
    }

    /**
     * Loads the cart rows being checked out. Only code 1000 triggers the Handler; any other code
     * leaves ids null, which blocks submission.
     */
    private void postHttp() {
        PostRequest<String> request=OkGo.<String>post("http://shop.example/appapi/goodsshopcartconfirmlist").params("telno",preferences.getPhone());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reduceMsg = response.body();
                Log.i("TAG","商品结算列表=="+reduceMsg);
                Gson gson=new Gson();
                bean= gson.fromJson(reduceMsg,SubmitBean.class);
                String msg = bean.getCode();
                if(msg.equals("1000")) {
                    handler.sendEmptyMessage(gouwuche_jiesuan_ui);
                }
            }
        });
    }

    private void initListener() {
        submit_back.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        dizhi_layout.setOnClickListener(this);
        daijin_quan.setOnClickListener(this);
        buy_gongsi.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.buy_gongsi:
                gongsiDialog();
                break;
            case R.id.submit_back:
                finish();
                break;
            case R.id.submit_btn:
                // Checks run in order: total not negative, then receiver, phone and address all
                // non-blank after trim, then a non-empty ids list. Only then is the loading dialog
                // shown and the order posted.
                if((Double.valueOf(all_qian.getText().toString())>=0)){
                    if(!TextUtils.isEmpty(shouhuoren.getText().toString().trim())&&!TextUtils.isEmpty(phone_code.getText().toString().trim())&&!TextUtils.isEmpty(dizhi_shouhuo.getText().toString().trim())) {
                        if(ids!=null&&!TextUtils.isEmpty(ids.toString())) {
                            loadingDialog.show();
                            commitHttp();
                        }else{
                            toastShort(SubmitOrderActivity.this,"没有配件，无法提交！");
                        }
                    }else{
                        toastShort(SubmitOrderActivity.this,"请填写地址！");
                    }
                }else{
                    toastShort(SubmitOrderActivity.this,"合计金额小于0，无法提交！");
                }
                break;
            case R.id.dizhi_layout:
                intent.setClass(SubmitOrderActivity.this, AddressListActivity.class);
                intent.putExtra("temp",2);
                startActivityForResult(intent,get_next_back_msg);
                break;
            case R.id.daijin_quan:
                    // Clears the current voucher and recomputes before opening the voucher screen,
                    // so it receives the total without the old discount. For example, 98.5 with a
                    // 10 voucher is passed on as 108.5.
                    daijinquan_num.setText("");
                    daijinId=null;
                    jisuan();
                    intent.setClass(SubmitOrderActivity.this, VIPCodeActivity.class);
                    intent.putExtra("temp",2);
                    intent.putExtra("allmoney", all_qian.getText().toString());
                    startActivityForResult(intent, get_daijinquan_msg);
                break;
            default:
                 break;
        }
    }

    /**
     * The dialog's callback supplies the company name and cp_no; cp_no stays null until one is
     * picked and is still sent on submit.
     */
    private void gongsiDialog() {
        final DinggouGongsiDig dig = new DinggouGongsiDig(this);
        dig.show();
        dig.setOnCancleListener(new DinggouGongsiDig.OnCancleListener() {
            @Override
            public void onCancle(String name, String cp_no) {
                gongSiName=name;
                // The qualified name is needed because the callback parameter cp_no shadows the
                // field.
                SubmitOrderActivity.this.cp_no=cp_no;
                buy_gongsi.setText(gongSiName);
                dig.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current address and voucher untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case get_next_back_msg:
                    // A returned reco_no means an address was picked, and it replaces the shown
                    // one. Otherwise the local ids (which shadows the cart field) lists the
                    // remaining addresses, and the current one is cleared if it is not in that
                    // list.
                    shouhuo_ren = data.getStringExtra("shouhuoren");
                    shouhuo_shengshi=data.getStringExtra("shengshi");
                    phone = data.getStringExtra("phone");
                    dizhi = data.getStringExtra("dizhi");
                    String reco_no=data.getStringExtra("reco_no");
                    String ids =data.getStringExtra("ids");
                    if (!TextUtils.isEmpty(reco_no)) {
                        dizhi_Id = reco_no;
                        shouhuoren.setText(shouhuo_ren);
                        phone_code.setText(phone);
                        dizhi_shouhuo.setText(shouhuo_shengshi+dizhi);
                    }else{
                            // The match needs the id followed by a comma. Example: with ids "3,7,"
                            // and dizhi_Id "5", "5," is absent, so the address views are cleared.
                            if(ids.indexOf(dizhi_Id+",")<0){
                                dizhi_Id="";
                                shouhuoren.setText("");
                                phone_code.setText("");
                                dizhi_shouhuo.setText("");
                            }
                    }
                    break;
                case get_daijinquan_msg:
                    // Only the voucher fields are set here; onResume then recomputes the total
                    // with the new amount.
                    daijinId=data.getStringExtra("id");
                    daijin_money =data.getStringExtra("daijin_jine");
                    daijinquan_num.setText(daijin_money);
                    break;
                default:
                      break;
            }
        }
    }
    private void commitHttp() {
        // Snapshots the voucher view and id into the values actually posted, defaulting each to
        // "0" when empty.
        if(!TextUtils.isEmpty(daijinquan_num.getText().toString())){
            daijin_qian=daijinquan_num.getText().toString();
        }else{
            daijin_qian="0";
        }
        if(!TextUtils.isEmpty(daijinId)){
            daijin_id=daijinId;
        }else{
            daijin_id="0";
        }
        // The summoney value is the displayed total text, so it reflects whatever jisuan last
        // wrote.
        PostRequest<String> request = OkGo.<String>post("http://shop.example/appapi/goodsdingdan_tijiao")
                .params("telno",preferences.getPhone())
                .params("money",allMoney)
                .params("yunfei",all_yunfei)
                .params("summoney",all_qian.getText().toString())
                .params("daijinquan_je",daijin_qian)
                .params("daijinquan_id",daijin_id)
                .params("address_id",dizhi_Id)
                .params("ids",ids.toString())
                .params("cp_no",cp_no);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reduceMsg = response.body();
                Log.i("TAG","提交订单=="+reduceMsg);
                Gson gson=new Gson();
                tjbean=gson.fromJson(reduceMsg,BaseBean.class);
                String msg=tjbean.getCode();
                // On code 1000, opens the order detail screen with the returned dingdan_no and
                // closes checkout. Code 1492 gets its own message, and every other code shows the
                // server's msg.
                if(msg.equals("1000")){
                    toastShort(SubmitOrderActivity.this,"订单提交成功！");
                    Intent intent=new Intent(SubmitOrderActivity.this, MineOrderDetailsActivity.class);
                    intent.putExtra("dingdan_no",tjbean.getDingdan_no());
                    startActivity(intent);
                    finish();
                }else if(msg.equals("1492")){
                    toastShort(SubmitOrderActivity.this,"该商品已经提交，请到订单列表查看！");
                }else{
                    toastShort(SubmitOrderActivity.this,tjbean.getMsg());
                }
                // The dialog is dismissed on every parsed response and in onError, so the
                // non-cancelable loading dialog is not left on screen.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();
            }
        });
    }
}
