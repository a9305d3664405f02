/*
 * Shows a shareable web page in a WebView and lets the user pass it on through WechatShareManager.
 * initView reads a serialized ShareBean.RowsBean from the intent extras under the key "bean" and
 * loads its getFenxiangurl() into the WebView. The same bean later supplies the title,
 * description, URL and image URL when the share button is tapped. initWebview runs before loadUrl,
 * so the settings and clients are in place for the first page load. bean is set in initView and
 * read in onClick, so every click depends on initView having run.
 */
package com.lorlerio.huishou.mainpage;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.bean.ShareBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.WechatShareManager;

public class WxshareActivity extends BaseActivity {
    @BindView(R.id.detail)
    WebView detail;
    private ShareBean.RowsBean bean;
    private WechatShareManager mShareManager;//微信分享管理类
    private MySharedPreferences preferences;
    private LoadingDialog dialog;

    @Override
    public void initView() {
        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                , WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mShareManager = WechatShareManager.getInstance(this);
        preferences = new MySharedPreferences(this);
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        initWebview();
        // getExtras() must be non-null and must hold a ShareBean.RowsBean under "bean". If the
        // extra is absent, bean stays null and the next line throws NullPointerException.
        bean = (ShareBean.RowsBean) getIntent().getExtras().getSerializable("bean");

        detail.loadUrl(bean.getFenxiangurl());
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_wxshare;
    }

    @OnClick({R.id.fenxiang, R.id.wallet_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fenxiang:
                // The shared link and the loaded page both come from bean.getFenxiangurl(), so the
                // link sent is the page on screen.
                WechatShareManager.ShareContentWebpage webpag = mShareManager.getShareContentWebpag(
                        bean.getFenxiangbiaoti()
                        , bean.getFenxiangmiaoshu()
                        , bean.getFenxiangurl()
                        , R.mipmap.logo_kh);
                mShareManager.shareByWebchat(webpag, 1, bean.getFenxiangtupianurl());
                break;
            case R.id.wallet_back:
                finish();
                break;
        }
    }

    private void initWebview() {
        WebSettings webSettings = detail.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//允许使用js
        detail.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // A hardware layer relies on the window flag set at the start of initView, which enables
        // hardware acceleration for this window.
        detail.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        detail.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        detail.setWebChromeClient(new WebChromeClient());
        detail.setWebViewClient(new WebViewClient());

        detail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail.getSettings().setDefaultTextEncodingName("UTF-8");
        detail.getSettings().setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes each load go to the network instead of using cached pages.
        detail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode only exists from API 21, so older devices skip it and keep their
        // default mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            detail.getSettings().setMixedContentMode(detail.getSettings().MIXED_CONTENT_COMPATIBILITY_MODE);
        }//兼容https和http
    }
}
