/*
 * Shows one record chosen by the reco_no intent extra. initView wires the views and then starts
 * two OkGo requests that run independently: one fetches the record and one fetches its shoucang
 * status for the stored phone number. When the record arrives, UpdateData fills the text views,
 * starts a third request for the picture list keyed by pic_no, and renders the description HTML in
 * a WebView after Jsoup rewrites its img tags. Picture URLs collect in banners and reach the
 * XBanner through a Handler message. status_shoucang is shared by getstatus, postshoucang and
 * onClick, so the next toggle request depends on whichever reply set it last.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.loginpage.LoginActivity;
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 塑料机械详情
 */
public class JiXieDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only Message.what the handler reacts to; it is sent once per successful picture-list
     * reply.
     */
    private static final int get_banner_pic = 101;

    private RelativeLayout details_back;
    private RelativeLayout no_data;
    private LinearLayout have_data;
    private RelativeLayout shoucang_layout;
    private XBanner banner_shop;
    private WebView detail_info;
    TextView tv_gonggaomingcheng, tv_fabu_rq;
    TextView tv_gonggaobiaohao, tv_youxiaoshijian;
    TextView tv_chanpinshuliang, tv_chanpinleibie;
    TextView tv_suozaidi;
    TextView tv_gongsimingcheng, tv_lianxiren;
    TextView tv_shouji, tv_dianhua;
    TextView tv_shoucang;

    /**
     * Supplies the phone number sent as telno by every request here, and decides in onClick
     * whether the login screen is opened instead.
     */
    private MySharedPreferences preferences;
    /**
     * Read from the intent in initView before postHttp and getstatus, which both send it.
     */
    private String reco_no;
    /**
     * Set by UpdateData from the record and read by downBeanner as list_no, so it must be assigned
     * before that request starts.
     */
    String pic_no;
    /**
     * onClick sends "shoucang" only when this is exactly "0"; any other value, including whatever
     * getstatus copies from the server, sends "quxiao".
     */
    private String status_shoucang = "0";
    private ZhiPinChangBean bean;
    private DownPicBean picBean;
    ReturnMsgBean msgbean;
    StatusBean statusBean;
    /**
     * Only ever appended to; the banner adapter and the preview both read it by position, so its
     * order is the order the server listed the pictures.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Rebuilt from banners on every banner tap before the preview opens.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_jixie_detail;
    }

    @Override
    public void initView() {
        // Must exist before postHttp and getstatus run, because both read the phone number from
        // it.
        preferences = new MySharedPreferences(this);
        details_back = findViewById(R.id.details_back);
        no_data = findViewById(R.id.no_data);
        have_data = findViewById(R.id.have_data);
        shoucang_layout = findViewById(R.id.shoucang_layout);
        banner_shop = findViewById(R.id.banner_shop);
        detail_info = findViewById(R.id.detail);
        tv_gonggaomingcheng = findViewById(R.id.tv_gonggaomingcheng);
        tv_fabu_rq = findViewById(R.id.tv_fabu_rq);
        tv_gonggaobiaohao = findViewById(R.id.tv_gonggaobiaohao);
        tv_youxiaoshijian = findViewById(R.id.tv_youxiaoshijian);
        tv_chanpinshuliang = findViewById(R.id.tv_chanpinshuliang);
        tv_chanpinleibie = findViewById(R.id.tv_chanpinleibie);
        tv_suozaidi = findViewById(R.id.tv_suozaidi);
        tv_gongsimingcheng = findViewById(R.id.tv_gongsimingcheng);
        tv_lianxiren = findViewById(R.id.tv_lianxiren);
        tv_shouji = findViewById(R.id.tv_shouji);
        tv_dianhua = findViewById(R.id.tv_dianhua);
        tv_shoucang = findViewById(R.id.tv_shoucang);

        initWebview();
        initListener();
        // Both requests below send this value and run concurrently, so their replies can arrive in
        // either order.
        reco_no = getIntent().getStringExtra("reco_no");
        postHttp();
        getstatus();
    }

    private void initWebview() {
        WebSettings webSettings = detail_info.getSettings();
        // SINGLE_COLUMN layout works together with the img rewrite in getNewContent to keep
        // description content within the view's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        // The description is shown as static HTML with scripting off.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSupportZoom(false);
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");
        detail_info.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check; it lets http
        // resources load whatever the page's scheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detail_info.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Posts telno and reco_no. On code "0" with a count of 0 it swaps to the no_data panel; with
     * any other count it renders the first record and leaves panel visibility as the layout sets
     * it. Code "100" shows the server message, and any other code changes nothing.
     */
    private void postHttp() {
        OkGo.<String>post(BaseUrlData.getjixiebyid_url)
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "getjixiebyid_url==" + result);
                        bean = new Gson().fromJson(result, ZhiPinChangBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            if (bean.getData().getCount() == 0) {
                                no_data.setVisibility(View.VISIBLE);
                                have_data.setVisibility(View.GONE);
                            } else {
                                // Only index 0 is shown, even when the count is above 1.
                                UpdateData(bean.getData().getData().get(0));
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(JiXieDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Copies each field into its TextView, then triggers the picture request and the WebView load.
     * Everything runs in one try block, so an exception partway through keeps the fields already
     * set and silently skips the rest, including the banner request and the description.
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
            tv_gongsimingcheng.setText(data.getGongsimingcheng());
            tv_lianxiren.setText(data.getLianxiren());
            tv_shouji.setText(data.getShoujihao());
            tv_dianhua.setText(data.getDianhua());
            pic_no = data.getPic_no();
            // Must follow the pic_no assignment above, because downBeanner reads the field when it
            // builds its request.
            downBeanner();
            // A null base URL means relative links in the description have no page to resolve
            // against.
            detail_info.loadDataWithBaseURL(null, getNewContent(data.getChanpin_miaoshu()), "text/html", "UTF-8", null);
        } catch (Exception e) {
        }
    }

    //详情页轮播图
    private void downBeanner() {
        // Posts kind "jixie" and list_no = pic_no. On code "0" with non-null data it appends every
        // pic_url in server order, then signals the handler.
        OkGo.<String>post(BaseUrlData.getdownpic_url)
                .params("kind", "jixie")
                .params("list_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "down_pic_url==" + result);
                        picBean = new Gson().fromJson(result, DownPicBean.class);
                        if (picBean.getCode().equals("0") && picBean.getData() != null) {
                            try {
                                for (int i = 0; i < picBean.getData().getData().size(); i++) {
                                    banners.add(picBean.getData().getData().get(i).getPic_url());
                                }
                                // Sent once, after the whole list is appended, so the banner is
                                // configured with the complete list in one pass.
                                handler.sendEmptyMessage(get_banner_pic);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which for an
     * activity field initializer is the main thread, so handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == get_banner_pic) {
                banner_shop.setData(banners, null);
                banner_shop.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {
                        // The same drawable serves as placeholder and as error image, so a slot
                        // looks identical while loading and after a failed load.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.banner_zw)
                                .error(R.mipmap.banner_zw);
                        Glide.with(JiXieDetailActivity.this).load(banners.get(position)).apply(options).into((ImageView) view);
                    }
                });
                banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {
                        // Cleared and refilled on each tap so the preview matches the current
                        // banners list; each entry gets a new, empty Rect as its bounds.
                        mThumbViewInfoList.clear();
                        for (int i = 0; i < banners.size(); i++) {
                            UserViewInfo info = new UserViewInfo(banners.get(i));
                            info.setBounds(new Rect());
                            mThumbViewInfoList.add(info);
                        }
                        // Opens the preview on the tapped position, with a dot indicator, drag and
                        // single-fling off, and UserFragment as the page class.
                        GPreviewBuilder.from(JiXieDetailActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(position)
                                .setSingleFling(false)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .setUserFragment(UserFragment.class)
                                .start();
                    }
                });
            }
        }
    };

    //收藏状态
    private void getstatus() {
        // Posts telno, reco_no and kind "jixie". On code "0" it copies the returned value into
        // status_shoucang and picks the icon: "1" shows the shoucang drawable and anything else
        // shows unshoucang. Other codes leave both the status and the icon unchanged.
        OkGo.<String>post(BaseUrlData.getstatus_url)
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("kind", "jixie")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "getstatus_url==" + result);
                        statusBean = new Gson().fromJson(result, StatusBean.class);
                        if (statusBean.getCode().equals("0")) {
                            status_shoucang = statusBean.getData().getApp().getShoucang();
                            if (status_shoucang.equals("1")) {
                                tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang), null, null);
                            } else {
                                tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.unshoucang), null, null);
                            }
                        }
                    }
                });
    }

    /**
     * type is "shoucang" or "quxiao", as chosen by onClick. The status changes only when the reply
     * arrives, so two quick taps both send the same type. Trace: status "0", tap sends "shoucang",
     * reply "0" sets status "1", and the next tap sends "quxiao".
     */
    private void postshoucang(final String type) {
        OkGo.<String>post(BaseUrlData.getshoucang_url)
                .params("telno", preferences.getPhone())
                .params("kind", "jixie")
                .params("reco_no", reco_no)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "getshoucang_url==" + result);
                        msgbean = new Gson().fromJson(result, ReturnMsgBean.class);
                        String code = msgbean.getCode();
                        if (code.equals("0")) {
                            if (type.equals("shoucang")) {
                                tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang), null, null);
                                Toast.makeText(JiXieDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                                // Keeps the local flag in step with the server so the next tap
                                // sends the opposite type.
                                status_shoucang = "1";
                            } else {
                                tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.unshoucang), null, null);
                                Toast.makeText(JiXieDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                                status_shoucang = "0";
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(JiXieDetailActivity.this, "postshoucang:" + msgbean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //设置webview的内容宽度
    private String getNewContent(String htmltext) {
        // Jsoup.parse wraps the fragment in a full html/head/body document, and the whole document
        // is returned. For every img it sets max-width and height attributes and overwrites any
        // inline style. For example, style="width:800px" on an image ends as
        // style="max-width:100%;height:auto", and an existing height attribute becomes "auto".
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    private void initListener() {
        details_back.setOnClickListener(this);
        shoucang_layout.setOnClickListener(this);
        // Tapping either number field passes its visible text to callPhone.
        tv_shouji.setOnClickListener(this);
        tv_dianhua.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_back:
                finish();
                break;
            case R.id.shoucang_layout://收藏
                // With no stored phone number the login screen opens and the method returns, so
                // the status is neither read nor sent.
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (status_shoucang.equals("0")) {
                    postshoucang("shoucang");
                } else {
                    postshoucang("quxiao");
                }
                break;
            case R.id.tv_shouji:
                callPhone(tv_shouji.getText().toString());
                break;
            case R.id.tv_dianhua:
                callPhone(tv_dianhua.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay starts in onResume and stops in onStop, so the banner pauses while the activity
        // is not visible.
        banner_shop.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner_shop.stopAutoPlay();
    }
}
