/*
 * Fetches the user's list from getzhusulist by stored phone number every time the activity
 * resumes. It shows the rows in zhusuRv, or shows kongLayout instead when the reply code is not
 * "1000". initView creates the preferences, loading dialog and adapter that postHttp uses, so it
 * must run before onResume. The view fields are assigned by WodeZhuActivity_ViewBinding, which
 * also sends back clicks to onBackClick.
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
import com.lorlerio.huishou.mainpage.adapter.WodeZhuAdp;
import com.lorlerio.huishou.mainpage.bean.WodeZhuResp;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class WodeZhuActivity extends BaseActivity {
    RelativeLayout comeBack;
    RecyclerView zhusuRv;
    RelativeLayout kongLayout;
    private LoadingDialog dialog;
    private WodeZhuAdp adapter;
    private MySharedPreferences preferences;

    @Override
    public int intiLayout() {
        return R.layout.act_wode_zhu;
    }


    /**
     * Refetching on every resume means the list is current when the user returns from another
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postHttp();
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);//设置点击灰色区域不可取消
        // The dialog cannot be closed by the user; only onFinish dismisses it.
        dialog.setCancelable(false);//设置返回键不可用
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new WodeZhuAdp();
        zhusuRv.setLayoutManager(new LinearLayoutManager(this));
        zhusuRv.setHasFixedSize(true);
        zhusuRv.setAdapter(adapter);
    }

    private void postHttp() {
        dialog.show();
        OkGo.<String>post("http://api.shop.example/appapi/getzhusulist")//请求地址
                .params("telno", preferences.getPhone())//电话号码
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "获取我的预约停车住宿==" + body);
                        Gson gson = new Gson();

                        WodeZhuResp wodeZhuResp = gson.fromJson(body, WodeZhuResp.class);
                        if (wodeZhuResp.getCode().equals("1000")) {
                            // The server rows replace the adapter's contents outright rather than
                            // being appended.
                            adapter.replaceData(wodeZhuResp.getRows());
                            kongLayout.setVisibility(View.GONE);
                            zhusuRv.setVisibility(View.VISIBLE);
                        } else {
                            kongLayout.setVisibility(View.VISIBLE);
                            zhusuRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and failure, so the dialog never stays up.
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }

    public void onBackClick() {
        finish();
    }
}
