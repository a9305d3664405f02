/*
 * Shows a RecyclerView list backed by WeiguiInfoAdp. initRecyclerView fills it with five
 * default-constructed WeiguiInfoResp items. The view fields are written by
 * WeiguiInfoActivity_ViewBinding, which also routes clicks to onBackClick and onClick. postHttp
 * shows a non-cancelable loading dialog, posts the stored phone number, and on any code other than
 * "1000" clears the adapter and shows an empty view. The dialog is dismissed in onFinish.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.WeiguiInfoAdp;
import com.lorlerio.huishou.mainpage.bean.WeiguiInfoResp;
import com.lorlerio.huishou.mainpage.bean.WodeZhuResp;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.ClearEditText;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class WeiguiInfoActivity extends BaseActivity {


    /**
     * Package-private so WeiguiInfoActivity_ViewBinding can assign them. They are null until that
     * binding runs, and initView needs weiguiRv set.
     */
    RelativeLayout tbarBackTxt;
    ClearEditText tbarSuosouEdt;
    ImageView tbarSuosouImg;
    ImageView tbarTianjiaImg;
    RelativeLayout titleLayout;
    RecyclerView weiguiRv;
    private LoadingDialog dialog;
    private WeiguiInfoAdp weiguiInfoAdp;
    private MySharedPreferences preferences;

    @Override
    public int intiLayout() {
        return R.layout.act_weigui_info;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        dialog = new LoadingDialog(this);
        // Neither an outside touch nor the back key closes the dialog, so it stays until onFinish
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);//设置点击灰色区域不可取消
        dialog.setCancelable(false);//设置返回键不可用
        initRecyclerView();
    }

    public void onBackClick() {
        finish();
    }

    /**
     * The search image is also routed here, but only tbar_tianjia_img has a case; it opens
     * XinWeiguiActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tbar_tianjia_img:
                startActivity(new Intent(this, XinWeiguiActivity.class));
                break;
        }
    }

    private void initRecyclerView() {
        weiguiInfoAdp = new WeiguiInfoAdp();
        weiguiRv.setLayoutManager(new LinearLayoutManager(this));
        weiguiRv.setHasFixedSize(true);
        weiguiRv.setAdapter(weiguiInfoAdp);

        // replaceData takes these five empty items as the list's contents.
        List list = new ArrayList();
        for (int i = 0; i < 5; i++) {
            list.add(new WeiguiInfoResp());
        }
        weiguiInfoAdp.replaceData(list);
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
                        // A "1000" reply leaves the adapter's existing rows as they are.
                        if (!wodeZhuResp.getCode().equals("1000")) {
                            weiguiInfoAdp.clearData();
                            weiguiInfoAdp.setEmptyView(EmptyView.Empty(WeiguiInfoActivity.this, weiguiRv));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure, so the dialog is always
                        // dismissed.
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }
}
