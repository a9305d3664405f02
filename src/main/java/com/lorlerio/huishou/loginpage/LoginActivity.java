/*
 * Runs the phone-and-password login screen. A login tap checks that the trimmed phone is 11
 * characters and that the network is up, then posts the phone, the password and the push client
 * id. A reply with code "0" stores the credentials and the profile fields in MySharedPreferences,
 * sets the login flag and replaces this screen with MainActivity. A reply with code "100" shows
 * the server's message. A loading dialog that the user can't dismiss covers the request until
 * OkGo's onFinish closes it; the other taps open registration or the term sheets, clear both
 * fields, or toggle password masking.
 */
package com.lorlerio.huishou.loginpage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.fragment.bean.MyinfoBean;
import com.lorlerio.huishou.mainpage.ZhuCeActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone_num;
    private LoadingDialog dialog;
    private TextView login_btn;

    private ImageView img_xianshi;//是否显示密码
    private ImageView img_del;//是否清除输入框内容
    private EditText et_pwd;
    private TextView tv_zhuce;
    private InputMethodManager imm;
    /**
     * False while the password is masked; the img_xianshi branch flips it together with the icon
     * and the transformation method, so all three stay in step.
     */
    private boolean isOpenEye=false;
    /**
     * The Message.what value that the handler below reacts to.
     */
    private static final int send_success =100 ;
    private TextView txt_fuwu;
    private TextView txt_fuwu2;

    @Override
    public void initView() {
        // The preferences field is declared further down but must be assigned here, before any
        // login reply tries to save into it.
        preferences = new MySharedPreferences(this);
        login_btn= (TextView) findViewById(R.id.login_btn);
        phone_num= (EditText) findViewById(R.id.phone_num);
        et_pwd= (EditText) findViewById(R.id.et_pwd);
        img_xianshi=(ImageView) findViewById(R.id.img_xianshi);
        img_del=(ImageView) findViewById(R.id.img_del);
        tv_zhuce=(TextView)findViewById(R.id.tv_zhuce);
        txt_fuwu=(TextView)findViewById(R.id.txt_fuwu);
        txt_fuwu2=(TextView)findViewById(R.id.txt_fuwu2);
        // Touching outside and the back key are both disabled, so the dialog stays up until
        // onFinish or the handler dismisses it, which blocks a second login tap mid-request.
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        imm = (InputMethodManager) phone_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initListener();
        phone_num.setFocusable(true);
        phone_num.setFocusableInTouchMode(true);
        phone_num.requestFocus();
        // The keyboard request is posted with a 200 ms delay so the window can take focus first;
        // calling showSoftInput at once may leave the keyboard closed.
        if (imm!=null && phone_num!=null){
            phone_num.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(phone_num,0);
                }
            },200);
        }
    }

    /**
     * 判断是否自动弹出键盘
     */
    private void initInput() {
        // Added on every onResume. When the phone text reaches exactly 11 characters, focus jumps
        // to the password field. Typing the 11th digit triggers it, deleting back to 10 does not,
        // and pasting 12 characters skips it.
        phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11){
                    //当手机号输入11位时，光标定位到密码输入框
                    et_pwd.setFocusable(true);
                    et_pwd.setFocusableInTouchMode(true);
                    et_pwd.requestFocus();
                    showKeyboard(et_pwd);
                }
            }
        });
    }

    /**
     * 显示键盘
     *
     * @param editTextInput 请求弹出键盘对应的EditText
     */
    private void showKeyboard(EditText editTextInput) {
        InputMethodManager systemService = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // setRawInputType changes only the keyboard that is requested, not the transformation
        // method, so the masking chosen through img_xianshi still applies.
        editTextInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);//设置输入只能为纯数字
        systemService.showSoftInput(editTextInput, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initInput();
    }

    private void initListener() {
        login_btn.setOnClickListener(this);
        tv_zhuce.setOnClickListener(this);
        img_xianshi.setOnClickListener(this);
        img_del.setOnClickListener(this);
        txt_fuwu.setOnClickListener(this);
        txt_fuwu2.setOnClickListener(this);
    }
    private MyinfoBean bean;
    private MySharedPreferences preferences;
    /**
     * For send_success it closes the loading dialog, opens GetCodeActivity with the trimmed phone
     * under "phone" and finishes this screen. Any other what value does nothing.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            if (msg.what == send_success) {
                dialog.dismiss();
                intent.setClass(LoginActivity.this, GetCodeActivity.class);
                intent.putExtra("phone",phone_num.getText().toString().trim());
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Final so that the two term-sheet branches can share it. Each branch sets its own "temp"
        // extra and target before starting it.
        final Intent intent=new Intent();
        switch (v.getId()){
            case R.id.login_btn:
                    // Only the trimmed length is checked, not whether the characters are digits.
                    // For example " 12345678901 " passes as 11, while "1234567890" fails with the
                    // length toast.
                    if (phone_num.getText().toString().trim().length() == 11) {
                        if (isNetworkAvailable()) {
                            GetCode();
                        } else {
                            toastShort(this, "请检查您的网络！");
                        }
                    } else {
                        toastShort(this, "手机号长度不对，请输入11位手机号！");
                    }
                break;
            case R.id.tv_zhuce:
                startActivity(new Intent(LoginActivity.this, ZhuCeActivity.class));
                finish();
            case R.id.img_del:
                phone_num.setText("");
                et_pwd.setText("");
                break;
            case R.id.txt_fuwu:
                // TermSheetActivity reads "temp", with 1 as its default, to choose the text it
                // shows. txt_fuwu2 sends 2.
                intent.putExtra("temp",1);
                intent.setClass(LoginActivity.this, TermSheetActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_fuwu2:
                intent.putExtra("temp",2);
                intent.setClass(LoginActivity.this, TermSheetActivity.class);
                startActivity(intent);
                break;
            case R.id.img_xianshi:
                // The first tap shows the password in plain text with the kejian icon. The next
                // tap restores PasswordTransformationMethod and the buke icon.
                if (isOpenEye==false){
                    img_xianshi.setImageResource(R.mipmap.kejian);
                    isOpenEye=true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    img_xianshi.setImageResource(R.mipmap.buke);
                    isOpenEye=false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * Shows the dialog and then posts the trimmed phone as "telno", the trimmed password as "pwd"
     * and the push client id as "cid". The reply is handled on the callback below, and the
     * activity stays open until a "0" code arrives.
     */
    private void GetCode() {
        dialog.show();
        OkGo.<String>post("http://recycle.example/api/login")
                .params("telno",phone_num.getText().toString().trim())//手机号
                .params("pwd",et_pwd.getText().toString().trim())
                .params("cid",PushManager.getInstance().getClientid(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getlogin_url = response.body();
                        Log.i("TAG","getlogin_url=="+getlogin_url);
                        Gson gson=new Gson();
                        // The whole body is parsed into MyinfoBean, and code decides the outcome.
                        // The profile values read below all come from data.app in this reply.
                        bean=gson.fromJson(getlogin_url,MyinfoBean.class);
                        String code=bean.getCode();
                        if (code.equals("0")){
                            preferences.savepwd(et_pwd.getText().toString());
                            preferences.savePhone(phone_num.getText().toString());
                            preferences.saveLianXiRen(bean.getData().getApp().getLianxiren());
                            preferences.savekind(bean.getData().getApp().getKind());
                            preferences.saveshoujihao(bean.getData().getApp().getShoujihao());
                            preferences.savedianhua(bean.getData().getApp().getDianhua());
                            preferences.savedizhi(bean.getData().getApp().getDizhi());
                            preferences.savegongsimingcheng(bean.getData().getApp().getGongsimingcheng());
                            preferences.savefanwei(bean.getData().getApp().getFanwei());
                            // The flag is saved last, after the credentials and every profile
                            // field.
                            preferences.saveFlag(true);
                            Intent intent=new Intent();
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (code.equals("100")){
                            Toast.makeText(LoginActivity.this,bean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }
    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }
}
