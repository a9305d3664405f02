/*
 * Shows the user's marketing share items in a two-column grid, or an empty-state layout when the
 * server does not return them. initView builds the adapter and grid, then calls
 * marketingshareinfo, which posts the stored phone number and either fills the adapter or switches
 * to the empty layout. fenxiangRv and kongLayout are assigned by FenXiangActivity_ViewBinding, so
 * the binding must happen before initView or they are null.
 */
package com.lorlerio.huishou.minepage;

import android.support.v7.widget.GridLayoutManager;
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
import com.lorlerio.huishou.mainpage.bean.ShareBean;
import com.lorlerio.huishou.minepage.adapter.FenXiangAdp;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class FenXiangActivity extends BaseActivity {


    RecyclerView fenxiangRv;
    RelativeLayout kongLayout;
    private LoadingDialog dialog;
    private MySharedPreferences preferences;
    private FenXiangAdp mAdapter;
    ShareBean shareBean;

    @Override
    public void initView() {
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences=new MySharedPreferences(this);

        mAdapter=new FenXiangAdp();
        fenxiangRv.setLayoutManager(new GridLayoutManager(this,2));
        fenxiangRv.setAdapter(mAdapter);
        marketingshareinfo();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_fen_xiang;
    }

    /**
     * FenXiangActivity_ViewBinding attaches this to the come_back view; nothing here registers it
     * as a listener.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.come_back:
                finish();
                break;
        }
    }
    private void marketingshareinfo() {//生成营销二维码
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/marketingshareinfo")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s=response.body();
                        Log.i("TAG", "生成营销二维码=="+s);
                        Gson gson=new Gson();
                        shareBean=gson.fromJson(s, ShareBean.class);
                        // replaceData puts the returned rows in place of the current ones.
                        // Toggling the two visibilities keeps exactly one of the list and the
                        // empty layout on screen.
                        if (shareBean.getCode().equals("1000")){
                            mAdapter.replaceData(shareBean.getRows());
                            fenxiangRv.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                        }else {
                            kongLayout.setVisibility(View.VISIBLE);
                            fenxiangRv.setVisibility(View.GONE);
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
