/*
 * Collects star ratings and optional text reviews for an order, then posts each rating as its own
 * request and closes once every request in a round is accepted. initData reads the order id and
 * business kind from the launch intent's "type" extra and hides the section that does not apply.
 * The rating bar listeners store star counts in fields, and onClick checks these before
 * submitting. onClick then calls postHttp once per required rating in a loop. The shared counters
 * total and isEnd, reset at the start of each round, let the asynchronous callbacks decide whether
 * the round has fully succeeded.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.minepage.MineOrderListActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class GoodPingJiaActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout shopping_lin, worker_lin;
    private MySharedPreferences preferences;
    private RelativeLayout good_back;
    private EditText shangpin_input_msg;
    private EditText input_msg, repair_msg, admit_msg, parts_msg;
    private TextView commit_goods;
    private String serviceId;
    private XLHRatingBar FWratingBar, SPratingBar;
    private XLHRatingBar XLGratingBar;
    private XLHRatingBar QTratingBar;
    private XLHRatingBar PJratingBar;
    private LoadingDialog loadingDialog;
    private BaseBean bean,shopbean;
    /**
     * True at the start of each submission round and set false by any non-2002 reply or request
     * error; later 2002 replies in that round then show the retry toast instead of counting
     * towards finishing.
     */
    private boolean isEnd = true;
    private String kind;
    private String yewukind;
    /**
     * Launch type from the intent: 1 rates an in-store repair booking on three aspects, and 2 and
     * 3 rate a parts-mall order on service and goods. Only type 3 also returns a result to its
     * caller. Any other value leaves serviceId and yewukind null and takes the two-rating mall
     * path in onClick.
     */
    private int index;
    /**
     * temp, like kind, is scratch for the submit loop; postHttp takes both as arguments, so each
     * request keeps its own star count and kind even though the loop overwrites these fields.
     */
    private int temp=0;
    /**
     * Star counts from the rating bars; they start at 0, and 0 means not yet rated, which blocks
     * submission for the aspects the current type requires.
     */
    private int repair=0;
    private int admit=0;
    private int parts=0;
    /**
     * Count of 2002 replies in the current round; the round succeeds when it reaches 3 for type 1
     * or 2 for types 2 and 3.
     */
    private int total = 0;
    private int shangpin = 0;
    private int fuwu = 0;
    private String shop_name;

    @Override
    public int intiLayout() {
        return R.layout.activity_good_ping_jia;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        shopping_lin = findViewById(R.id.shopping_lin);
        worker_lin = findViewById(R.id.worker_lin);
        good_back = findViewById(R.id.good_back);
        shangpin_input_msg = findViewById(R.id.shangpin_input_msg);
        input_msg = findViewById(R.id.input_msg);
        repair_msg = findViewById(R.id.repair_msg);
        admit_msg = findViewById(R.id.admit_msg);
        parts_msg = findViewById(R.id.parts_msg);
        FWratingBar = findViewById(R.id.fuwu_ratingBar);
        SPratingBar = findViewById(R.id.shangpin_ratingBar);
        XLGratingBar = findViewById(R.id.xiuligong_ratingBar);
        QTratingBar = findViewById(R.id.qiantai_ratingBar);
        PJratingBar = findViewById(R.id.peijian_ratingBar);
        commit_goods = findViewById(R.id.commit_goods);
        loadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be dismissed by the user, so it stays up until a callback
        // closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initListener();
        // initData must run before qureyShop, because it fills serviceId, which the shop lookup
        // sends.
        initData();
        qureyShop();

    }

    /**
     * Looks up the shop for this order id; only a reply with code 1000 sets shop_name, and any
     * other code leaves it unchanged.
     */
    private void qureyShop() {
        OkGo.<String>post("http://api.repair.example/appapi/getnamebyweixiuno")
                .params("service_no", serviceId)
                .params("kind", "门店")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json1 = response.body();
                        Log.i("TAG", "查找门店3==" + json1);
                        Gson gson = new Gson();
                        shopbean = gson.fromJson(json1, BaseBean.class);
                        if (shopbean.getCode().equals("1000")) {
                            shop_name = shopbean.getName();
                        }
                    }
                });
    }

    /**
     * Each type reads the order id from a different extra. The section not rated for that type is
     * hidden; its bars then stay at 0 without blocking, because onClick checks only the active
     * type's bars.
     */
    private void initData() {
        Intent intent = getIntent();
        index = intent.getIntExtra("type", 0);
        if (index == 1) {
            serviceId = intent.getStringExtra("serviceId");
            kind = "客户点评预约进店维修";
            yewukind = "预约单";
            shopping_lin.setVisibility(View.GONE);
        } else if (index == 2) {
            serviceId = intent.getStringExtra("peijianId");
            yewukind = "配件商城";
            worker_lin.setVisibility(View.GONE);
        } else if (index == 3) {
            serviceId = intent.getStringExtra("order_pj");
            yewukind = "配件商城";
            worker_lin.setVisibility(View.GONE);
        }
    }


    /**
     * Each listener stores the latest star count from its bar into the matching field read by
     * onClick.
     */
    private void initListener() {
        good_back.setOnClickListener(this);
        commit_goods.setOnClickListener(this);
        FWratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int p) {
                fuwu = p;
            }
        });
        SPratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int p) {
                shangpin = p;
            }
        });
        XLGratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int p) {
                repair = p;
            }
        });
        QTratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int p) {
                admit = p;
            }
        });
        PJratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int p) {
                parts = p;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.good_back:
                finish();
                break;
            case R.id.commit_goods://评价提交
                // Type 1 needs the repairer, front desk and parts ratings; every other type needs
                // only the service and goods ratings.
                if(index==1){//进店维修评价
                    if(repair==0){
                        toastShort(GoodPingJiaActivity.this, "请留下您对修理工的点评！");
                        return;
                    }else if(admit==0){
                        toastShort(GoodPingJiaActivity.this, "请留下您对前台接待的点评！");
                        return;
                    }else if(parts==0){
                        toastShort(GoodPingJiaActivity.this, "请留下您对配件满意度的点评！");
                        return;
                    }else{
                        // Resetting total and isEnd starts a fresh round, so successes or failures
                        // from an earlier attempt do not carry over.
                        total = 0;
                        isEnd = true;
                        for(int i=0;i<3;i++){
                            if(i==0){
                                temp = repair;kind = "客户点评修理工";
                            }else if(i==1){
                                temp = admit;kind = "客户点评前台接待";
                            }else if(i==2){
                                temp = parts;kind = "客户点评配件满意度";
                            }
                            // Connectivity is checked before each request, so if it drops
                            // mid-loop, some ratings can be sent while others only raise the
                            // toast.
                            if (isNetworkAvailable()) {
                                loadingDialog.show();
                                postHttp(temp,kind);
                            } else {
                                loadingDialog.dismiss();
                                toastShort(GoodPingJiaActivity.this, "网络状态不佳，请检查网络重新提交！");
                            }
                        }


                    }
                }else{//商城评价
                    if (fuwu == 0) {
                        toastShort(GoodPingJiaActivity.this, "请留下您对服务的点评！");
                        return;
                    } else if (shangpin == 0) {
                        toastShort(GoodPingJiaActivity.this, "请留下您对商品的点评！");
                        return;
                    } else {
                        total = 0;
                        isEnd = true;
                        // Sends the service rating first, then the goods rating, each with its own
                        // kind label.
                        for(int i=0;i<2;i++){
                            if(i==0){
                                temp = fuwu;kind = "客户点评服务";
                            }else if(i==1){
                                temp = shangpin;kind = "客户点评商品";
                            }
                            if (isNetworkAvailable()) {
                                loadingDialog.show();
                                postHttp(temp,kind);
                            } else {
                                loadingDialog.dismiss();
                                toastShort(GoodPingJiaActivity.this, "网络状态不佳，请检查网络重新提交！");
                            }
                        }
                    }
                }


                break;
        }

    }
    /**
     * Sends one rating. The review text is read now through getNeirong(k), so it matches the kind
     * passed in, whatever the loop later writes to kind. Callbacks count accepted replies. Only
     * the reply that brings total to the round's target shows the success toast and closes the
     * screen; earlier successes return and leave the dialog showing.
     */
    private void postHttp(int t,String k) {
        OkGo.<String>post("http://api.repair.example/appapi/dianping")
                .params("list_no", serviceId)
                .params("dianpingren", preferences.getPhone())
                .params("xingji", t)
                .params("neirong", getNeirong(k))
                .params("kind", k)
                .params("yewukind", yewukind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, BaseBean.class);
                        if (bean.getCode().equals("2002")) {
                            total++;
                            if(index == 3) {
                                if (!isEnd) {
                                    toastShort(GoodPingJiaActivity.this, "提交失败，请重试！");
                                    return;
                                } else {
                                    // Type 3 also hands RESULT_OK with success=1 back to the
                                    // launching activity before finishing.
                                    if (total == 2) {
                                        toastShort(GoodPingJiaActivity.this, "提交成功！");
                                        Intent intent = new Intent(GoodPingJiaActivity.this, MineOrderListActivity.class);
                                        intent.putExtra("success", 1);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        return;
                                    }
                                }
                            }else if(index == 1) {
                                if (!isEnd) {
                                    toastShort(GoodPingJiaActivity.this, "提交失败，请重试！");
                                    return;
                                } else {
                                    // For type 1, three 2002 replies raise total to 1, 2 and 3,
                                    // and only the third finishes. If any one of them fails, total
                                    // can reach at most 2, so the success path is never taken.
                                    if (total == 3) {
                                        toastShort(GoodPingJiaActivity.this, "提交成功！");
                                        finish();
                                    } else {
                                        return;
                                    }
                                }}else if(index == 2){
                                    if (!isEnd) {
                                        toastShort(GoodPingJiaActivity.this, "提交失败，请重试！");
                                        return;
                                    } else {
                                        if (total == 2) {
                                            toastShort(GoodPingJiaActivity.this, "提交成功！");
                                            finish();
                                        } else {
                                            return;
                                        }
                                    }
                                }


                        } else {
                            // Any other code marks the round as failed.
                            isEnd = false;
                        }
                        // Reached after a non-2002 reply, after the finishing reply, or for a type
                        // outside 1 to 3; the other paths return first and leave the dialog
                        // showing.
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request failures also mark the round as failed and close the dialog.
                        isEnd = false;
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Picks the text box that matches the kind; the service rating and any unlisted kind use
     * input_msg. If the chosen box is blank after trimming, input_msg's text is sent instead. For
     * example, a repairer rating with an empty repair_msg sends whatever input_msg holds, which
     * may be an empty string.
     */
    private String getNeirong(String k) {
        EditText msg = input_msg;
        if ("客户点评修理工".equals(k)) {
            msg = repair_msg;
        } else if ("客户点评前台接待".equals(k)) {
            msg = admit_msg;
        } else if ("客户点评配件满意度".equals(k)) {
            msg = parts_msg;
        } else if ("客户点评商品".equals(k)) {
            msg = shangpin_input_msg;
        }
        String neirong = msg.getText().toString().trim();
        return neirong.isEmpty() ? input_msg.getText().toString().trim() : neirong;
    }
}
