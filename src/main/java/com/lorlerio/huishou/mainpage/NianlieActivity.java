/*
 * Shows the annual-inspection records for the phone number held in MySharedPreferences. initView
 * creates the loading dialog, preferences and adapter before any request can run. onResume then
 * posts the phone number to the search endpoint. The callback parses the JSON and either fills the
 * adapter and shows the list, or hides the list and shows the empty layout. The dialog is shown
 * before the request and dismissed in onFinish, so it closes whether the request succeeds or
 * fails.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.NianlieAdp;
import com.lorlerio.huishou.mainpage.bean.NianlieBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 年检界面
 */

public class NianlieActivity extends BaseActivity {

    @BindView(R.id.come_back)
    RelativeLayout comeBack;
    @BindView(R.id.nian_datas)
    RecyclerView nianDatas;
    private NianlieAdp adapter;
    private List<NianlieBean.RowsBean> beans = new ArrayList<>();
    private NianlieBean bean;
    private LoadingDialog dialog;
    private MySharedPreferences preferences;
    @BindView(R.id.kong_layout)
    RelativeLayout kongLayout;

    @Override
    public int intiLayout() {
        return R.layout.activity_nianlie;
    }

    @Override
    public void initView() {

        dialog = new LoadingDialog(this);
        // Touching outside the dialog or pressing back cannot close it, so it stays up until the
        // request's onFinish dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences = new MySharedPreferences(this);
        adapter = new NianlieAdp(this);
        nianDatas.setLayoutManager(new LinearLayoutManager(this));
        nianDatas.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume, including on return from another screen, so
        // shown records always reflect the latest response.
        postHttp();
    }

    @OnClick(R.id.come_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.come_back:
                finish();
                break;
        }
    }

    private void postHttp() {
        dialog.show();
        String url="http://test-api.example/appapi/nianshensearch";
        // The phone number is read from preferences at the time of each call, so a changed number
        // takes effect on the next resume.
        OkGo.<String>post(url)
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String msg=response.body();
                        Log.i("TAG","年检列表=="+msg);
                        Gson gson=new Gson();
                        bean=gson.fromJson(msg, NianlieBean.class);
                        // Only the code "1000" counts as success: for example "1000" replaces the
                        // adapter's rows and shows the list, while any other code such as "1001"
                        // hides the list and shows kongLayout, leaving the previous rows in the
                        // adapter.
                        if (bean.getCode().equals("1000")){
                            adapter.replaceData(bean.getRows());
                            nianDatas.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                        }else {
                            kongLayout.setVisibility(View.VISIBLE);
                            nianDatas.setVisibility(View.GONE);
                        }
                    }

                    // onFinish runs after success or error, which makes it the single place that
                    // closes the dialog opened in postHttp.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }

}
