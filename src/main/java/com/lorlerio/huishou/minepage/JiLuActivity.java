/*
 * Shows a list of records fetched from a remote endpoint and filtered by the tab the user picks.
 * initView builds a modal loading dialog, six tabs, a list adapter and its RecyclerView, loads the
 * unfiltered list, then attaches a tab listener. Each selection calls tixianlistHttp with the
 * tab's label as the status filter, except the first tab, which sends an empty status. Every
 * request shows the shared dialog and dismisses it when the request ends, and the reply either
 * fills the list or swaps in the empty-state layout. The bound views must already be assigned when
 * initView runs, since it uses them at once.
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
import com.lorlerio.huishou.minepage.adapter.JiLuAdp;
import com.lorlerio.huishou.minepage.bean.JiLuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import butterknife.BindView;
import butterknife.OnClick;

public class JiLuActivity extends BaseActivity {

    @BindView(R.id.come_back)
    RelativeLayout comeBack;
    @BindView(R.id.tixian_tab)
    TabLayout tixianTab;
    @BindView(R.id.tixian_rv)
    RecyclerView tixianRv;
    @BindView(R.id.kong_layout)
    RelativeLayout kongLayout;
    private String status="";
    /**
     * One dialog is shared by every request. tixianlistHttp shows it as a request starts, and its
     * onFinish dismisses it.
     */
    private LoadingDialog dialog;
    private JiLuAdp adapter;
    private MySharedPreferences preferences;

    @Override
    public int intiLayout() {
        return R.layout.activity_ji_lu;
    }

    @Override
    public void initView() {
        dialog = new LoadingDialog(JiLuActivity.this);
        // Touches outside the dialog and the back key can't close it, so only onFinish in
        // tixianlistHttp hides it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences = new MySharedPreferences(JiLuActivity.this);
        // The label text is sent to the server as the status filter, so renaming a tab changes
        // what is requested. The first label is also matched by text in onTabSelected.
        tixianTab.addTab(tixianTab.newTab().setText("全部"));
        tixianTab.addTab(tixianTab.newTab().setText("申请中"));
        tixianTab.addTab(tixianTab.newTab().setText("已核算"));
        tixianTab.addTab(tixianTab.newTab().setText("已通过"));
        tixianTab.addTab(tixianTab.newTab().setText("已提现"));
        tixianTab.addTab(tixianTab.newTab().setText("未通过"));
        adapter = new JiLuAdp();
        tixianRv.setLayoutManager(new LinearLayoutManager(JiLuActivity.this));
        tixianRv.setAdapter(adapter);
        // Adding the first tab selects it before the listener below is attached, so no callback
        // fires for it. This explicit call loads that first tab's unfiltered list.
        tixianlistHttp("");
        tixianTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matching on the label text: the first tab maps to an empty status, and any other
                // tab sends its own label, e.g. the second tab sends its text as the status.
                switch (tab.getText().toString()) {
                    case "全部":
                        tixianlistHttp("");
                        break;
                    default:
                        tixianlistHttp(tab.getText().toString());
                        break;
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

    @OnClick({R.id.come_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.come_back:
                finish();
                break;
        }
    }
    /**
     * Posts the stored phone number and the status filter. An empty str requests every record.
     */
    private void tixianlistHttp(String str) {
        dialog.show();
        OkGo.<String>post("http://api.example/appapi/tixianlist")
                .params("telno", preferences.getPhone())
                .params("status",str)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Log.i("TAG", "提现申请==" + body);
                        Gson gson = new Gson();
                        JiLuBean bean = gson.fromJson(body, JiLuBean.class);
                        // Only a reply code of "1000" counts as success. Any other code hides the
                        // list and shows the empty layout.
                        if (bean.getCode().equals("1000")) {
                            // replaceData swaps the whole list, so rows from the previous tab
                            // don't remain.
                            adapter.replaceData(bean.getRows());
                            tixianRv.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                        }else {
                            kongLayout.setVisibility(View.VISIBLE);
                            tixianRv.setVisibility(View.GONE);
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
