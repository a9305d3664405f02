/*
 * Shows a single asset-disposal record for review, lets the reviewer favourite it, approve it or
 * delete it, and displays the record's photos in an auto-playing banner. initView binds the views,
 * configures the WebView and click handlers, then requests the first record awaiting review
 * through GetZiChanAllInfo. When that arrives, UpdateHuiYuanInfo fills the text fields, stores
 * reco_no and pic_no, and starts getstatus and downBeanner. downBeanner collects image URLs into
 * banners and hands off to the handler, which sets up the XBanner and a full-screen preview on
 * tap. Approving or deleting restarts this activity after a successful response, so the next
 * pending record is loaded.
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
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

/**
 * Every request here is an OkGo POST whose JSON reply Gson parses into a bean with a string code.
 * "0" means success, "100" carries a message shown in a toast, and any other code is ignored apart
 * from the branches noted below.
 */
public class ZiChanChuZhiShenHeActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_gonggaomingcheng, tv_fabu_rq, tv_gonggaobiaohao, tv_youxiaoshijian, tv_chanpinmingcheng, tvShoucang;
    TextView tv_chanpinshuliang, tv_chanpinleibie, tv_chanpinjiage, tv_muqianzhuangtai;
    TextView tv_suozaidi, tvSuoding;
    TextView tv_gongsimingcheng, tv_lianxiren, tv_shouji, tv_dianhua, tv_dizhi;

    private WebView detail_info;
    /**
     * Favourite flag as a string, "1" for favourited and anything else for not. It starts at "0",
     * so a click before getstatus replies always sends the add-favourite request.
     */
    private String status_shoucang = "0";
    /**
     * Lock flag, using the same "1"/"0" convention as status_shoucang. getstatus and postsuoding
     * write it.
     */
    private String status_suoding = "0";
    private static final int change_main_ui = 100;
    private ZiChanChuZhiBean bean;
    ReturnMsgBean msgbean;
    /**
     * Record key sent to the status, favourite, lock and lookup endpoints. UpdateHuiYuanInfo
     * overwrites it with the key of the record being shown.
     */
    private String reco_no;
    private DownPicBean picBean;
    /**
     * Photo-group key taken from the displayed record. downBeanner sends it as list_no, and the
     * delete and approve requests send it as pic_no, so those requests depend on a record having
     * been shown first.
     */
    String pic_no;
    /**
     * Message code sent to the handler once downBeanner has filled banners. handleMessage acts on
     * no other code.
     */
    private static final int get_banner_pic = 101;
    private RelativeLayout details_back;
    private XBanner banner_shop;
    private RelativeLayout part_back;
    private RelativeLayout shoucang_layout;
    private RelativeLayout suoding_layout;
    private RelativeLayout commit_layout;
    private LinearLayout ll_gongsi, ll_chanpinmiaoshu, footerbtn_layout;
    private RelativeLayout rl_shanchu, rl_shenhe;
    StatusBean statusBean;
    private RelativeLayout details_addcars;
    private BaseBean jiesuanBean;
    private MySharedPreferences preferences;
    private PeiJianShopBean.RowsBean peijianBean;
    private String price;
    private RelativeLayout no_data;
    private LinearLayout have_data;
    ZiChanChuZhiBean allbean, allbeanjian;
    CiShuBean cishubean;
    ReturnMsgBean msgbean1;
    ReturnMsgBean msgbean2;
    ReturnMsgBean suodingbean;
    private int temp;
    /**
     * Preview entries rebuilt from banners on each banner tap. They carry the thumbnail bounds
     * that computeBoundsBackward sets.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Image URLs for the banner, appended by downBeanner and read by the adapter and the tap
     * handler by position.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Created in a field initializer, so it binds to the looper of the thread that builds the
     * activity. The banner is therefore set up on that thread even though downBeanner triggers it
     * from a network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The XBanner is configured only after a photo list has arrived. If downBeanner fails
            // or returns no data, the banner never gets data or an adapter.
            if (msg.what == get_banner_pic) {
                //设置XBanner的数据
                banner_shop.setData(banners, null);
                //设置XBanner适配器，这里是图片轮播效果
                XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {
                        // banner_zw is shown while each image loads and also when loading fails,
                        // so a bad URL leaves the placeholder visible instead of an empty slot.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.banner_zw)
                                .error(R.mipmap.banner_zw);
                        //这里是使用Glide来加载图片
                        Glide.with(ZiChanChuZhiShenHeActivity.this).load(banners.get(position))
                                .apply(options).into((ImageView) view);
                    }
                };
                // The adapter reads banners.get(position) at load time, so it always uses the
                // list's current contents, not a copy.
                banner_shop.setmAdapter(adapter);

                // A tap builds one preview entry per banner URL, assigns bounds from the tapped
                // index onward, and opens the viewer at that index. For example, tapping the
                // second of three images gives a three-entry list with index 1 shown first.
                banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {

                        // Clearing the list first keeps entries from earlier taps from piling up,
                        // so the list size always equals banners.size().
                        mThumbViewInfoList.clear();


                        for (int i = 0; i < banners.size(); i++) {
                            mThumbViewInfoList.add(new UserViewInfo(banners.get(i)));
                        }

                        // Bounds have to be set before qureypic starts the preview, because the
                        // viewer receives these same objects.
                        computeBoundsBackward(position);

                        // Opens the viewer at the tapped position over the whole list.
                        qureypic(position, mThumbViewInfoList);

                    }
                });
            }
        }
    };

    /**
     * Binds views and then starts the first load, so every field used by the network callbacks is
     * assigned before any reply can arrive.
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
        rl_shanchu = (RelativeLayout) findViewById(R.id.rl_shanchu);
        rl_shenhe = (RelativeLayout) findViewById(R.id.rl_shenhe);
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

        // The company and description sections stay hidden until UpdateHuiYuanInfo fills them and
        // makes them visible.
        ll_gongsi.setVisibility(View.GONE);

        ll_chanpinmiaoshu.setVisibility(View.GONE);
        tv_gongsimingcheng = (TextView) findViewById(R.id.tv_gongsimingcheng);
        tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);
        tv_shouji = (TextView) findViewById(R.id.tv_shouji);
        tv_dianhua = (TextView) findViewById(R.id.tv_dianhua);
        tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);

        // The WebView has to be configured before UpdateHuiYuanInfo loads the description HTML
        // into it.
        initWebview();

        initListener();

        // Loads the first record returned for this phone number. Its reply sets reco_no and pic_no
        // for the rest of the screen.
        GetZiChanAllInfo();
        // Runs with whatever reco_no holds at this moment. UpdateHuiYuanInfo calls getstatus again
        // once a real record key is known.
        getstatus();
    }

    /**
     * Sets up the description WebView: one-column layout, no zoom, UTF-8 text, and images loaded
     * automatically.
     */
    private void initWebview() {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings settings = detail_info.getSettings();
        //设置webview在内容改变时自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setNeedInitialFocus(false);
        settings.setLoadWithOverviewMode(false);


        // Allows images to load automatically; setBlockNetworkImage(false) below allows images
        // fetched over the network as well.
        settings.setLoadsImagesAutomatically(true);

        // JavaScript is enabled for the HTML the server supplies as the product description.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

        detail_info.getSettings().setDisplayZoomControls(false);
        detail_info.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of passing it
        // to an external browser.
        detail_info.setWebViewClient(new WebViewClient());

        detail_info.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");
        detail_info.getSettings().setBlockNetworkImage(false);
        // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, hence the version check. Without it,
        // content loaded over http inside a secure page may be blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detail_info.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Fetches the photo list for pic_no and appends each picture URL to banners, then messages the
     * handler to build the banner.
     */
    private void downBeanner() {
        OkGo.<String>post("http://api.service.example/api/downloadpicpa")
                .params("kind", "zichan")
                .params("list_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String down_pic_url = response.body();
                        Log.i("TAG", "down_pic_url==" + down_pic_url);
                        Gson gson = new Gson();
                        picBean = gson.fromJson(down_pic_url, DownPicBean.class);
                        // The handler is notified only when code is "0", data is present and the
                        // loop finishes without throwing.
                        if (picBean.getCode().equals("0")) {
                            if (picBean.getData() != null) {
                                try {

                                    // Walks the nested list; if any level is null, the exception
                                    // is caught below and the handler is not notified.
                                    for (int j = 0; j < picBean.getData().getData().size(); j++) {
                                        banners.add(picBean.getData().getData().get(j).getPic_url());
                                    }
                                    // Sent after the loop, so the handler sees the complete URL
                                    // list.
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

    //查看图片
    private void qureypic(int index, ArrayList<UserViewInfo> imgList) {
        // Opens the image viewer at the given index, with dot indicators, no drag-to-close, and
        // UserFragment rendering each page.
        GPreviewBuilder.from(ZiChanChuZhiShenHeActivity.this)
                .setData(imgList)
                .setCurrentIndex(index)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(UserFragment.class)
                .start();
    }

    /**
     * Description: 计算缩略图动画显示的Rect
     */
    private void computeBoundsBackward(int position) {
        // A fresh layout manager used only for its position lookup. Wherever no item view comes
        // back, the entry keeps an empty Rect.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Starts at the tapped position, so earlier entries keep whatever bounds they had before;
        // after the clear in the tap handler they have none.
        for (int i = position; i < mThumbViewInfoList.size(); i++) {
            //获取当前需要绘制的 RecyclerView 中的Item在屏幕中的位置
            View itemView = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            // When an item view is found, the rect is the on-screen visible area of its down_pic
            // image.
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            // Every entry from position onward gets a Rect, even an empty one, so none of them is
            // left without a value.
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * Reads reco_no from the launching intent's "reco_no" extra.
     */
    private void initData() {
        Intent intent = getIntent();
        reco_no = intent.getStringExtra("reco_no");


    }

    /**
     * Looks up one record by reco_no and shows it through UpdateData, which fills the basic fields
     * but not the company or description sections.
     */
    private void postHttp() {
        OkGo.<String>post("http://api.service.example/api/getzichanchuzhibyid")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getzichanchuzhibyid_url = response.body();
                        Log.i("TAG", "getzichanchuzhibyid_url==" + getzichanchuzhibyid_url);
                        Gson gson = new Gson();
                        bean = gson.fromJson(getzichanchuzhibyid_url, ZiChanChuZhiBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            // A count of 0 swaps the content area for the no-data view. Otherwise
                            // only the first row is shown.
                            if (bean.getData().getCount() == 0) {
                                no_data.setVisibility(View.VISIBLE);
                                have_data.setVisibility(View.GONE);
                            } else {

                                // Only index 0 is used, even if the reply lists several rows.
                                UpdateData(bean.getData().getData().get(0));
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Fills the basic text fields from a record, then loads its photos. Any exception outside the
     * two inner try blocks skips the remaining steps, including downBeanner.
     */
    public void UpdateData(ZiChanChuZhiBean.DataBeanX.DataBean dataBean) {
        try {

            tv_gonggaomingcheng.setText(dataBean.getGonggao_mc());
            try {
                // Shows the first 10 characters of the date, so a 19-character value is cut to 10.
                // A shorter or null value throws, and the catch leaves the view unchanged.
                tv_fabu_rq.setText(dataBean.getFabu_rq().substring(0, 10));

            } catch (Exception e) {

            }
            tv_gonggaobiaohao.setText(dataBean.getReco_no());

            try {
                tv_youxiaoshijian.setText(dataBean.getYouxiao_rq().substring(0, 10));
            } catch (Exception e) {

            }
            tv_chanpinmingcheng.setText(dataBean.getChanpin_mingcheng());

            tv_chanpinshuliang.setText(dataBean.getChanpin_shuliang());
            tv_chanpinleibie.setText(dataBean.getLeibie());
            tv_chanpinjiage.setText(dataBean.getChanpin_jiage());
            tv_muqianzhuangtai.setText(dataBean.getStatus());
            tv_suozaidi.setText(dataBean.getDiqu());
            // toString() throws when pic_no is null, and the outer catch then skips downBeanner.
            pic_no = dataBean.getPic_no().toString();
            // Must run after pic_no is assigned, because downBeanner sends that field.
            downBeanner();

        } catch (Exception e) {

        }

    }

    /**
     * Reads the favourite and lock flags for reco_no and sets the matching icons. It changes
     * nothing unless the code is "0".
     */
    private void getstatus() {
        OkGo.<String>post("http://api.service.example/api/getstatus")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("kind", "zichan")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getstatus_url = response.body();
                        Log.i("TAG", "getstatus_url==" + getstatus_url);
                        Gson gson = new Gson();
                        statusBean = gson.fromJson(getstatus_url, StatusBean.class);

                        // On success both flags are replaced by the server's values, which the
                        // favourite toggle in onClick then relies on.
                        if (statusBean.getCode().equals("0")) {
                            status_shoucang = statusBean.getData().getApp().getShoucang();
                            status_suoding = statusBean.getData().getApp().getSuoding();

                            // Only the exact string "1" counts as favourited; any other value
                            // shows the empty icon.
                            if (status_shoucang.equals("1")) {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.shoucang), null, null);
                            } else {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.unshoucang), null, null);
                            }

                            // The lock icon follows the same rule: "1" shows it as locked and
                            // anything else as unlocked.
                            if (status_suoding.equals("1")) {
                                tvSuoding.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.suoding), null, null);
                            } else {
                                tvSuoding.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.unsuoding), null, null);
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
     * 处理webview中的图片自适应手机屏幕，可以在h5页面中的img标签如下设置
     */
    private String getNewContent(String htmltext){
        // Jsoup.parse wraps a fragment in a full html/head/body document, so the returned string
        // is a complete page.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.select("img");
        for (Element element : elements) {
            // Each img gets a style of max-width 100% with automatic height, which replaces any
            // existing style. A wide image then shrinks to the WebView's width and keeps its
            // aspect ratio.
            element.attr("max-width","100%").attr("height","auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:",doc.toString());
        // Returns the whole document's HTML, ready for loadDataWithBaseURL.
        return doc.toString();
    }

    /**
     * All the listed views share onClick, which dispatches on the view id.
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
        rl_shanchu.setOnClickListener(this);
        rl_shenhe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The commit button only shows a toast saying the feature is in development.
            case R.id.commit_layout:
             Toast.makeText(this,"开发中",Toast.LENGTH_SHORT).show();


                break;
            case R.id.details_back:
                finish();
                break;
            case R.id.tv_shouji:
                callPhone(tv_shouji.getText().toString());
                break;
            case R.id.tv_dianhua:
                callPhone(tv_dianhua.getText().toString());
                break;
            case R.id.part_back:
                finish();
                break;
            case R.id.shoucang_layout:
                // Without a stored phone number the user is sent to login, and no request is made.
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Toggles based on the cached flag: "0" sends "shoucang" to add the favourite,
                    // and any other value sends "quxiao" to remove it.
                    if (status_shoucang.equals("0")) {
                        postshoucang("shoucang");
                    } else {

                        postshoucang("quxiao");
                    }
                }
                break;

            case R.id.rl_shanchu:
                postdelshenhe();
                break;
            case R.id.rl_shenhe:
                postshenhetongguo();
                break;

        }
    }


    /**
     * Sends the favourite add or remove request. The icon, toast and status_shoucang change only
     * after the server returns "0".
     */
    private void postshoucang(String type) {
        OkGo.<String>post("http://api.service.example/api/shoucang")
                .params("telno", preferences.getPhone())
                .params("kind", "zichan")
                .params("reco_no", reco_no)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getcheckquanxian_url = response.body();
                        Log.i("TAG", "getcheckquanxian_url==" + getcheckquanxian_url);
                        Gson gson = new Gson();
                        msgbean = gson.fromJson(getcheckquanxian_url, ReturnMsgBean.class);
                        String code = msgbean.getCode();

                        if (code.equals("0")) {
                            // Any type other than "shoucang" is treated as removal, setting
                            // status_shoucang to "0".
                            if (type.equals("shoucang")) {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.shoucang), null, null);
                                Toast.makeText(ZiChanChuZhiShenHeActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                                status_shoucang = "1";
                            } else {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.unshoucang), null, null);
                                Toast.makeText(ZiChanChuZhiShenHeActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                                status_shoucang = "0";

                            }


                        } else if (code.equals("100")) {

                            // Code "100" shows the server message, prefixed with the method label.
                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "postshoucang:" + msgbean.getMessage(), Toast.LENGTH_SHORT).show();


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
     * Deletes the entry identified by pic_no. On success it restarts this screen so the next
     * pending record loads.
     */
    private void postdelshenhe() {
        OkGo.<String>post("http://api.service.example/api/delshenhe")
                .params("telno", preferences.getPhone())
                .params("pic_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getcheckquanxian_url = response.body();
                        Log.i("TAG", "getcheckquanxian_url==" + getcheckquanxian_url);
                        Gson gson = new Gson();
                        msgbean1 = gson.fromJson(getcheckquanxian_url, ReturnMsgBean.class);
                        String code = msgbean1.getCode();

                        // The new intent carries no extras, so the restarted screen loads whatever
                        // GetZiChanAllInfo returns first.
                        if (code.equals("0")) {
                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            // finish() is called before startActivity, but both take effect, so
                            // the current instance closes and a new one opens.
                            Intent intent = new Intent();
                            intent.setClass(ZiChanChuZhiShenHeActivity.this, ZiChanChuZhiShenHeActivity.class);
                            ZiChanChuZhiShenHeActivity.this.finish();
                            ZiChanChuZhiShenHeActivity.this.startActivity(intent);

                        } else if (code.equals("100")) {

                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "postshoucang:" + msgbean1.getMessage(), Toast.LENGTH_SHORT).show();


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
     * Approves the shown record, sending the key read back from the displayed text together with
     * pic_no.
     */
    private void postshenhetongguo() {
        String telno=preferences.getPhone();
        String re_no=tv_gonggaobiaohao.getText().toString();
        // The reco_no sent is the text in tv_gonggaobiaohao, so it matches whatever
        // UpdateHuiYuanInfo or UpdateData last displayed there.
        OkGo.<String>post("http://api.service.example/api/shenhetongguo")
                .params("telno", preferences.getPhone())
                .params("reco_no", tv_gonggaobiaohao.getText().toString())
                .params("pic_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getcheckquanxian_url = response.body();
                        Log.i("TAG", "getcheckquanxian_url==" + getcheckquanxian_url);
                        Gson gson = new Gson();
                        msgbean1 = gson.fromJson(getcheckquanxian_url, ReturnMsgBean.class);
                        String code = msgbean1.getCode();

                        // On success the screen restarts with an empty intent, the same way as
                        // after a delete.
                        if (code.equals("0")) {
                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "审核成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setClass(ZiChanChuZhiShenHeActivity.this, ZiChanChuZhiShenHeActivity.class);
                            ZiChanChuZhiShenHeActivity.this.finish();
                            ZiChanChuZhiShenHeActivity.this.startActivity(intent);
                        } else if (code.equals("100")) {

                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "postshoucang:" + msgbean1.getMessage(), Toast.LENGTH_SHORT).show();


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

    /*
    点击查看后，检查次数
     */
    private void postcheckquanxian() {
        // Checks the viewing allowance using the phone, record id, push client id and stored
        // password. The server's code selects the next step.
        OkGo.<String>post("http://api.service.example/api/checkquanxian")
                .params("telno", preferences.getPhone())
                .params("kind", "zichan")
                .params("id", reco_no)
                .params("cid", PushManager.getInstance().getClientid(this))
                .params("pwd", preferences.getpwd())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getcheckquanxian_url = response.body();
                        Log.i("TAG", "getcheckquanxian_url==" + getcheckquanxian_url);
                        Gson gson = new Gson();
                        cishubean = gson.fromJson(getcheckquanxian_url, CiShuBean.class);
                        String code = cishubean.getCode();

                        // Code "0" shows a dialog with the weekly allowance and the count left
                        // this week, taken from the reply.
                        if (code.equals("0")) {
                            DialogUtil.plainStyle(ZiChanChuZhiShenHeActivity.this, "您每周可查看" + cishubean.getData().getApp().getAllcishu() + "次，本周可用查看次数" + cishubean.getData().getApp().getCishu() + "次", "查看");
                        } else if (code.equals("101")) {
                            // Code "101" reloads through GetZiChanAllInfo and shows no dialog.
                            GetZiChanAllInfo();
                        } else if (code.equals("100")) {
                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, cishubean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * EventBus calls this for each posted DialogEvent while this object is registered. Only
     * HANDLE_CONFIRM triggers anything, which is fetching the record through GetZiChanAllInfoJian.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        switch (event) {
            case HANDLE_CONFIRM:
                GetZiChanAllInfoJian();
                break;

        }
    }


    /**
     * Asks for the first record awaiting review for this phone number. Its reply drives the rest
     * of the screen through UpdateHuiYuanInfo.
     */
    public void GetZiChanAllInfo() {
        try {
            OkGo.<String>post("http://api.service.example/api/getzichanshenhe")
                    .params("telno", preferences.getPhone())

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String getzichanchuzhibyidall_url = response.body();
                            Log.i("TAG", "getzichanchuzhibyidall==" + getzichanchuzhibyidall_url);
                            Gson gson = new Gson();
                            allbean = gson.fromJson(getzichanchuzhibyidall_url, ZiChanChuZhiBean.class);
                            String code = allbean.getCode();
                            // Code "0" with a count of 0 shows the no-data view; otherwise only
                            // the first row is displayed.
                            if (code.equals("0")) {
                                if (allbean.getData().getCount() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                    have_data.setVisibility(View.GONE);
                                } else {
                                    // From here on, reco_no and pic_no come from this row.
                                    UpdateHuiYuanInfo(allbean.getData().getData().get(0));
                                }
                            } else if (code.equals("100")) {
                                Toast.makeText(ZiChanChuZhiShenHeActivity.this, "GetZiChanAllInfo:" + allbean.getMessage(), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the record for reco_no from a second endpoint and shows it through
     * UpdateHuiYuanInfo, the same way as GetZiChanAllInfo.
     */
    public void GetZiChanAllInfoJian() {
        try {
            OkGo.<String>post("http://api.service.example/api/getzichanchuzhibyidalljian")
                    .params("telno", preferences.getPhone())
                    .params("reco_no", reco_no)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String getzichanchuzhibyidalljian_url = response.body();
                            Log.i("TAG", "getzichanchuzhibyidalljian==" + getzichanchuzhibyidalljian_url);
                            Gson gson = new Gson();
                            allbeanjian = gson.fromJson(getzichanchuzhibyidalljian_url, ZiChanChuZhiBean.class);
                            String code = allbeanjian.getCode();
                            // The count check and the single-row rule match GetZiChanAllInfo.
                            if (code.equals("0")) {
                                if (allbeanjian.getData().getCount() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                    have_data.setVisibility(View.GONE);
                                } else {

                                    // Shows the first row, which resets reco_no and pic_no from
                                    // it.
                                    UpdateHuiYuanInfo(allbeanjian.getData().getData().get(0));
                                }
                            } else if (code.equals("100")) {
                                Toast.makeText(ZiChanChuZhiShenHeActivity.this, "GetZiChanAllInfoJian:" + allbeanjian.getMessage(), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {

        }
    }

    /**
     * Fills every field, including company, contact and description, and switches the screen to
     * the displayed record. Setting reco_no and pic_no here is what the status, photo, approve and
     * delete requests rely on.
     */
    public void UpdateHuiYuanInfo(ZiChanChuZhiBean.DataBeanX.DataBean dataBean) {
        try {
            tv_gonggaomingcheng.setText(dataBean.getGonggao_mc());
            try {
                // The publish date is cut to 10 characters, while the validity date below is shown
                // in full. A failure in either leaves only that field unset.
                tv_fabu_rq.setText(dataBean.getFabu_rq().substring(0, 10));

            } catch (Exception e) {

            }
            tv_gonggaobiaohao.setText(dataBean.getReco_no());
            // reco_no is replaced before getstatus so that the flags match the record now shown.
            reco_no = dataBean.getReco_no();
            // Refreshes the favourite and lock icons for the new reco_no.
            getstatus();

            try {
                tv_youxiaoshijian.setText(dataBean.getYouxiao_rq());
            } catch (Exception e) {

            }
            tv_chanpinmingcheng.setText(dataBean.getChanpin_mingcheng());

            tv_chanpinshuliang.setText(dataBean.getChanpin_shuliang());
            tv_chanpinleibie.setText(dataBean.getLeibie());
            tv_chanpinjiage.setText(dataBean.getChanpin_jiage());
            tv_muqianzhuangtai.setText(dataBean.getStatus());
            tv_suozaidi.setText(dataBean.getDiqu());
            // A null pic_no throws here, and the outer catch then skips the photos, the company
            // section and the description.
            pic_no = dataBean.getPic_no().toString();
            downBeanner();
            // The company and description sections become visible only once a record's details
            // reach this line.
            ll_gongsi.setVisibility(View.VISIBLE);

            ll_chanpinmiaoshu.setVisibility(View.VISIBLE);
            tv_gongsimingcheng.setText(dataBean.getGongsimingcheng());
            tv_lianxiren.setText(dataBean.getLianxiren());
            tv_shouji.setText(dataBean.getShoujihao());
            tv_dianhua.setText(dataBean.getDianhua());

            tv_dizhi.setText(dataBean.getDizhi());
            // The description HTML is resized by getNewContent before it is loaded. A null base
            // URL and UTF-8 match the WebView's default encoding.
            detail_info.loadDataWithBaseURL(null, getNewContent(dataBean.getChanpin_miaoshu()), "text/html", "UTF-8", null);

        } catch (Exception e) {

        }

    }

    /**
     * Sets or clears the lock on reco_no. The icon and status_suoding change only after a "0"
     * reply: "suoding" sets "1" and any other type sets "0".
     */
    private void postsuoding(String type) {
        OkGo.<String>post("http://api.service.example/api/suoding")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getcheckquanxian_url = response.body();
                        Log.i("TAG", "getcheckquanxian_url==" + getcheckquanxian_url);
                        Gson gson = new Gson();
                        suodingbean = gson.fromJson(getcheckquanxian_url, ReturnMsgBean.class);
                        String code = suodingbean.getCode();

                        if (code.equals("0")) {
                            if (type.equals("suoding")) {
                                tvSuoding.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.suoding), null, null);
                                Toast.makeText(ZiChanChuZhiShenHeActivity.this, "已锁定", Toast.LENGTH_SHORT).show();
                                status_suoding = "1";
                            } else {
                                tvSuoding.setCompoundDrawablesWithIntrinsicBounds(
                                        null, getResources().getDrawable(R.mipmap.unsuoding), null, null);
                                Toast.makeText(ZiChanChuZhiShenHeActivity.this, "已取消锁定", Toast.LENGTH_SHORT).show();
                                status_suoding = "0";

                            }


                        } else if (code.equals("100")) {

                            Toast.makeText(ZiChanChuZhiShenHeActivity.this, "postsuoding:" + suodingbean.getMessage(), Toast.LENGTH_SHORT).show();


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
        // Submits reco_no as gs_no to a different host. Only code "2002" counts as success here,
        // and it opens SubmitOrderActivity.
        OkGo.<String>post("http://test.service.example/appapi/confirmshopcart2")
                .params("telno", preferences.getPhone())
                .params("gs_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String addcars_url = response.body();
                        Log.i("TAG", "详情提交==" + addcars_url);
                        Gson gson = new Gson();
                        jiesuanBean = gson.fromJson(addcars_url, BaseBean.class);

                        // Any other code shows the reply's msg through toastShort, and no onError
                        // override is given.
                        if (jiesuanBean.getCode().equals("2002")) {
                            Intent intent = new Intent(ZiChanChuZhiShenHeActivity.this, SubmitOrderActivity.class);
                            startActivity(intent);
                        } else {
                            ZiChanChuZhiShenHeActivity.this.toastShort(ZiChanChuZhiShenHeActivity.this, jiesuanBean.getMsg());
                        }

                    }


                });
    }


    /**
     * Banner auto-play runs only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        banner_shop.startAutoPlay();
    }

    /**
     * Auto-play stops in onStop, matching the start in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner_shop.stopAutoPlay();
    }

    /**
     * ButterKnife binds after super.onCreate, so it works against the view hierarchy that exists
     * at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns the layout resource for this screen to BaseActivity through this override.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_zi_chan_chu_zhi_shenhe;
    }
}
