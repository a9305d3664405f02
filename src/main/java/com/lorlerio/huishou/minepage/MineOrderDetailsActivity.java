/*
 * Shows one order's details using the order number passed in the launching Intent. Two POST
 * requests run in initView and again in onResume: one fetches the order header and one fetches its
 * line items. Each request parses its JSON with Gson and, when the code is "1000", posts a message
 * to the Handler, which fills the views and builds the item list. The header's status sets the
 * title image and the two action buttons. The right button pays, confirms receipt, or re-adds the
 * order's items to the cart; for re-adding, callbacks are counted in shopNumber until they reach
 * Znumber, and then the cart opens.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lorlerio.huishou.chat.ChatLineActivity;
import com.lorlerio.huishou.chat.bean.ReceiverBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.GoodPingJiaActivity;
import com.lorlerio.huishou.mainpage.PartsDetailsActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;
import com.lorlerio.huishou.mainpage.ShoppingCartActivity;
import com.lorlerio.huishou.minepage.adapter.MineOrderDetailsAdapter;
import com.lorlerio.huishou.minepage.bean.OrderDetailsBean;
import com.lorlerio.huishou.minepage.bean.PeiJianOrderDetailsBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Vertical list of the order's line items; its adapter is recreated on each items response.
     */
    private RecyclerView detail_lists;
    private MineOrderDetailsAdapter adapter;
    private ImageView title_img;
    private TextView title_msg, dingdan_id, xiadan_time, shouhuo_personal, shouhuo_phone, shouhuo_dizhi, zongjia_qian,
            yunfei_txt, youhui_jine, shi_fukuan, right_btn, left_btn;
    private RelativeLayout dingdan_back;
    /**
     * Parsed line-items response, written by postHttp; it feeds the adapter and the re-add loops
     * in onClick.
     */
    private OrderDetailsBean bean;
    /**
     * Message id for the Handler: rebuild the item list from bean.
     */
    private static final int change_main_ui = 100;
    /**
     * Both are copied from the first header row; status is null until the first header response is
     * handled, which onClick checks before acting on the right button.
     */
    private String status,daijinquan_id;
    private String dingdanID;
    /**
     * Number of add-to-cart callbacks returned so far, successes and errors alike; compared with
     * Znumber in addshopcar.
     */
    private int shopNumber;
    private BaseBean carbean,baseBean;
    /**
     * Number of add-to-cart requests sent in the current re-add, equal to the line-item count.
     */
    private int Znumber;
    /**
     * Blocking progress dialog; it cannot be cancelled by touch or back, so only the request
     * callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Parsed order-header response, written by mainHttp and read only in the main_details_ui
     * branch.
     */
    private PeiJianOrderDetailsBean detailsBean;
    /**
     * Message id for the Handler: fill the header fields from detailsBean.
     */
    private static final int main_details_ui = 101;
    /**
     * ButterKnife-bound views for the after-sales note, its submit text and the consult area.
     */
    @BindView(R.id.shouhou_edt)
    EditText shouhouEdt;
    @BindView(R.id.commit_txt)
    TextView commitTxt;
    @BindView(R.id.zixun_layout)
    RelativeLayout zixunRl;
    ReceiverBean receiverBean;
    private MySharedPreferences preferences;
    /**
     * Built with no Looper argument, so it handles messages on the thread that creates the
     * activity. Network callbacks hand results here instead of touching views themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case change_main_ui:
                    // A new adapter is built each time, so a refresh replaces the whole list
                    // rather than updating it in place.
                    adapter = new MineOrderDetailsAdapter(MineOrderDetailsActivity.this, bean);
                    detail_lists.setAdapter(adapter);
                    adapter.setOnQureyDetailListener(new MineOrderDetailsAdapter.OnQureyDetailListener() {
                        @Override
                        public void onQureyDetail(int pos, String gs_no) {
                            Intent intent = new Intent(MineOrderDetailsActivity.this, PartsDetailsActivity.class);
                            intent.putExtra("temp", 5);
                            intent.putExtra("gs_no", gs_no);
                            startActivity(intent);
                        }
                    });
                    break;
                case main_details_ui:
                    // Every header field comes from row 0, so the code expects the header response
                    // to hold at least one row. Each empty amount shows "0.0" instead of a blank.
                    if (!TextUtils.isEmpty(detailsBean.getRows().get(0).getMoney())) {
                        zongjia_qian.setText(detailsBean.getRows().get(0).getMoney());
                    } else
                        zongjia_qian.setText("0.0");
                    if (!TextUtils.isEmpty(detailsBean.getRows().get(0).getYunfei())) {
                        yunfei_txt.setText(detailsBean.getRows().get(0).getYunfei());
                    } else
                        yunfei_txt.setText("0.0");
                    if (!TextUtils.isEmpty(detailsBean.getRows().get(0).getDaijinquan_je())) {
                        youhui_jine.setText(detailsBean.getRows().get(0).getDaijinquan_je());
                    } else
                        youhui_jine.setText("0.0");
                    if (!TextUtils.isEmpty(detailsBean.getRows().get(0).getSummoney())) {
                        shi_fukuan.setText(detailsBean.getRows().get(0).getSummoney());
                    } else
                        shi_fukuan.setText("0.0");
                    // The order number shown comes from the Intent, not from the response.
                    dingdan_id.setText("订单号：" + dingdanID);
                    xiadan_time.setText("下单时间：" + detailsBean.getRows().get(0).getCreatedate());
                    shouhuo_personal.setText("收货人：" + detailsBean.getRows().get(0).getName());
                    shouhuo_phone.setText(detailsBean.getRows().get(0).getPhone());
                    shouhuo_dizhi.setText(detailsBean.getRows().get(0).getShengshi() + detailsBean.getRows().get(0).getAddress()
                    );
                    title_msg.setText(detailsBean.getRows().get(0).getStatus());
                    // Kept for onClick, which picks the right button's action from this same
                    // string.
                    status = detailsBean.getRows().get(0).getStatus();
                    daijinquan_id=detailsBean.getRows().get(0).getDaijinquan_id();
                    // Pre-fills the after-sales box with any note already saved on the server.
                    shouhouEdt.setText(detailsBean.getRows().get(0).getShouhou_info());

                    // Chooses the title image and button labels by status: confirm shipping fee,
                    // awaiting payment, awaiting receipt, completed, awaiting review, reviewed. A
                    // status not listed here leaves the views as they were.
                    if (status.equals("确认运费")) {
                        title_img.setBackgroundResource(R.mipmap.daifukuan_dingdan);
                        right_btn.setVisibility(View.GONE);
                    } else if (status.equals("待付款")) {
                        title_img.setBackgroundResource(R.mipmap.daifukuan_dingdan);
                        right_btn.setText("去支付");
                    } else if (status.equals("待收货")) {
                        title_img.setBackgroundResource(R.mipmap.daishouhuo_dingdan);
                        right_btn.setText("确认收货");
                    } else if (status.equals("已完成")) {
                        title_img.setBackgroundResource(R.mipmap.yiwancheng_dingdan);
                        right_btn.setText("再次购买");
                        // In the completed state the left button is styled grey and reads
                        // "reviewed"; onClick does nothing for that text.
                        left_btn.setVisibility(View.VISIBLE);
                        left_btn.setBackgroundResource(R.drawable.order_huise_kuang);
                        left_btn.setTextColor(getResources().getColor(R.color.shouye_btn));
                        left_btn.setText("已评价");
                    } else if (status.equals("待评价")) {
                        title_img.setBackgroundResource(R.mipmap.daifukuan_dingdan);
                        right_btn.setText("再次购买");
                        left_btn.setVisibility(View.VISIBLE);
                        // This exact label is what onClick tests to open the review screen, so
                        // changing it here breaks that path.
                        left_btn.setText("待评价");
                    } else if (status.equals("已评价")) {
                        title_img.setBackgroundResource(R.mipmap.daifukuan_dingdan);
                        right_btn.setVisibility(View.VISIBLE);
                        left_btn.setVisibility(View.VISIBLE);
                        left_btn.setBackgroundResource(R.drawable.order_huise_kuang);
                        left_btn.setTextColor(getResources().getColor(R.color.shouye_btn));
                        left_btn.setText("已评价");
                    }
                    break;
            }
        }
    };
    /**
     * Chat contact name returned by chatHttp; empty until a lookup succeeds.
     */
    String receiver = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_order_details;
    }

    @Override
    public void initView() {
        preferences=new MySharedPreferences(this);
        title_img = (ImageView) findViewById(R.id.title_img);
        detail_lists = (RecyclerView) findViewById(R.id.detail_lists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detail_lists.setLayoutManager(layoutManager);
        title_msg = (TextView) findViewById(R.id.title_msg);
        dingdan_id = (TextView) findViewById(R.id.dingdan_id);
        xiadan_time = (TextView) findViewById(R.id.xiadan_time);
        shouhuo_personal = (TextView) findViewById(R.id.shouhuo_personal);
        shouhuo_phone = (TextView) findViewById(R.id.shouhuo_phone);
        shouhuo_dizhi = (TextView) findViewById(R.id.shouhuo_dizhi);
        zongjia_qian = (TextView) findViewById(R.id.zongjia_qian);
        yunfei_txt = (TextView) findViewById(R.id.yunfei_txt);
        youhui_jine = (TextView) findViewById(R.id.youhui_jine);
        shi_fukuan = (TextView) findViewById(R.id.shi_fukuan);
        right_btn = (TextView) findViewById(R.id.right_btn);
        left_btn = (TextView) findViewById(R.id.left_btn);
        dingdan_back = (RelativeLayout) findViewById(R.id.dingdan_back);
        loadingDialog=new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initData();
        initListener();
        mainHttp();
        postHttp();
    }
    /**
     * Fetches the order header for dingdanID. Only code "1000" reaches the Handler; any other
     * code, or a failed request, leaves the header views unchanged because there is no error
     * handler.
     */
    private void mainHttp() {
        PostRequest<String> orderdetails = OkGo.<String>post("http://shop-api.example/appapi/goodsdingdaninfo").params("dingdan_no", dingdanID);
        orderdetails.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "订单详情主表=="+body);
                Gson gson = new Gson();
                detailsBean = gson.fromJson(body, PeiJianOrderDetailsBean.class);
                if (detailsBean.getCode().equals("1000")) {
                    handler.sendEmptyMessage(main_details_ui);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets both counters so a re-add left unfinished before leaving the screen cannot match
        // later counts, then reloads both parts so changes made elsewhere, such as payment or
        // review, show up.
        shopNumber = 0;
        Znumber = 0;
        mainHttp();
        postHttp();
    }

    private void initData() {
        // Null if the launching Intent has no "dingdan_no" extra, in which case the requests are
        // sent with a null order number.
        dingdanID = getIntent().getStringExtra("dingdan_no");
    }

    /**
     * Fetches the order's line items; only code "1000" triggers the list rebuild.
     */
    private void postHttp() {
        PostRequest<String> orderdetails = OkGo.<String>post("http://shop-api.example/appapi/goodsdingdanmx").params("dingdan_no", dingdanID);
        orderdetails.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "订单明细=="+body);
                Gson gson = new Gson();
                bean = gson.fromJson(body, OrderDetailsBean.class);
                if (bean.getCode().equals("1000")) {
                    handler.sendEmptyMessage(change_main_ui);
                }
            }
        });
    }

    private void initListener() {
        right_btn.setOnClickListener(this);
        left_btn.setOnClickListener(this);
        dingdan_back.setOnClickListener(this);
    }
    /**
     * Handles taps that go to neither onClick branch, chosen by view id: the consult area starts
     * the chat lookup, and the commit text submits the trimmed after-sales note.
     */
    public void jumpClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.zixun_layout:
                chatHttp();
                break;
            case R.id.commit_txt:
                getDansave(shouhouEdt.getText().toString().trim());
                break;
        }
    }
    /**
     * Asks the server for the contact for goods orders. When the code is "1000" and a name comes
     * back, it opens the chat screen titled with that name; an empty name shows a "still loading,
     * try again" toast.
     */
    private void chatHttp() {
        PostRequest<String> chat = OkGo.<String>post("http://shop-api.example/appapi/app_chat_czy").params("kind", "goods");
        chat.execute(new StringCallback() {
                         @Override
                         public void onSuccess(Response<String> response) {
                             String body = response.body();
                             Log.i("TAG", "聊天人员==" + body);
                             Gson gson = new Gson();
                             receiverBean = gson.fromJson(body, ReceiverBean.class);
                             if (receiverBean.getCode().equals("1000")) {
                                 receiver = receiverBean.getCzy();
                                 Intent intent = new Intent();
                                 if (!TextUtils.isEmpty(receiver)) {
                                     intent.setClass(MineOrderDetailsActivity.this, ChatLineActivity.class);
                                     intent.putExtra("title", receiver);
                                     startActivity(intent);
                                 } else {
                                     toastShort(MineOrderDetailsActivity.this, "网络加载中，稍后再点击！");

                                 }
                             }
                         }
                     }
        );
    }
    /**
     * Shows the dialog, then saves the after-sales note for this order. Success here is code
     * "2002", not "1000". The dialog is dismissed on both success and error.
     */
    private void getDansave(String shouhou_info) {
        loadingDialog.show();
        PostRequest<String> save = OkGo.<String>post("http://shop-api.example/appapi/goodsdingdansave").params("dingdan_no", dingdanID).params("shouhou_info",shouhou_info);
        save.execute(new StringCallback() {
                         @Override
                         public void onSuccess(Response<String> response) {
                             loadingDialog.dismiss();
                             String body = response.body();
                             Log.i("TAG", "聊天人员==" + body);
                             Gson gson = new Gson();
                             BaseBean baseBean=gson.fromJson(body,BaseBean.class);
                             if(baseBean.getCode().equals("2002")){
                                 toastShort(MineOrderDetailsActivity.this,"提交售后说明成功！");
                             }else
                                 toastShort(MineOrderDetailsActivity.this,"提交售后说明失败！");

                         }
                         @Override
                         public void onError(Response<String> response) {
                             super.onError(response);
                             loadingDialog.dismiss();
                         }
                     }
        );
    }

    @Override
    public void onClick(View v) {
        // One Intent is created here and reused by whichever branch needs to navigate.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.dingdan_back:
                finish();
                break;
            case R.id.left_btn:
                // The action depends on the button's current label, which the Handler sets from
                // the status.
                if (left_btn.getText().toString().equals("待评价")) {
                    //到评价界面
                    intent.setClass(MineOrderDetailsActivity.this, GoodPingJiaActivity.class);
                    // The review screen gets the order number and type 3.
                    intent.putExtra("order_pj", dingdanID);
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
                break;
            case R.id.right_btn:
                // Ignores taps that come before the header has loaded, since status is still null
                // then.
                if (status == null) {
                    break;
                }
                // Resets the callback count for the re-add that may follow.
                shopNumber = 0;
                if(status.equals("待付款")){
                    // Passes the displayed final amount, taken from the view text, so it is "0.0"
                    // when the server gave none. It also passes the voucher id and type 3.
                    intent.setClass(MineOrderDetailsActivity.this,PayMoneyActivity.class);
                    intent.putExtra("dingdanID",dingdanID);
                    intent.putExtra("allmoney",shi_fukuan.getText().toString());
                    intent.putExtra("daijin_Id",daijinquan_id);
                    intent.putExtra("type",3);
                    startActivity(intent);
                }else if(status.equals("待收货")){
                   // Confirms receipt on the server; the screen refreshes from that callback.
                   shouhuoHttp(dingdanID);
                } else if(status.equals("已完成")){
                    loadingDialog.show();
                    // Cleared so the cart gets only this order's item numbers. Znumber is set
                    // before any request is sent, so even a fast callback compares against the
                    // right total.
                    xzgs_no.clear();
                    Znumber = bean.getRows().size();
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        String gs_no = bean.getRows().get(i).getGs_no();
                        String gs_name_app = bean.getRows().get(i).getGs_name_app();
                        String gs_price = bean.getRows().get(i).getGs_price();
                        String gs_yunfei = bean.getRows().get(i).getGs_yunfei();
                        String gs_count = bean.getRows().get(i).getGs_count();
                        xzgs_no.add(gs_no);
                        addshopcar(gs_no, gs_name_app, gs_price, gs_yunfei, gs_count);
                    }
                    // With zero items no callback will ever dismiss the dialog, so it is closed
                    // here.
                    if (Znumber == 0) {
                        loadingDialog.dismiss();
                    }
                }else if(status.equals("待评价")){
                    // Same re-add as the completed case: each line item becomes one add-to-cart
                    // request, and the cart opens once all have returned.
                    loadingDialog.show();
                    xzgs_no.clear();
                    Znumber = bean.getRows().size();
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        String gs_no = bean.getRows().get(i).getGs_no();
                        String gs_name_app = bean.getRows().get(i).getGs_name_app();
                        String gs_price = bean.getRows().get(i).getGs_price();
                        String gs_yunfei = bean.getRows().get(i).getGs_yunfei();
                        String gs_count = bean.getRows().get(i).getGs_count();
                        xzgs_no.add(gs_no);
                        addshopcar(gs_no, gs_name_app, gs_price, gs_yunfei, gs_count);
                    }
                    if (Znumber == 0) {
                        loadingDialog.dismiss();
                    }
                }else if(status.equals("已评价")){
                    // Same re-add again, for reviewed orders.
                    loadingDialog.show();
                    xzgs_no.clear();
                    Znumber = bean.getRows().size();
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        String gs_no = bean.getRows().get(i).getGs_no();
                        String gs_name_app = bean.getRows().get(i).getGs_name_app();
                        String gs_price = bean.getRows().get(i).getGs_price();
                        String gs_yunfei = bean.getRows().get(i).getGs_yunfei();
                        String gs_count = bean.getRows().get(i).getGs_count();
                        xzgs_no.add(gs_no);
                        addshopcar(gs_no, gs_name_app, gs_price, gs_yunfei, gs_count);
                    }
                    if (Znumber == 0) {
                        loadingDialog.dismiss();
                    }
                }

                break;
        }


    }

    /**
     * Item numbers from the current re-add, handed to the cart screen as the "jihe" extra.
     */
    private List<String> xzgs_no = new ArrayList<>();

    /**
     * Adds one line item to the cart of the phone number stored in preferences. Each response
     * raises shopNumber whatever its code, so the count always reaches Znumber once every callback
     * has arrived.
     */
    private void addshopcar(final String gs_no
            , final String gs_name_app, final String gs_price, final String gs_yunfei, final String gs_count) {
        PostRequest<String> addshopcar = OkGo.<String>post("http://shop-api.example/appapi/addshopcart")
                .params("telno", preferences.getPhone())
                .params("gs_no", gs_no)
                .params("gs_name_app", gs_name_app)
                .params("gs_count",  gs_count)
                .params("gs_price", gs_price)
                .params("gs_yunfei", gs_yunfei);
        addshopcar.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                shopNumber++;
                String body = response.body();
                Log.i("TAG", "添加购物车==" + body);
                Gson gson = new Gson();
                carbean = gson.fromJson(body, BaseBean.class);
                if (carbean.getCode().equals("2002")) {

                }
                // Only the callback that brings shopNumber up to Znumber opens the cart. Example:
                // with 3 items, replies success, error, success give counts 1, 2 and 3, and the
                // third opens the cart. With replies success, success, error, the last reply is
                // the error, so the dialog closes and no cart opens.
                if (shopNumber == Znumber) {
                    loadingDialog.dismiss();
                    Intent intent1 = new Intent();
                    intent1.setClass(MineOrderDetailsActivity.this, ShoppingCartActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jihe", (Serializable) xzgs_no);
                    intent1.putExtras(bundle);
                    // Opens the cart with the collected item numbers and mode value 1 under
                    // "temp".
                    intent1.putExtra("temp", 1);
                    startActivity(intent1);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are counted too, so a failed item cannot leave the dialog open forever.
                shopNumber++;
                if (shopNumber == Znumber) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
    /**
     * Marks the order as received, sending the order number as "list_no". On code "2002" it
     * reloads the header and items so the status and buttons update; otherwise it shows the
     * server's message. The dialog closes after either result.
     */
    private void shouhuoHttp(String dingdanID) {
        loadingDialog.show();
        PostRequest<String> shouhuo = OkGo.<String>post("http://shop-api.example/appapi/dingdanshouhuo").params("list_no",dingdanID);
        shouhuo.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "确认收货==" + body);
                Gson gson = new Gson();
                baseBean = gson.fromJson(body, BaseBean.class);
                if(baseBean.getCode().equals("2002")){
                    mainHttp();
                    postHttp();
                    toastShort(MineOrderDetailsActivity.this,"收货已确认！");
                }else
                    toastShort(MineOrderDetailsActivity.this,baseBean.getMsg());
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
