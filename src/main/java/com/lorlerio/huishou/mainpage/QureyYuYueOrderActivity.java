/*
 * Displays one appointment or repair order whose details arrive as Intent extras, fetches its two
 * picture lists, service items and parts from the server, and lets the user add pictures or
 * confirm the order. initView binds the views, initData copies the extras into fields, and then
 * four POST queries keyed by yuyue_no run. Each reply is parsed with Gson into a field and
 * signalled by a message code to the main-thread handler, which fills the lists and the totals.
 * Both picture lists share one picker request code, and the tab field tells onActivityResult which
 * list and upload path to use. The confirm button sends the order number and closes the screen on
 * success.
 */
package com.lorlerio.huishou.mainpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.QureyFuWuAdapter;
import com.lorlerio.huishou.mainpage.adapter.QureyPJDataAdapter;
import com.lorlerio.huishou.mainpage.bean.QureyFuWuBean;
import com.lorlerio.huishou.mainpage.bean.QureyPeiJianDataBean;
import com.lorlerio.huishou.minepage.adapter.DownAndAddPicAdapter;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.Arith;
import com.lorlerio.huishou.utils.TypeConverter;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询预约单确认订单
 */
public class QureyYuYueOrderActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout yuyue_back_yy;
    private TextView order_title;
    private RelativeLayout xiugai_yuanyin_layout;
    private TextView order_xiugai_yuanyin,apply_shuoming_yy,order_mendian_yy,money_yufu_yy,md_type_yy,pay_money_yy,order_type_yy,order_yuyueneirong;
    private TextView order_Id_yy,fuwu_heji_yy,peijian_heji_yy;
    private TextView order_name_yy,order_phone_yy,order_adress_yy,order_time2_yy,order_chepai_yy,order_pinpai_yy,all_money_num_yy;
    private TextView order_chexing_yy,order_fadongji_yy,order_vin_yy,order_yuyuemsg_yy;
    private RecyclerView dangan_lists_yy,guzhang_lists_yy,service_lists_yy,peijian_lists_yy;
    /**
     * Parsed reply of the confirm request; it is written and read only inside affirmHttp's
     * callback.
     */
    private BaseBean affirmBean;
    private LinearLayout fuwu_peijian_layout;
    /**
     * The String fields from here on are filled from Intent extras in initData, mostly under the
     * same key name. Some are only stored; others are pushed to TextViews by the change_main_ui
     * message.
     */
    private String mendian_no;
    private String yuyuedate;
    /**
     * Title selector read from the "temp" extra: 1, 2 and 3 each pick one title. 0, the default
     * when the extra is absent, or any other value leaves the layout's own title.
     */
    private int temp;
    /**
     * tab records which picture list opened the picker, because both lists start it with the same
     * request code; onActivityResult routes the result by this value.
     */
    private String yuyue_no,tab;
    private String reco_no;
    private String fuwuyaoqiu;
    private String vin;
    private String fadongji;
    private String chexing;
    private String pinpai;
    private String dizhi;
    private String che_xingming;
    private String che_shouji;
    private String qiangdanren;
    private String service_no;
    private String status;
    private String che_no;
    private String telno;
    private ImageView star1,star2,star3,star4,star5;
    private String location,yuyuedaodiandate;
    private String cp_address;
    private String dingjin;
    private String dingjin_info;
    private String app_kind;
    private String app_xingji;
    TextView orderLicheng;
    TextView dinggouTxt;
    private String cp_name;
    private String xiugai_yuanyin;
    private String dinggou_hjje;
    private String work_mileage;
    /**
     * Created non-cancelable, so back or an outside touch cannot close it; only affirmHttp's
     * callbacks or the offline branch of onClick dismiss it.
     */
    private LoadingDialog loadingDialog;
    private String che_type;
    private String yuyueneirong;
    //档案
    private DownPicBean dangan;
    /**
     * Backing list handed to dangan_adapter. Downloaded URLs and the local paths of newly picked
     * files are both appended here and never replaced, so both kinds show side by side.
     */
    private List<String> dangan_datas = new ArrayList<>();
    private DownAndAddPicAdapter dangan_adapter;
    //故障
    private DownPicBean picBean;
    /**
     * Same role as dangan_datas for the fault pictures, shared with guzhang_adapter.
     */
    private List<String> guzhang_datas = new ArrayList<>();
    private DownAndAddPicAdapter guzhang_adapter;
    //服务项
    private QureyFuWuBean fuWuBean;
    private QureyFuWuAdapter wuAdapter;
    //配件
    private QureyPeiJianDataBean peijianBean;
    private QureyPJDataAdapter pjDataAdapter;
    /**
     * what-codes for handler. Each network callback stores its parsed bean in a field first and
     * then posts one of these empty messages.
     */
    private static final int change_main_ui=100;
    private static final int dangan_down_pic=101;
    private static final int guzhang_down_pic=102;
    private static final int qurey_fuwu_ui=103;
    private static final int peijian_item_ui=104;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                //修改主界面信息
                case change_main_ui:
                    // Copies the fields filled by initData into the views. The message is queued
                    // from initData, so it runs only after initView has located every view used
                    // here.
                    order_Id_yy.setText(yuyue_no);
                    order_time2_yy.setText(yuyuedaodiandate);
                    order_name_yy.setText(che_xingming);
                    order_phone_yy.setText(che_shouji);
                    order_adress_yy.setText(dizhi);
                    order_chepai_yy.setText(che_no);
                    order_pinpai_yy.setText(pinpai);
                    order_chexing_yy.setText(chexing);
                    order_fadongji_yy.setText(fadongji);
                    order_vin_yy.setText(vin);
                    order_yuyuemsg_yy.setText(fuwuyaoqiu);
                    order_mendian_yy.setText(cp_name);
                    md_type_yy.setText(app_kind);
                    order_type_yy.setText(che_type);
                    order_yuyueneirong.setText(yuyueneirong);
                    order_xiugai_yuanyin.setText(xiugai_yuanyin);
                    dinggouTxt.setText(dinggou_hjje);
                    orderLicheng.setText(work_mileage);
                        // The rating shows as many stars as its value, filled from star5
                        // leftwards. For example, "3" hides star1 and star2 and shows star3 to
                        // star5. An empty rating or any value other than "1" to "5" leaves the
                        // layout's visibility as it is.
                        if(!TextUtils.isEmpty(app_xingji)){
                            if (app_xingji.equals("1")){
                                star1.setVisibility(View.GONE);
                                star2.setVisibility(View.GONE);
                                star3.setVisibility(View.GONE);
                                star4.setVisibility(View.GONE);
                                star5.setVisibility(View.VISIBLE);
                            }else if (app_xingji.equals("2")){
                                star1.setVisibility(View.GONE);
                                star2.setVisibility(View.GONE);
                                star3.setVisibility(View.GONE);
                                star4.setVisibility(View.VISIBLE);
                                star5.setVisibility(View.VISIBLE);
                            }else if (app_xingji.equals("3")){
                                star1.setVisibility(View.GONE);
                                star2.setVisibility(View.GONE);
                                star3.setVisibility(View.VISIBLE);
                                star4.setVisibility(View.VISIBLE);
                                star5.setVisibility(View.VISIBLE);
                            }else if (app_xingji.equals("4")){
                                star1.setVisibility(View.GONE);
                                star2.setVisibility(View.VISIBLE);
                                star3.setVisibility(View.VISIBLE);
                                star4.setVisibility(View.VISIBLE);
                                star5.setVisibility(View.VISIBLE);
                            }else if (app_xingji.equals("5")){
                                star1.setVisibility(View.VISIBLE);
                                star2.setVisibility(View.VISIBLE);
                                star3.setVisibility(View.VISIBLE);
                                star4.setVisibility(View.VISIBLE);
                                star5.setVisibility(View.VISIBLE);
                            }
                        }
                    money_yufu_yy.setText(dingjin);
                    apply_shuoming_yy.setText(dingjin_info);
                    break;
                    //档案图片加载完成
                case dangan_down_pic:
                    // Appends the URLs to the list wrapped by the adapter from setDangan. That
                    // adapter already exists, because handler messages are handled only after
                    // initView, which calls setDangan, has returned.
                    for (DownPicBean.DataBeanX.DataBean pic : dangan.getData().getData()) dangan_datas.add(pic.getPic_url());
                    dangan_adapter.notifyDataSetChanged();
                    break;
                    //故障图片加载完成
                case guzhang_down_pic:
                    // Same as the record case, for the fault picture list built in setGuZhang.
                    for (DownPicBean.DataBeanX.DataBean pic : picBean.getData().getData()) guzhang_datas.add(pic.getPic_url());
                    guzhang_adapter.notifyDataSetChanged();
                    break;
                    //请求服务项成功
                case qurey_fuwu_ui:
                    //计算合计
                    if (fuWuBean.getRows().size()>0) {
                        if (!fuWuBean.getRows().isEmpty()) {
                            // Each row's total arrives as a numeric string that is parsed and
                            // added. The sum is shown with "#.00", which always gives two decimals
                            // but drops a leading zero: 0.5 becomes ".50" and 120.5 becomes
                            // "120.50".
                            double fu_price = 0;
                            for (int i = 0; i < fuWuBean.getRows().size(); i++) {
                                fu_price = fu_price + Double.parseDouble(fuWuBean.getRows().get(i).getServiceitem_money_all());
                            }
                            DecimalFormat df = new DecimalFormat("#.00");
                            String fu_result_price = df.format(fu_price);
                            fuwu_heji_yy.setText("合计："+fu_result_price);

                            // The grand total is read back from both subtotal views. substring(3)
                            // drops the three-character "合计：" prefix, so each view must already
                            // hold that prefix followed by a number. Whichever of the service and
                            // parts replies arrives second shows the full sum; for example,
                            // services 150.50 and then parts 45 give 195.50.
                            double value1 = Double.parseDouble(fuwu_heji_yy.getText().toString().substring(3, fuwu_heji_yy.getText().toString().length()));
                            double value2 = Double.parseDouble(peijian_heji_yy.getText().toString().substring(3, peijian_heji_yy.getText().toString().length()));
                            double add_result = Arith.add(value1,value2);
                            String end_result = df.format(add_result);
                            all_money_num_yy.setText("合计："+end_result);
                        }
                    }
                    //设置服务项
                    wuAdapter = new QureyFuWuAdapter(QureyYuYueOrderActivity.this,fuWuBean);
                    service_lists_yy.setAdapter(wuAdapter);
                    break;
                    //请求配件成功
                case peijian_item_ui:
                    //计算合计
                    if (peijianBean.getRows().size()>0) {
                        if (!peijianBean.getRows().isEmpty()) {
                            // Same totalling as the service case, summed over each row's parts
                            // total.
                            double tr_price = 0;
                            for (int i = 0; i < peijianBean.getRows().size(); i++) {
                                tr_price = tr_price + Double.parseDouble(peijianBean.getRows().get(i).getGs_money_all());
                            }
                            DecimalFormat df = new DecimalFormat("#.00");
                            String tr_result_price = df.format(tr_price);
                            peijian_heji_yy.setText("合计："+tr_result_price);

                            // Recomputes the grand total from both views, so the order in which
                            // the service and parts replies arrive does not change the final
                            // figure.
                            double value1 = Double.parseDouble(fuwu_heji_yy.getText().toString().substring(3, fuwu_heji_yy.getText().toString().length()));
                            double value2 = Double.parseDouble(peijian_heji_yy.getText().toString().substring(3, peijian_heji_yy.getText().toString().length()));
                            double add_result = Arith.add(value1,value2);
                            String end_result = df.format(add_result);
                            all_money_num_yy.setText("合计："+end_result);
                        }
                    }
                    //设置配件
                    pjDataAdapter = new QureyPJDataAdapter(QureyYuYueOrderActivity.this,peijianBean);
                    peijian_lists_yy.setAdapter(pjDataAdapter);
                    break;
            }
        }
    };

    @Override
    public int intiLayout() {
        return R.layout.activity_qurey_yu_yue_order;
    }

    /**
     * Binds the views, then reads the Intent, registers click handlers, starts the four queries
     * and attaches the two picture adapters. The queries can start before the adapters exist
     * because their replies reach the lists only through handler messages, which run after this
     * method returns.
     */
    @Override
    public void initView() {

        order_title = (TextView) findViewById(R.id.order_title);
        xiugai_yuanyin_layout = (RelativeLayout) findViewById(R.id.xiugai_yuanyin_layout);
        order_xiugai_yuanyin = (TextView) findViewById(R.id.order_xiugai_yuanyin);//修改原因
        fuwu_peijian_layout = (LinearLayout) findViewById(R.id.fuwu_peijian_layout);
        yuyue_back_yy = (RelativeLayout) findViewById(R.id.yuyue_back_yy);
        order_type_yy = (TextView) findViewById(R.id.order_type_yy);//车辆类型
        order_yuyueneirong = (TextView) findViewById(R.id.order_yuyueneirong);//预约内容
        star1 = (ImageView) findViewById(R.id.star1);
        star2 = (ImageView) findViewById(R.id.star2);
        star3 = (ImageView) findViewById(R.id.star3);
        star4 = (ImageView) findViewById(R.id.star4);
        star5 = (ImageView) findViewById(R.id.star5);
        //档案图片列表
        dangan_lists_yy = (RecyclerView) findViewById(R.id.dangan_lists_yy);
        // Both picture lists scroll horizontally; the service and parts lists below scroll
        // vertically.
        LinearLayoutManager dagan_manager = new LinearLayoutManager(this);
        //设置横向滑动
        dagan_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dangan_lists_yy.setLayoutManager(dagan_manager);

        //故障图片列表
        guzhang_lists_yy = (RecyclerView) findViewById(R.id.guzhang_lists_yy);
        LinearLayoutManager guzhang_manager = new LinearLayoutManager(this);
        //设置横向滑动
        guzhang_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        guzhang_lists_yy.setLayoutManager(guzhang_manager);
         //服务项列表
        service_lists_yy = (RecyclerView) findViewById(R.id.service_lists_yy);
        final LinearLayoutManager service_manager = new LinearLayoutManager(this);
        //设置纵向滑动
        service_manager.setOrientation(LinearLayoutManager.VERTICAL);
        service_lists_yy.setLayoutManager(service_manager);
        //配件列表
        peijian_lists_yy = (RecyclerView) findViewById(R.id.peijian_lists_yy);
        final LinearLayoutManager peijian_manager = new LinearLayoutManager(this);
        //设置纵向滑动
        peijian_manager.setOrientation(LinearLayoutManager.VERTICAL);
        peijian_lists_yy.setLayoutManager(peijian_manager);

        order_Id_yy = (TextView) findViewById(R.id.order_Id_yy);//预约单号
        order_name_yy = (TextView) findViewById(R.id.order_name_yy);//姓名
        order_phone_yy = (TextView) findViewById(R.id.order_phone_yy);//电话号码
        order_adress_yy = (TextView) findViewById(R.id.order_adress_yy);//地址
        order_time2_yy = (TextView) findViewById(R.id.order_time2_yy);//预约时间
        order_chepai_yy = (TextView) findViewById(R.id.order_chepai_yy);//车牌号
        order_pinpai_yy = (TextView) findViewById(R.id.order_pinpai_yy);//品牌
        order_chexing_yy = (TextView) findViewById(R.id.order_chexing_yy);//车型
        order_fadongji_yy = (TextView) findViewById(R.id.order_fadongji_yy);//发动机
        order_vin_yy = (TextView) findViewById(R.id.order_vin_yy);//vin
        order_yuyuemsg_yy = (TextView) findViewById(R.id.order_yuyuemsg_yy);//预约要求
        order_mendian_yy = (TextView) findViewById(R.id.order_mendian_yy);//门店
        md_type_yy = (TextView) findViewById(R.id.md_type_yy);//门店类型
        fuwu_heji_yy = (TextView) findViewById(R.id.fuwu_heji_yy);//服务合计
        peijian_heji_yy = (TextView) findViewById(R.id.peijian_heji_yy);//配件合计
        all_money_num_yy = (TextView) findViewById(R.id.all_money_num_yy);//配件+服务合计
        money_yufu_yy = (TextView) findViewById(R.id.money_yufu_yy);//支付金额
        apply_shuoming_yy = (TextView) findViewById(R.id.apply_shuoming_yy);//支付说明
        // pay_money_yy is made visible in initData only for the "待确认施工" status; clicking it sends
        // the confirmation.
        pay_money_yy = (TextView) findViewById(R.id.pay_money_yy);//确认预约
        //加载loading
        loadingDialog = new LoadingDialog(QureyYuYueOrderActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // initData must run before the queries, because each of them sends yuyue_no, which
        // initData reads from the Intent.
        initData();
        initListener();
        //查询档案图片
        getdangan();
        //查询故障图片
        getguzhang();
        //查询服务项
        getfuwu();
        //查询配件
        getPeijian();
        // The adapters wrap the same list objects that the handler and the upload methods append
        // to, so later notifyDataSetChanged calls show the new entries.
        setDangan();
        setGuZhang();
    }

    /**
     * Attaches the fault picture adapter and its two callbacks. Tapping a picture opens the
     * preview, and the add item opens the gallery with tab set to "故障".
     */
    private void setGuZhang() {
        guzhang_adapter = new DownAndAddPicAdapter(this,guzhang_datas);
        guzhang_lists_yy.setAdapter(guzhang_adapter);

        //查看图片
        guzhang_adapter.setOnQureyPicListener(new DownAndAddPicAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int positionclick, List<String> data, Context context) {
                // mThumbViewInfoList is shared by both picture lists, so it is rebuilt from the
                // tapped list's data on every tap before any bounds are set.
                mThumbViewInfoList.clear();
                for (int i=0;i<data.size();i++) {
                    mThumbViewInfoList.add(new UserViewInfo(data.get(i)));
                }
                // Sets a bounds Rect on each entry from the tapped index onward; the preview then
                // opens at that same index.
                computeBoundsBackward(positionclick);
                qureypic(positionclick, mThumbViewInfoList);
            }
        });
        //添加图片
        guzhang_adapter.setOnAddPicListener(new DownAndAddPicAdapter.OnAddPicListener() {
            @Override
            public void onAddPic(int position) {
                // Set before launching, so that onActivityResult sends the picked files to the
                // fault list and its upload.
                tab = "故障";
                // Allows up to three images from the gallery, with no camera and with compression
                // on. onActivityResult works only with the compressed paths.
                PictureSelector.create(QureyYuYueOrderActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .showCropGrid(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     * Same wiring as setGuZhang, for the record pictures, with tab set to "档案".
     */
    private void setDangan() {
        dangan_adapter = new DownAndAddPicAdapter(QureyYuYueOrderActivity.this,dangan_datas);
        dangan_lists_yy.setAdapter(dangan_adapter);

        //查看图片
        dangan_adapter.setOnQureyPicListener(new DownAndAddPicAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int positionclick, List<String> data, Context context) {
                mThumbViewInfoList.clear();
                for (int i=0;i<data.size();i++) {
                    mThumbViewInfoList.add(new UserViewInfo(data.get(i)));
                }
                computeBoundsBackward(positionclick);
                qureypic(positionclick, mThumbViewInfoList);
            }
        });
        //添加图片
        dangan_adapter.setOnAddPicListener(new DownAndAddPicAdapter.OnAddPicListener() {
            @Override
            public void onAddPic(int position) {
                tab = "档案";
                PictureSelector.create(QureyYuYueOrderActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .showCropGrid(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    //查询服务项
    private void getfuwu() {
        // Posts the order number as service_no. Only a "1000" code hands the result on to the
        // handler; any other code leaves the service list and its subtotal untouched.
        OkGo.<String>post("http://api.repair-service.example/appapi/yuyuelistwxxm").params("service_no",yuyue_no).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseResult = response.body();
                Log.i("TAG","查询预约单维修项目=="+responseResult);
                Gson gson = new Gson();
                // Stored in the field before the message is sent, because handleMessage reads
                // fuWuBean directly rather than from the message.
                fuWuBean = gson.fromJson(responseResult, QureyFuWuBean.class);
                if (fuWuBean.getCode().equals("1000")) { //请求服务项
                    handler.sendEmptyMessage(qurey_fuwu_ui);
                }
            }
        });
    }
    //查询配件
    private void getPeijian() {
        // Same pattern as getfuwu for the parts list: the bean goes into peijianBean and a "1000"
        // code posts peijian_item_ui.
        OkGo.<String>post("http://api.repair-service.example/appapi/yuyuelistgoods").params("service_no",yuyue_no).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseResult = response.body();
                Log.i("TAG","查询预约单配件=="+responseResult);
                Gson gson = new Gson();
                peijianBean = gson.fromJson(responseResult, QureyPeiJianDataBean.class);
                if (peijianBean.getCode().equals("1000")) {
                    handler.sendEmptyMessage(peijian_item_ui);
                }
            }
        });
    }

    /**
     * Only the back button and the confirm button are routed to onClick.
     */
    private void initListener() {
        yuyue_back_yy.setOnClickListener(this);
        pay_money_yy.setOnClickListener(this);
    }

    //查询档案
    private void getdangan() {
        // Fetches the record pictures with kind "dangan". getguzhang sends the same request with
        // kind "guzhang", and each result lands in its own bean field and message code, so the two
        // replies never overwrite each other.
        OkGo.<String>post("http://api.repair-service.example/appapi/downloadpic")
                .params("kind","dangan")
                .params("list_no",yuyue_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseResult = response.body();
                        Log.i("TAG","档案图片=="+responseResult);
                        Gson gson = new Gson();
                        dangan = gson.fromJson(responseResult, DownPicBean.class);
                        if (dangan.getCode().equals("1000")){
                                handler.sendEmptyMessage(dangan_down_pic);
                        }
                    }
                });
    }
    //查询故障图片
    private void getguzhang() {
        // Fault pictures; a "1000" reply stores picBean and posts guzhang_down_pic.
        OkGo.<String>post("http://api.repair-service.example/appapi/downloadpic")
                .params("kind","guzhang")
                .params("list_no",yuyue_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseResult = response.body();
                        Log.i("TAG","故障图片=="+responseResult);
                        Gson gson = new Gson();
                        picBean = gson.fromJson(responseResult, DownPicBean.class);
                        if (picBean.getCode().equals("1000")){
                            handler.sendEmptyMessage(guzhang_down_pic);
                        }
                    }
                });
    }

    private void initData() {
        // Copies the extras into fields. The title is set directly here; every other view is
        // filled later by the change_main_ui message.
        Intent intent = getIntent();
        temp = intent.getIntExtra("temp", 0);
        che_type = intent.getStringExtra("che_type");
        yuyueneirong = intent.getStringExtra("neirong");
        reco_no = intent.getStringExtra("reco_no");
        yuyue_no = intent.getStringExtra("yuyue_no");
        telno = intent.getStringExtra("telno");
        che_no = intent.getStringExtra("che_no");
        che_shouji = intent.getStringExtra("che_shouji");
        che_xingming = intent.getStringExtra("che_xingming");
        dizhi = intent.getStringExtra("dizhi");
         pinpai = intent.getStringExtra("pinpai");
         chexing = intent.getStringExtra("chexing");
         fadongji = intent.getStringExtra("fadongji");
         vin = intent.getStringExtra("vin");
        fuwuyaoqiu = intent.getStringExtra("fuwuyaoqiu");
        mendian_no = intent.getStringExtra("mendian_no");
        yuyuedate = intent.getStringExtra("yuyuedate");
        status = intent.getStringExtra("status");
        qiangdanren = intent.getStringExtra("qiangdanren");
        service_no = intent.getStringExtra("service_no");
        yuyuedaodiandate = intent.getStringExtra("yuyuedaodiandate");
        cp_address=intent.getStringExtra("cp_address");
        dingjin = intent.getStringExtra("dingjin");
        dingjin_info = intent.getStringExtra("dingjin_info");
        app_kind = intent.getStringExtra("app_kind");
        app_xingji = intent.getStringExtra("app_xingji");
        cp_name = intent.getStringExtra("cp_name");
        xiugai_yuanyin = intent.getStringExtra("xiugai_yuanyin");
        dinggou_hjje = intent.getStringExtra("dinggou_hjje");
        work_mileage=intent.getStringExtra("work_mileage");
        // Sets one of three titles by temp; the layout's title stays for any other value.
        if (temp==1){
            order_title.setText("预约进店维修单");
        }else if (temp==2){
            order_title.setText("进店维修单");
        }else if (temp==3){
            order_title.setText("预约救援");
        }

        // Only queued here. It is handled after initView returns, when every view the handler
        // touches has been found.
        handler.sendEmptyMessage(change_main_ui);//修改UI
        //待审核
        if (status.equals("待审核")){
            fuwu_peijian_layout.setVisibility(View.GONE);
            //取消
        }else if (status.equals("取消")){
            fuwu_peijian_layout.setVisibility(View.GONE);
            //已审核
        }else if (status.equals("已审核")){
            fuwu_peijian_layout.setVisibility(View.GONE);
            //待确认施工
        }else if (status.equals("待确认施工")){
            pay_money_yy.setVisibility(View.VISIBLE);
        }
    }

    //查看图片
    private void qureypic(int positionclick, ArrayList<UserViewInfo> mThumbViewInfoList) {
        // Opens the preview over the whole list at the tapped index, with a dot indicator; single
        // fling and drag are both turned off.
        GPreviewBuilder.from(QureyYuYueOrderActivity.this)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(positionclick)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }
    //计算图片位置
    private void computeBoundsBackward(int positionclick) {
        // For each entry from the tapped index, looks up a view at that position through a
        // LinearLayoutManager. When a view is found, it takes the on-screen rectangle of that
        // view's down_pic thumbnail; an entry with no view gets an empty Rect.
        for (int i = positionclick; i < mThumbViewInfoList.size(); i++) {
            View itemView = new LinearLayoutManager(QureyYuYueOrderActivity.this).findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }
    /**
     * Preview data shared by both picture lists and rebuilt on every tap.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();


    @Override
    public void onClick(View v) {
        // The back button just finishes. The confirm button sends the confirmation, but only when
        // the network check passes.
        switch (v.getId()){
            case R.id.yuyue_back_yy:
                 finish();
                break;
            case R.id.pay_money_yy:
                // The dialog is shown before the request so the user sees progress; the request's
                // callbacks dismiss it.
                if (isNetworkAvailable()) {
                    loadingDialog.show();
                    affirmHttp();
                }else {
                    loadingDialog.dismiss();
                    toastShort(this, "网络状态不佳，请检查网络重新提交！");
                }
                break;
        }
    }
    //确认维修单
    private void affirmHttp() {
        // Confirms the order by sending yuyue_no as gongdan_no. Code "2002" is success and shows a
        // toast, then finishes; any other code shows the server's message and keeps the screen
        // open.
        OkGo.<String>post("http://api.repair-service.example/appapi/yywx_gongdanqueren")
                .params("gongdan_no",yuyue_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseResult = response.body();
                        Gson gson = new Gson();
                        affirmBean = gson.fromJson(responseResult, BaseBean.class);
                        if (affirmBean.getCode().equals("2002")) {
                            toastShort(QureyYuYueOrderActivity.this, "维修单确认成功！");
                            finish();
                        }else {
                            toastShort(QureyYuYueOrderActivity.this, affirmBean.getMsg());
                        }
                        // Dismissed on every success reply whatever the code, and also in onError,
                        // so the non-cancelable dialog closes once a reply or an error arrives.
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
     * Picked files for each list: selectList for records and selectList2 for faults. Each is
     * cleared and refilled on every picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();

    //接收返回图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both lists open the picker with CHOOSE_REQUEST, so tab decides which list receives the
        // result. A cancelled pick fails the RESULT_OK check and does nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if ("档案".equals(tab)) {
                // 图片选择结果回调
                List<LocalMedia> mselectList = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                selectList.addAll(mselectList);
                for (int i = 0; i < selectList.size(); i++) {
                    // Checks the extension of each compressed path: the last four characters must
                    // be ".png" or ".jpg", or the last five ".jpeg". A rejected item is removed
                    // and i is stepped back so the next item, now at index i, is not skipped; for
                    // [a.gif, b.jpg], a.gif is removed and b.jpg is then checked at index 0. Items
                    // with an empty compressed path are not checked and stay in the list.
                    if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                        String img_tails=selectList.get(i).getCompressPath();
                        String temp_png=img_tails.substring(img_tails.length()-4,img_tails.length());
                        String temp_png2=img_tails.substring(img_tails.length()-5,img_tails.length());
                        String temp_jpg=img_tails.substring(img_tails.length()-4,img_tails.length());
                        if (!".png".equals(temp_png) && !".jpeg".equals(temp_png2) && !".jpg".equals(temp_jpg)){
                            selectList.remove(i);
                            i--;
                            toastShort(QureyYuYueOrderActivity.this,"格式只支持，png、jpeg、jpg");
                        }
                    }
                }
                //上传档案图片
                upDangan(selectList);
                // Refreshes the record list so the local paths that upDangan appended appear at
                // once, before the upload reply arrives.
                dangan_adapter.notifyDataSetChanged();
            } else if ("故障".equals(tab)) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                selectList2.clear();
                selectList2.addAll(mSelectList);
                // Same extension filter as the record branch, applied to the fault selection.
                for (int i = 0; i < selectList2.size(); i++) {
                    if (!TextUtils.isEmpty(selectList2.get(i).getCompressPath())) {
                        String img_tails=selectList2.get(i).getCompressPath();
                        String temp_png2=img_tails.substring(img_tails.length()-4,img_tails.length());
                        String temp_png=img_tails.substring(img_tails.length()-5,img_tails.length());
                        String temp_jpg=img_tails.substring(img_tails.length()-4,img_tails.length());
                        if (!".png".equals(temp_png2) && !".jpeg".equals(temp_png) && !".jpg".equals(temp_jpg)){
                            selectList2.remove(i);
                            i--;
                            toastShort(QureyYuYueOrderActivity.this,"格式只支持，png、jpeg、jpg");
                        }
                    }
                }
                //上传图片
                upGuzhang(selectList2);
                // Shows the fault paths appended by upGuzhang without waiting for the upload
                // reply.
                guzhang_adapter.notifyDataSetChanged();
            }
        }
    }
    //上传图片档案
    private List<String> dangan_base64 = new ArrayList<>();
    /**
     * Holds the "#"-joined payload of the most recent record upload.
     */
    private StringBuffer dangan_buffer = null;
    private BaseBean beandangan;
    /**
     * Encodes each picked file, appends its path to the record list for display, and uploads all
     * the encodings in one request. The parameter shadows the field of the same name, so
     * this.dangan_datas is the adapter's list.
     */
    private void upDangan(List<LocalMedia> dangan_datas) {
        dangan_base64.clear();

        for (int i=0;i<dangan_datas.size();i++){
            try {
                // Each file becomes "data:image/png;base64," plus its encoding, passed through
                // getURLEncoderString; the same prefix is used whatever the file's extension. A
                // file that throws is left out of the upload, but its path is still added to the
                // display list below.
                String encode = new TypeConverter().encodeBase64File(dangan_datas.get(i).getCompressPath());
                String base64Start="data:image/png;base64,";
                String base64= new TypeConverter().getURLEncoderString(base64Start+encode);
                dangan_base64.add(base64);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.dangan_datas.add(dangan_datas.get(i).getCompressPath());
        }
        //没有可上传的图片
        if (dangan_base64.isEmpty()) {
            return;
        }
        // Every item is followed by "#", including the last, so two encodings A and B give "A#B#".
        dangan_buffer = new StringBuffer(dangan_base64.get(0)+"#");
        for (int i=1;i<dangan_base64.size();i++){
            dangan_buffer.append(dangan_base64.get(i)+"#");
        }
        OkGo.<String>post("http://api.repair-service.example/appapi/uploadpic").params("kind", "dangan").params("list_no", yuyue_no).params("imagedata", dangan_buffer.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseResult = response.body();
                Log.i("TAG", "档案预约==" + responseResult);
                Gson gson = new Gson();
                beandangan = gson.fromJson(responseResult, BaseBean.class);
                // "1141" is handled as success and clears the pending selection and encodings.
                // "1142" reports failure, and any other code shows nothing.
                if (beandangan.getCode().equals("1141")) {
                    selectList.clear();
                    dangan_base64.clear();
                    toastShort(QureyYuYueOrderActivity.this, "档案图片上传成功！");
                } else if (beandangan.getCode().equals("1142")) {
                    toastShort(QureyYuYueOrderActivity.this, "档案图片上传失败！");
                }
            }
        });
    }
    //上传图片故障
    private List<String> guzhang_base64 = new ArrayList<>();
    private StringBuffer guzhang_buffer = null;
    private BaseBean beanguzhang;
    /**
     * Same steps as upDangan for the fault pictures, with kind "guzhang" and the picked paths
     * appended to guzhang_datas.
     */
    private void upGuzhang(List<LocalMedia> guzhang_data) {
        guzhang_base64.clear();

        for (int i=0;i<guzhang_data.size();i++){
            try {
                String encode = new TypeConverter().encodeBase64File(guzhang_data.get(i).getCompressPath());
                String base64Start="data:image/png;base64,";
                String base64= new TypeConverter().getURLEncoderString(base64Start+encode);
                guzhang_base64.add(base64);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.guzhang_datas.add(guzhang_data.get(i).getCompressPath());
        }
        //没有可上传的图片
        if (guzhang_base64.isEmpty()) {
            return;
        }
        // Joined with a "#" after each item, including the last, as in upDangan.
        guzhang_buffer = new StringBuffer(guzhang_base64.get(0)+"#");
        for (int i=1;i<guzhang_base64.size();i++){
            guzhang_buffer.append(guzhang_base64.get(i)+"#");
        }
        OkGo.<String>post("http://api.repair-service.example/appapi/uploadpic").params("kind","guzhang").params("list_no",yuyue_no).params("imagedata",guzhang_buffer.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseResult = response.body();
                Log.i("TAG","故障预约=="+responseResult);
                Gson gson = new Gson();
                beanguzhang = gson.fromJson(responseResult, BaseBean.class);
                // Same reply codes as the record upload: "1141" clears selectList2 and the
                // encodings, and "1142" shows the failure toast.
                if (beanguzhang.getCode().equals("1141")){
                    selectList2.clear();
                    guzhang_base64.clear();
                    toastShort(QureyYuYueOrderActivity.this,"故障图片上传成功！");
                }else if (beanguzhang.getCode().equals("1142")){
                    toastShort(QureyYuYueOrderActivity.this,"故障图片上传失败！");
                }
            }
        });
    }


}
