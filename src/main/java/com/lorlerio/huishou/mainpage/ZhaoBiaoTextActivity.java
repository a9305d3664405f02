/*
 * Shows the detail page for one bid: the title and HTML body come from the launching Intent's
 * title and info extras. The HTML is cleaned by jsoup with the relaxed whitelist, and its images
 * are restyled to fit the screen width before it is loaded into a WebView. initView looks up the
 * views, configures the WebView, wires the back buttons and then loads the content, in that order.
 * Both back controls only close the activity.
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

public class ZhaoBiaoTextActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout details_back;
    private WebView detail_info;
    private LinearLayout have_data;
    private RelativeLayout no_data;
    private TextView tv_title;
    private RelativeLayout part_back;
    private MySharedPreferences preferences;
    private PeiJianShopBean.RowsBean peijianBean;
    String reco_no = "";
    String hangqing = "";
    String title = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_zhaobiaotext;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(ZhaoBiaoTextActivity.this);
        no_data = findViewById(R.id.no_data);
        details_back = findViewById(R.id.details_back);
        part_back = findViewById(R.id.part_back);
        detail_info = findViewById(R.id.detail);
        have_data = findViewById(R.id.have_data);
        tv_title = findViewById(R.id.tv_title);
        initWebview();
        initListener();
        initData();
    }

    /**
     * Lays the page out as a single column at an initial scale of 220 percent, with pinch zoom and
     * on-screen zoom controls, and loads images automatically.
     */
    private void initWebview() {
        /***下面是webview*/
        WebSettings webSettings = detail_info.getSettings();
        //设置适应Html5的一些方法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        detail_info.setInitialScale(220);
        detail_info.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webSettings.setDisplayZoomControls(true);
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");
        detail_info.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            detail_info.getSettings().setMixedContentMode(detail_info.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private int temp;

    /**
     * 查看图片
     *
     * @param position
     */
    private void qureypic(int position, ArrayList<UserViewInfo> list) {
        /*浏览图片*/
        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(false)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁止图片拖拽返回
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(UserFragment.class)
                .start();//启动


    }

    /**
     * For each list index from childSize to the end, it stores the on-screen rectangle of the
     * item's down_pic image. When no view is found at that position, an empty Rect is stored.
     */
    private void computeBoundsBackward(int childSize) {
        for (int i = childSize; i < mThumbViewInfoList.size(); i++) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            View itemView = manager.findViewByPosition(i);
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
        hangqing = "";
        // Appending to "" turns a missing extra into the text "null" instead of a null reference,
        // so getNewContent always gets a string.
        hangqing += intent.getStringExtra("info");//拿到行情成功
        title = intent.getStringExtra("title");
        tv_title.setText(title);
        try {
            // The base URL is null and the HTML is passed inline; any exception from cleaning or
            // loading is caught, and the page then stays empty.
            detail_info.loadDataWithBaseURL(null, getNewContent(hangqing), "text/html", "UTF-8", null);
        } catch (Exception e) {

        }
    }

    private String getNewContent(String htmltext) {
        // Clean first removes tags and attributes outside the relaxed whitelist, and the cleaned
        // text is then parsed into a full document. The style attribute set on each img is what
        // scales it: for example, a 1200-pixel-wide picture shrinks to the WebView's width and
        // keeps its aspect ratio.
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed()));
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }

    public void UpdateHuiYuanInfo(String json) {

    }

    private void initListener() {
        part_back.setOnClickListener(this);
        details_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        // Both back views finish the activity the same way.
        switch (view.getId()) {
            case R.id.details_back:
                finish();
                break;
            case R.id.part_back:
                finish();
                break;
            default:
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
        ButterKnife.bind(this);
    }


}
