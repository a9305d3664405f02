/*
 * Shows one market report, passed in through the launching Intent, inside a WebView. initView
 * finds the views, configures the WebView, hooks up the two back buttons and then runs initData.
 * initData cleans the Intent's HTML with Jsoup, wraps it in a page of stylesheet links and a
 * 40%-wide div, resizes every image to fit the width and loads the result. It also holds helpers
 * that open a swipeable image preview and record the on-screen positions of thumbnails for that
 * preview.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import butterknife.ButterKnife;

import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.bean.PeiJianShopBean;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class HangQingDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout have_data;
    private RelativeLayout no_data;
    private RelativeLayout details_back;
    private RelativeLayout part_back;
    private WebView detail_info;
    private MySharedPreferences preferences;
    private PeiJianShopBean.RowsBean peijianBean;

    String reco_no = "";
    String hangqing = "";
    String title = "";
    private TextView tv_title;
    private int temp;
    /**
     * Image entries handed to the preview; computeBoundsBackward gives each one its on-screen
     * bounds.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        no_data = findViewById(R.id.no_data);
        details_back = findViewById(R.id.details_back);
        part_back = findViewById(R.id.part_back);
        detail_info = findViewById(R.id.detail);
        have_data = findViewById(R.id.have_data);
        tv_title = findViewById(R.id.tv_title);
        // The WebView is configured before initData loads content into it, and tv_title is already
        // found because initData sets its text.
        initWebview();
        initListener();
        initData();
    }

    private void initWebview() {
        detail_info.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        detail_info.getSettings().setNeedInitialFocus(false);
        detail_info.getSettings().setLoadWithOverviewMode(false);
        detail_info.getSettings().setLoadsImagesAutomatically(true);
        detail_info.getSettings().setJavaScriptEnabled(true);//启用JS
        detail_info.getSettings().setBuiltInZoomControls(true);//显示放大缩小 controler
        detail_info.getSettings().setSupportZoom(true); //支持缩放
        // Starts the page at 220 percent zoom; the user can still pinch or use the zoom controls
        // shown.
        detail_info.setInitialScale(220);
        detail_info.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        detail_info.getSettings().setDisplayZoomControls(true); //设置可以支持缩放 setSupportZoom(true)的前提下。
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");
        detail_info.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            detail_info.getSettings().setMixedContentMode(detail_info.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Opens the image viewer on the list at the given index, with dot indicators and with drag and
     * single fling turned off; UserFragment shows each page.
     */
    private void qureypic(int currentThumbPic, ArrayList<UserViewInfo> mThumbViewInfoList) {
        GPreviewBuilder.from(this)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(currentThumbPic)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                //自定义布局
                .setUserFragment(UserFragment.class)
                .start();
    }

    /**
     * For each entry from the given position to the end, stores the global visible rectangle of
     * its down_pic thumbnail. When no item view is found, the entry gets an empty Rect, so the
     * preview still has a bounds object for every index.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = new LinearLayoutManager(this).findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }

            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        reco_no = intent.getStringExtra("reco_no");
        // Page head plus the opening of a div capped at 40% width; the cleaned article is appended
        // inside it, and Jsoup.parse later supplies the missing closing tags.
        hangqing = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "\t<head>\n" +
                "\t    <link rel=\"stylesheet\" href=\"http://img0.zz91.com/front/css/zz91.base.css\" />\n" +
                "\t    <link rel=\"stylesheet\" href=\"http://b.zz91.com/comm/css/comm.css\" />\n" +
                "\t    <link rel=\"stylesheet\" href=\"http://b.zz91.com/comm/css/foot.css\" />\n" +
                "\t    <link rel=\"stylesheet\" href=\"http://b.zz91.com/comm/css/top.css\" />\n" +
                "\t    <link rel=\"stylesheet\" href=\"http://b.zz91.com/price/css/index.css\" />\n" +
                "        <link rel=\"stylesheet\" href=\"http://img0.zz91.com/zz91/price/new/css/main/style.css\" />\n" +
                "        <link rel=\"stylesheet\" href=\"http://img0.zz91.com/zz91/2014price/css/2014price.css\" />\n" +
                "        <style>\n" +
                "        </style>\n" +

                "       \t</head>\n" +
                "\t<body><div class=\"aboutContent\" style=\"width:40%\">";
        String content = intent.getStringExtra("hangqing");
        hangqing += content == null ? null
                : Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "class", "style"));
        title = intent.getStringExtra("title");
        tv_title.setText(title);
        try {
            // With a null base URL, relative links in the article cannot resolve; the stylesheet
            // links above are absolute.
            detail_info.loadDataWithBaseURL(null, getNewContent(hangqing), "text/html",  "UTF-8",null);
        } catch (Exception e) {
        }

    }

    /**
     * 将html中的所有图片宽度变为手机屏幕的宽度，高度会自动变化，按比例缩
     * 放.
     */
    private String getNewContent(String htmltext) {

        // Parsing yields a full document, so the returned string includes html, head and body even
        // where the input left some out.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            // Overwrites any inline style the image had. For example, an image with style
            // width:800px ends up with max-width:100%;height:auto, so it shrinks to the 40% div
            // instead of overflowing it.
            element.attr("style","max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }

    private void initListener() {
        part_back.setOnClickListener(this);
        details_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Both back buttons only close the screen.
        switch (view.getId()) {
            case R.id.details_back:
                this.finish();
                break;
            case R.id.part_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks up views in the activity's window, so it comes after super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_hangqing_detail;
    }

    public void UpdateHuiYuanInfo(String s) {

    }
}
