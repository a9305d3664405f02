/*
 * Shows one shop entry passed in as a serialized ComeShopBean.RowsBean under "bean". Its picture
 * URLs drive an auto-playing image banner, and its info HTML is cleaned with Jsoup, given
 * width-capped images and shown in a WebView. Tapping a banner image wraps every URL in a
 * UserViewInfo and opens a full-screen preview at that image. Auto-play starts in onResume and
 * stops in onStop.
 */
package com.lorlerio.huishou.minepage;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.minepage.bean.ComeShopBean;
import com.lorlerio.huishou.utils.UserViewInfo;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class SuggestActivity extends BaseActivity {
    /**
     * Used without being assigned here, so both views must already be bound when initView runs.
     */
    WebView detail;
    XBanner bannerSuggest;
    private ComeShopBean.RowsBean bean;
    /**
     * Picture URLs in the bean's order; the banner loader and the preview list both index into it
     * by position.
     */
    private List<String> banners = new ArrayList<>();

    /**
     * Rebuilt from banners on each tap, so it always matches the current URL list.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();


    @Override
    public void initView() {
        // The extras and the "bean" entry must be present; pics may be null or empty, which leaves
        // the banner with no images.
        Bundle bundle = getIntent().getExtras();
        bean = (ComeShopBean.RowsBean) bundle.getSerializable("bean");
        List<ComeShopBean.RowsBean.PicsBean> pics = bean.getPics();
        if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                banners.add(pics.get(i).getUrl());
            }
        }
        initBanner();
        initWebview();
    }

    public void onBackClick() {
        finish();
    }

    private void initWebview() {
        // JavaScript is enabled and mixed content is allowed in compatibility mode on API 21 and
        // later. The HTML is loaded with a null base URL, so relative links in info do not resolve
        // against any site.
        WebSettings mWebSettings = detail.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setNeedInitialFocus(false);                //是否需要弹出键盘设置
        mWebSettings.setLoadWithOverviewMode(false);            //不使用概览模式适应屏幕
        mWebSettings.setLoadsImagesAutomatically(true);         //让WebView支持显示网页的图片
        mWebSettings.setJavaScriptEnabled(true);                //让WebView支持JavaScript脚本
        mWebSettings.setBuiltInZoomControls(false);             //设置内置的缩放控件
        mWebSettings.setSupportZoom(false);                     //不支持手势缩放
        detail.getSettings().setDisplayZoomControls(false);     //隐藏缩放按钮
        detail.setWebChromeClient(new WebChromeClient());
        detail.setWebViewClient(new WebViewClient());
        detail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail.getSettings().setDefaultTextEncodingName("UTF-8");        //设置编码格式
        detail.getSettings().setBlockNetworkImage(false);              //解决图片不显示
        if (Build.VERSION.SDK_INT >= 21) {
            detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //加载HTML信息并设置编码
        String content = bean.getInfo();
        String newData = getNewContent(content);
        detail.loadDataWithBaseURL(null, newData, "text/html", "UTF-8", null);
    }


    /**
     * 获取新的String——替换图片width和height
     */
    private String getNewContent(String htmlText) {
        // Jsoup.clean with the relaxed whitelist drops tags and attributes it does not allow, such
        // as script, before parsing. Each img then gets a style that caps its width at the view's
        // width and keeps its aspect ratio.
        Document doc = Jsoup.parse(Jsoup.clean(htmlText, Whitelist.relaxed()));
        Elements img_List = doc.select("img");
        for (Element e : img_List) {
            e.attr("max-width", "100%").attr("height", "auto");
            e.attr("style", "max-width:100%;height:auto");
        }
        // doc.toString returns a full html, head and body document wrapped around the cleaned
        // fragment.
        String newData = doc.toString();
        Log.i("newData:", newData);
        return newData;
    }

    private void initBanner() {
        // Only the URL list is passed; XBanner calls loadBanner for each position, and Glide shows
        // banner_zw while loading and on failure.
        bannerSuggest.setData(banners, null);
        XBanner.XBannerAdapter xBannerAdapter = new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.banner_zw)//占位图
                        .error(R.mipmap.banner_zw);
                Glide.with(SuggestActivity.this)
                        .load(banners.get(position))
                        .apply(options)
                        .into(((ImageView) view));
            }
        };
        bannerSuggest.setmAdapter(xBannerAdapter);
        bannerSuggest.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < banners.size(); i++) {
                    UserViewInfo fileInfo = new UserViewInfo(banners.get(i));
                    mThumbViewInfoList.add(fileInfo);
                }
                // Gives each entry from the tapped position onward a bounds Rect, which stays
                // empty where no item view is found.
                computeBoundsBackward(position);
                qureypic(position, mThumbViewInfoList);
            }
        });
    }

    private void qureypic(int position, ArrayList<UserViewInfo> list) {
        // Opens the preview at the tapped index with dot indicators and dragging off, using
        // UserFragment for each page.
        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(UserFragment.class)
                .start();//启动
    }

    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = new LinearLayoutManager(this).findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        bannerSuggest.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping in onStop rather than onPause keeps the banner turning while the screen is only
        // partly covered.
        bannerSuggest.stopAutoPlay();
    }
    @Override
    public int intiLayout() {
        return R.layout.activity_suggest;
    }
}
