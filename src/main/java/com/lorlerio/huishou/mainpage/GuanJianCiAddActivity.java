/*
 * Lets a user add or edit a subscription made of a keyword and a region, which is posted to a
 * notice server. The launch intent supplies kind, id and any existing keyword and region; an empty
 * id means postHttp adds a new entry, and any other id means postEditHttp updates that entry. The
 * keyword box, region label and title bar are assigned by GuanJianCiAddActivity_ViewBinding
 * through ButterKnife.bind in onCreate. The region is picked in a popup and written by getDiQu.
 * Submitting validates both fields and checks network and login, then posts behind a loading
 * dialog that each request closes in onFinish.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GuanJianCiAddActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    private RelativeLayout newcar_back;
    private MySharedPreferences preferences;
    private TextView add_ok_btn;
    private LoadingDialog loadingDialog;
    private MyDialog dialog;
    /**
     * All three defaults are replaced by intent extras in initdata; an empty id selects add mode,
     * and any other value selects edit mode.
     */
    private String kind,id="",guanjianci = "", diqu ="";
    private String backmsg;
    private ReturnMsgBean bean;
    /**
     * etGuanjianci, tvDiqu and titleLayout are assigned only by the ButterKnife binding, so they
     * stay null until ButterKnife.bind has run.
     */
    EditText etGuanjianci;
    private TextView title;

    @Override
    public int intiLayout() {
        return R.layout.activity_guanjianci_add;
    }

    @Override
    public void initView() {
        newcar_back = findViewById(R.id.newcar_back);
        preferences = new MySharedPreferences(this);
        add_ok_btn = findViewById(R.id.add_ok_btn);
        title = findViewById(R.id.title);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initListener();
        initdata();
    }

    /**
     * Callers must pass the id, guanjianci and diqu extras, because equals is called on them here
     * and in onClick; a missing extra would be null and throw. A non-empty keyword or region is
     * shown for editing.
     */
    private void initdata() {
        Intent intent = getIntent();
        kind = intent.getStringExtra("kind");
        id = intent.getStringExtra("id");
        guanjianci = intent.getStringExtra("guanjianci");
        diqu = intent.getStringExtra("diqu");

        if(!guanjianci.equals("")){
            etGuanjianci.setText(guanjianci);
        }
        if(!diqu.equals("")){
            tvDiqu.setText(diqu);
        }
    }



    private void initListener() {
        add_ok_btn.setOnClickListener(this);
        newcar_back.setOnClickListener(this);
        tvDiqu.setOnClickListener(this);
    }


    /**
     * Formats a date as year-month-day; a new formatter is built on each call, so no formatter
     * state is shared.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newcar_back:
                finish();
                break;
            case R.id.tv_diqu:
                // Opens the multi-select region popup at the title bar's width, anchored to the
                // title bar.
                PopupLeiBie pd = new PopupLeiBie(GuanJianCiAddActivity.this, "diquduoxuan");
                pd.showPopupWindow(GuanJianCiAddActivity.this, titleLayout.getWidth(),titleLayout);
                break;
            case R.id.add_ok_btn:
                if (checkcarinfo()) {
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        // Without a saved phone the user is sent to log in, and the dialog is
                        // dismissed here because no request will close it.
                        if(TextUtils.isEmpty(preferences.getPhone())){
                            loadingDialog.dismiss();
                            startActivity(new Intent(this,LoginActivity.class));
                        }else{
                            if(id.equals("")){
                                postHttp();
                            }else{
                                postEditHttp();
                            }

                        }

                    } else {
                        loadingDialog.dismiss();
                        toastShort(GuanJianCiAddActivity.this, "网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
        }
    }

    private boolean checkcarinfo() {
        if (TextUtils.isEmpty(etGuanjianci.getText().toString().trim())) {
            toastShort(GuanJianCiAddActivity.this, "请输入关键词！");
            return false;
        }
        if (TextUtils.isEmpty(tvDiqu.getText().toString().trim())) {
            toastShort(GuanJianCiAddActivity.this, "请您选择地区！");
            return false;
        }
        return true;
    }

    /**
     * Creates a new subscription for the logged-in phone number, using the trimmed keyword and
     * region text.
     */
    private void postHttp() {
        OkGo.<String>post("http://api.notice.example/api/adddingyue")
                .params("telno", preferences.getPhone())
                .params("guanjianci", etGuanjianci.getText().toString().trim())
                .params("diqu", tvDiqu.getText().toString().trim())
                .params("kind", kind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, ReturnMsgBean.class);
                        String code = bean.getCode();
                        backmsg = bean.getMessage();
                        // Code 0 means success; any other code shows the server's message and
                        // leaves the screen open for another try.
                        if (code.equals("0")) {
                            finish();
                            toastShort(GuanJianCiAddActivity.this, "已发布");
                        } else {
                            toastShort(GuanJianCiAddActivity.this, backmsg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    private void postEditHttp() {
        // Same request as postHttp plus the id of the entry to update; on success it closes
        // without a toast.
        OkGo.<String>post("http://api.notice.example/api/editdingyue")
                .params("telno", preferences.getPhone())
                .params("id",id)
                .params("guanjianci", etGuanjianci.getText().toString().trim())
                .params("diqu", tvDiqu.getText().toString().trim())
                .params("kind", kind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, ReturnMsgBean.class);
                        String code = bean.getCode();
                        backmsg = bean.getMessage();
                        if (code.equals("0")) {
                            finish();
                        } else {
                            toastShort(GuanJianCiAddActivity.this, backmsg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }


    TextView tvDiqu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图控件
        ButterKnife.bind(this);
    }

    RelativeLayout titleLayout;

    /**
     * This screen reacts only to region picks, so the category and date callbacks do nothing.
     */
    @Override
    public void getLeiBie(String name, String code) {
    }

    @Override
    public void getRiQi(String name) {
    }

    @Override
    public void getDiQu(String name, String code) {
        // An empty or null name clears the label; otherwise the last character is dropped, so a
        // 4-character name shows its first 3. The empty check also keeps substring from getting an
        // end index of -1.
        if (TextUtils.isEmpty(name)) {
            tvDiqu.setText("");
        } else {
            tvDiqu.setText(name.substring(0, name.length() - 1));
        }
    }

}
