/*
 * Fetches one goods record by the gs_no intent extra and shows it, rendering its gs_info HTML in a
 * WebView. A user with a stored phone number can then send the record to add_car_shop_url.
 * initView sets up the WebView and listeners before postHttp requests the record. UpdateData both
 * fills the views and saves gs_name_app, gs_price and gs_yunfei, which addshopcar later sends
 * back. For a logged-in user the add button does nothing until a postHttp reply with code "1000"
 * has arrived, because onClick checks bean first.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.bean.DetailsBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * <p>描述：配件商城详情页</p>
 * 按 gs_no 取配件信息，可加入购物车
 */
public class PartsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout details_back, no_data, add_shopcar;
    private LinearLayout have_data;
    private TextView tv_gs_name, tv_gs_price, tv_gs_money, tv_gs_brand, tv_gs_kind, tv_gs_salecount, tv_gs_yunfei;
    private WebView detail_info;

    private MySharedPreferences preferences;
    private DetailsBean bean;
    private BaseBean carbean;
    /**
     * The "" initial value is replaced in initView by the intent extra, which is null if the extra
     * is absent.
     */
    private String gs_no = "";
    /**
     * Assigned only by UpdateData; addshopcar sends whatever they hold at that moment.
     */
    private String gs_name_app, gs_price, gs_yunfei;

    @Override
    public int intiLayout() {
        return R.layout.activity_parts_details;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        details_back = findViewById(R.id.details_back);
        no_data = findViewById(R.id.no_data);
        have_data = findViewById(R.id.have_data);
        add_shopcar = findViewById(R.id.add_shopcar);
        tv_gs_name = findViewById(R.id.tv_gs_name);
        tv_gs_price = findViewById(R.id.tv_gs_price);
        tv_gs_money = findViewById(R.id.tv_gs_money);
        tv_gs_brand = findViewById(R.id.tv_gs_brand);
        tv_gs_kind = findViewById(R.id.tv_gs_kind);
        tv_gs_salecount = findViewById(R.id.tv_gs_salecount);
        tv_gs_yunfei = findViewById(R.id.tv_gs_yunfei);
        detail_info = findViewById(R.id.detail);
        initWebview();
        details_back.setOnClickListener(this);
        add_shopcar.setOnClickListener(this);

        gs_no = getIntent().getStringExtra("gs_no");
        postHttp();
    }

    private void initWebview() {
        WebSettings settings = detail_info.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setNeedInitialFocus(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        // API 21 is the first level with setMixedContentMode.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Treats the reply as a hit only when the code is "1000" and rows holds at least one entry. It
     * then shows have_data and renders the first row. Every other reply, including a "1000" with
     * no rows, shows the no_data panel.
     */
    private void postHttp() {
        OkGo.<String>post(BaseUrlData.peijian_info_list_url)
                .params("telno", preferences.getPhone())
                .params("gs_no", gs_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "配件详情==" + body);
                        bean = new Gson().fromJson(body, DetailsBean.class);
                        if (bean.getCode().equals("1000") && bean.getRows() != null && bean.getRows().size() > 0) {
                            no_data.setVisibility(View.GONE);
                            have_data.setVisibility(View.VISIBLE);
                            UpdateData(bean.getRows().get(0));
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            have_data.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void UpdateData(DetailsBean.RowsBean row) {
        // Saved before the views are filled; addshopcar sends these values rather than the text
        // shown on screen.
        gs_name_app = row.getGs_name_app();
        gs_price = row.getGs_price();
        gs_yunfei = row.getGs_yunfei();
        tv_gs_name.setText(row.getGs_name_app());
        tv_gs_price.setText(row.getGs_price());
        tv_gs_money.setText(row.getGs_money());
        tv_gs_brand.setText(row.getGs_brand());
        tv_gs_kind.setText(row.getGs_kind_name());
        // The sale count is shown after a fixed label prefix.
        tv_gs_salecount.setText("销量：" + row.getGs_salecount());
        tv_gs_yunfei.setText(row.getGs_yunfei());
        // The WebView is loaded only when gs_info is non-empty; otherwise it stays blank.
        if (!TextUtils.isEmpty(row.getGs_info())) {
            detail_info.loadDataWithBaseURL(null, getNewContent(row.getGs_info()), "text/html", "UTF-8", null);
        }
    }

    /**
     * For every img tag, sets max-width and height attributes and overwrites the inline style with
     * max-width:100%;height:auto. It returns the full html/head/body document that Jsoup.parse
     * builds around the fragment.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    //加入购物车
    private void addshopcar() {
        // Always sends a count of 1 together with the fields saved by UpdateData. A reply code of
        // "2002" shows the success text; any other code shows the server's msg.
        OkGo.<String>post(BaseUrlData.add_car_shop_url)
                .params("telno", preferences.getPhone())
                .params("gs_no", gs_no)
                .params("gs_name_app", gs_name_app)
                .params("gs_count", 1)
                .params("gs_price", gs_price)
                .params("gs_yunfei", gs_yunfei)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "添加购物车==" + result);
                        carbean = new Gson().fromJson(result, BaseBean.class);
                        if (carbean.getCode().equals("2002")) {
                            toastShort(PartsDetailsActivity.this, "添加成功！");
                        } else {
                            toastShort(PartsDetailsActivity.this, carbean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_back:
                finish();
                break;
            case R.id.add_shopcar:
                // Without a stored phone number the login screen opens and nothing is sent.
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Requires that postHttp has already stored a reply with code "1000"; before that,
                // taps are ignored.
                if (bean != null && bean.getCode().equals("1000")) {
                    addshopcar();
                }
                break;
            default:
                break;
        }
    }
}
