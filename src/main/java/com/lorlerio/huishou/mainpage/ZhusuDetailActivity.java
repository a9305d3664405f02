/*
 * Shows one booking of lodging and parking. The booking row arrives serialized in the intent, and
 * its fields fill the header, totals and remark. The lodging and parking sections are either
 * hidden or filled by a request that posts the booking number. initView runs these steps in order:
 * it finds the views, gives the two lists their adapters, and only then starts the requests,
 * because their callbacks write into those adapters. If the intent carries no booking, the screen
 * stays blank and nothing is requested.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.mainpage.adapter.TingcheDetailAdp;
import com.lorlerio.huishou.mainpage.adapter.ZhusuDetailAdp;
import com.lorlerio.huishou.mainpage.bean.TingcheDetailResp;
import com.lorlerio.huishou.mainpage.bean.WodeZhuResp;
import com.lorlerio.huishou.mainpage.bean.ZhusuDetailResp;

/**
 * 我的预约停车住宿详情
 * 预约单由列表整条传入（"bean"），住宿和停车明细按预约单号取回
 */
public class ZhusuDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout comeBack;
    private TextView zhuDianming, zhuDizhi, zhuDianhua;
    private TextView yuyueNoTxt, shijianTxt, createdateTxt, statusTxt;
    private TextView zhusuDal, tingcheDal, zongjiaTxt, beizhuTxt;
    private LinearLayout zhusuLayout, tingcheLayout;
    private RecyclerView zhusuRvXi, tingcheRvXi;
    private ZhusuDetailAdp zhusuDetailAdp;
    private TingcheDetailAdp tingcheDetailAdp;
    /**
     * Booking read from the intent extra; both requests send its yuyue_no, so it must be set
     * before either starts.
     */
    private WodeZhuResp.RowsBean rowsBean;

    /**
     * Layout id for the content view; it must contain every id looked up in initView.
     */
    @Override
    public int intiLayout() {
        return R.layout.act_zhusu_detail;
    }

    @Override
    public void initView() {
        comeBack = findViewById(R.id.come_back_rl);
        zhuDianming = findViewById(R.id.zhu_dianming);
        zhuDizhi = findViewById(R.id.zhu_dizhi);
        zhuDianhua = findViewById(R.id.zhu_dianhua);
        yuyueNoTxt = findViewById(R.id.yuyue_no_txt);
        shijianTxt = findViewById(R.id.shijian_txt);
        createdateTxt = findViewById(R.id.createdate_txt);
        statusTxt = findViewById(R.id.status_txt);
        zhusuDal = findViewById(R.id.zhusu_dal);
        tingcheDal = findViewById(R.id.tingche_dal);
        zongjiaTxt = findViewById(R.id.zongjia_txt);
        beizhuTxt = findViewById(R.id.beizhu_txt);
        zhusuLayout = findViewById(R.id.zhusu_layout);
        tingcheLayout = findViewById(R.id.tingche_layout);
        zhusuRvXi = findViewById(R.id.zhusu_rv_xi);
        tingcheRvXi = findViewById(R.id.tingche_rv_xi);
        // Only these two views use this activity as their listener, so onClick sees only their
        // ids.
        comeBack.setOnClickListener(this);
        zhuDianhua.setOnClickListener(this);

        // Must come before the requests below, because their callbacks call replaceData on these
        // adapters.
        initRecyclerView();

        rowsBean = (WodeZhuResp.RowsBean) getIntent().getSerializableExtra("bean");
        if (rowsBean != null) {
            zhuDianming.setText(rowsBean.getCp_name());
            zhuDizhi.setText(rowsBean.getCp_address());
            // The phone line shows dept_reserve; onClick later dials whatever text this view
            // holds.
            zhuDianhua.setText(rowsBean.getDept_reserve());
            yuyueNoTxt.setText(rowsBean.getYuyue_no());
            shijianTxt.setText(rowsBean.getYuyue_date());
            createdateTxt.setText(rowsBean.getCreatedate());
            statusTxt.setText(rowsBean.getStatus());
            // 与列表一致：待支付为红色，其余为绿色
            if ("待支付".equals(rowsBean.getStatus())) {
                statusTxt.setTextColor(ContextCompat.getColor(this, R.color.red_bg));
            } else {
                statusTxt.setTextColor(ContextCompat.getColor(this, R.color.lvse_text));
            }
            zhusuDal.setText(rowsBean.getZhusu_je());
            tingcheDal.setText(rowsBean.getTingche_je());
            zongjiaTxt.setText(rowsBean.getYuyue_je());
            beizhuTxt.setText(rowsBean.getRemark());

            // zhusu、tingche 为 "1" 时表示预约了住宿、停车，才去取对应明细
            if ("1".equals(rowsBean.getZhusu())) {
                zhusuHttp();
            } else {
                zhusuLayout.setVisibility(View.GONE);
            }
            if ("1".equals(rowsBean.getTingche())) {
                tingcheHttp();
            } else {
                tingcheLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each list gets a vertical LinearLayoutManager and an empty adapter, which the matching
     * request fills later.
     */
    private void initRecyclerView() {
        zhusuDetailAdp = new ZhusuDetailAdp();
        zhusuRvXi.setLayoutManager(new LinearLayoutManager(this));
        zhusuRvXi.setAdapter(zhusuDetailAdp);

        tingcheDetailAdp = new TingcheDetailAdp();
        tingcheRvXi.setLayoutManager(new LinearLayoutManager(this));
        tingcheRvXi.setAdapter(tingcheDetailAdp);
    }

    /**
     * 住宿明细
     */
    private void zhusuHttp() {
        // Posts yuyue_no as a form field, and the reply body is parsed into ZhusuDetailResp.
        OkGo.<String>post(BaseUrlData.getzhusumx_url)
                .params("yuyue_no", rowsBean.getYuyue_no())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "住宿明细==" + body);
                        ZhusuDetailResp resp = new Gson().fromJson(body, ZhusuDetailResp.class);
                        // Only code "1000" replaces the rows. Any other code, or a request that
                        // never reaches onSuccess, leaves the list as it was while the section
                        // stays visible.
                        if (resp.getCode().equals("1000")) {
                            zhusuDetailAdp.replaceData(resp.getRows());
                        }
                    }
                });
    }

    /**
     * 停车明细
     */
    private void tingcheHttp() {
        // Same flow as zhusuHttp against the parking endpoint, filling the parking list from
        // TingcheDetailResp.
        OkGo.<String>post(BaseUrlData.gettingchemx_url)
                .params("yuyue_no", rowsBean.getYuyue_no())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "停车明细==" + body);
                        TingcheDetailResp resp = new Gson().fromJson(body, TingcheDetailResp.class);
                        if (resp.getCode().equals("1000")) {
                            tingcheDetailAdp.replaceData(resp.getRows());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.come_back_rl:
                finish();
                break;
            case R.id.zhu_dianhua:
                // Passes the displayed text, taken from the booking's dept_reserve, to callPhone.
                callPhone(zhuDianhua.getText().toString());
                break;
            default:
                break;
        }
    }
}
