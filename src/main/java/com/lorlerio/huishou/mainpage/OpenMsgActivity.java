/*
 * Displays one message whose time, id, title and body arrive as Intent extras, and reports the
 * message as read to the server. initView finds the views and attaches the back listener. It then
 * fills the texts from the extras and finally posts the id. initData must run before isRead,
 * because isRead sends msgId, which only initData assigns.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;

public class OpenMsgActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout open_back;
    private TextView open_time,open_data,open_title;
    private String msgId;
    private String time;
    private String title;
    private String msgdata;
    private BaseBean bean;

    @Override
    public int intiLayout() {
        return R.layout.activity_open_msg;

    }

    @Override
    public void initView() {
        // The views are looked up by hand after the layout from intiLayout is in place; initView
        // relies on BaseActivity having already set that layout.
        open_back = (RelativeLayout) findViewById(R.id.open_back);
        open_time = (TextView) findViewById(R.id.open_time);
        open_data = (TextView) findViewById(R.id.open_data);
        open_title = (TextView) findViewById(R.id.open_title);

        initListener();

        initData();
        isRead();
    }

    private void isRead() {

        String url="http://test-api.example/appapi/msgisread";
        // The message id is sent as reco_no; if the "msgId" extra was absent, msgId is null at
        // this point.
        OkGo.<String>post(url)
                .params("reco_no",msgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data=response.body();
                        Log.i("TAG","消息打开=="+data);
                        Gson gson=new Gson();
                        // The reply is parsed into the shared BaseBean field; only its code is
                        // read here.
                        bean=gson.fromJson(data,BaseBean.class);
                        bean.getCode().equals("2002");
                    }
                });
    }

    private void initData() {
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        msgId = intent.getStringExtra("msgId");
        title = intent.getStringExtra("title");
        msgdata = intent.getStringExtra("msgdata");
        open_title.setText(title);
        open_time.setText(time);
        open_data.setText(msgdata);
    }

    private void initListener() {
        // Only open_back is registered, so onClick's default branch does nothing for any other
        // view.
        open_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_back:
                finish();
                break;
            default:
                break;
        }
    }
}
