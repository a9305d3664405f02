/*
 * Shows the signed-in user's orders in a RecyclerView, filtered by a status tab. Each tab click,
 * each resume and some returns from the payment or review screen set the `type` filter, recolour
 * the tab labels and call postHttp. postHttp posts the phone number and status, parses the reply
 * into `bean`, and signals `handler`. The handler then builds a fresh MineOrderAdapter and wires
 * its row callbacks: confirm receipt, open details, pay, review and buy again. The list's scroll
 * position is saved to SharedPreferences on scroll and on pause, and restored on resume.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.GoodPingJiaActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;
import com.lorlerio.huishou.mainpage.ShoppingCartActivity;
import com.lorlerio.huishou.minepage.adapter.MineOrderAdapter;
import com.lorlerio.huishou.minepage.bean.DingDanDetailsBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every tab and the back button, so all tab switching goes
 * through onClick.
 */
public class MineOrderListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView order_lists;
    private RelativeLayout search_layout;
    private RelativeLayout dai_fukuan, dai_shouhuo, yiwancheng, all_layout;
    /**
     * Goods numbers from the order being bought again, refilled on each buy-again tap and handed
     * to the cart screen once every add-to-cart request has answered.
     */
    private List<String> xzgs_no = new ArrayList<>();
    private BaseBean carbean;
    /**
     * Count of add-to-cart responses received so far; it is compared against Znumber to know when
     * the whole order has been added.
     */
    private int shopNumber;
    private BaseBean baseBean;

    private RelativeLayout kong_layout;
    private TextView all_text, dfk_text, dsh_text, ywc_text,dpj_text;
    /**
     * Status filter sent as the "status" parameter; the empty string lists every order, and the
     * other values are the Chinese status literals assigned in onClick, onActivityResult and the
     * receipt callback.
     */
    private String type;
    /**
     * Number of add-to-cart requests expected for the current buy-again, equal to the goods count
     * of the tapped order.
     */
    private int Znumber;
    private MySharedPreferences preferences;
    private MineOrderAdapter adapter;
    private LoadingDialog loadingDialog;
    private RelativeLayout olist_back;
    /**
     * Last successfully parsed list response; the adapter renders it and the buy-again callback
     * reads goods details from it by row position.
     */
    private DingDanDetailsBean bean;
    /**
     * Pixel top of the first visible row and its adapter position, mirrored into the "key"
     * preferences file so the scroll spot survives leaving the screen.
     */
    private int lastOffset;
    private int lastPosition;
    private SharedPreferences sharedPreferences;


    @Override
    public int intiLayout() {
        return R.layout.activity_mine_order_list;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        order_lists = (RecyclerView) findViewById(R.id.order_lists);
        // scrollToPosition and getPositionAndOffset both cast the layout manager to
        // LinearLayoutManager, so it must stay one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_lists.setLayoutManager(manager);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        dpj_text= (TextView) findViewById(R.id.dpj_text);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        olist_back = (RelativeLayout) findViewById(R.id.olist_back);
        yiwancheng = (RelativeLayout) findViewById(R.id.yiwancheng);
        dai_fukuan = (RelativeLayout) findViewById(R.id.dai_fukuan);
        dai_shouhuo = (RelativeLayout) findViewById(R.id.dai_shouhuo);
        all_layout = (RelativeLayout) findViewById(R.id.all_layout);
        all_text = (TextView) findViewById(R.id.all_text);
        dfk_text = (TextView) findViewById(R.id.dfk_text);
        dsh_text = (TextView) findViewById(R.id.dsh_text);
        ywc_text = (TextView) findViewById(R.id.ywc_text);
        initListener();
          //默认是全部
        all_text.setTextColor(getResources().getColor(R.color.main_btn_color));
        dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
        dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
        ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
        dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
        // The empty filter selects all orders, matching the highlighted all_text label.
        type = "";
        loadingDialog=new LoadingDialog(this);
        // The dialog cannot be dismissed by the user; only the buy-again flow closes it, after the
        // last add-to-cart response, on an error, or at once for an order with no goods.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        /**
         * 默认去所有的
         */
        postHttp();
        // Registers the scroll listener that keeps the saved position current while the user
        // scrolls.
        saveWeizhi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the buy-again counters so a stale count cannot match responses from a new
        // buy-again.
        shopNumber = 0;
        Znumber = 0;
        // Reads the saved position and offset and scrolls to them before the list is reloaded.
        scrollToPosition();
        // Re-highlights the label for the current filter and reloads that filter, so the list
        // reflects changes made on other screens.
        if (type == "") {
            all_text.setTextColor(getResources().getColor(R.color.main_btn_color));
            dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
            dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
            postHttp();

        } else if (type == "待付款") {
            dfk_text.setTextColor(getResources().getColor(R.color.main_btn_color));
            all_text.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
            dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
            postHttp();
        } else if (type == "待收货") {
            dsh_text.setTextColor(getResources().getColor(R.color.main_btn_color));
            all_text.setTextColor(getResources().getColor(R.color.heise_text));
            dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
            dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
            postHttp();
        }else if (type=="待评价"){
            dpj_text.setTextColor(getResources().getColor(R.color.main_btn_color));
            all_text.setTextColor(getResources().getColor(R.color.heise_text));
            dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
            postHttp();
        }else if (type == "已完成") {
            ywc_text.setTextColor(getResources().getColor(R.color.main_btn_color));
            all_text.setTextColor(getResources().getColor(R.color.heise_text));
            dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
            dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
            postHttp();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current top row and offset so onResume can restore them.
        getPositionAndOffset();
    }
    /**
     * 记录recyclerview的滑动的位置
     **/
    private void saveWeizhi() {
        // Saves the position whenever the scroll state changes, for example when a fling settles
        // to idle.
        order_lists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //只有在正常情况下 才需要保存 位置
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    getPositionAndOffset();
                }
            }
        });
    }
    /**
     * 当重新加载页面的时候 将rv滑动到上次储存的位置
     */
    private void scrollToPosition() {
        // Uses the same "key" file and keys that getPositionAndOffset writes; with nothing saved
        // both default to 0, which scrolls to the top.
        sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
        lastOffset = sharedPreferences.getInt("lastOffset", 0);
        lastPosition = sharedPreferences.getInt("lastPosition", 0);
        // Skips the restore if no layout manager is set or the saved position is negative.
        if (order_lists.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) order_lists.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * 得到位置和偏移量
     */
    private void getPositionAndOffset() {
        LinearLayoutManager manager = (LinearLayoutManager) order_lists.getLayoutManager();
        //数据已经绘制并显示到页面上 可以得到第一个子View
        View topView = manager.getChildAt(0);
        if (topView != null) {
            //获取top position and offset
            lastOffset = topView.getTop();
            lastPosition = manager.getPosition(topView);
            sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("lastOffset", lastOffset);
            editor.putInt("lastPosition", lastPosition);
            // commit writes synchronously, so the values are on disk before onPause returns.
            editor.commit();
        }
    }

    /**
     * Fetches the orders for the stored phone number and the current `type`. A reply whose code
     * equals "1000" is stored in `bean` and passed to the handler. Any other code shows
     * kong_layout and hides the list.
     */
    private void postHttp() {
        PostRequest<String> orderList = OkGo.post("http://api.shop.example/appapi/goodsdingdanlist");
        orderList.params("telno", preferences.getPhone());
        orderList.params("status", type);
        orderList.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "订单列表==" + body);
                Gson gson = new Gson();
                // Replaces `bean` before the handler message is sent, so handleMessage always
                // builds the adapter from the latest reply.
                bean = gson.fromJson(body, DingDanDetailsBean.class);
                if (bean.getCode().equals("1000")) {
                    handler.sendEmptyMessage(change_main_ui);
                } else {
                    kong_layout.setVisibility(View.VISIBLE);
                    order_lists.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * `what` value for the handler message that rebuilds the list after a successful load.
     */
    private static final int change_main_ui = 100;
    /**
     * Request codes for startActivityForResult. They share no namespace with handler message
     * codes, so pingjia_back_status reusing 100 does not collide with change_main_ui.
     */
    private static final int paymoney_back_status=101;
    private static final int pingjia_back_status = 100;

    /**
     * Handler built on the activity's thread; each change_main_ui message swaps in a new adapter
     * for `bean` and attaches all five row callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One Intent is shared by the details, pay and review callbacks created in this
            // message; each callback sets its own target class before starting it.
            final Intent intent = new Intent();
            if (msg.what == change_main_ui) {
                kong_layout.setVisibility(View.GONE);
                order_lists.setVisibility(View.VISIBLE);
                // A new adapter replaces the old one on every load, so listeners set on earlier
                // adapters are no longer reachable.
                adapter = new MineOrderAdapter(MineOrderListActivity.this, bean);
                order_lists.setAdapter(adapter);

                /**
                 * 确认收货按钮
                 */
                adapter.setOnOkShouHuoListener(new MineOrderAdapter.OnOkShouHuoListener() {
                    @Override
                    public void onOkShouHuo(int position, String listno) {
                        // Sends the receipt confirmation, then switches the filter to "待评价" and
                        // reloads that tab. The reload is started without waiting for the
                        // confirmation's reply.
                        shouhuoHttp(listno,position);
                        type="待评价";
                        postHttp();
                        dpj_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                        all_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
                        ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
                    }
                });
                adapter.setOnQureyOrderListener(new MineOrderAdapter.OnQureyOrderListener() {
                    @Override
                    public void onQureyOrder(int position, String dingdannumber) {
                       // Opens the order details screen, passing the order number as "dingdan_no".
                       intent.setClass(MineOrderListActivity.this,MineOrderDetailsActivity.class);
                       intent.putExtra("dingdan_no",dingdannumber);
                       startActivity(intent);
                    }
                });
                /**
                 * 订单点去付款
                 */
                adapter.setOnGoPayMoneyListener(new MineOrderAdapter.OnGoPayMoneyListener() {
                    @Override
                    public void onGoPayMoney(int position, String orderno, String allmoney, String shenhe,String daijin_Id) {
                        // Only a row whose status is "待付款" opens the payment screen; "确认运费" shows
                        // a toast, and any other status does nothing.
                        if (shenhe.equals("待付款")) {
                            intent.setClass(MineOrderListActivity.this, PayMoneyActivity.class);
                            intent.putExtra("dingdanID", orderno);
                            intent.putExtra("allmoney", allmoney);
                            intent.putExtra("daijin_Id",daijin_Id);
                            // The extra "type" set to 3 and request code paymoney_back_status let
                            // onActivityResult switch the list once payment reports back.
                            intent.putExtra("type",3);
                            startActivityForResult(intent, paymoney_back_status);

                        } else if (shenhe.equals("确认运费")) {
                            toastShort(MineOrderListActivity.this, "商家未确认！");
                        }
                        }
                });
                /**
                 * 去评价
                 */
                adapter.setOnPingJiaListener(new MineOrderAdapter.OnPingJiaListener() {
                    @Override
                    public void onPingJia(int position, String ddno, String ddstatus) {
                        // Opens the review screen with the order number; a result of "success" = 1
                        // moves the list to "已完成" in onActivityResult.
                        intent.setClass(MineOrderListActivity.this, GoodPingJiaActivity.class);
                        intent.putExtra("order_pj", ddno);
                        intent.putExtra("type",3);
                        startActivityForResult(intent, pingjia_back_status);
                    }
                });
                /**
                 * 再次购买
                 */
                adapter.setOnAnginPayListener(new MineOrderAdapter.OnAnginPayListener() {
                    @Override
                    public void onAnginPay(int position, String goodsNo, String allmoney, String type) {
                        loadingDialog.show();
                        xzgs_no.clear();
                        shopNumber = 0;
                        // Znumber is set before any request is sent, so every response is counted
                        // against the full total. For example, an order with 3 goods sets Znumber
                        // to 3 and the cart opens on the third successful response.
                        Znumber = bean.getRows().get(position).getGs_mx().size();
                        for (int i = 0; i < bean.getRows().get(position).getGs_mx().size(); i++) {
                            String gs_no = bean.getRows().get(position).getGs_mx().get(i).getGs_no();
                            String gs_name_app = bean.getRows().get(position).getGs_mx().get(i).getGs_name_app();
                            String gs_price = bean.getRows().get(position).getGs_mx().get(i).getGs_price();
                            String gs_yunfei = bean.getRows().get(position).getGs_mx().get(i).getGs_yunfei();
                            String gs_count = bean.getRows().get(position).getGs_mx().get(i).getGs_count();
                            // Each goods number is recorded and gets its own add-to-cart request;
                            // the requests answer asynchronously and in any order.
                            xzgs_no.add(gs_no);
                            addshopcar(gs_no, gs_name_app,gs_price,gs_yunfei,gs_count);
                        }
                        // An order with no goods sends no requests, so no callback would ever
                        // close the dialog; it is closed here instead.
                        if (Znumber == 0) {
                            loadingDialog.dismiss();
                        }
                    }

                });
            }

        }
    };

    /**
     * 从支付或评价界面返回 根据状态码切换列表
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; `data` is read without a null check in both
        // branches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case pingjia_back_status://评论返回的状态
                    // A "success" extra of 1 means the review went through, so the list moves to
                    // the "已完成" tab.
                    int pingjia = data.getIntExtra("success", 0);
                    if (pingjia == 1) {
                        type = "已完成";
                        postHttp();
                        ywc_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                        all_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
                    }

                    break;
                case paymoney_back_status:
                    // A "type" extra of 1 means payment succeeded, so the list moves to the "待收货"
                    // tab.
                    int payMoney  = data.getIntExtra("type", 0);
                //返回1为支付成功
                    if (payMoney == 1) {
                        type = "待收货";
                        postHttp();
                        dsh_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                        all_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                        ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
                        dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
                    }
                    break;
            }

        }
    }

    /**
     * Adds one goods line to the cart. Every successful response raises shopNumber whatever its
     * code. When the count reaches Znumber, the dialog closes and the cart opens with the
     * collected goods numbers under "jihe" and "temp" set to 1.
     */
    private void addshopcar(String gs_no, String gs_name_app, String gs_price, String gs_yunfei, String gs_count) {
        PostRequest<String> addshop = OkGo.post("http://api.shop.example/appapi/addshopcart");
        addshop.params("telno", preferences.getPhone());
        addshop.params("gs_no", gs_no);
        addshop.params("gs_name_app", gs_name_app);
        addshop.params("gs_count", gs_count);
        addshop.params("gs_price", gs_price);
        addshop.params("gs_yunfei", gs_yunfei);
        addshop.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                shopNumber++;
                String body = response.body();
                Log.i("TAG", "添加购物车==" + body);
                Gson gson = new Gson();
                carbean = gson.fromJson(body, BaseBean.class);
                if (carbean.getCode().equals("2002")) {

                }
                // Equality is reached only if every request in this batch succeeds. For example,
                // with Znumber 3, one onError leaves shopNumber at most 2, so the cart screen does
                // not open.
                if (shopNumber == Znumber) {
                    loadingDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(MineOrderListActivity.this, ShoppingCartActivity.class);
                    Bundle bundle = new Bundle();
                    // xzgs_no is created as an ArrayList, which implements Serializable, so the
                    // cast holds.
                    bundle.putSerializable("jihe", (Serializable) xzgs_no);
                    intent.putExtras(bundle);
                    intent.putExtra("temp", 1);
                    startActivity(intent);


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the dialog on a failed request without advancing shopNumber.
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 确认收货的请求
     */
    private void shouhuoHttp(String list_no, int position) {
        // Posts only the order's list number; the reply is parsed into baseBean.
        PostRequest<String> shouhuo = OkGo.post("http://api.shop.example/appapi/dingdanshouhuo");
        shouhuo.params("list_no", list_no);
        shouhuo.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "确认收货==" + body);
                Gson gson = new Gson();
                baseBean = gson.fromJson(body, BaseBean.class);
                if (baseBean.getCode().equals("2002")) {
                }
            }
        });

    }

    /**
     * The "待评价" tab's listener sits on its label dpj_text, while the other tabs use their
     * surrounding layouts; the ids checked in onClick match these views.
     */
    private void initListener() {
        all_layout.setOnClickListener(this);
        dai_shouhuo.setOnClickListener(this);
        dai_fukuan.setOnClickListener(this);
        yiwancheng.setOnClickListener(this);
        olist_back.setOnClickListener(this);
        dpj_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets `type`, reloads, and highlights its own label in main_btn_color while the
        // other four revert to heise_text; olist_back closes the screen.
        switch (v.getId()) {
            case R.id.all_layout:
                type = "";
                postHttp();
                all_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
                dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
                break;
            case R.id.dai_fukuan:
                type = "待付款";
                postHttp();
                dfk_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
                dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
                break;
            case R.id.dai_shouhuo:
                type = "待收货";
                postHttp();
                dsh_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text.setTextColor(getResources().getColor(R.color.heise_text));
                dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text.setTextColor(getResources().getColor(R.color.heise_text));
                dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
                break;
            case R.id.dpj_text:
                type = "待评价";
                postHttp();
                dpj_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text.setTextColor(getResources().getColor(R.color.heise_text));
                dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text.setTextColor(getResources().getColor(R.color.heise_text));

                break;
            case R.id.olist_back:
                this.finish();
                break;
            case R.id.yiwancheng:
                type = "已完成";
                postHttp();
                ywc_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text.setTextColor(getResources().getColor(R.color.heise_text));
                dfk_text.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text.setTextColor(getResources().getColor(R.color.heise_text));
                dpj_text.setTextColor(getResources().getColor(R.color.heise_text));
                break;


        }
    }

}
