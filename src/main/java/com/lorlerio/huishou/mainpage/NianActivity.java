/*
 * Displays one record passed in through the intent as a NianlieBean.RowsBean under "nianBean",
 * together with an int "isTag" that decides what the queding button does. With isTag 1 the button
 * submits a confirmation via tijiao; with 2 it opens NianPingActivity with the record's reco_no;
 * with any other value it is hidden. The activity is subscribed to the default EventBus between
 * onCreate and onDestroy, and any BaseBean event hides the button.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.bean.NianlieBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NianActivity extends BaseActivity {
    /**
     * Each TextView that getData fills is paired with exactly one getter of the record bean.
     */
    TextView queding, chezhuming, fuzedian, chepai, kehudian, dizhi, pinpai, chexing, chenianxian, fuzeming, chexingri, chexingshi, cheyingri, cheyingshi, cheqiangri, chebaoshi, cheshangri, cheshangshi, chechaori;
    TextView chechaoshi, guaxingri, guaxingshi, guayingri, guayingshi, guaqiangri, guabaoshi, guashangri, guashangshi, guachaori, guachaoshi, cheguansuo, nianshenche, guapaizhuan, nianzhuanke, houtai;
    TextView luru, banlishi;

    private LoadingDialog dialog;
    private MySharedPreferences preferences;
    private NianlieBean.RowsBean nianBean;

    /**
     * Stays 0 when there are no extras or no "isTag" extra, which hides the button.
     */
    private int isTag;
    /**
     * reco_no identifies the record in tijiao's request and is the extra passed to
     * NianPingActivity.
     */
    private String reco_no, kehu_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription tied to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {

        preferences = new MySharedPreferences(this);

        dialog = new LoadingDialog(this);
        // The loading dialog cannot be dismissed by the user; only tijiao's onFinish closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Without extras, getData is skipped, the fields keep their layout text and isTag stays 0.
        if (getIntent().getExtras() != null) {
            isTag = getIntent().getIntExtra("isTag", 0);
            nianBean = (NianlieBean.RowsBean) getIntent().getSerializableExtra("nianBean");
            getData(nianBean);
        }

        if (isTag == 1) {
            queding.setText("确定完成");
        } else if (isTag == 2) {
            queding.setText("评价");
        } else {
            queding.setVisibility(View.GONE);
        }

    }

    /**
     * Caches reco_no and kehu_no, then copies each string of the bean into its TextView one to
     * one.
     */
    private void getData(NianlieBean.RowsBean bean) {
        reco_no = bean.getReco_no();
        kehu_no = bean.getKehu_no();

        chezhuming.setText(bean.getChe_xingming());
        chepai.setText(bean.getChe_no());
        kehudian.setText(bean.getChe_shouji());
        dizhi.setText(bean.getDizhi());
        pinpai.setText(bean.getPinpai());
        chexing.setText(bean.getChexing());
        chenianxian.setText(bean.getChe_nianxian());
        fuzeming.setText(bean.getShiji_fuzeren());
        fuzedian.setText(bean.getShiji_fuzeren_shouji());
        chexingri.setText(bean.getZhu_xsz_nianshen_rq());
        chexingshi.setText(bean.getZhu_xsz_yuyue_rq());
        guaxingri.setText(bean.getGua_xsz_nianshen_rq());
        guaxingshi.setText(bean.getGua_xsz_yuyue_rq());
        cheyingri.setText(bean.getZhu_yyz_nianshen_rq());
        cheyingshi.setText(bean.getZhu_yyz_yuyue_rq());
        guayingri.setText(bean.getGua_yyz_nianshen_rq());
        guayingshi.setText(bean.getGua_yyz_yuyue_rq());
        cheqiangri.setText(bean.getZhu_qiangxian_daoqi_rq());
        chebaoshi.setText(bean.getZhu_qiangxian_xubao_rq());
        guaqiangri.setText(bean.getGua_qiangxian_daoqi_rq());
        guabaoshi.setText(bean.getGua_qiangxian_xubao_rq());
        cheshangri.setText(bean.getZhu_shangye_daoqi_rq());
        cheshangshi.setText(bean.getZhu_shangye_xubao_rq());
        guashangri.setText(bean.getGua_shangye_daoqi_rq());
        guashangshi.setText(bean.getGua_shangye_xubao_rq());
        chechaori.setText(bean.getZhu_chaopei_daoqi_rq());
        chechaoshi.setText(bean.getZhu_chaopei_xubao_rq());
        guachaori.setText(bean.getGua_chaopei_daoqi_rq());
        guachaoshi.setText(bean.getGua_chaopei_xubao_rq());
        cheguansuo.setText(bean.getCheguansuo());
        houtai.setText(bean.getZhuanhoutaishuoming());
        guapaizhuan.setText(bean.getNianshen_zhuanyuan());
        luru.setText(bean.getUsername());
        nianzhuanke.setText(bean.getZhuankehushuoming());
    }

    /**
     * Any BaseBean posted to the default bus hides the button, whatever its content. With the
     * default thread mode, it runs on the posting thread.
     */
    @Subscribe
    public void onNewscarEvent(BaseBean baseBean) {
        queding.setVisibility(View.GONE);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_nian;
    }

    /**
     * Back closes the screen. For queding, isTag 1 submits, 2 opens NianPingActivity, and any
     * other value does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.come_back:
                finish();
                break;
            case R.id.queding:
                if (isTag == 1) {
                    tijiao();
                } else if (isTag == 2) {
                    Intent intent = new Intent(NianActivity.this, NianPingActivity.class);
                    intent.putExtra("reco_no", reco_no);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends the stored phone and reco_no. Only a response code equal to "2002" shows the success
     * toast and closes the activity; any other code shows the server's msg and keeps the screen
     * open.
     */
    private void tijiao() {
        dialog.show();
        OkGo.<String>post("http://app-api.example/appapi/nianshenqueren")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "提交年审记录==" + body);

                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(body, BaseBean.class);
                        String code = bean.getCode();
                        if (code.equals("2002")) {
                            toastShort(NianActivity.this, "确认年审成功");
                            finish();
                        } else {
                            toastShort(NianActivity.this, bean.getMsg());
                        }
                    }

                    // OkGo calls onFinish once the request ends, so the dialog closes after either
                    // success or error.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }
}
