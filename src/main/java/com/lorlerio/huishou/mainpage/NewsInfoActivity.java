/*
 * Loads one record's detail by its reco_no, renders its HTML body in a WebView and lets a button
 * act on it. initView wires the views, reads reco_no and kind from the launching Intent, then
 * posts reco_no to the detail endpoint. When the reply's code is "1000", the callback stores the
 * first row's gs_no in fuwuyaoqiu and messages the handler, which cleans that row's tuwen HTML and
 * loads it. The button opens RepairShopActivity or posts an order, depending on kind. The bean
 * field is shared: each response overwrites it, and the handler reads it.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.fragment.bean.HomeBannerBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class NewsInfoActivity extends BaseActivity implements View.OnClickListener {

    private WebView detail_info;
    /**
     * The message "what" value that the handler switches on to render the page.
     */
    private static final int change_main_ui = 100;
    /**
     * Holds the last parsed response. The detail reply sets it before the handler reads its rows,
     * and the order reply later replaces it.
     */
    private HomeBannerBean bean;
    private TextView tijiao;

    String reco_no="",kind = "";
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;

    /**
     * The first row's gs_no. It stays empty until a detail reply with code "1000" arrives, so a
     * button press before then sends or passes an empty string.
     */
    private String fuwuyaoqiu="";

    @Override
    public void initView() {

        detail_info = (WebView) findViewById(R.id.detail);
        tijiao = (TextView) findViewById(R.id.tijiao);

        preferences = new MySharedPreferences(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Settings are applied before any content is loaded into the WebView.
        initWebview();

        tijiao.setOnClickListener(this);
        // initData must run before postHttp because the request sends the reco_no read here.
        initData();

        postHttp();
    }

    private void initData(){
        Intent intent = getIntent();
        reco_no = intent.getStringExtra("reco_no");
        kind = intent.getStringExtra("kind");

        // Calls equals on kind, so the launching Intent is expected to supply the "kind" extra.
        // Only this value relabels the button.
        if (kind.equals("配件套餐")){
            tijiao.setText("直接下单");
        }
    }

    private void initWebview(){
        WebSettings webSettings = detail_info.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLoadsImagesAutomatically(true);   //支持自动加载图片
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。默认为false
        detail_info.getSettings().setDisplayZoomControls(false);

        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8

        detail_info.getSettings().setBlockNetworkImage(false);
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detail_info.getSettings().setMixedContentMode(detail_info.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_news_info;
    }

    private void postHttp(){
        OkGo.<String>post("http://app-api.example/appapi/topnewsdetail")
                .params("reco_no",reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","顶部新闻详情=="+body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body,HomeBannerBean.class);
                        String code = bean.getCode();

                        // Only code "1000" triggers rendering. With any other code, the page stays
                        // blank and nothing is shown to the user.
                        if (code.equals("1000")){
                            fuwuyaoqiu = bean.getRows().get(0).getGs_no();
                            // The handler was created on the activity's thread, so the WebView is
                            // touched there rather than inside the network callback.
                            handler.sendEmptyMessage(change_main_ui);
                        }
                    }
                });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case change_main_ui:

                    // Reads bean again, relying on it still holding the detail reply. The null
                    // base URL gives the content no origin for resolving relative links.
                    detail_info.loadDataWithBaseURL(null,getNewContent(bean.getRows().get(0).getTuwen()), "text/html", "UTF-8", null);

                    break;
            }
        }
    };

    private String getNewContent(String htmltext){
        // Clean keeps the relaxed tag set plus a style attribute on every tag and drops everything
        // else. The result is re-parsed into a full document with html, head and body wrappers.
        Document doc= Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all","style")));

        Elements elements=doc.select("img");
        for(Element element:elements){
            element.attr("max-width","100%").attr("height","auto");
            // Replaces any inline style on each image. For example, <img src="a.png"
            // style="width:800px"> ends up with style="max-width:100%;height:auto", which scales
            // it down to the screen width.
            element.attr("style","max-width:100%;height:auto");
        }
        Log.i("newData:",doc.toString());
        return doc.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling, which already closes this activity.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tijiao:
                // A kind of "套餐" passes fuwuyaoqiu on to RepairShopActivity. "配件套餐" submits it
                // directly, and any other kind does nothing.
                if (kind.equals("套餐")){
                    Intent intent = new Intent(this,RepairShopActivity.class);
                    intent.putExtra("fuwuyaoqiu",fuwuyaoqiu);
                    startActivity(intent);
                }else if (kind.equals("配件套餐")){
                    // The dialog cannot be cancelled, so it stays up until one of the callbacks
                    // below dismisses it.
                    loadingDialog.show();
                    OkGo.<String>post("http://app-api.example/appapi/goodstaocan_tijiao")
                            .params("telno",preferences.getPhone())
                            .params("taocan",fuwuyaoqiu)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    Gson gson = new Gson();
                                    bean = gson.fromJson(body,HomeBannerBean.class);
                                    String code = bean.getCode();

                                    loadingDialog.dismiss();
                                    // Only code "2002" closes the page after a toast. Any other
                                    // code shows the server's msg and keeps the page open for
                                    // another try.
                                    if (code.equals("2002")){
                                        toastShort(NewsInfoActivity.this,"下单成功！");

                                        finish();
                                    }else{
                                        toastShort(NewsInfoActivity.this,bean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A network or HTTP failure must also dismiss the dialog, or
                                    // the screen would stay blocked.
                                    toastShort(NewsInfoActivity.this,"下单失败！");
                                    loadingDialog.dismiss();
                                }
                            });
                }

                break;
        }
    }
}
