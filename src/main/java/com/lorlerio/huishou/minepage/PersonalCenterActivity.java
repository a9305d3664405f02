/*
 * Shows the signed-in user's phone and name from MySharedPreferences and lets the user edit the
 * name in place. The screen switches between a view mode (qurey_personal and center_back shown)
 * and an edit mode (edit_personal, edit_btn and edit_back shown) by changing visibilities.
 * onClick, onKeyUp and the save callback each set these same views. Saving posts the trimmed name
 * with the stored phone. Only a response code of "2002" writes the name back to preferences and
 * refreshes the labels.
 */
package com.lorlerio.huishou.minepage;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout center_back;//返回上一级
    private RelativeLayout edit_name;//编辑姓名
    private RelativeLayout edit_btn;//保存按钮
    private RelativeLayout edit_photo;//编辑头像
    private LinearLayout qurey_personal;//查询人信息
    private LinearLayout edit_personal;//编辑人信息
    private RelativeLayout edit_back;//编辑后返回
    private TextView personal_name;//展示姓名
    private TextView personal_phone;//展示手机号
    private EditText edit_clname;//编辑姓名
    private MySharedPreferences preferences;
    private BaseBean bean;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Time in milliseconds of the last back press that returned to view mode. Starting at 0 makes
     * the first press always count as outside the 2000 ms window.
     */
    private long firstTime = 0;

    @Override
    public int intiLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        center_back = (RelativeLayout) findViewById(R.id.center_back);
        edit_name = (RelativeLayout) findViewById(R.id.edit_name);
        edit_btn = (RelativeLayout) findViewById(R.id.edit_btn);
        edit_photo = (RelativeLayout) findViewById(R.id.edit_photo);
        qurey_personal = (LinearLayout) findViewById(R.id.qurey_personal);
        edit_personal = (LinearLayout) findViewById(R.id.edit_personal);
        personal_name = (TextView) findViewById(R.id.personal_name);
        personal_phone = (TextView) findViewById(R.id.personal_phone);
        edit_clname = (EditText) findViewById(R.id.edit_clname);
        edit_back = (RelativeLayout) findViewById(R.id.edit_back);
        sharedPreferences = this.getSharedPreferences("name", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored phone and name each time the screen comes to the front, so a name
        // saved to preferences elsewhere shows without recreating the activity.
        initData();
    }

    private void initData() {
        personal_phone.setText(preferences.getPhone());
        personal_name.setText(preferences.getName());
    }

    private void initListener() {
        center_back.setOnClickListener(this);
        edit_photo.setOnClickListener(this);
        edit_name.setOnClickListener(this);
        edit_btn.setOnClickListener(this);
        edit_back.setOnClickListener(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press more than 2000 ms after the recorded one leaves edit mode, resets the
            // timer and consumes the event. For example, if the last recorded press was at 10000
            // ms, a press at 12500 ms stays on screen, while one at 11500 ms finishes the
            // activity.
            if (System.currentTimeMillis() - firstTime > 2000) {
                firstTime = System.currentTimeMillis();
                edit_btn.setVisibility(View.GONE);
                qurey_personal.setVisibility(View.VISIBLE);
                edit_personal.setVisibility(View.GONE);
                edit_back.setVisibility(View.GONE);
                center_back.setVisibility(View.VISIBLE);
                return true;
            } else {
                // Finishing here falls through to super.onKeyUp, so the base handling still
                // receives the back key.
                PersonalCenterActivity.this.finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.center_back:
                this.finish();
                break;
            case R.id.edit_name:
                edit_btn.setVisibility(View.VISIBLE);
                qurey_personal.setVisibility(View.GONE);
                edit_personal.setVisibility(View.VISIBLE);
                edit_back.setVisibility(View.VISIBLE);
                center_back.setVisibility(View.GONE);
                // Prefills the editor with the stored name and moves the cursor after its last
                // character. For example, a 3-character name gets selection index 3.
                edit_clname.setText(preferences.getName());
                int length = edit_clname.getText().toString().length();
                edit_clname.setSelection(length);
                break;
            case R.id.edit_btn:
                // Only the back controls are switched here. The form panels return to view mode in
                // the callback, and only when the server accepts the change.
                edit_back.setVisibility(View.GONE);
                center_back.setVisibility(View.VISIBLE);
                editHttp();
                break;
            case R.id.edit_back:
                edit_btn.setVisibility(View.GONE);
                qurey_personal.setVisibility(View.VISIBLE);
                edit_personal.setVisibility(View.GONE);
                edit_back.setVisibility(View.GONE);
                center_back.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void editHttp() {
        // The name is trimmed both here and when saved locally, so surrounding spaces are never
        // sent or stored.
        OkGo.<String>post("http://backend.example/appapi/saveusername")
                .params("telno", preferences.getPhone())
                .params("name", edit_clname.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "修改名字==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, BaseBean.class);
                        // Code "2002" means the save succeeded: return to view mode, store the
                        // trimmed name and reload both labels from preferences. Any other code
                        // keeps the edit form shown and toasts the server's message.
                        if (bean.getCode().equals("2002")) {
                            edit_btn.setVisibility(View.GONE);
                            qurey_personal.setVisibility(View.VISIBLE);
                            edit_personal.setVisibility(View.GONE);
                            preferences.saveName(edit_clname.getText().toString().trim());
                            initData();
                            toastShort(PersonalCenterActivity.this, "保存成功！");
                        } else {
                            toastShort(PersonalCenterActivity.this, bean.getMsg());
                        }

                    }
                });
    }
}
