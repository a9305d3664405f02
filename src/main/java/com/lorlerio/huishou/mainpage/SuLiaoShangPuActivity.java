/*
 * Shows one merchant's shop, chosen by the "telno" extra: a profile fetched once, and a paged list
 * of posts of the selected kind. Each kind has its own refresh layout and adapter, and the two
 * share one page counter and the kind field. Pull, load-more, resume and tab clicks all end in
 * postgongqiu, which reads kind and page when it is called. A tab click sets kind before it
 * triggers the refresh, so the request goes to the list being shown. Without a stored phone the
 * user is sent to LoginActivity.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.SuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ShangPuBean;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

/**
 * A trusted merchant's shop (from ShangJiaSearchAdapter, by the "telno" extra): the profile and
 * the merchant's plastic supply and demand posts, as ShangPuActivity shows the waste ones.
 */
public class SuLiaoShangPuActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rvZichanchuzhi, rvZhaoBiao;
    private SuLiaoGongQiuSearchAdapter shangpinChaAdp, zhaobiaoChaAdp;
    private SmartRefreshLayout refreshLayout, refreshLayout1;
    /**
     * One counter for both lists. It is reset to 1 on every pull-to-refresh, resume and tab
     * switch, so it only tracks the list currently shown.
     */
    private int page = 1;
    private TextView tv_zichanchuzhi_di, tv_zhaobiao_di, tvJianjieTop, tvGongqiuTop;
    private View llJianjie, llGongqiu;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    /** "gongying" fills rvZichanchuzhi, "qiugou" rvZhaoBiao. */
    private String kind = "gongying";
    /**
     * Stays empty, or becomes null if the extra is absent; in both cases postgongqiu returns
     * before any request and the profile is never fetched.
     */
    private String telno = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_shangpu;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        rvZhaoBiao = findViewById(R.id.rv_zhaobiao);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout1 = findViewById(R.id.refreshLayout1);
        tv_zichanchuzhi_di = findViewById(R.id.tv_gongyingxinxi_di);
        tv_zhaobiao_di = findViewById(R.id.tv_qiugouxinxi_di);
        tvJianjieTop = findViewById(R.id.tv_jianjie_top);
        tvGongqiuTop = findViewById(R.id.tv_gongqiu_top);
        llJianjie = findViewById(R.id.ll_jianjie);
        llGongqiu = findViewById(R.id.ll_gongqiu);
        for (int id : new int[]{R.id.newcar_back, R.id.rl_zichan_ding, R.id.rl_zhaobiao_ding, R.id.rl_jianjie, R.id.rl_gongqiu}) {
            findViewById(id).setOnClickListener(this);
        }
        shangpinChaAdp = initList(refreshLayout, rvZichanchuzhi);
        zhaobiaoChaAdp = initList(refreshLayout1, rvZhaoBiao);
        // finish() does not return, so the rest of initView still runs after LoginActivity is
        // started.
        if (TextUtils.isEmpty(preferences.getPhone())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        telno = getIntent().getStringExtra("telno");
        // TextUtils.isEmpty also treats a null extra as empty.
        if (!TextUtils.isEmpty(telno)) {
            getshangpuinfo();
        }
    }

    /**
     * Both layouts get the same listeners, and they load whichever kind is current. Only the
     * layout of the current kind is visible (see onClick), so a gesture always acts on the list it
     * belongs to.
     */
    private SuLiaoGongQiuSearchAdapter initList(SmartRefreshLayout layout, RecyclerView list) {
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                postgongqiu();
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError steps it back if the load fails.
                page++;
                postgongqiu();
            }
        });
        // Blocks touches on the rows while a refresh or load is running.
        layout.setDisableContentWhenRefresh(true);
        layout.setDisableContentWhenLoading(true);
        layout.setHeaderInsetStart(Constants.HEADER_INSETSTART);
        SuLiaoGongQiuSearchAdapter adapter = new SuLiaoGongQiuSearchAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start as well, so the first page of the current kind is
        // loaded on every return to the foreground.
        if (!TextUtils.isEmpty(preferences.getPhone())) {
            page = 1;
            postgongqiu();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void postgongqiu() {
        if (TextUtils.isEmpty(telno)) {
            return;
        }
        loadingDialog.show();
        // The adapter and layout are fixed when the request is sent, so the callback fills the
        // list that was asked for even if kind changes before the reply.
        final boolean gongying = kind.equals("gongying");
        final SuLiaoGongQiuSearchAdapter adapter = gongying ? shangpinChaAdp : zhaobiaoChaAdp;
        final SmartRefreshLayout layout = gongying ? refreshLayout : refreshLayout1;
        OkGo.<String>post(BaseUrlData.getsuliaogongqiubytelnourl).params("telno", telno).params("kind", kind).params("page", page).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.i("TAG", "getsuliaogongqiubytelnourl==" + json);
                SuLiaoGongQiuBean gongqiubean = new Gson().fromJson(json, SuLiaoGongQiuBean.class);
                String code = gongqiubean.getCode();
                if (code.equals("0")) {
                    // An empty result clears the list, shows the empty view and turns off
                    // load-more.
                    if (gongqiubean.getData().getCount() == 0) {
                        adapter.clearData();
                        adapter.setEmptyView(EmptyView.Empty(SuLiaoShangPuActivity.this, gongying ? rvZichanchuzhi : rvZhaoBiao));
                        layout.setEnableLoadMore(false);
                    } else if (page == 1) {
                        // Re-enables load-more, which an earlier empty result may have turned off.
                        layout.setEnableLoadMore(true);
                        adapter.replaceData(gongqiubean.getData().getData());
                    } else {
                        adapter.addData(gongqiubean.getData().getData());
                        // A short page ends paging. On page 1 no such check runs, so load-more
                        // stays on even for a short first page.
                        if (gongqiubean.getData().getData().size() < Constants.PAGE_SIZE) {
                            layout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (code.equals("100")) {
                    Toast.makeText(SuLiaoShangPuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a failed load-more is rolled back. For example, page 2 fails, page drops to
                // 1, and onFinish then calls finishRefresh instead of finishLoadMore.
                if (page > 1) {
                    page--;
                    layout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
                // The finish call is chosen from page as it stands when the request ends, not when
                // it started.
                if (page == 1) {
                    layout.finishRefresh();
                } else {
                    layout.finishLoadMore();
                }
            }
        });
    }

    private void getshangpuinfo() {
        loadingDialog.show();
        OkGo.<String>post(BaseUrlData.getshangpubytelno_url).params("telno", telno).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShangPuBean shangpubean = new Gson().fromJson(response.body(), ShangPuBean.class);
                // Only the first record is shown. If the code is not "0", the data is null or the
                // count is 0, the views keep their layout text.
                if (shangpubean.getCode().equals("0") && shangpubean.getData() != null && shangpubean.getData().getCount() > 0) {
                    ShangPuBean.DataBeanX.DataBean model = shangpubean.getData().getData().get(0);
                    // Paired by index with values below: each id gets the value at the same
                    // position, and title gets the company name. Both arrays must keep the same
                    // length and order.
                    int[] ids = {R.id.jianjie, R.id.years, R.id.hangye, R.id.jingyingmoshi, R.id.zhuying, R.id.lianxiren,
                            R.id.shoujihao, R.id.dianhua, R.id.dizhi, R.id.email, R.id.title};
                    String[] values = {model.getJianjie(), model.getYears(), model.getHangye(), model.getJingyingmoshi(),
                            model.getZhuying(), model.getLianxiren(), model.getShoujihao(), model.getDianhua(), model.getDizhi(),
                            model.getEmail(), model.getGongsimingcheng()};
                    for (int i = 0; i < ids.length; i++) {
                        ((TextView) findViewById(ids[i])).setText(values[i]);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newcar_back:
                finish();
                break;
            case R.id.rl_jianjie:
            case R.id.rl_gongqiu:
                // 公司简介 or 供求信息: the tab's icon and panel are shown.
                boolean jianjie = v.getId() == R.id.rl_jianjie;
                tvJianjieTop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(jianjie ? R.mipmap.gy_gs_f : R.mipmap.gy_sg_x), null, null);
                tvGongqiuTop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(jianjie ? R.mipmap.gq_xx_x : R.mipmap.gq_xx_f), null, null);
                llJianjie.setVisibility(jianjie ? View.VISIBLE : View.GONE);
                llGongqiu.setVisibility(jianjie ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_zichan_ding:
            case R.id.rl_zhaobiao_ding:
                // 供应信息 or 求购信息: the tab's list is shown and reloaded from the first page.
                kind = v.getId() == R.id.rl_zichan_ding ? "gongying" : "qiugou";
                tv_zichanchuzhi_di.setBackground(ContextCompat.getDrawable(this, kind.equals("gongying") ? R.color.weixin_lv : R.color.white));
                tv_zhaobiao_di.setBackground(ContextCompat.getDrawable(this, kind.equals("gongying") ? R.color.white : R.color.weixin_lv));
                page = 1;
                refreshLayout.setVisibility(kind.equals("gongying") ? View.VISIBLE : View.GONE);
                refreshLayout1.setVisibility(kind.equals("gongying") ? View.GONE : View.VISIBLE);
                (kind.equals("gongying") ? refreshLayout : refreshLayout1).autoRefresh();
                break;
        }
    }
}
