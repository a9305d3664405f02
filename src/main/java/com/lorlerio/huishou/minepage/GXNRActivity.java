/*
 * Fetches an HTML description from the androidversiondes endpoint and shows it in a WebView.
 * initView creates a blocking loading dialog, configures the WebView in initWebview and then calls
 * versiondes. On success versiondes takes the first row's description, runs it through
 * getNewContent so images fit the view width, and loads the result as a page. detailInfo and
 * setBack are never assigned in this class, so they must be set before initView runs.
 */
package com.lorlerio.huishou.minepage;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.minepage.bean.GengxinBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GXNRActivity extends BaseActivity {

    WebView detailInfo;
    RelativeLayout setBack;
    private LoadingDialog dialog;


    @Override
    public void initView() {
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        initWebview();
        versiondes();
    }
    private void initWebview() {
        WebSettings settings = detailInfo.getSettings();


        // Single-column layout and overview mode size the content to the screen width, which works
        // together with the image resizing in getNewContent.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setNeedInitialFocus(false);
        //设置支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);//加载页面一个适合的尺寸
        //加载网页图片
        settings.setLoadsImagesAutomatically(true);
        //启用支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置使用内置的缩放机制
        settings.setBuiltInZoomControls(true);//加载内置缩放
        //是否显示缩放按钮
        detailInfo.getSettings().setDisplayZoomControls(false);
        // The default WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        detailInfo.setWebChromeClient(new WebChromeClient());
        detailInfo.setWebViewClient(new WebViewClient());
        detailInfo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detailInfo.getSettings().setDefaultTextEncodingName("UTF-8");
        detailInfo.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check. Older versions
        // allow mixed content by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detailInfo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }
    @Override
    public int intiLayout() {
        return R.layout.activity_gxnr;
    }
    public void onClick(View view){
        if (view.getId()==R.id.set_back){
            finish();
        }
    }

    private void versiondes() {
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/androidversiondes")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s=response.body();
                        Log.i("TAG", "获取更新内容=="+s);
                        Gson gson=new Gson();
                        GengxinBean bean=gson.fromJson(s,GengxinBean.class);
                        if (bean.getCode().equals("1000")){
                            // Only the first row is read. The null base URL leaves relative links
                            // and images in the HTML with no base to resolve against.
                            detailInfo.loadDataWithBaseURL(null,getNewContent(bean.getRows().get(0).getAndroid_version_des()), "text/html", "UTF-8",null);
                        }else {
                            toastShort(GXNRActivity.this,bean.getMsg());
                        }
                    }
                    @Override
                    public void onFinish() {
                        // onFinish runs on success or error, so the dialog closes on both paths.
                        super.onFinish();
                        dialog.dismiss();
                    }
                });

    }
    //调整图片大小
        private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html, head and body document, and doc.toString
        // returns that whole document. For each img the loop adds max-width and height attributes
        // and replaces any existing style. For example, an img with style width:900px ends with
        // style max-width:100%;height:auto.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }

}
