/*
 * Shows the detail screen for one asset record, identified by the reco_no string taken from the
 * launching intent. initView binds the views, sets up the WebView and click routing, and reads
 * reco_no. It then sends two independent POST requests. The first fills the basic fields and
 * chains a picture download, whose URLs reach the banner through the Handler. The second reads the
 * shoucang and suoding flags, which the click handlers later toggle and update only after a
 * successful reply. Contact details and the HTML description load only after postcheckquanxian
 * answers, either at once or after a DialogEvent confirmation.
 */
package com.lorlerio.huishou.mainpage;

import android.annotation.SuppressLint;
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
import com.igexin.sdk.PushManager;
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
import com.lorlerio.huishou.mainpage.bean.CiShuBean;
import com.lorlerio.huishou.mainpage.bean.PeiJianShopBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.StatusBean;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;
import com.lorlerio.huishou.utils.dialog.DialogUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZiChanChuZhiDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout details_back;
    private RelativeLayout details_addcars;
    private LinearLayout footerbtn_layout;
    private RelativeLayout no_data;
    private RelativeLayout part_back;
    private RelativeLayout shoucang_layout;
    private RelativeLayout suoding_layout;
    private RelativeLayout commit_layout;
    /**
     * Record id from the intent extra; it is sent with every request below, so it must be set in
     * initData before any request is built.
     */
    private String reco_no;
    private String price;
    private BaseBean jiesuanBean;
    private ZiChanChuZhiBean bean;
    /**
     * Parsed replies of GetZiChanAllInfo and GetZiChanAllInfoJian; both feed the same views
     * through UpdateHuiYuanInfo.
     */
    ZiChanChuZhiBean allbean, allbeanjian;
    private WebView detail_info;
    private int temp;
    private XBanner banner_shop;
    /**
     * Picture URLs appended by downBeanner in server order; an index here is the banner position
     * used by loadBanner and the preview.
     */
    private List<String> banners = new ArrayList<>();
    private DownPicBean picBean;
    String pic_no;
    /**
     * Value of msg.what that the Handler below switches on to build the banner once downBeanner
     * has filled banners.
     */
    private static final int get_banner_pic = 101;
    private static final int change_main_ui = 100;
    /**
     * Rebuilt from banners on every banner click and handed to the image preview together with the
     * clicked index.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private MySharedPreferences preferences;
    StatusBean statusBean;
    private LinearLayout have_data;
    /**
     * Holds "1" when the record is marked, and anything else counts as unmarked; it starts as "0"
     * until getstatus answers, and onClick reads it to choose between "shoucang" and "quxiao".
     */
    private String status_shoucang = "0";
    /**
     * Same rule as status_shoucang for the suoding toggle: "1" means set, and it is refreshed by
     * getstatus and by successful postsuoding replies.
     */
    private String status_suoding = "0";
    ReturnMsgBean msgbean, suodingbean;
    private PeiJianShopBean.RowsBean peijianBean;
    CiShuBean cishubean;

    TextView tvShoucang;
    TextView tvSuoding;
    /**
     * Created during field initialisation, so it is tied to the looper of the thread that builds
     * the activity; downBeanner reaches it through sendEmptyMessage, and all banner setup happens
     * in this callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case get_banner_pic:
                    // Registers the URL list with no tip texts; the images themselves are drawn by
                    // the adapter set next.
                    banner_shop.setData(banners, null);
                    XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {

                            // The same mipmap is shown while a picture loads and when it fails, so
                            // a bad URL still leaves a filled slot.
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.banner_zw)
                                    .error(R.mipmap.banner_zw);
                            Glide.with(ZiChanChuZhiDetailActivity.this).load(banners.get(position))
                                    .apply(requestOptions).into((ImageView) view);
                        }
                    };
                    banner_shop.setmAdapter(adapter);
                    banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, int position) {
                            // Cleared first so repeated clicks do not pile up duplicate entries;
                            // one UserViewInfo is created per banner URL.
                            mThumbViewInfoList.clear();
                            UserViewInfo info = null;
                            for (int i = 0; i < banners.size(); i++) {
                                info = new UserViewInfo(banners.get(i));
                                mThumbViewInfoList.add(info);
                            }
                            // Bounds must be set before qureypic starts the preview, which
                            // receives the same list.
                            computeBoundsBackward(position);
                            qureypic(position, mThumbViewInfoList);

                        }
                    });
                    break;
            }

        }
    };
    private LinearLayout ll_chanpinmiaoshu;
    private LinearLayout ll_gongsi;
    TextView tv_gongsimingcheng;
    TextView tv_lianxiren;
    TextView tv_shouji;
    TextView tv_dianhua;
    TextView tv_dizhi;

    @Override
    public int intiLayout() {
        return R.layout.activity_zi_chan_chu_zhi_detail;
    }

    /**
     * Order matters: views are bound before initListener sets click handlers on them, and initData
     * must run before postHttp and getstatus, which both send reco_no.
     */
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        no_data = (RelativeLayout) findViewById(R.id.no_data);
        footerbtn_layout = (LinearLayout) findViewById(R.id.footerbtn_layout);
        details_back = (RelativeLayout) findViewById(R.id.details_back);
        banner_shop = (XBanner) findViewById(R.id.banner_shop);
        part_back = (RelativeLayout) findViewById(R.id.part_back);
        detail_info = (WebView) findViewById(R.id.detail);
        suoding_layout = (RelativeLayout) findViewById(R.id.suoding_layout);
        shoucang_layout = (RelativeLayout) findViewById(R.id.shoucang_layout);
        commit_layout = (RelativeLayout) findViewById(R.id.commit_layout);
        have_data = (LinearLayout) findViewById(R.id.have_data);
        details_addcars = (RelativeLayout) findViewById(R.id.details_addcars);

        tvSuoding = (TextView) findViewById(R.id.tv_suoding);
        tvShoucang = (TextView) findViewById(R.id.tv_shoucang);
        tv_gonggaomingcheng = (TextView) findViewById(R.id.tv_gonggaomingcheng);
        tv_fabu_rq = (TextView) findViewById(R.id.tv_fabu_rq);
        tv_gonggaobiaohao = (TextView) findViewById(R.id.tv_gonggaobiaohao);
        tv_youxiaoshijian = (TextView) findViewById(R.id.tv_youxiaoshijian);
        tv_chanpinmingcheng = (TextView) findViewById(R.id.tv_chanpinmingcheng);
        tv_chanpinshuliang = (TextView) findViewById(R.id.tv_chanpinshuliang);
        tv_chanpinleibie = (TextView) findViewById(R.id.tv_chanpinleibie);
        tv_chanpinjiage = (TextView) findViewById(R.id.tv_chanpinjiage);
        tv_muqianzhuangtai = (TextView) findViewById(R.id.tv_muqianzhuangtai);
        tv_suozaidi = (TextView) findViewById(R.id.tv_suozaidi);
        ll_chanpinmiaoshu = (LinearLayout) findViewById(R.id.ll_chanpinmiaoshu);
        ll_gongsi = (LinearLayout) findViewById(R.id.ll_gongsi);
        // Company and description sections stay hidden until UpdateHuiYuanInfo reveals them after
        // the permission check.
        ll_gongsi.setVisibility(View.GONE);
        ll_chanpinmiaoshu.setVisibility(View.GONE);
        tv_gongsimingcheng = (TextView) findViewById(R.id.tv_gongsimingcheng);
        tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);
        tv_shouji = (TextView) findViewById(R.id.tv_shouji);
        tv_dianhua = (TextView) findViewById(R.id.tv_dianhua);
        tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
        // The WebView is configured here, but content only arrives later through
        // UpdateHuiYuanInfo.
        initWebview();
        initListener();
        initData();
        postHttp();
        getstatus();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = detail_info.getSettings();
        //未指定自适应屏幕宽度打开
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setNeedInitialFocus(false);
        settings.setLoadWithOverviewMode(false);

        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        //不支持缩放
        settings.setSupportZoom(false);
        //不显示webview缩放按钮
        detail_info.getSettings().setDisplayZoomControls(false);
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");

        //允许加载网络图片
        detail_info.getSettings().setBlockNetworkImage(false);
        //5.0以网络图片限制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detail_info.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Requests the pictures for pic_no, which UpdateData sets just before calling this. Only a
     * reply with code "0" and non-null data adds URLs. If the loop throws, the catch swallows it,
     * no message is sent, and the banner stays unset even when some URLs were already appended.
     */
    private void downBeanner() {  //下载轮播图
        PostRequest xiamin_college = OkGo.<String>post("http://api.example/api/downloadpic").params("kind", "zichan").params("list_no", pic_no);

        xiamin_college.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String down_pic_url = response.body();
                Log.i("TAG", "down_pic_url==" + down_pic_url);
                Gson gson = new Gson();
                picBean = gson.fromJson(down_pic_url, DownPicBean.class);

                String code = picBean.getCode();
                if (code.equals("0")) {
                    if (picBean.getData() != null) {
                        try {
                            for (int i = 0; i < picBean.getData().getData().size(); i++) {
                                banners.add(picBean.getData().getData().get(i).getPic_url());
                            }
                            // Sent once after all URLs are added, so the Handler sees the full
                            // list when it calls setData.
                            handler.sendEmptyMessage(get_banner_pic);
                        } catch (Exception e) {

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
     * Opens the full-screen preview at index pos over the given list, with a dot indicator,
     * dragging and single-fling closing both off, and UserFragment as the page fragment.
     */
    private void qureypic(int pos, ArrayList<UserViewInfo> info) {
        GPreviewBuilder.from(this)
                .setData(info)
                .setCurrentIndex(pos)
                .setSingleFling(false)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁止滑动
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .setUserFragment(UserFragment.class) //自定义fragment
                .start();
    }

    /**
     * For each entry from the clicked index to the end, it looks up a view and records its
     * on-screen rectangle. When findViewByPosition gives no view, an empty Rect is stored for that
     * entry. Entries before the clicked index keep whatever bounds they had.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = new LinearLayoutManager(this).findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                // Assumes the item layout contains down_pic; the rectangle is filled in window
                // coordinates by getGlobalVisibleRect.
                ImageView thumbView = itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * getStringExtra yields null when the extra is missing, and that null is then sent as reco_no.
     */
    private void initData() {
        reco_no = getIntent().getStringExtra("reco_no");


    }

    /**
     * Loads the public fields of the record. Code "0" with count 0 switches to the empty view.
     * Code "0" with data passes the first record to UpdateData. Code "100" shows the server
     * message. Any other code does nothing.
     */
    private void postHttp() {
        PostRequest post = OkGo.<String>post("http://api.example/api/getzichanchuzhibyid")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String url = response.body();
                Log.i("TAG", "getzichanchuzhibyid_url==" + url);
                Gson gson = new Gson();
                bean = gson.fromJson(url, ZiChanChuZhiBean.class);
                String code = bean.getCode();
                if (code.equals("0")) {
                    if (bean.getData().getCount() == 0 ) {
                        no_data.setVisibility(View.VISIBLE);
                        have_data.setVisibility(View.GONE);
                    } else {
                        // Only the first element is used, even if the list holds more.
                        UpdateData(bean.getData().getData().get(0));
                    }
                } else if (code.equals("100")) {
                    Toast.makeText(ZiChanChuZhiDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Fills the basic text fields and starts the picture download. Everything sits in one try, so
     * the first failure skips every later line, including downBeanner.
     */
    public void UpdateData(ZiChanChuZhiBean.DataBeanX.DataBean bean1) {

        try {
            tv_gonggaomingcheng.setText(bean1.getGonggao_mc());
            try {
                // Keeps characters 0 to 9. It has its own try, so a null or shorter value only
                // leaves this field blank and the rest still fill.
                tv_fabu_rq.setText(bean1.getFabu_rq().substring(0,10));
            }catch (Exception E){

            }
            tv_gonggaobiaohao.setText(bean1.getReco_no());
            // Not separately guarded: a value shorter than ten characters throws
            // StringIndexOutOfBoundsException, and the outer catch then skips the remaining fields
            // and the banner download.
            tv_youxiaoshijian.setText(bean1.getYouxiao_rq().substring(0,10));
            tv_chanpinmingcheng.setText(bean1.getChanpin_mingcheng());
            tv_chanpinshuliang.setText(bean1.getChanpin_shuliang());
            tv_chanpinleibie.setText(bean1.getLeibie());
            tv_chanpinjiage.setText(bean1.getChanpin_jiage());
            tv_muqianzhuangtai.setText(bean1.getStatus());
            tv_suozaidi.setText(bean1.getDiqu());
            // pic_no has to be assigned before downBeanner, which reads the field. A null
            // getPic_no throws here, so no pictures load.
            pic_no = bean1.getPic_no().toString();
            downBeanner();
        }catch (Exception E){

        }


    }

    /**
     * Reads the two toggle flags for this record with kind "zichan". On code "0" it stores both
     * flags and sets each top icon: "1" selects the marked mipmap, and any other value the
     * unmarked one. Other codes leave the flags at "0" and the icons as laid out.
     */
    private void getstatus() {
        PostRequest post = OkGo.<String>post("http://api.example/api/getstatus")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("kind", "zichan");
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String get_status = response.body();
                Log.i("TAG", "getstatus_url==" + get_status);
                Gson gson = new Gson();
                statusBean = gson.fromJson(get_status, StatusBean.class);
                if (statusBean.getCode().equals("0")) {
                    status_shoucang = statusBean.getData().getApp().getShoucang();
                    status_suoding = statusBean.getData().getApp().getSuoding();
                    if (status_shoucang.equals("1")) {
                        tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang), null, null);
                    } else {
                        tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.unshoucang), null, null);

                    }
                    if (status_suoding.equals("1")) {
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

    /**
     * 给html中的图片加上自适应宽度的样式
     *
     * @param htmlStr 原html内容
     * @return 处理后的html
     */
    private String getNewContent(String htmlStr) {
        Document doc = Jsoup.parse(htmlStr);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();

    }

    /**
     * All targets share onClick, which dispatches by view id. The two phone TextViews are
     * clickable so their text can be dialled.
     */
    private void initListener() {
        part_back.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        shoucang_layout.setOnClickListener(this);
        suoding_layout.setOnClickListener(this);
        details_back.setOnClickListener(this);
        details_addcars.setOnClickListener(this);
        tv_shouji.setOnClickListener(this);
        tv_dianhua.setOnClickListener(this);
    }

    TextView tv_gonggaomingcheng;
    TextView tv_fabu_rq;
    TextView tv_gonggaobiaohao;
    TextView tv_youxiaoshijian;
    TextView tv_chanpinmingcheng;
    TextView tv_chanpinshuliang;
    TextView tv_chanpinleibie;
    TextView tv_chanpinjiage;
    TextView tv_muqianzhuangtai;
    TextView tv_suozaidi;

    @Override
    public void onClick(View v) {
        // Only the details_addcars branch uses this Intent; the other branches build their own or
        // need none.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.part_back:
                finish();
                break;
            case R.id.commit_layout:
                Toast.makeText(this, "开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.suoding_layout:
                // An empty stored phone counts as not logged in and sends the user to
                // LoginActivity instead of sending a request.
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(ZiChanChuZhiDetailActivity.this, LoginActivity.class));
                } else {
                    // The flag changes only after a successful reply, so taps made before the
                    // reply arrives send the same type again.
                    if (status_suoding.equals("0")) {
                        postsuoding("suoding");
                    } else {
                        postsuoding("quxiao");
                    }

                }


                break;
            case R.id.shoucang_layout:
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(ZiChanChuZhiDetailActivity.this, LoginActivity.class));
                } else {
                    if (status_shoucang.equals("0")) {
                        postshoucang("shoucang");
                    } else {
                        postshoucang("quxiao");
                    }
                }


                break;
            case R.id.details_back:
                finish();
                break;
            case R.id.details_addcars:

                // Logged-in users go through postcheckquanxian, which decides whether contact
                // details may be shown.
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    intent.setClass(ZiChanChuZhiDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    postcheckquanxian();
                }
                break;
            case R.id.tv_shouji:
                // Passes the text now shown, which stays at the layout default until
                // UpdateHuiYuanInfo fills it.
                callPhone(tv_shouji.getText().toString());
                break;
            case R.id.tv_dianhua:
                callPhone(tv_dianhua.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Sends type "shoucang" to mark or "quxiao" to unmark. On code "0" the icon, a toast and
     * status_shoucang follow the type, and any type other than "shoucang" counts as unmarking.
     * Code "100" shows the server message, and other codes change nothing.
     */
    private void postshoucang(String type) {
        PostRequest post = OkGo.<String>post("http://api.example/api/shoucang")
                .params("telno", preferences.getPhone())
                .params("kind", "zichan")
                .params("reco_no", reco_no)
                .params("type", type);
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String xiamin_college = response.body();
                Log.i("TAG", "getcheckquanxian_url==" + xiamin_college);
                Gson gson = new Gson();
                msgbean = gson.fromJson(xiamin_college, ReturnMsgBean.class);
                String code = msgbean.getCode();
                if (code.equals("0")) {

                    if (type.equals("shoucang")) {
                        tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang), null, null);
                        Toast.makeText(ZiChanChuZhiDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        status_shoucang = "1";
                    } else {
                        tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.unshoucang), null, null);
                        Toast.makeText(ZiChanChuZhiDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        status_shoucang = "0";
                    }

                } else if (code.equals("100")) {
                    Toast.makeText(ZiChanChuZhiDetailActivity.this, "postshoucang:" + msgbean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Sends the phone, kind "zichan", reco_no as id, the push client id and the stored pwd. Code
     * "0" opens a dialog with the weekly allowance from getAllcishu and the remaining count from
     * getCishu. Code "101" fetches the full info at once. Code "100" shows the server message.
     */
    private void postcheckquanxian() {
        PostRequest post = OkGo.<String>post("http://api.example/api/checkquanxian")
                .params("telno", preferences.getPhone())
                .params("kind", "zichan")
                .params("id", reco_no)
                .params("cid", PushManager.getInstance().getClientid(this))
                .params("pwd", preferences.getpwd());
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String xiamin_college = response.body();
                Log.i("TAG", "getcheckquanxian_url==" + xiamin_college);
                Gson gson = new Gson();
                cishubean = gson.fromJson(xiamin_college, CiShuBean.class);
                String code = cishubean.getCode();
                if (code.equals("0")) {
                    DialogUtil.plainStyle(ZiChanChuZhiDetailActivity.this,
                            "您每周可查看" + cishubean.getData().getApp().getAllcishu() + "次，本周可用查看次数" + cishubean.getData().getApp().getCishu() + "次", "查看");
                } else if (code.equals("101")) {

                    GetZiChanAllInfo();

                } else if (code.equals("100")) {
                    Toast.makeText(ZiChanChuZhiDetailActivity.this, cishubean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * EventBus subscriber: on HANDLE_CONFIRM it fetches the short info set, and every other
     * DialogEvent is ignored. It fires only while this activity is registered with the bus.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        switch (event) {
            case HANDLE_CONFIRM:
                GetZiChanAllInfoJian();
                break;
            default:
                break;
        }
    }

    /**
     * Same reply handling as postHttp against the full-info request, but a found record goes to
     * UpdateHuiYuanInfo. The try covers only building and enqueueing the request. Code in
     * onSuccess runs later, outside it.
     */
    public void GetZiChanAllInfo() {
        try{
            PostRequest xiamin_college = OkGo.<String>post("http://api.example/api/getzichanchuzhibyidall").params("telno", preferences.getPhone()).params("reco_no", reco_no);

            xiamin_college.execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String user_info = response.body();

                    Log.i("TAG", "getzichanchuzhibyidall==" + user_info);
                    Gson gson = new Gson();
                    allbean = gson.fromJson(user_info, ZiChanChuZhiBean.class);
                    String code = allbean.getCode();
                    if (code.equals("0")) {
                        if (allbean.getData().getCount() == 0) {
                            no_data.setVisibility(View.VISIBLE);
                            have_data.setVisibility(View.GONE);
                        } else {
                            UpdateHuiYuanInfo(allbean.getData().getData().get(0));
                        }
                    } else if (code.equals("100")) {
                        Toast.makeText(ZiChanChuZhiDetailActivity.this, "GetZiChanAllInfo:" + allbean.getMessage(), Toast.LENGTH_SHORT).show();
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
        }catch (Exception ex){

        }
    }

    /**
     * Counterpart of GetZiChanAllInfo for the short info set. It differs only in the request path
     * and the field it stores into, and it writes the same views.
     */
    public void GetZiChanAllInfoJian() { //简.
        try{

            PostRequest xiamin_college = OkGo.<String>post("http://api.example/api/getzichanchuzhibyidalljian").params("telno", preferences.getPhone()).params("reco_no", reco_no);

            xiamin_college.execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String user_info = response.body();

                    Log.i("TAG", "getzichanchuzhibyidalljian==" + user_info);
                    Gson gson = new Gson();
                    allbeanjian = gson.fromJson(user_info, ZiChanChuZhiBean.class);
                    String code = allbeanjian.getCode();
                    if (code.equals("0")) {
                        if (allbeanjian.getData().getCount() == 0) {
                            no_data.setVisibility(View.VISIBLE);
                            have_data.setVisibility(View.GONE);
                        } else {
                            UpdateHuiYuanInfo(allbeanjian.getData().getData().get(0));
                        }
                    } else if (code.equals("100")) {
                        Toast.makeText(ZiChanChuZhiDetailActivity.this, "GetZiChanAllInfoJian:" + allbeanjian.getMessage(), Toast.LENGTH_SHORT).show();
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
        }catch (Exception ex){

        }
    }

    /**
     * Shows both hidden sections first, then fills the company fields and loads the description
     * into the WebView. The text fields and the HTML load come after the visibility change, so a
     * failure midway leaves the sections visible and partly filled.
     */
    public void UpdateHuiYuanInfo(ZiChanChuZhiBean.DataBeanX.DataBean bean1) {
        try{
            ll_gongsi.setVisibility(View.VISIBLE);
            ll_chanpinmiaoshu.setVisibility(View.VISIBLE);
            tv_gongsimingcheng.setText(bean1.getGongsimingcheng());
            tv_lianxiren.setText(bean1.getLianxiren());
            tv_shouji.setText(bean1.getShoujihao());
            tv_dianhua.setText(bean1.getDianhua());
            tv_dizhi.setText(bean1.getDizhi());
            // The description passes through getNewContent so images fit the screen width. With a
            // null base URL, relative paths in the HTML have nothing to resolve against.
            detail_info.loadDataWithBaseURL(null, getNewContent(bean1.getChanpin_miaoshu()), "text/html", "UTF-8", null);

        }catch (Exception E){

        }


    }

    /**
     * Same pattern as postshoucang for the suoding toggle, with type "suoding" or "quxiao". This
     * request carries no kind parameter. On code "0" the icon and status_suoding follow the type.
     */
    private void postsuoding(String type) {
        PostRequest post = OkGo.<String>post("http://api.example/api/suoding")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("type", type);

        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String xiamin_college = response.body();
                Log.i("TAG", "getcheckquanxian_url==" + xiamin_college);
                Gson gson = new Gson();
                suodingbean = gson.fromJson(xiamin_college, ReturnMsgBean.class);
                String code = suodingbean.getCode();
                if (code.equals("0")) {

                    if (type.equals("suoding")) {
                        tvSuoding.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.suoding), null, null);
                        Toast.makeText(ZiChanChuZhiDetailActivity.this, "已锁定", Toast.LENGTH_SHORT).show();
                        status_suoding = "1";
                    } else {
                        tvSuoding.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.unsuoding), null, null);
                        Toast.makeText(ZiChanChuZhiDetailActivity.this, "已取消锁定", Toast.LENGTH_SHORT).show();
                        status_suoding = "0";
                    }

                } else if (code.equals("100")) {
                    Toast.makeText(ZiChanChuZhiDetailActivity.this, "postsuoding:" + suodingbean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Posts the phone and reco_no as gs_no. Code "2002" opens SubmitOrderActivity, and any other
     * code toasts getMsg. Only onSuccess is overridden here.
     */
    private void commitHttp() {  //详情提交
        PostRequest post = OkGo.<String>post("http://shop.example/appapi/confirmshopcart2")
                .params("telno", preferences.getPhone())
                .params("gs_no", reco_no);

        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String xiamin_college = response.body();
                Log.i("TAG", "详情提交==" + xiamin_college);
                Gson gson = new Gson();
                jiesuanBean = gson.fromJson(xiamin_college, BaseBean.class);
                String code = jiesuanBean.getCode();
                if (code.equals("2002")) {
                    Intent intent = new Intent(ZiChanChuZhiDetailActivity.this, SubmitOrderActivity.class);
                    startActivity(intent);
                } else {
                    toastShort(ZiChanChuZhiDetailActivity.this, jiesuanBean.getMsg());
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop, so the banner scrolls only while the screen is in
        // view.
        banner_shop.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner_shop.stopAutoPlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate returns; every view here is still looked up with findViewById
        // in initView.
        ButterKnife.bind(this);
    }
}
