/*
 * Shows one notice that the list passes whole as a serializable extra: its title and date go into
 * text views and its HTML body into a WebView. Before loading, getNewContent parses the body with
 * Jsoup and gives every img a width limit, so pictures fit the single-column layout. An absent
 * bean leaves every view as the layout set it, and an empty body leaves the WebView blank.
 */
package com.lorlerio.huishou.mainpage.client;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.bean.NoticeBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 通知公告详情，整条公告由列表以 "bean" 传入
 */
public class NoticeDetailsActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout notice_back;
    private TextView notice_title_txt, notice_time_txt;
    private WebView detail_info;
    private NoticeBean.RowsBean bean;

    @Override
    public int intiLayout() {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initView() {
        notice_back = findViewById(R.id.notice_back);
        notice_title_txt = findViewById(R.id.notice_title_txt);
        notice_time_txt = findViewById(R.id.notice_time_txt);
        detail_info = findViewById(R.id.detail);
        notice_back.setOnClickListener(this);

        WebSettings settings = detail_info.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        detail_info.setWebViewClient(new WebViewClient());

        bean = (NoticeBean.RowsBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            notice_title_txt.setText(bean.getTitle());
            notice_time_txt.setText(bean.getCreatedate());
            if (!TextUtils.isEmpty(bean.getContent())) {
                // With a null base URL, relative image or link paths in the HTML have nothing to
                // resolve against, so only absolute sources load.
                detail_info.loadDataWithBaseURL(null, getNewContent(bean.getContent()), "text/html", "UTF-8", null);
            }
        }
    }

    //图片宽度自适应
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            // max-width and height as plain attributes are not CSS. The style set on the next line
            // is what the WebView applies, and it replaces any style the img already had.
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        // Returns the whole document, including the html, head and body wrappers that Jsoup adds
        // around a fragment.
        return doc.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notice_back:
                finish();
                break;
            default:
                break;
        }
    }
}
