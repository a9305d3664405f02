/*
 * Shows one car from the car mall: it reads the ids passed in the Intent, posts them to a car-info
 * service, and fills the page from the first returned row. A second request, run alongside,
 * fetches the name of the person to chat with about the car. Network callbacks store their results
 * in fields and post a message to the Handler, which updates the views. A car-info reply then
 * starts the banner-picture request, whose own reply fills the XBanner. Three tab rows swap HTML
 * fragments into one WebView, and the other buttons hand the stored fields to the chat, intention
 * and order screens.
 */
package com.lorlerio.huishou.mainpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.chat.ChatLineActivity;
import com.lorlerio.huishou.chat.bean.ReceiverBean;
import com.lorlerio.huishou.mainpage.bean.CarDetailsBean;
import com.lorlerio.huishou.mainpage.client.AddYiXiangClientActivity;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *
 * <p>描述：汽车商城详情页</p>
 */
public class CarDetailsActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout no_data,item1,item3,item2,zixun_car,tijiao_order,xiajia;
    private View item1_line,item2_line,item3_line;
    /**
     * Last parsed car-info reply; the Handler reads row 0 of it, so it must be set before
     * change_main_ui is sent.
     */
    private CarDetailsBean bean;
    private WebView detail_info;
    private ReceiverBean receiverBean;
    /**
     * receiver stays null until chatHttp gets a "1000" reply; the three app_ strings hold the HTML
     * shown by the three tabs.
     */
    private String receiver,app_shuoming,app_chexingliangdian,app_peizhi;
    private LinearLayout have_data;
    /**
     * Message codes for the Handler: change_main_ui after car info arrives, get_banner_pic after
     * the picture list arrives.
     */
    private static final int change_main_ui = 100;
    private static final int get_banner_pic = 101;
    private String pic_url,car_pic;
    private XBanner details_banner;
    private MySharedPreferences preferences;
    private String dingjin,shoufu,car_price,carName,ishave_yunfei,car_yunfei,chexing_code;
    private TextView car_name,xianjia_money,shoufu_money,yufu_dingjin,kucun_msg,xiaoliang_zc,add_goucheyixinag;
    private DownPicBean picBean;
    /**
     * reco_no starts as the Intent extra but is replaced by the server value in postHttp before
     * initBanner uses it.
     */
    private String che_no,reco_no;
    private String vehicle_brand,vehicle_model,vehicle_no;//添加意向的汽车品牌 型号 车型号码
    private RelativeLayout details_back;

    @Override
    public void initView() {

        // Supplies the phone number sent as telno in postHttp.
        preferences = new MySharedPreferences(this);


        no_data = findViewById(R.id.no_data);
        have_data = findViewById(R.id.have_data);

        xiajia = findViewById(R.id.xiajia);
        item3_line = findViewById(R.id.item3_line);
        add_goucheyixinag = findViewById(R.id.add_goucheyixinag);
        item1 = findViewById(R.id.item1);
        item1_line = findViewById(R.id.item1_line);
        item3 = findViewById(R.id.item3);
        item2 = findViewById(R.id.item2);
        zixun_car = findViewById(R.id.zixun_car);
        item2_line = findViewById(R.id.item2_line);
        details_back = findViewById(R.id.details_back);
        details_banner = findViewById(R.id.details_banner);
        car_name = findViewById(R.id.car_name);//car info details
        xianjia_money = findViewById(R.id.xianjia_money);
        shoufu_money = findViewById(R.id.shoufu_money);
        yufu_dingjin = findViewById(R.id.yufu_dingjin);
        kucun_msg = findViewById(R.id.kucun_msg);
        tijiao_order = findViewById(R.id.tijiao_order);
        xiaoliang_zc = findViewById(R.id.xiaoliang_zc);
        detail_info = findViewById(R.id.detail);
        // initData must run before postHttp, because postHttp reads che_no; the two requests after
        // it run in parallel and their replies can arrive in either order.
        initWebview();
        initListener();
        initData();
        postHttp();
        chatHttp();

    }

    //接口：http://ip地址/appapi/app_chat_czy?kind=car
    private void chatHttp() {
        // Posts kind=car; receiver is set only when the reply code is "1000", so a failed or
        // different reply leaves the consult button showing its wait toast.
        OkGo.<String>post("http://test.example/appapi/app_chat_czy")
                .params("kind","car")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","咨询人员=="+body);
                        Gson gson = new Gson();
                        receiverBean = gson.fromJson(body,ReceiverBean.class);
                        if(receiverBean.getCode().equals("1000")){
                            receiver = receiverBean.getCzy();
                        }
                    }
                });
    }

    private void initWebview() {
        WebSettings settings = detail_info.getSettings();
        // SINGLE_COLUMN with overview mode fits server HTML to the screen width, and getNewContent
        // also shrinks images to fit.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setNeedInitialFocus(false);
        settings.setSupportZoom(true);//支持放大缩小
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setLoadsImagesAutomatically(true);
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled through the built-in controls while their on-screen buttons are
        // hidden.
        detail_info.getSettings().setDisplayZoomControls(false);

        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");
        detail_info.getSettings().setBlockNetworkImage(false);//解决图片不显示
        // setMixedContentMode exists only from API 21, hence the version check; this lets http
        // images load inside https content.
        if (Build.VERSION.SDK_INT >= 21) {
            detail_info.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_car_details;
    }


    /**
     * Picture URLs for the banner; the loader and click handler both index into it by banner
     * position.
     */
    private List<String> banners = new ArrayList<>();
    /**
     *
     * <p>描述：获取banner图</p>
     */
    private void initBanner() {
        // list_no is "appcar" followed by reco_no, so reco_no "12" gives "appcar12"; it is only
        // called from the change_main_ui case, after postHttp has set reco_no.
        OkGo.<String>post("http://test.example/appapi/downloadpic")
                .params("kind","appcar")
                .params("list_no","appcar"+reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","汽车商城详情图=="+body);
                        Gson gson = new Gson();
                        picBean = gson.fromJson(body,DownPicBean.class);
                        // Only a "1000" reply reaches the Handler; any other reply leaves the
                        // banner unfilled.
                        if(picBean.getCode().equals("1000")){
                            handler.sendEmptyMessage(get_banner_pic);
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case change_main_ui:
                    // Starting the banner request here ties it to a successful car-info reply, so
                    // it uses the server's reco_no.
                    initBanner();
                    no_data.setVisibility(View.GONE);
                    have_data.setVisibility(View.VISIBLE);
                    // Every value shown comes from row 0 of the reply; later rows are ignored.
                    car_name.setText(bean.getRows().get(0).getApp_name());
                    xianjia_money.setText(bean.getRows().get(0).getApp_jiage());
                    shoufu_money.setText(bean.getRows().get(0).getApp_shoufu());
                    yufu_dingjin.setText(bean.getRows().get(0).getApp_dingjin());
                    kucun_msg.setText("库存："+bean.getRows().get(0).getApp_kucun());
                    xiaoliang_zc.setText("销量："+bean.getRows().get(0).getApp_salecount());
                    // Shows the highlights HTML (the item1 tab's content) as the first page; when
                    // the field is empty the WebView stays blank.
                    if(!TextUtils.isEmpty(app_chexingliangdian)){
                        detail_info.loadDataWithBaseURL(null,getNewContent(app_chexingliangdian), "text/html", "UTF-8", null);
                    }

                    break;
                case get_banner_pic:

                    // URLs are appended, not replaced, so the list grows with each get_banner_pic
                    // message.
                    for (DownPicBean.DataBeanX.DataBean pic : picBean.getData().getData()) {
                        banners.add(pic.getPic_url());
                    }
                    details_banner.setData(banners,null);
                    //加载图片
                    XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            // The same image serves as placeholder while loading and as fallback
                            // when Glide fails.
                            RequestOptions options =
                                    new RequestOptions()
                                            .placeholder(R.mipmap.banner_zw)
                                            .error(R.mipmap.banner_zw);
                            Glide.with(CarDetailsActivity.this).load(banners.get(position))
                                    .apply(options).into((ImageView) view);
                        }
                    };
                    details_banner.setmAdapter(adapter);
                    details_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, int position) {
                            // The preview list is rebuilt from banners on each click, so its
                            // indexes match the banner positions.
                            mThumbViewInfoList.clear();
                            for (int i = 0; i < banners.size(); i++) {
                                mThumbViewInfoList.add(new UserViewInfo(banners.get(i))) ;
                            }
                            computeBoundsBackward(position);
                            qureypic(position,mThumbViewInfoList);
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Reads the ids and the list picture passed by the opening screen; car_pic is only forwarded
     * to the intention and order screens.
     */
    private void initData() {
        Intent intent = getIntent();
        che_no = intent.getStringExtra("che_no");
        reco_no = intent.getStringExtra("reco_no");
        car_pic = intent.getStringExtra("pic");

    }

    private void postHttp() {

        // che_no null or "" sends vehicle_no as ""; for example che_no "A1" sends "A1".
        String useId = "";
        if(TextUtils.isEmpty(che_no)){

        }else{
            useId = che_no;
        }

        OkGo.<String>post("http://test.example/appapi/carinfo")
                .params("telno",preferences.getPhone())
                .params("vehicle_no",useId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","汽车详情=="+body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body,CarDetailsBean.class);
                        // Copies the row 0 fields into activity fields so the click handlers can
                        // forward them later without touching bean.
                        if(bean.getCode().equals("1000")){
                            app_shuoming = bean.getRows().get(0).getApp_shuoming();
                            app_chexingliangdian = bean.getRows().get(0).getApp_chexingliangdian();//车型亮点
                            app_peizhi = bean.getRows().get(0).getApp_peizhi();
                            carName = bean.getRows().get(0).getApp_name();
                            car_price = bean.getRows().get(0).getApp_jiage();
                            car_yunfei = bean.getRows().get(0).getApp_yunfei();
                            ishave_yunfei = bean.getRows().get(0).getApp_ishaveyufen();
                            dingjin = bean.getRows().get(0).getApp_dingjin();//获取到定金
                            chexing_code = bean.getRows().get(0).getVehicle_no();
                            shoufu = bean.getRows().get(0).getApp_shoufu();
                            // Replaces the Intent's reco_no with the server value that initBanner
                            // then uses.
                            reco_no = bean.getRows().get(0).getReco_no();
                            vehicle_brand = bean.getRows().get(0).getVehicle_brand();
                            vehicle_model = bean.getRows().get(0).getVehicle_model();
                            vehicle_no = bean.getRows().get(0).getVehicle_no();
                            handler.sendEmptyMessage(change_main_ui);
                        }else{
                            // On any code other than "1000" the empty-state layout replaces the
                            // content layout.
                            no_data.setVisibility(View.VISIBLE);
                            have_data.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Parses the HTML with Jsoup and gives every img tag a max-width of 100% and auto height, so
     * wide pictures fit the WebView.
     */
    private String getNewContent(String htmltext){
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width","100%").attr("height","auto");
            // Setting style replaces any inline style the img already had, so the width rule
            // cannot be overridden by it.
            element.attr("style","max-width:100%;height:auto");
        }

        Log.i("newData:", doc.toString());
        // Jsoup adds html, head and body wrappers, so the returned string is a full document even
        // when the input was a fragment.
        return doc.toString();
    }
    /**
     * Preview entries built from banners at click time, each carrying bounds for the preview
     * animation.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    //调用SDK查看图片
    private void qureypic(int position,ArrayList<UserViewInfo> list) {

        // Opens the image viewer at the tapped position with dot indicators, showing each picture
        // in a UserFragment page.
        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(UserFragment.class)
                .start();//启动
    }

    //动态设置SourceImageView的Bounds
    private void computeBoundsBackward(int pos) {
        // Only entries from pos to the end get bounds; any entry before pos keeps what it had.
        for (; pos < mThumbViewInfoList.size(); pos++) {
            UserViewInfo info = mThumbViewInfoList.get(pos);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            View itemView = layoutManager.findViewByPosition(pos);

            Rect bounds = new Rect();
            // When no item view is found the entry gets an empty Rect of all zeros.
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            info.setBounds(bounds);
        }

    }

    private void initListener() {
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        details_back.setOnClickListener(this);
        tijiao_order.setOnClickListener(this);
        zixun_car.setOnClickListener(this);
        add_goucheyixinag.setOnClickListener(this);
        xiajia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // One Intent serves every branch; only the branches that call setClass start an activity
        // with it.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.details_back:
                finish();
                break;
            // The three tab rows show only their own underline and load their HTML; an empty field
            // leaves the page that was shown before.
            case R.id.item1:
                item1_line.setVisibility(View.VISIBLE);
                item2_line.setVisibility(View.GONE);
                item3_line.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(app_chexingliangdian)){
                    detail_info.loadDataWithBaseURL(null,getNewContent(app_chexingliangdian), "text/html", "UTF-8", null);
                }
                break;
            case R.id.item2:
                item1_line.setVisibility(View.GONE);
                item2_line.setVisibility(View.VISIBLE);
                item3_line.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(app_peizhi)){
                    detail_info.loadDataWithBaseURL(null,getNewContent(app_peizhi), "text/html", "UTF-8", null);
                }
                break;
            case R.id.item3:
                item1_line.setVisibility(View.GONE);
                item2_line.setVisibility(View.GONE);
                item3_line.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(app_shuoming)){
                    detail_info.loadDataWithBaseURL(null,getNewContent(app_shuoming), "text/html", "UTF-8", null);
                }
                break;
            case R.id.zixun_car:
                // Chat opens only after chatHttp has set receiver, which is passed as the chat
                // title.
                if(!TextUtils.isEmpty(receiver)){
                    intent.setClass(this, ChatLineActivity.class);
                    intent.putExtra("title",receiver);
                    startActivity(intent);
                }else{
                    toastShort(this,"网络加载中,请稍后点击！");
                }

                break;
            case R.id.add_goucheyixinag:
                // Forwards the values copied from row 0; before car info arrives they are null and
                // go out as null extras.
                intent.setClass(this, AddYiXiangClientActivity.class);
                intent.putExtra("shoufu",shoufu);
                intent.putExtra("dingjin",dingjin);
                intent.putExtra("jiage",car_price);
                intent.putExtra("car_name",carName);
                intent.putExtra("pic_url",car_pic);
                intent.putExtra("vehicle_no",vehicle_no);
                intent.putExtra("vehicle_brand",vehicle_brand);
                intent.putExtra("vehicle_model",vehicle_model);
                startActivity(intent);
                break;
            case R.id.tijiao_order:
                // Passes price, freight, freight flag, vehicle code, deposit and down payment to
                // the order screen; like the branch above, it sends whatever the fields hold at
                // click time.
                intent.setClass(this, BuyCarOrderActivity.class);
                intent.putExtra("car_pic",car_pic);
                intent.putExtra("car_name",carName);
                intent.putExtra("car_price",car_price);
                intent.putExtra("car_yunfei",car_yunfei);
                intent.putExtra("ishave",ishave_yunfei);
                intent.putExtra("chexing_code",chexing_code);//传车型代码
                intent.putExtra("dingjin",dingjin);//传定金
                intent.putExtra("shoufu",shoufu);//传首付
                startActivity(intent);
                break;
            // xiajia closes the page just as the back button does.
            case R.id.xiajia:
                finish();
                break;
            default:
                break;
        }
    }
}
