/*
 * Shows the notices of one category. initView reads the category from the intent and shows it as
 * the title, wires a RecyclerView to NoticeAdapter, and posts a single request with the stored
 * phone and that category. The reply is parsed as NoticeBean: code "1000" with at least one row
 * fills the adapter, and anything else shows the empty layout instead. The loading dialog is shown
 * before the request and closed in onFinish, which OkGo runs after both success and failure.
 */
package com.lorlerio.huishou.mainpage.client;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.bean.NoticeBean;
import com.lorlerio.huishou.mainpage.client.adapter.NoticeAdapter;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 某一类别下的通知公告列表，类别名由 "leibie" 传入
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout notice_back;
    private TextView notice_title;
    private RecyclerView notice_rv;
    private RelativeLayout kong_layout;
    private NoticeAdapter adapter;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    /**
     * Overwritten in initView by the intent extra, which is null when the launcher did not put
     * one, so the "" default lasts only until then.
     */
    private String leibie = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        loadingDialog = new LoadingDialog(this);
        // Neither an outside touch nor back closes it, so the screen stays blocked until onFinish
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        notice_back = findViewById(R.id.notice_back);
        notice_title = findViewById(R.id.notice_title);
        notice_rv = findViewById(R.id.notice_rv);
        kong_layout = findViewById(R.id.kong_layout);
        notice_back.setOnClickListener(this);

        leibie = getIntent().getStringExtra("leibie");
        notice_title.setText(leibie);

        adapter = new NoticeAdapter(this);
        notice_rv.setLayoutManager(new LinearLayoutManager(this));
        notice_rv.setHasFixedSize(true);
        notice_rv.setAdapter(adapter);

        // The only request of this screen: the list loads once per creation and is not refreshed
        // on resume.
        postHttp();
    }

    private void postHttp() {
        loadingDialog.show();
        OkGo.<String>post(BaseUrlData.gongao_url)
                .params("telno", preferences.getPhone())
                .params("leibie", leibie)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "通知公告==" + body);
                        NoticeBean bean = new Gson().fromJson(body, NoticeBean.class);
                        // The size check sends an empty rows list to the empty layout rather than
                        // leaving a blank RecyclerView on screen.
                        if (bean.getCode().equals("1000") && bean.getRows() != null && bean.getRows().size() > 0) {
                            kong_layout.setVisibility(View.GONE);
                            notice_rv.setVisibility(View.VISIBLE);
                            // replaceData swaps in the whole list; nothing is appended, since this
                            // screen has no paging.
                            adapter.replaceData(bean.getRows());
                        } else {
                            // Reached for any code other than "1000", for a null rows list and for
                            // an empty one.
                            kong_layout.setVisibility(View.VISIBLE);
                            notice_rv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and after failure, so the dialog never stays up once
                        // the request ends.
                        loadingDialog.dismiss();
                    }
                });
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
