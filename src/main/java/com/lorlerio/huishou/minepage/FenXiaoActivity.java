/*
 * Shows the user's QR code image and opens one of five other activities from onClick. initView
 * creates a blocking loading dialog and calls qrcode at once. qrcode posts the stored phone number
 * and, on response code 1000 with a non-empty URL, loads that image into erweima through Glide.
 * erweima is assigned by FenXiaoActivity_ViewBinding, which also sends every bound click to
 * onClick.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.bean.QrcodeBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class FenXiaoActivity extends BaseActivity {
    ImageView erweima;
    private LoadingDialog dialog;
    private MySharedPreferences preferences;
    QrcodeBean bean;

    @Override
    public void initView() {
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences=new MySharedPreferences(this);
        qrcode();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_fen_xiao;
    }
     private void qrcode() {//生成营销二维码
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/qrcode")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s=response.body();
                        Log.i("TAG", "生成营销二维码=="+s);
                        Gson gson=new Gson();
                        bean=gson.fromJson(s, QrcodeBean.class);
                        if (bean.getCode().equals("1000")){
                            // An empty or null URL skips loading and leaves the image view as it
                            // was. A failed load shows the same car_zw image used as the
                            // placeholder.
                            if (!TextUtils.isEmpty(bean.getUrl())) {
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.car_zw)
                                        .error(R.mipmap.car_zw);
                                Glide.with(FenXiaoActivity.this)
                                        .load(bean.getUrl())
                                        .apply(options)
                                        .into(erweima);
                            }
                        }else {
                            // Any code other than 1000 shows the server's message and leaves the
                            // image view unchanged.
                            toastShort(FenXiaoActivity.this,bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }
    /**
     * Each view id maps to one screen. Only come_back finishes this activity; the others open
     * their screen on top of this one.
     */
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.come_back:
                finish();
                break;
            case R.id.fenxiang:
                startActivity(new Intent(this,FenXiangActivity.class));
                break;
            case R.id.fensi:
                startActivity(new Intent(this,HuiyuanActivity.class));
                break;
            case R.id.tixian:
                startActivity(new Intent(this,TixianActivity.class));
                break;
            case R.id.ticheng:
                startActivity(new Intent(this,TiChengActivity.class));
                break;
            case R.id.jilu:
                startActivity(new Intent(this,JiLuActivity.class));
                break;
        }
    }
}
