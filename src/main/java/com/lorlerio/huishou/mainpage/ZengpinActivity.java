/*
 * Lists the entries returned for one serviceId in a vertical RecyclerView. initView reads
 * serviceId from the intent extras, attaches a ZengpinAdapter with a LinearLayoutManager, then
 * calls postHttp. postHttp posts serviceId as list_no and parses the response body with Gson into
 * a ZengpinBean. A code of "1000" fills the adapter with getRows(). Any other code hides the list
 * and shows kongLayout instead.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.adapter.ZengpinAdapter;
import com.lorlerio.huishou.mainpage.bean.ZengpinBean;

public class ZengpinActivity extends BaseActivity {

    @BindView(R.id.zengpin_datas)
    RecyclerView zengpinDatas;
    @BindView(R.id.kong_layout)
    RelativeLayout kongLayout;
    private ZengpinAdapter adapter;
    private String serviceId;
    private ZengpinBean zengpinBean;

    @Override
    public void initView() {
        serviceId = getIntent().getExtras().getString("serviceId");
        adapter = new ZengpinAdapter(this);
        // The layout manager and adapter are set before postHttp, so the response callback always
        // has an adapter to fill.
        zengpinDatas.setLayoutManager(new LinearLayoutManager(this));
        zengpinDatas.setAdapter(adapter);
        postHttp();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zengpin;
    }

    @OnClick(R.id.work_back)
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.work_back:
                finish();
                break;
        }
    }

    private void postHttp() {
        OkGo.<String>post("http://testserver.example/AppAPIMD/searchclientgift")
                .params("list_no", serviceId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "查询客户赠品==" + body);
                Gson gson = new Gson();
                zengpinBean = gson.fromJson(body, ZengpinBean.class);
                // getCode() is compared as a string, so a response without a code makes this line
                // throw. Only onSuccess is overridden, so a failed request leaves the list as it
                // was.
                if (zengpinBean.getCode().equals("1000")) {
                    adapter.replaceData(zengpinBean.getRows());
                } else {
                    kongLayout.setVisibility(View.VISIBLE);
                    zengpinDatas.setVisibility(View.GONE);
                }
            }
        });
    }
}
