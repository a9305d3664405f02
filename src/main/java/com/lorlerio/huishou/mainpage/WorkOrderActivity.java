/*
 * Shows one repair work order to the customer and drives the customer's steps on it: paying the
 * deposit, confirming completion, settling and reviewing. The intent extras read in initdata
 * supply serviceId and orderId, and every request fired from onResume depends on them. Each OkGo
 * success callback parses its JSON with Gson into a field and posts a message code to the handler,
 * and the handler copies that field into views and adapters. The status string of the first order
 * row sets the label of the bottom button and decides where a tap on it goes. Confirming
 * completion leads straight into the pre-settlement check, which uses a voucher id taken from the
 * order or from the voucher picker.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.getui.SendMsgUtils;
import com.lorlerio.huishou.mainpage.adapter.QureyPeiJianAdapter;
import com.lorlerio.huishou.mainpage.adapter.QureyServiceAdapter;
import com.lorlerio.huishou.mainpage.bean.QureyPeiJianBean;
import com.lorlerio.huishou.mainpage.bean.QureyServiceBean;
import com.lorlerio.huishou.minepage.adapter.DownPicAdapter;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.minepage.bean.WorkOrderBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Screen whose click handler serves four views: the back bar, the status-driven bottom button, the
 * voucher row and the outing row that expands and collapses.
 */
public class WorkOrderActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView guzhang_lists;
    private RecyclerView dangan_lists;
    private RelativeLayout order_back;
    private TextView order_Id;
    private TextView order_time;
    private TextView order_name;
    private TextView order_phone;
    private TextView order_adress;
    private TextView order_chepai;
    private TextView order_pinpai;
    private TextView order_chexing;
    private TextView order_fadongji;
    private TextView order_vin;
    private TextView order_yuyuemsg;
    private TextView pay_money;
    private String serviceId;
    private LoadingDialog loadingDialog;
    /**
     * Codes 100 to 105 are handler message codes; each one is posted by a single request callback
     * right after it stores the bean that case reads.
     */
    private static final int change_main_ui = 100;//主界面
    private String orderId;
    private static final int dangan_down_pic = 101;//下载档案图片
    private static final int guzhang_down_pic = 102;  // 下载工单故障图片
    private static final int finish_worke_ui = 103;// 完工请求ui
    private TextView xiugai_time;
    private TextView xiugai_yuanyin;
    private String allmoney;
    private static final int qurey_service_list = 104;//服务维修单列表
    private RecyclerView service_lists;
    private RecyclerView peijian_lists;
    /**
     * Beans holding the latest parsed responses. Each onResume replaces them, and the handler
     * reads them when the matching message arrives, so a case never runs before its bean is set.
     */
    private DownPicBean dangan;
    private DownPicBean picBean;
    private WorkOrderBean orderBean;
    private DownPicAdapter dangan_adapter;
    private DownPicAdapter guzhang_adapter;
    private String shop_name;
    private QureyServiceBean bean;
    private BaseBean shopbean;
    private TextView daijinquan_qian;
    private String kind;
    private TextView fuwu_heji;
    private TextView peijian_heji;
    private static final int qurey_peijian_ui = 105;//零配件列表
    /**
     * Request code for the voucher picker started with startActivityForResult. It is not a handler
     * message, and onActivityResult checks it together with RESULT_OK.
     */
    private static final int get_daijinquan_msg = 1000;
    private RelativeLayout daijinquan_layout;
    private BaseBean jiesuanbean;
    private BaseBean finishBean;
    /**
     * Voucher id sent by isJieSuan and forwarded to payment. change_main_ui sets it from the order
     * row, and onActivityResult replaces it with the picked voucher.
     */
    private String daijinId;
    private TextView waichu_shijian;
    private ImageView sb_waichu_pic;
    private ImageView close_detail;
    private ImageView open_detail;
    private LinearLayout waichu_details;
    private RelativeLayout waichu_layout;
    private TextView waichu_licheng;
    private TextView licheng_danjia;
    private TextView waichu_jine;
    private TextView jiashiren;
    private TextView waichu_ren;
    /**
     * 底部
     */
    TextView yingfuMoneyTxt, jiesuanMoneyTxt, qiankuanMoneyTxt, fuwuSanbao, peijianSanbao;
    TextView dinggouTxt, peijianMoneyTxt, lichengShang, fuwuMoneyTxt, dingjinMoneyTxt, waichuMoneyTxt, daijinquanMoneyTxt;
    private String daijin_money;
    /**
     * Running totals for the service and parts lists. Each list message resets its total to zero
     * before summing, so repeated onResume calls don't add up across reloads.
     */
    private double fuwu_all;
    private double peijian_all;
    private MySharedPreferences preferences;
    private String cp_no;
    /**
     * Created in a field initializer, so it binds to the Looper of the thread that builds the
     * activity. Every case reads an activity field the posting callback has just assigned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted only after mainHttp has seen code "1000" and read row 0, so every read of
                // getRows().get(0) below relies on that row existing. The loading dialog is
                // dismissed here on success.
                case change_main_ui:
                    loadingDialog.dismiss();
                    order_time.setText("预约时间：" + orderBean.getRows().get(0).getWork_complete_date());
                    order_name.setText(orderBean.getRows().get(0).getCl_name());
                    order_phone.setText(orderBean.getRows().get(0).getCl_reserve());
                    order_adress.setText(orderBean.getRows().get(0).getCl_address());
                    order_chepai.setText(orderBean.getRows().get(0).getVehicle_no());
                    order_pinpai.setText(orderBean.getRows().get(0).getPinpai());
                    order_chexing.setText(orderBean.getRows().get(0).getVehicle_vehicle_model());
                    order_fadongji.setText(orderBean.getRows().get(0).getVehicle_engine());
                    order_vin.setText(orderBean.getRows().get(0).getVehicle_vin());
                    order_yuyuemsg.setText(orderBean.getRows().get(0).getFuwuyaoqiu());
                    apply_shuoming.setText(orderBean.getRows().get(0).getDingjin_info());
                    lichengShang.setText(orderBean.getRows().get(0).getLast_lc());
                    dinggouTxt.setText(orderBean.getRows().get(0).getDinggou_hjje());
                    fuwuMoneyTxt.setText(orderBean.getRows().get(0).getWork_person_fee());
                    peijianMoneyTxt.setText(orderBean.getRows().get(0).getWork_gs_fee());

                    waichuMoneyTxt.setText(orderBean.getRows().get(0).getWork_wclcje1());
                    daijinquanMoneyTxt.setText(orderBean.getRows().get(0).getQuan_je());
                    yingfuMoneyTxt.setText(orderBean.getRows().get(0).getWork_moeny_in_original());
                    dingjinMoneyTxt.setText(orderBean.getRows().get(0).getDingjin());

                    jiesuanMoneyTxt.setText(orderBean.getRows().get(0).getApp_zhifu_je());
                    qiankuanMoneyTxt.setText(orderBean.getRows().get(0).getWork_remain_money());
                    orderSijiTxt.setText(orderBean.getRows().get(0).getCl_driver());
                    orderDianhuaTxt.setText(orderBean.getRows().get(0).getVehicle_zjno());
                    orderLichengTxt.setText(orderBean.getRows().get(0).getWork_mileage());
                    orderRiqiTxt.setText(orderBean.getRows().get(0).getVehicle_gcdate());
                    daijinId = orderBean.getRows().get(0).getDaijinquan_id();

                    fuwuSanbao.setText("服务项目三包/保险合计：" + orderBean.getRows().get(0).getGuarantee_insurance_man_je());
                    peijianSanbao.setText("配件三包/保险合计：" + orderBean.getRows().get(0).getGuarantee_insurance_gs_je());

                    // The appointment value must contain a space, and only the text before the
                    // first space is shown. For example "A B" shows "A". An empty value clears the
                    // field.
                    String apply_time_day = "";
                    if (!TextUtils.isEmpty(orderBean.getRows().get(0).getYuyuedaodiandate())) {
                        apply_time_day = orderBean.getRows().get(0).getYuyuedaodiandate().substring(0, orderBean.getRows().get(0).getYuyuedaodiandate().indexOf(" "));
                        xiugai_time.setText(apply_time_day);
                    } else {
                        xiugai_time.setText("");
                    }
                    xiugai_yuanyin.setText(orderBean.getRows().get(0).getXiugaiyuanyin());
                    // Outing distance, unit price and amount go through Double.parseDouble and
                    // back to text, so "12" shows as "12.0" and "3.50" as "3.5". Empty values show
                    // "0.0" to keep the same look, and non-numeric text would throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(orderBean.getRows().get(0).getWork_wclc())) {
                        double wclc = Double.parseDouble(orderBean.getRows().get(0).getWork_wclc());
                        waichu_licheng.setText(wclc + "");
                    } else {
                        waichu_licheng.setText("0.0");
                    }
                    if (!TextUtils.isEmpty(orderBean.getRows().get(0).getWork_wclcdj())) {
                        double wclcdj = Double.parseDouble(orderBean.getRows().get(0).getWork_wclcdj());
                        licheng_danjia.setText(wclcdj + "");
                    } else {
                        licheng_danjia.setText("0.0");
                    }


                    if (!TextUtils.isEmpty(orderBean.getRows().get(0).getWork_wclcje())) {
                        double wclcje = Double.parseDouble(orderBean.getRows().get(0).getWork_wclcje());
                        waichu_jine.setText(wclcje + "");
                    } else {
                        waichu_jine.setText("0.0");
                    }

                    jiashiren.setText(orderBean.getRows().get(0).getWork_wclcjsr());

                    waichu_ren.setText(orderBean.getRows().get(0).getWork_wcry());
                    waichu_shijian.setText(orderBean.getRows().get(0).getWork_wclcjsrb());

                    // "是" shows the checked icon and "否" the unchecked one. Any other value leaves
                    // the background as it was, and the value must not be null because equals is
                    // called on it.
                    if (orderBean.getRows().get(0).getWcsb().equals("是")) {
                        sb_waichu_pic.setBackgroundResource(R.mipmap.item_selectr);
                    } else if (orderBean.getRows().get(0).getWcsb().equals("否")) {
                        sb_waichu_pic.setBackgroundResource(R.mipmap.item_nor);
                    }

                    // An empty voucher amount shows "0". Otherwise the server amount is shown,
                    // until the voucher picker returns a different one.
                    if (TextUtils.isEmpty(orderBean.getRows().get(0).getQuan_je())) {
                        daijinquan_qian.setText("0");
                    } else {
                        /**
                         * 代金券金额
                         */
                        daijinquan_qian.setText(orderBean.getRows().get(0).getQuan_je());
                    }
                    if (!TextUtils.isEmpty(orderBean.getRows().get(0).getWork_moeny_in_original())) {
                        "null".equals(orderBean.getRows().get(0).getWork_moeny_in_original());
                    }

                    // Status picks the bottom button. "待付定金" shows "预付定金" and hides the voucher
                    // row, and "已付定金" hides both. "客户待确认" shows "完工确认" with the voucher row,
                    // "完工已确认" shows "支付" with the voucher row, and "已结算" shows "点评". Unlisted
                    // statuses leave both views as they were.
                    String str1 = orderBean.getRows().get(0).getStatus();
                    if (str1.equals("待付定金")) {
                        pay_money.setText("预付定金");
                        pay_money.setVisibility(View.VISIBLE);
                        daijinquan_layout.setVisibility(View.GONE);

                    } else if (str1.equals("已付定金")) {
                        pay_money.setVisibility(View.GONE);
                        daijinquan_layout.setVisibility(View.GONE);
                    } else if (str1.equals("客户待确认")) {
                        pay_money.setText("完工确认");
                        pay_money.setVisibility(View.VISIBLE);
                        daijinquan_layout.setVisibility(View.VISIBLE);

                    } else if (str1.equals("完工已确认")) {
                        pay_money.setText("支付");
                        daijinquan_layout.setVisibility(View.VISIBLE);
                        pay_money.setVisibility(View.VISIBLE);
                    } else if (str1.equals("已结算")) {
                        pay_money.setText("点评");
                        // initListener has already attached the click listener, so clearing
                        // clickable here blocks voucher taps. A later setOnClickListener would
                        // make the row clickable again.
                        daijinquan_layout.setClickable(false);
                        pay_money.setVisibility(View.VISIBLE);
                    }

                    break;
                // A new adapter is built on every archive-photo response. A tap on a thumbnail
                // rebuilds the shared preview list from all pictures in the tapped bean and opens
                // the viewer at that index.
                case dangan_down_pic:
                    dangan_adapter = new DownPicAdapter(WorkOrderActivity.this, dangan);
                    dangan_lists.setAdapter(dangan_adapter);
                    dangan_adapter.setOnQureyPicListener(new DownPicAdapter.OnQureyPicListener() {
                        @Override
                        public void onQureyPic(int mPosition, DownPicBean down_pic, final Context context) {
                            // mThumbViewInfoList is shared by both photo galleries, so it is
                            // emptied on each tap before the tapped gallery's URLs are added.
                            mThumbViewInfoList.clear();//先清空原来的数据
                            for (DownPicBean.DataBeanX.DataBean pic : down_pic.getData().getData()) {
                                mThumbViewInfoList.add(new UserViewInfo(pic.getPic_url()));
                            }
                            computeBoundsBackward(mPosition);//计算缩略图位置
                            qureypic(mPosition, mThumbViewInfoList);

                        }
                    });

                    break;
                // Same flow as the archive gallery but for fault photos, using picBean, which
                // getguzhang fetched with kind "guzhang".
                case guzhang_down_pic:
                    guzhang_adapter = new DownPicAdapter(WorkOrderActivity.this, picBean);
                    guzhang_lists.setAdapter(guzhang_adapter);
                    guzhang_adapter.setOnQureyPicListener(new DownPicAdapter.OnQureyPicListener() {
                        @Override
                        public void onQureyPic(int mPosition, DownPicBean down_pic, final Context context) {
                            mThumbViewInfoList.clear();//先清空原来的数据
                            for (DownPicBean.DataBeanX.DataBean pic : down_pic.getData().getData()) {
                                mThumbViewInfoList.add(new UserViewInfo(pic.getPic_url()));
                            }
                            computeBoundsBackward(mPosition);//计算缩略图位置
                            qureypic(mPosition, mThumbViewInfoList);

                        }
                    });
                    break;
                // Tells the shop that the customer confirmed completion. The recipient is
                // shop_name from qureyShop, so this relies on that lookup having succeeded first.
                case finish_worke_ui:
                    //完工消息给门店管理员发送
                    new SendMsgUtils(WorkOrderActivity.this, shop_name, "完工提醒", "您好，维修单号为：“" + orderId + "”的单据，客户已确认完工！");
                    break;
                // Each row's serviceitem_money_all must parse as a double. With an empty row list
                // the sum step is skipped and the total keeps its previous text, but the adapter
                // is still rebuilt.
                case qurey_service_list:
                    //服务列表
                    if (bean.getRows().size() > 0 && !bean.getRows().isEmpty()) {
                        fuwu_all = 0;
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            String serviceitem_money_all = bean.getRows().get(i).getServiceitem_money_all();
                            fuwu_all += Double.parseDouble(serviceitem_money_all);

                        }
                        // "#.00" always gives two decimals and may drop a zero integer part: 12.5
                        // gives "12.50" and 0.5 gives ".50".
                        String format = new DecimalFormat("#.00").format(fuwu_all);
                        fuwu_heji.setText("合计：" + format);

                    }


                    serviceAdapter = new QureyServiceAdapter(WorkOrderActivity.this, bean);
                    service_lists.setAdapter(serviceAdapter);
                    // Tapping a row toggles its selection. A first tap on row 2 selects it and
                    // sets fw_index to 2, a second tap on row 2 clears it to -1, and a tap on row
                    // 3 moves the selection there.
                    serviceAdapter.setOnClickDown(new QureyServiceAdapter.OnClickDownListener() {
                        @Override
                        public void onClickDown(int postion, QureyServiceBean bean, int item_money_all, int guarantee_insurance_is) {
                            if (fw_index != postion) {
                                serviceAdapter.setSelection(postion);
                                fw_index = postion;
                            } else {
                                serviceAdapter.setSelection(-1);
                                fw_index = -1;
                            }
                        }
                    });

                    break;
                // Parts-list version of the service case. It sums gs_money_all into peijian_all
                // and formats it the same way, then rebuilds the adapter with the same toggle on
                // pj_index.
                case qurey_peijian_ui:
                    //配件列表
                    if (jianBean.getRows().size() > 0 && !jianBean.getRows().isEmpty()) {
                        peijian_all = 0;
                        for (int i = 0; i < jianBean.getRows().size(); i++) {
                            //零配件类别
                            String gs_money_all = jianBean.getRows().get(i).getGs_money_all();
                            peijian_all += Double.parseDouble(gs_money_all);
                        }
                        String format = new DecimalFormat("#.00").format(peijian_all);
                        peijian_heji.setText("合计：" + format);

                    }
                    jianAdapter = new QureyPeiJianAdapter(WorkOrderActivity.this, jianBean);
                    peijian_lists.setAdapter(jianAdapter);
                    jianAdapter.setOnClickDown(new QureyPeiJianAdapter.OnClickDownListener() {
                        @Override
                        public void onClickDown(int postion, QureyPeiJianBean bean, int gs_money_all, int gs_budanje) {
                            if (pj_index != postion) {
                                jianAdapter.setSelection(postion);
                                pj_index = postion;
                            } else {
                                jianAdapter.setSelection(-1);
                                pj_index = -1;
                            }
                        }
                    });
                    break;

            }

        }
    };
    TextView orderSijiTxt;
    TextView orderDianhuaTxt;
    TextView orderLichengTxt;
    TextView orderRiqiTxt;
    private TextView apply_shuoming;
    /**
     * Selected row in the parts list, or -1 when none is selected. fw_index plays the same role
     * for the service list.
     */
    private int pj_index = -1;
    private QureyPeiJianBean jianBean;
    private int fw_index = -1;
    private QureyServiceAdapter serviceAdapter;
    private QureyPeiJianAdapter jianAdapter;
    /**
     * Preview entries for the big-image viewer, filled from whichever gallery was tapped last.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();


    /**
     * Layout resource this activity uses for its content.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_work_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Looks up every view by id, then sets the managers: horizontal for the two photo strips,
     * vertical for the service and parts lists. Listeners are attached and intent extras read
     * last, because both need the views found above.
     */
    @Override
    public void initView() {
        preferences = new MySharedPreferences(WorkOrderActivity.this);
        fuwu_heji = (TextView) findViewById(R.id.fuwu_heji);
        peijian_heji = (TextView) findViewById(R.id.peijian_heji);
        waichu_shijian = (TextView) findViewById(R.id.waichu_shijian);
        sb_waichu_pic = (ImageView) findViewById(R.id.sb_waichu_pic);
        close_detail = (ImageView) findViewById(R.id.close_detail);
        open_detail = (ImageView) findViewById(R.id.open_detail);
        waichu_details = (LinearLayout) findViewById(R.id.waichu_details);
        waichu_layout = (RelativeLayout) findViewById(R.id.waichu_layout);
        waichu_licheng = (TextView) findViewById(R.id.waichu_licheng);
        licheng_danjia = (TextView) findViewById(R.id.licheng_danjia);
        waichu_jine = (TextView) findViewById(R.id.waichu_jine);
        jiashiren = (TextView) findViewById(R.id.jiashiren);
        waichu_ren = (TextView) findViewById(R.id.waichu_ren);

        daijinquan_qian = (TextView) findViewById(R.id.daijinquan_qian);
        daijinquan_layout = (RelativeLayout) findViewById(R.id.daijinquan_layout);
        order_back = (RelativeLayout) findViewById(R.id.order_back);
        order_Id = (TextView) findViewById(R.id.order_Id);
        order_time = (TextView) findViewById(R.id.order_time);
        order_name = (TextView) findViewById(R.id.order_name);
        order_phone = (TextView) findViewById(R.id.order_phone);
        order_adress = (TextView) findViewById(R.id.order_adress);
        order_chepai = (TextView) findViewById(R.id.order_chepai);
        order_pinpai = (TextView) findViewById(R.id.order_pinpai);
        order_chexing = (TextView) findViewById(R.id.order_chexing);
        order_fadongji = (TextView) findViewById(R.id.order_fadongji);
        order_vin = (TextView) findViewById(R.id.order_vin);
        order_yuyuemsg = (TextView) findViewById(R.id.order_yuyuemsg);
        pay_money = (TextView) findViewById(R.id.pay_money);

        guzhang_lists = (RecyclerView) findViewById(R.id.guzhang_lists);
        xiugai_time = (TextView) findViewById(R.id.xiugai_time);
        xiugai_yuanyin = (TextView) findViewById(R.id.xiugai_yuanyin);
        // The four RecyclerViews each need their own LinearLayoutManager instance, since a layout
        // manager can belong to only one RecyclerView.
        LinearLayoutManager man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.HORIZONTAL);
        guzhang_lists.setLayoutManager(man);

        dangan_lists = (RecyclerView) findViewById(R.id.dangan_lists);
        LinearLayoutManager man1 = new LinearLayoutManager(this);
        man1.setOrientation(LinearLayoutManager.HORIZONTAL);
        dangan_lists.setLayoutManager(man1);

        peijian_lists = (RecyclerView) findViewById(R.id.peijian_lists);
        LinearLayoutManager man3 = new LinearLayoutManager(this);
        man3.setOrientation(LinearLayoutManager.VERTICAL);
        peijian_lists.setLayoutManager(man3);

        service_lists = (RecyclerView) findViewById(R.id.service_lists);
        LinearLayoutManager man2 = new LinearLayoutManager(this);
        man2.setOrientation(LinearLayoutManager.VERTICAL);
        service_lists.setLayoutManager(man2);
        apply_shuoming = (TextView) findViewById(R.id.apply_shuoming);



        //loadingDialog加载
        loadingDialog = new LoadingDialog(this);
        // The dialog can't be cancelled by touch or back, so it stays up until a request callback
        // dismisses it. Only mainHttp, isJieSuan and finishHttp dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // Without a network only a toast appears. The requests in onResume are still sent.
        if (isNetworkAvailable()) {
            loadingDialog.show();
        } else {
            toastShort(WorkOrderActivity.this, "请检查您的网络！");
        }


        // initdata reads serviceId and orderId from the intent, and all the requests in onResume
        // use them.
        initListener();
        initdata();

    }


    /**
     * Runs all six requests on every resume, including returns from the payment, voucher and gift
     * screens, so the order refreshes each time. Responses may arrive in any order, and each
     * handler case touches only its own views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //总数据请求
        qureyShop();
        mainHttp();
        getdangan();
        getguzhang();

        getFuWu();//服务项目
        getPeijin();

    }

    /**
     * Looks up the shop name for this service number with kind "门店". Only code "1000" stores it,
     * and no error callback is set, so a failure leaves shop_name as it was.
     */
    private void qureyShop() {
        OkGo.<String>post("https://api.repair-service.example/appapi/getnamebyweixiuno")
                .params("service_no", serviceId)
                .params("kind", "门店")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "查找客户==" + body);
                        Gson gson = new Gson();
                        shopbean = gson.fromJson(body, BaseBean.class);
                        // shop_name is later the message recipient in finish_worke_ui.
                        if (shopbean.getCode().equals("1000")) {
                            shop_name = shopbean.getName();

                        }
                    }
                });
    }

    //    查看大图
    private void qureypic(int index, ArrayList<UserViewInfo> list) {
        // Opens the full-screen viewer on the given list at the tapped index, with dot indicators,
        // and with dragging and single-fling turned off.
        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(index)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();//启动
    }


    /**
     * Sets a bounds Rect on each preview entry from mPosition to the end of the list. Entries
     * before mPosition are left untouched.
     */
    private void computeBoundsBackward(int mPosition) {
        // When no view is found for a position, the entry gets a new, empty Rect. Otherwise it
        // gets the thumbnail's on-screen visible rectangle.
        for (int i = mPosition; i < mThumbViewInfoList.size(); i++) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            View childAt = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (childAt != null) {
                ImageView thumbView = (ImageView) childAt.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * Loads the main order body with isjiesuan 0. Success posts change_main_ui. Another code shows
     * the server message, and a network error only closes the dialog.
     */
    private void mainHttp() {
        OkGo.<String>post("https://api.repair-service.example/AppAPI/weixiumain")
                .params("Service_No", serviceId)
                .params("isjiesuan", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "维修单主体==" + body);
                        Gson gson = new Gson();
                        orderBean = gson.fromJson(body, WorkOrderBean.class);
                        if (orderBean.getCode().equals("1000")) {
                            // cp_no is cached here before the message is posted, because both
                            // payment intents forward it as "cpNo".
                            cp_no = orderBean.getRows().get(0).getCp_no();
                            handler.sendEmptyMessage(change_main_ui);

                        } else {
                            toastShort(WorkOrderActivity.this, orderBean.getMsg());
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Loads the parts list for this service number. Only code "1000" posts qurey_peijian_ui, and
     * other codes and errors leave the list as it was.
     */
    private void getPeijin() {

        OkGo.<String>post("https://api.repair-service.example/AppAPIMD/searchlistgoods")
                .params("service_no", serviceId)
                .params("isjiesuan", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "配件列表==" + body);
                        Gson gson = new Gson();

                        jianBean = gson.fromJson(body, QureyPeiJianBean.class);
                        if (jianBean.getCode().equals("1000")) {

                            handler.sendEmptyMessage(qurey_peijian_ui);
                        }

                    }
                });
    }

    /**
     * Loads the service items for this service number. Only code "1000" posts qurey_service_list,
     * and nothing handles failure.
     */
    private void getFuWu() {
        OkGo.<String>post("https://api.repair-service.example/AppAPIMD/searchlistwxxm")
                .params("service_no", serviceId)
                .params("isjiesuan", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "服务维修==" + body);
                        Gson gson = new Gson();

                        bean = gson.fromJson(body, QureyServiceBean.class);
                        if (bean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(qurey_service_list);

                        }

                    }
                });
    }


    /**
     * Fetches fault photos from the shared picture endpoint. It is keyed by orderId, not
     * serviceId, and differs from getdangan only in kind and in the bean and message it uses.
     */
    private void getguzhang() {
        OkGo.<String>post("https://api.repair-service.example/appapi/downloadpic")
                .params("kind", "guzhang")
                .params("list_no", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        picBean = gson.fromJson(body, DownPicBean.class);
                        if (picBean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(guzhang_down_pic);
                        }

                    }
                });
    }

    /**
     * Fetches archive photos with kind "dangan". Code "1000" posts dangan_down_pic, and other
     * results are ignored.
     */
    private void getdangan() {
        OkGo.<String>post("https://api.repair-service.example/appapi/downloadpic")
                .params("kind", "dangan")
                .params("list_no", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        dangan = gson.fromJson(body, DownPicBean.class);
                        if (dangan.getCode().equals("1000")) {
                            handler.sendEmptyMessage(dangan_down_pic);
                        }

                    }
                });
    }

    /**
     * Reads the three intent extras. The order-number label shows serviceId, and kind is only
     * forwarded to PayMoneyActivity.
     */
    private void initdata() {
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("serviceId");
        orderId = intent.getStringExtra("orderId");
        kind = intent.getStringExtra("kind");
        order_Id.setText(serviceId);


    }

    /**
     * Wires the four clickable views to this activity's onClick.
     */
    private void initListener() {
        order_back.setOnClickListener(this);
        pay_money.setOnClickListener(this);
        daijinquan_layout.setOnClickListener(this);
        waichu_layout.setOnClickListener(this);
    }

    /**
     * Opens the gift screen for this service number. It is not attached to any view in
     * initListener.
     */
    public void ZengpinClick() {
        Intent intent = new Intent(WorkOrderActivity.this, ZengpinActivity.class);
        intent.putExtra("serviceId", serviceId);
        startActivity(intent);
    }

    /**
     * Takes the voucher id and amount from the picker. Android calls this before onResume, whose
     * reload of the main order later sets daijinId and the voucher amount text from the server row
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == get_daijinquan_msg) {
            daijinId = data.getStringExtra("id");
            daijin_money = data.getStringExtra("daijin_jine");
            daijinquan_qian.setText(daijin_money);
        }
    }

    /**
     * One Intent is built up front and filled by whichever branch needs it.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.pay_money:

                // The status is read again from the last main-order response at tap time. The
                // check dereferences orderBean, so it has to be loaded before the button is
                // tapped.
                if (orderBean.getRows().size() > 0 && !orderBean.getRows().isEmpty()) {
                    String str1 = orderBean.getRows().get(0).getStatus();

                    // Deposit payment uses type 1 and passes the deposit amount as "allmoney".
                    if (str1.equals("待付定金")) {
                        intent.setClass(this, PayMoneyActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("serviceId", serviceId);
                        intent.putExtra("cpNo", cp_no);
                        intent.putExtra("kind", kind);
                        intent.putExtra("allmoney", orderBean.getRows().get(0).getDingjin());
                        startActivity(intent);

                    } else if (str1.equals("客户待确认")) {
                        // Completion confirmation needs a network. The dialog shown here is closed
                        // by finishHttp's callbacks.
                        if (isNetworkAvailable()) {
                            loadingDialog.show();
                            finishHttp();

                        } else {
                            loadingDialog.dismiss();
                            toastShort(WorkOrderActivity.this, "网络状态不佳，请检查网络重新提交！");
                        }

                    } else if (str1.equals("完工已确认")) { //完工已确认之后跳转到页面支付
                        if (isNetworkAvailable()) {
                            loadingDialog.show();
                            // An empty remaining-balance value counts as 0.0. Non-numeric text
                            // would make Double.valueOf throw.
                            String work_remain_money = orderBean.getRows().get(0).getWork_remain_money();//欠款
                            double remain_money = 0.0;
                            if (!TextUtils.isEmpty(work_remain_money)) {
                                remain_money = Double.valueOf(work_remain_money);
                            }
                            // Zero or positive balances such as "0" or "12.3" go on to the
                            // pre-settlement check. A value like "-5" stops with a toast.
                            if (remain_money >= 0) {
                                isJieSuan();

                            } else {
                                loadingDialog.dismiss();
                                toastShort(WorkOrderActivity.this, "欠款不能为负数，请与工作人员联系");
                            }
                        } else {
                            loadingDialog.dismiss();
                            toastShort(WorkOrderActivity.this, "网络状态不佳，请检查网络重新提交！");
                        }

                    } else if (str1.equals("已结算")) { //已结算时，跳转到页面评论
                        // Settled orders open the review screen with type 1, and this screen
                        // finishes so back doesn't return to it.
                        intent.setClass(this, GoodPingJiaActivity.class);
                        intent.putExtra("serviceId", serviceId);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
            // Passes the payable amount text currently shown as "allmoney". The picked voucher
            // comes back through onActivityResult under get_daijinquan_msg.
            case R.id.daijinquan_layout:  // 点击进入代金券页面
                intent.setClass(this, VIPCodeActivity.class);
                intent.putExtra("temp", 4);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("allmoney", yingfuMoneyTxt.getText().toString());
                startActivityForResult(intent, get_daijinquan_msg);
                break;
            // Toggles the outing details. isopen records the state, and the open and close icons
            // swap with the details panel.
            case R.id.waichu_layout:
                if (!isopen) {
                    open_detail.setVisibility(View.VISIBLE);
                    close_detail.setVisibility(View.GONE);
                    waichu_details.setVisibility(View.VISIBLE);
                    isopen = true;
                } else {
                    open_detail.setVisibility(View.GONE);
                    close_detail.setVisibility(View.VISIBLE);
                    waichu_details.setVisibility(View.GONE);
                    isopen = false;
                }
                break;
        }
    }

    /**
     * Expand state of the outing details, flipped on each tap of waichu_layout.
     */
    private boolean isopen = false;

    /**
     * Pre-settlement check before paying. It sends the voucher id, turned into a double, with the
     * settlement amount taken from jiesuanMoneyTxt, which change_main_ui filled from app_zhifu_je.
     * An empty id is sent as zero.
     */
    private void isJieSuan() {
        jiesuanMoneyTxt.getText().toString().trim();
        double work_wgc = 0.0;
        if (!TextUtils.isEmpty(daijinId)) {
            work_wgc = Double.parseDouble(daijinId);
        }

        // daijinquan_id goes out as a double and jine as the trimmed text of the settlement view.
        OkGo.<String>post("https://api.repair-service.example/appapi/yywx_jiesuan_check")
                .params("service_no", serviceId)
                .params("daijinquan_id", work_wgc)
                .params("jine", jiesuanMoneyTxt.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "结算前检查==" + body);
                        Gson gson = new Gson();
                        jiesuanbean = gson.fromJson(body, BaseBean.class);
                        // Code "2002" opens settlement payment with type 2, the amount, voucher id
                        // and deposit. "1212", "1211" and "2003" get fixed toasts, and any other
                        // code shows the server message. The dialog closes after every response.
                        if (jiesuanbean.getCode().equals("2002")) {
                            Intent intent = new Intent();
                            intent.setClass(WorkOrderActivity.this, PayMoneyActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("serviceId", serviceId);
                            intent.putExtra("allmoney", jiesuanMoneyTxt.getText().toString().trim());
                            intent.putExtra("daijin_Id", daijinId); //代金券id，没有传空
                            intent.putExtra("cpNo", cp_no);
                            intent.putExtra("kind", kind);
                            intent.putExtra("dingjinmoney", dingjinMoneyTxt.getText().toString());
                            startActivity(intent);

                        } else if (jiesuanbean.getCode().equals("1212")) {
                            toastShort(WorkOrderActivity.this, "服务顾问未确认完工！");

                        } else if (jiesuanbean.getCode().equals("1211")) {
                            toastShort(WorkOrderActivity.this, "客户未确认完工！");

                        } else if (jiesuanbean.getCode().equals("2003")) {
                            toastShort(WorkOrderActivity.this, "请求失败！");

                        } else {
                            toastShort(WorkOrderActivity.this, jiesuanbean.getMsg());

                        }
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the customer's completion confirmation, with gongdan_no set to serviceId. Success
     * notifies the shop and goes straight on to isJieSuan, so the next tap isn't needed to start
     * settlement.
     */
    private void finishHttp() {
        OkGo.<String>post("https://api.repair-service.example/appapi/yywx_wangongqueren")
                .params("gongdan_no", serviceId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        finishBean = gson.fromJson(body, BaseBean.class);
                        // Code "2002" means confirmed. The shop message is posted through the
                        // handler, and the settlement check starts at once.
                        if (finishBean.getCode().equals("2002")) {
                            handler.sendEmptyMessage(finish_worke_ui);
                            isJieSuan();//结算前检查

                        } else {
                            // Any other code shows the server message and reloads the main order,
                            // so status and button text come back from the server.
                            toastShort(WorkOrderActivity.this, finishBean.getMsg());
                            mainHttp();
                        }
                        // Runs for every success response, including the confirmed path, where
                        // isJieSuan has only just sent its request.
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
