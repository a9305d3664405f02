/*
 * Sends one push request over HTTP as soon as an instance is constructed. The constructor reads
 * the sender's phone from MySharedPreferences, then posts the receiver, title and content with a
 * fixed receiver kind. The reply is parsed into the BaseBean field, and the caller gets neither a
 * result nor a callback.
 */
package com.lorlerio.huishou.getui;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class SendMsgUtils {


    private Context context;
    private MySharedPreferences preferences;
    private BaseBean bean;
    public SendMsgUtils(Context context, String receiver,String title,String content){
        this.context = context;
        preferences = new MySharedPreferences(this.context);
        // The request is posted from the constructor, so each new instance sends one message, and
        // construction returns before the reply arrives.
        postHttp(receiver,title,content);
    }

    /**
     * @param receiver 接收者
     * @param title    推送标题
     * @param content  推送内容
     */
    private void postHttp(String receiver, String title, String content) {


        OkGo.<String>post("http://push-host.example/appapi/tuisong")
                .params("sender", preferences.getPhone())
                .params("receiver", receiver)
                .params("receiverkind", "门店")
                .params("title", title)
                .params("content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String content = response.body();
                        Gson gson = new Gson();
                        // This runs in OkGo's success callback after the constructor has returned;
                        // the body is parsed with Gson into the field.
                        bean = gson.fromJson(content, BaseBean.class);
                    }
                });
    }
}
