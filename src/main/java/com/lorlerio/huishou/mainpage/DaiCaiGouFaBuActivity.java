/*
 * A form with a category, a product and a region that either creates a purchase request or updates
 * one already posted. initView binds the views, wires the clicks and then runs initData, which
 * checks for a stored phone and, for an edit, loads the saved post into the form. Category and
 * region come back from PopupLeiBie through the ILeiBieView callbacks getLeiBie and getDiQu, while
 * the product is typed in. Submitting runs checkinfo, then the network check, then postHttp, which
 * picks the create or update address from neworedit and closes the page on code "0".
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.bean.DaiCaiGouBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;

/**
 * 发布代采购，也用于修改自己发布的代采购
 * neworedit 为 "new" 时新发布，为 "edit" 时按 reco_no 取回原信息修改
 */
public class DaiCaiGouFaBuActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    private RelativeLayout newcar_back;
    private TextView title;
    private RelativeLayout rl_leibie;
    private TextView tv_xinxifenlei;//采购分类
    private EditText et_cg_chanpin;//采购产品
    private RelativeLayout rl_diqu;
    private TextView tv_diqu;
    private TextView add_ok_btn;

    private MySharedPreferences preferences;
    private LoadingDialog loadingDialog;
    /**
     * Reply of postHttpEditInfo; only its first row is used to prefill the form.
     */
    private DaiCaiGouBean beanEdit;
    private ReturnMsgBean bean;
    /**
     * Replaced in initData by the intent extra. postHttp compares it with "new", so every other
     * value, "edit" included, goes to the update address.
     */
    private String neworedit = "";
    /**
     * Read from the intent only for an edit; for a new post it stays "" and is never sent.
     */
    private String reco_no = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_daicaigou_fabu;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        loadingDialog = new LoadingDialog(this);
        // Neither a tap outside nor back closes the dialog, so it stays up until the request's
        // onFinish dismisses it, which blocks a second submit while one is running.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        newcar_back = findViewById(R.id.newcar_back);
        title = findViewById(R.id.title);
        rl_leibie = findViewById(R.id.rl_leibie);
        tv_xinxifenlei = findViewById(R.id.tv_xinxifenlei);
        et_cg_chanpin = findViewById(R.id.et_cg_chanpin);
        rl_diqu = findViewById(R.id.rl_diqu);
        tv_diqu = findViewById(R.id.tv_diqu);
        add_ok_btn = findViewById(R.id.add_ok_btn);
        initListener();
        initData();
    }

    /**
     * Runs at the end of initView, after the views are bound, because the edit load writes into
     * tv_xinxifenlei, et_cg_chanpin and tv_diqu.
     */
    private void initData() {
        //未登录时跳转到登录界面
        if (TextUtils.isEmpty(preferences.getPhone())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        Intent intent = getIntent();
        neworedit = intent.getStringExtra("neworedit");
        title.setText("发布代采购");
        // Any value other than "new" counts as an edit: for example, "edit" reads reco_no and
        // fetches the saved post to prefill the form.
        if (!neworedit.equals("new")) {
            reco_no = intent.getStringExtra("reco_no");
            postHttpEditInfo();
        }
    }

    //修改时取回原来发布的信息
    private void postHttpEditInfo() {
        // Asks for the post by phone and reco_no. On code "0" with a non-zero count, only the
        // first row fills the three fields; code "100" shows the server message; any other code
        // leaves the form empty.
        OkGo.<String>post(BaseUrlData.getdaicaigoubyid_url)
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "getdaicaigoubyid_url==" + result);
                        beanEdit = new Gson().fromJson(result, DaiCaiGouBean.class);
                        String code = beanEdit.getCode();
                        if (code.equals("0")) {
                            if (beanEdit.getData().getCount() != 0) {
                                DaiCaiGouBean.DataBeanX.DataBean dataBean = beanEdit.getData().getData().get(0);
                                tv_xinxifenlei.setText(dataBean.getCg_fenlei());
                                et_cg_chanpin.setText(dataBean.getCg_chanpin());
                                tv_diqu.setText(dataBean.getDiqu());
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(DaiCaiGouFaBuActivity.this, beanEdit.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Clicks are set on the two text views, not on rl_leibie or rl_diqu; the layouts only serve as
     * the popup's anchor and give it its width.
     */
    private void initListener() {
        newcar_back.setOnClickListener(this);
        tv_xinxifenlei.setOnClickListener(this);
        tv_diqu.setOnClickListener(this);
        add_ok_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newcar_back:
                finish();
                break;
            case R.id.tv_xinxifenlei://选择类别
                // The key "suliaogongqiuleibie" selects the list the popup shows; the picked value
                // comes back through getLeiBie.
                new PopupLeiBie(this, "suliaogongqiuleibie").showPopupWindow(this, rl_leibie.getWidth(), rl_leibie);
                break;
            case R.id.tv_diqu://选择地区
                // Same popup with the key "diqu"; the pick comes back through getDiQu.
                new PopupLeiBie(this, "diqu").showPopupWindow(this, rl_diqu.getWidth(), rl_diqu);
                break;
            case R.id.add_ok_btn:
                // Validation comes first and the network check second, so the dialog is shown only
                // when a request is really sent.
                if (checkinfo()) {
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        postHttp();
                    } else {
                        toastShort(this, "网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one. For example, with a
     * category set but the product blank, only "请输入采购产品！" is shown. Trimming makes a text of
     * spaces only count as empty.
     */
    private boolean checkinfo() {
        if (TextUtils.isEmpty(tv_xinxifenlei.getText().toString().trim())) {
            toastShort(this, "请选择类别！");
            return false;
        }
        if (TextUtils.isEmpty(et_cg_chanpin.getText().toString().trim())) {
            toastShort(this, "请输入采购产品！");
            return false;
        }
        if (TextUtils.isEmpty(tv_diqu.getText().toString().trim())) {
            toastShort(this, "请选择所属地区！");
            return false;
        }
        return true;
    }

    //新发布走发布接口，修改走修改接口并带上reco_no
    private void postHttp() {
        // Typed as PostRequest so that both branches share the common parameter chain below.
        PostRequest<String> request;
        if (neworedit.equals("new")) {
            request = OkGo.<String>post(BaseUrlData.daicaigoufabu_url);
        } else {
            // Only the update address gets reco_no; the create address is sent without it.
            request = OkGo.<String>post(BaseUrlData.daicaigoufabuupdate_url)
                    .params("reco_no", reco_no);
        }
        // The values are sent as shown, untrimmed; checkinfo trims only for its emptiness test.
        request.params("telno", preferences.getPhone())
                .params("cg_fenlei", tv_xinxifenlei.getText().toString())
                .params("cg_chanpin", et_cg_chanpin.getText().toString())
                .params("diqu", tv_diqu.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On code "0" the page closes and a long toast confirms. Any other code
                        // shows the server message and keeps the form open for another try.
                        bean = new Gson().fromJson(response.body(), ReturnMsgBean.class);
                        if (bean.getCode().equals("0")) {
                            finish();
                            toastLong(DaiCaiGouFaBuActivity.this, "发布完成");
                        } else {
                            toastShort(DaiCaiGouFaBuActivity.this, bean.getMessage());
                        }
                    }

                    // Dismissing here, and not in onSuccess, hides the blocking dialog whether the
                    // request succeeds or fails.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * The id is ignored, so the category is sent as its displayed text.
     */
    @Override
    public void getLeiBie(String leibie, String id) {
        tv_xinxifenlei.setText(leibie);
    }

    @Override
    public void getDiQu(String diqu, String id) {
        tv_diqu.setText(diqu);
    }

    /**
     * Left empty because this form has no date field; the interface still requires the method.
     */
    @Override
    public void getRiQi(String riqi) {

    }
}
