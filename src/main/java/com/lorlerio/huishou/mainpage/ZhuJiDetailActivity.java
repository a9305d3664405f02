/*
 * Shows the detail screen for one record, keyed by the "reco_no" intent extra. initView binds the
 * views, sets up the WebView and click listeners, and reads the extra. It then sends two
 * independent POST requests: one for the record and one for its shoucang/suoding status, and their
 * replies may arrive in either order. When the record arrives, UpdateData fills the text views and
 * loads the HTML description into the WebView. It also starts a third request for banner pictures
 * keyed by pic_no, and a Handler message then attaches the XBanner adapter and the tap-to-preview.
 * Taps on the shoucang area toggle the state through postshoucang, which shares status_shoucang
 * with getstatus.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.bean.PeiJianShopBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.StatusBean;
import com.lorlerio.huishou.mainpage.bean.ZhiPinChangBean;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Receives clicks from every view registered in initListener; onClick tells them apart by view id.
 */
public class ZhuJiDetailActivity extends BaseActivity implements View.OnClickListener {

    @Subscribe
    public void onDialogEvent(DialogEvent dialogEvent) {

    }

    private static final int change_main_ui = 100;
    /**
     * What handleMessage checks for to know the banner URL list is ready to show.
     */
    private static final int get_banner_pic = 101;

    private RelativeLayout details_back, details_addcars;
    private LinearLayout footerbtn_layout;
    private RelativeLayout no_data;
    private RelativeLayout suoding_layout, shoucang_layout, commit_layout;
    private LinearLayout have_data;
    private RelativeLayout part_back;
    private WebView detail_info;
    private LinearLayout ll_chanpinmiaoshu, ll_gongsi;
    private XBanner banner_shop;
    private RelativeLayout rl_lunbotu;

    private int temp;
    /**
     * Preview entries rebuilt from banners on each banner tap, so they always match the current
     * banner list.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Banner picture URLs, appended in server order by downBeanner and read by position by the
     * XBanner adapter; nothing in this class removes entries.
     */
    private List<String> banners = new ArrayList<>();

    private String price;

    private MySharedPreferences preferences;

    private PeiJianShopBean.RowsBean peijianBean;
    private DownPicBean picBean;
    /**
     * Set by UpdateData just before downBeanner sends it as list_no, so it must be assigned before
     * that request starts.
     */
    String pic_no;
    /**
     * Record key from the launching intent, sent by postHttp, getstatus and postshoucang; it is
     * null if the extra is missing.
     */
    private String reco_no;
    private BaseBean jiesuanBean;
    /**
     * Holds "0" until getstatus or postshoucang succeeds; onClick sends "shoucang" only while it
     * equals "0", otherwise "quxiao".
     */
    private String status_shoucang="0";
    private String status_suoding="0";
   private ZhiPinChangBean bean;


    @Override
    public int intiLayout() {
        return R.layout.activity_zhuji_detail;
    }

    @Override
    public void initView() {
        // Must exist before postHttp and getstatus, which read the stored phone number when they
        // build their parameters.
        preferences = new MySharedPreferences(this);
        no_data = findViewById(R.id.no_data);
        footerbtn_layout = findViewById(R.id.footerbtn_layout);
        details_back = findViewById(R.id.details_back);
        banner_shop = findViewById(R.id.banner_shop);
        part_back = (RelativeLayout) findViewById(R.id.part_back);
        detail_info = (WebView) findViewById(R.id.detail);
        suoding_layout = (RelativeLayout) findViewById(R.id.suoding_layout);
        shoucang_layout = (RelativeLayout) findViewById(R.id.shoucang_layout);
        commit_layout = (RelativeLayout) findViewById(R.id.commit_layout);
        have_data = (LinearLayout) findViewById(R.id.have_data);
        details_addcars = findViewById(R.id.details_addcars);

        tvSuoding = findViewById(R.id.tv_suoding);
        tvShoucang = findViewById(R.id.tv_shoucang);



        // These text views must be found before initListener, which registers clicks on tv_shouji
        // and tv_dianhua and would throw on a null view.
        tv_gonggaomingcheng = findViewById(R.id.tv_gonggaomingcheng);tv_fabu_rq = findViewById(R.id.tv_fabu_rq);
        tv_gonggaobiaohao = findViewById(R.id.tv_gonggaobiaohao);tv_youxiaoshijian = findViewById(R.id.tv_youxiaoshijian);
        tv_chanpinshuliang = findViewById(R.id.tv_chanpinshuliang);tv_chanpinleibie = findViewById(R.id.tv_chanpinleibie);
        tv_suozaidi = findViewById(R.id.tv_suozaidi);
        ll_chanpinmiaoshu = findViewById(R.id.ll_chanpinmiaoshu);
        ll_gongsi = findViewById(R.id.ll_gongsi);tv_gongsimingcheng = findViewById(R.id.tv_gongsimingcheng);
        tv_lianxiren = findViewById(R.id.tv_lianxiren);tv_shouji = findViewById(R.id.tv_shouji);
        tv_dianhua = findViewById(R.id.tv_dianhua);tv_dizhi = findViewById(R.id.tv_dizhi);
        rl_lunbotu = findViewById(R.id.rl_lunbotu);

        // Order matters: initData must set reco_no before postHttp and getstatus send it, and the
        // WebView must be configured before UpdateData loads content into it.
        initWebview();
        initListener();
        initData();
        postHttp();
        getstatus();


    }

    /**
     * Sets the WebView up as a static reader: single-column layout, JavaScript off, and no zoom or
     * zoom buttons, with UTF-8 as the default encoding.
     */
    private void initWebview() {
        WebSettings webSettings1 = detail_info.getSettings();
        webSettings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings1.setNeedInitialFocus(false);
        webSettings1.setLoadWithOverviewMode(false);
        webSettings1.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings1.setJavaScriptEnabled(false);
        webSettings1.setBuiltInZoomControls(false);
        webSettings1.setSupportZoom(false);//不支持缩放

        detail_info.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        detail_info.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip it and
        // keep their default mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = detail_info.getSettings();
            detail_info.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
    /**
     * Asks the server for the picture list of kind "zhuji" under pic_no. When the code is "0" and
     * data is present, it appends each pic_url to banners and then signals the handler.
     */
    private void downBeanner(){
        //商品详情页的轮播图
        String url = "http://api.example/api/downloadpic";
        OkGo.<String>post(url)
                .params("kind","zhuji")//
                .params("list_no",pic_no)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String down_pic_url = response.body();
                        Log.i("TAG", "down_pic_url==" + down_pic_url);
                        Gson gson = new Gson();
                        picBean = gson.fromJson(down_pic_url, DownPicBean.class);
                        if (picBean.getCode().equals("0")) {
                            //获取轮播图片集合
                            if (picBean.getData()!=null){
                                // The message is sent only after the whole loop completes; an
                                // exception inside the loop, such as a null inner list, skips the
                                // message, and any URLs already appended stay in banners.
                                try {
                                    for (int i=0;i<picBean.getData().getData().size();i++){
                                        banners.add(picBean.getData().getData().get(i).getPic_url());
                                    }
                                    handler.sendEmptyMessage(get_banner_pic);


                                }catch (Exception e){

                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Created during construction on the main thread, so it uses the main looper and can touch the
     * XBanner safely from the network callback's message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == get_banner_pic) {
                // The adapter and click listener are set again each time the message arrives; the
                // adapter reads banners by position, so index 2 loads the third URL.
                banner_shop.setData(banners,null);
                XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {
                        // The same placeholder image shows while a picture loads and when it
                        // fails.
                        RequestOptions options = new RequestOptions()//轮播图glide操作
                                .placeholder(R.mipmap.banner_zw)
                                .error(R.mipmap.banner_zw);
                        Glide.with(ZhuJiDetailActivity.this).load(banners.get(position)).apply(options).into((ImageView) view);
                    }
                };
                banner_shop.setmAdapter(adapter);
                banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {
                        // Rebuilds the preview list from all banners, not just the tapped one, so
                        // the viewer can page through every picture starting at the tapped
                        // position.
                        mThumbViewInfoList.clear();
                        for (int index=0;index<banners.size();index++){
                            mThumbViewInfoList.add(new UserViewInfo(banners.get(index)));
                        }
                        computeBoundsBackward(position);
                        qureypic(position,mThumbViewInfoList);
                    }
                });
            }
        }
    };
    /**
     * Opens the picture viewer on the given list at index i, with dot indicators and UserFragment
     * as each page, and with drag and single-fling turned off.
     */
    private void qureypic(int i, ArrayList<UserViewInfo> mThumbViewInfoList){
        GPreviewBuilder.from(this)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(i)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(UserFragment.class)
                .start();
    }
    /**
     * Gives each preview entry from firstViewPosition to the end a bounds Rect; when no view is
     * found for an index, the entry gets an empty Rect (0,0,0,0).
     */
    private void computeBoundsBackward(int firstViewPosition) {
        for (int i = firstViewPosition; i < mThumbViewInfoList.size(); i++) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            View itemView = mLinearLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }





    TextView tvSuoding,tvShoucang;
    /**
     * Only reads reco_no here; initView calls this before either request is sent.
     */
    private void initData() {
        Intent intent = getIntent();
        reco_no = intent.getStringExtra("reco_no");

    }

    ReturnMsgBean msgbean;
    StatusBean statusBean;//商品的状态信息


    /**
     * Loads the record by telno and reco_no. With code "0" and a count of 0, it swaps to the
     * no_data layout; otherwise only the first entry of the data list is shown. Code "100" shows
     * the server message with a "postHttp:" prefix, and any other code does nothing.
     */
    private void postHttp() {
        String url = "http://api.example/api/getzhujibyid";
        OkGo.<String>post(url)
                .params("telno", preferences.getPhone())//
                .params("reco_no", reco_no)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getjixiebyid_url = response.body();
                        Log.i("TAG", "getjixiebyid_url==" + getjixiebyid_url);
                        Gson gson = new Gson();
                        bean = gson.fromJson(getjixiebyid_url, ZhiPinChangBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            if (bean.getData().getCount()==0){
                                no_data.setVisibility(View.VISIBLE);
                                have_data.setVisibility(View.GONE);
                            }else {
                                UpdateData(bean.getData().getData().get(0));
                            }

                        } else if (code.equals("100")) {
                            Toast.makeText(ZhuJiDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    TextView tv_gonggaomingcheng, tv_fabu_rq;//通过id拿控件
    TextView tv_gonggaobiaohao, tv_youxiaoshijian;
    TextView tv_chanpinshuliang, tv_chanpinleibie;
    TextView tv_suozaidi;
    TextView tv_gongsimingcheng, tv_lianxiren;
    TextView tv_shouji, tv_dianhua;
    TextView tv_dizhi;

    /**
     * Fills the views in a fixed order inside one try block. If a step throws, for example a null
     * pic_no at toString, every later step is skipped: the company fields stay empty and the
     * WebView stays blank.
     */
    public void UpdateData(ZhiPinChangBean.DataBeanX.DataBean data) {
        try {
            tv_gonggaomingcheng.setText(data.getGonggao_mc());
            tv_fabu_rq.setText(data.getFabu_rq());
            tv_gonggaobiaohao.setText(data.getReco_no());
            tv_youxiaoshijian.setText(data.getyouxiaoqi());
            tv_chanpinshuliang.setText(data.getChanpin_shuliang());
            tv_chanpinleibie.setText(data.getLeibie());
            tv_suozaidi.setText(data.getDiqu());
            pic_no = data.getPic_no().toString();
            // Runs only after pic_no is assigned on the line above, because the request reads that
            // field.
            downBeanner();//轮播图
            tv_gongsimingcheng.setText(data.getGongsimingcheng());
            tv_lianxiren.setText(data.getLianxiren());
            tv_shouji.setText(data.getShoujihao());
            tv_dianhua.setText(data.getDianhua());
            // The description HTML goes through getNewContent first so its images fit the screen
            // width.
            detail_info.loadDataWithBaseURL(null, getNewContent(data.getChanpin_miaoshu()), "text/html", "UTF-8", null);
        }catch (Exception e){

        }

    }


    /**
     * Reads the saved shoucang and suoding flags for this record and sets the matching top icons.
     * "1" picks the filled icon, and any other value picks the un- icon. On a code other than "0",
     * both flags keep their default of "0".
     */
    private void getstatus() {
        String url = "http://api.example/api/getstatus";
        OkGo.<String>post(url)
                .params("telno",preferences.getPhone())//
                .params("reco_no", reco_no)//
                .params("kind", "zhuji")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getstatus_url = response.body();
                        Log.i("TAG", "getstatus_url==" + getstatus_url);
                        Gson gson = new Gson();
                        statusBean = gson.fromJson(getstatus_url, StatusBean.class);
                        if (statusBean.getCode().equals("0")) {
                            status_shoucang = statusBean.getData().getApp().getShoucang();
                            status_suoding = statusBean.getData().getApp().getSuoding();
                            if (status_shoucang.equals("1")){
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.shoucang), null, null);
                            }else {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.unshoucang), null, null);
                            }
                            if (status_suoding.equals("1")){
                                tvSuoding.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.suoding), null, null);
                            } else {
                                tvSuoding.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.unsuoding), null, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //设置webview的内容宽度
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document, so that is what gets
        // returned. Each img gets max-width and height attributes plus an inline style, which
        // replaces any style it already had. For example, <img src="a.png"> becomes <img
        // src="a.png" max-width="100%" height="auto" style="max-width:100%;height:auto">.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }

        Log.i("newData:", doc.toString());  // 修改图片后的HTML全文
        return doc.toString();
    }

    private void initListener() {
        // Several views share this activity as their listener; onClick sorts them by id.
        part_back.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        shoucang_layout.setOnClickListener(this);
        suoding_layout.setOnClickListener(this);
        details_back.setOnClickListener(this);
        details_addcars.setOnClickListener(this);
        tv_shouji.setOnClickListener(this);
        tv_dianhua.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Built up front but used only to open LoginActivity from the shoucang case.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.commit_layout://提交
                Toast.makeText(ZhuJiDetailActivity.this,"开发中",Toast.LENGTH_SHORT).show();
                break;
            case R.id.details_back://返回
                finish();
                break;
            case R.id.part_back://返回
                finish();
                break;
            case R.id.shoucang_layout://收藏
                // TextUtils.isEmpty treats both null and "" as no stored phone, so the user is
                // sent to log in instead of making the request.
                if (TextUtils.isEmpty(preferences.getPhone())){
                    //请登录
                    intent.setClass(this,LoginActivity.class);
                    startActivity(intent);
                }else {

                    if (status_shoucang.equals("0")){
                        //请求数据
                        postshoucang("shoucang");
                    }else {
                        postshoucang("quxiao");
                        //请求数据
                    }
                }
                break;
            case R.id.tv_shouji://拨打手机
                // Passes whatever text the view currently shows, which is empty until postHttp has
                // filled it.
                callPhone(tv_shouji.getText().toString());
                break;
            case R.id.tv_dianhua://拨打电话
                callPhone(tv_dianhua.getText().toString());
                break;

        }
    }

    /**
     * Sends the toggle for this record. type is either "shoucang" or "quxiao" and is captured for
     * the callback. On code "0" the icon, toast and status_shoucang are updated together, so the
     * next tap sends the opposite type.
     */
    private void postshoucang(String type){
        String url = "http://api.example/api/shoucang";
        OkGo.<String>post(url)
                .params("telno",preferences.getPhone())//
                .params("kind","zhuji")//
                .params("reco_no", reco_no)//
                .params("type", type)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getcheckquanxian_url = response.body();
                        Log.i("TAG", "getcheckquanxian_url==" + getcheckquanxian_url);
                        Gson gson = new Gson();
                        msgbean = gson.fromJson(getcheckquanxian_url, ReturnMsgBean.class);
                        String code = msgbean.getCode();
                        if (code.equals("0")) {
                            if (type.equals("shoucang")){
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.shoucang), null, null);
                                Toast.makeText(ZhuJiDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                                // The state changes only after the server confirms, so two taps
                                // before a reply both send the same type.
                                status_shoucang = "1";
                            }else {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.unshoucang), null, null);
                                Toast.makeText(ZhuJiDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                                status_shoucang = "0";
                            }

                        } else if (code.equals("100")) {
                            // Code "100" shows the server message with a "postshoucang:" prefix;
                            // any other non-"0" code leaves the icon and state unchanged.
                            Toast.makeText(ZhuJiDetailActivity.this, "postshoucang:" + msgbean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void commitHttp() {
        String url = "http://test.example/appapi/confirmshopcart2";
        OkGo.<String>post(url)
                .params("telno",preferences.getPhone())//
                .params("gs_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String detail_jiesuan = response.body();
                        Log.i("TAG", "详情提交==" + detail_jiesuan);
                        Gson gson = new Gson();
                        jiesuanBean = gson.fromJson(detail_jiesuan, BaseBean.class);
                        if (jiesuanBean.getCode().equals("2002")) {

                            Intent intent = new Intent(ZhuJiDetailActivity.this, SubmitOrderActivity.class);
                            startActivity(intent);

                        } else {
                            toastShort(ZhuJiDetailActivity.this, jiesuanBean.getMsg());
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        banner_shop.startAutoPlay();
    }
    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner_shop.stopAutoPlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife after the base class finishes onCreate; the views in this class are
        // still looked up with findViewById in initView.
        ButterKnife.bind(this);
    }
}
