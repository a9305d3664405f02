/*
 * Shows the user's first- and second-level fans in two tabs. On start it fetches both counts,
 * builds the tabs with the counts in their titles, and then loads the first-level list. Selecting
 * a tab later reloads the list for that level into the same adapter. One loading dialog and one
 * RecyclerView are shared by all three requests, and an empty layout replaces the list when a
 * request returns a non-success code.
 */
package com.lorlerio.huishou.minepage;

import android.support.design.widget.TabLayout;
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
import com.lorlerio.huishou.minepage.adapter.HuiyuanAdp;
import com.lorlerio.huishou.minepage.bean.HuiyuanBean;
import com.lorlerio.huishou.minepage.bean.HuiyuanShuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 会员
 */
public class HuiyuanActivity extends BaseActivity {
    /**
     * Package-private so the binding class can fill them.
     */
    RelativeLayout comeBack;
    TabLayout huiyuanTab;
    RecyclerView huiyuanRv;
    RelativeLayout kongLayout;
    private MySharedPreferences preferences;
    private LoadingDialog dialog;
    private HuiyuanAdp adapter;

    @Override
    public void initView() {
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences = new MySharedPreferences(this);
        // One adapter serves both levels, and each load replaces its whole data set.
        adapter = new HuiyuanAdp(this);
        huiyuanRv.setLayoutManager(new LinearLayoutManager(this));
        huiyuanRv.setAdapter(adapter);
        fensicountHttp();//粉丝数量
        // Registered before the count response arrives, since that request is asynchronous. Adding
        // the first tab to the empty TabLayout selects it and so already fires this listener.
        huiyuanTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Titles carry the count, e.g. "一级粉丝(12)", so the level is found with contains
                // instead of equality. A title with neither text triggers no request.
                if (tab.getText().toString().contains("一级粉丝")) {
                    level1Http();
                } else if (tab.getText().toString().contains("二级粉丝")) {
                    level2Http();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_huiyuan;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.come_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 粉丝
     */
    private void fensicountHttp() {
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/fensicount")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "粉丝数量==" + body);
                        HuiyuanShuBean huiyuanShuBean = new Gson().fromJson(body, HuiyuanShuBean.class);
                        // On code "1000" the titles show the counts from the response; for
                        // example, a fensi1count of 5 gives "一级粉丝(5)". Any other code still adds
                        // both tabs with zero counts and toasts the server's message, so the tab
                        // bar is not left empty after a response.
                        if (huiyuanShuBean.getCode().equals("1000")) {
                            huiyuanTab.addTab(huiyuanTab.newTab()
                                    .setText("一级粉丝(" + huiyuanShuBean.getFensi1count() + ")"));
                            huiyuanTab.addTab(huiyuanTab.newTab()
                                    .setText("二级粉丝(" + huiyuanShuBean.getFensi2count() + ")"));
                        } else {
                            huiyuanTab.addTab(huiyuanTab.newTab()
                                    .setText("一级粉丝(0)"));
                            huiyuanTab.addTab(huiyuanTab.newTab()
                                    .setText("二级粉丝(0)"));
                            toastShort(HuiyuanActivity.this, huiyuanShuBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error. The dialog is closed, then the first-level
                        // list is requested even when the count call failed and no tabs were
                        // added.
                        dialog.dismiss();
                        level1Http();
                    }
                });
    }

    /**
     * 一级粉丝
     */
    private void level1Http() {
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/huiyuanlevel1")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "一级会员==" + body);
                        HuiyuanBean huiyuanBean = new Gson().fromJson(body, HuiyuanBean.class);
                        // Code "1000" shows the returned rows and hides the empty layout. Any
                        // other code shows the empty layout and hides the list, leaving the
                        // adapter's previous rows in place but not visible.
                        if (huiyuanBean.getCode().equals("1000")) {
                            adapter.replaceData(huiyuanBean.getRows());
                            huiyuanRv.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                        } else {
                            kongLayout.setVisibility(View.VISIBLE);
                            huiyuanRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the dialog is always closed.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 二级粉丝
     */
    private void level2Http() {
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/huiyuanlevel2")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "二级会员==" + body);
                        HuiyuanBean huiyuanBean = new Gson().fromJson(body, HuiyuanBean.class);
                        // Same handling as the first level: after the response, exactly one of the
                        // list and the empty layout is visible.
                        if (huiyuanBean.getCode().equals("1000")) {
                            adapter.replaceData(huiyuanBean.getRows());
                            huiyuanRv.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                        } else {
                            kongLayout.setVisibility(View.VISIBLE);
                            huiyuanRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }
}
