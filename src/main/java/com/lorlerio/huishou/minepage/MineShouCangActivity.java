/*
 * Lists one kind of record, taken from the "kind" extra, across three tabs: 资产处置, 招标 and 供求. Each
 * tab has its own refresh layout, RecyclerView and adapter, kept in parallel arrays indexed by
 * shown. posthttp picks the URL for the current tab, sends kind and page, and parses the reply
 * with that tab's bean. check handles error and empty replies, and UpdateData replaces or appends
 * rows. A tab click rewrites kind with the tab's prefix and auto-refreshes that tab's layout,
 * whose listener resets page to 1 and calls posthttp.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.GongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZhaoBiaoSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZiCHanChuZhiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.mainpage.bean.ZhaoBiaoBean;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

/**
 * 我的收藏、锁定、查看、浏览（废旧）：资产处置、招标、废旧供求三个列表，同 MineShouCangSuLiaoActivity.
 */
public class MineShouCangActivity extends BaseActivity implements View.OnClickListener {
    /**
     * lists, layouts and tabs share one index order, which matches shown: 0, 1, 2.
     */
    RecyclerView[] lists;
    SmartRefreshLayout[] layouts;
    TextView[] tabs;
    private MySharedPreferences preferences;
    /**
     * Shared by all three tabs. It is reset by refresh, resume and tab click, and incremented by
     * load-more.
     */
    private int page = 1;
    /** The list shown: 0 资产处置, 1 招标, 2 供求. */
    private int shown = 0;
    private ZiCHanChuZhiSearchAdapter shangpinChaAdp;
    private ZhaoBiaoSearchAdapter zhaobiaoChaAdp;
    private GongQiuSearchAdapter gongqiuChaAdp;

    /**
     * 查看信息的kind
     * shoucang suoding chakan liulan（资产处置）
     * zhaobiaoshoucang zhaobiaochakan zhaobiaoliulan（招标）
     * gongqiushoucang gongqiuchakan gongqiuliulan（供求）
     */
    private String kind = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_shoucang;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        lists = new RecyclerView[]{findViewById(R.id.rv_zichanchuzhi), findViewById(R.id.rv_zhaobiao), findViewById(R.id.rv_gongqiu)};
        layouts = new SmartRefreshLayout[]{findViewById(R.id.refreshLayout), findViewById(R.id.refreshLayout1), findViewById(R.id.refreshLayout2)};
        tabs = new TextView[]{findViewById(R.id.tv_zichanchuzhi_di), findViewById(R.id.tv_zhaobiao_di), findViewById(R.id.tv_gongqiu_di)};
        shangpinChaAdp = new ZiCHanChuZhiSearchAdapter();
        zhaobiaoChaAdp = new ZhaoBiaoSearchAdapter();
        gongqiuChaAdp = new GongQiuSearchAdapter();
        // The array uses the raw type because an array of a generic type cannot be created; its
        // order must match lists.
        BaseQuickAdapter[] adapters = {shangpinChaAdp, zhaobiaoChaAdp, gongqiuChaAdp};
        // All three layouts get identical listeners that ignore which layout fired, so a pull
        // always reloads the tab in shown.
        for (int i = 0; i < 3; i++) {
            layouts[i].setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    page = 1;
                    posthttp();
                }
            });
            layouts[i].setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    page++;
                    posthttp();
                }
            });
            layouts[i].setDisableContentWhenRefresh(true);
            layouts[i].setDisableContentWhenLoading(true);
            layouts[i].setHeaderInsetStart(Constants.HEADER_INSETSTART);
            lists[i].setLayoutManager(new LinearLayoutManager(this));
            lists[i].setHasFixedSize(true);
            lists[i].setAdapter(adapters[i]);
        }
        findViewById(R.id.parts_back).setOnClickListener(this);
        findViewById(R.id.rl_zichan_ding).setOnClickListener(this);
        findViewById(R.id.rl_zhaobiao_ding).setOnClickListener(this);
        findViewById(R.id.rl_gongqiu_ding).setOnClickListener(this);

        TextView tv_title = findViewById(R.id.tv_title);
        // The extra must be present, because equals is called on it directly. It is expected in
        // plain form: shoucang, suoding, chakan or liulan.
        kind = getIntent().getStringExtra("kind");
        if (kind.equals("shoucang")) {
            tv_title.setText("我的收藏");
        } else if (kind.equals("suoding")) {
            // Only asset disposal posts are locked, so the tabs are hidden.
            tv_title.setText("我的锁定");
            findViewById(R.id.middle_layout).setVisibility(View.GONE);
        } else if (kind.equals("chakan")) {
            tv_title.setText("我的查看");
        } else if (kind.equals("liulan")) {
            tv_title.setText("我的浏览");
        }
    }

    /**
     * onresume查询数据，未登录则跳转登录页
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(preferences.getPhone())) {
            page = 1;
            // Reloads page 1 of whichever tab is current, not necessarily the first.
            posthttp();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void posthttp() {
        String[] urls = {BaseUrlData.getzichan_shoucang_url, BaseUrlData.getzhaobiaoshoucang_url, BaseUrlData.getgongqiushoucang_url};
        // The tab is captured so the reply is parsed with the bean of the tab that made the
        // request.
        final int tab = shown;
        OkGo.<String>post(urls[tab])
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "shoucang==" + body);
                        Gson gson = new Gson();
                        if (tab == 0) {
                            ZiChanChuZhiBean bean = gson.fromJson(body, ZiChanChuZhiBean.class);
                            // count is read only when the code is "0", so a "100" reply never
                            // reaches getData(). For example, code "0" with count 12 passes to
                            // UpdateData, and code "0" with count 0 empties the list.
                            if (check(bean.getCode(), bean.getMessage(), bean.getCode().equals("0") ? bean.getData().getCount() : 0)) {
                                UpdateData(shangpinChaAdp, bean.getData().getData());
                            }
                        } else if (tab == 1) {
                            ZhaoBiaoBean bean = gson.fromJson(body, ZhaoBiaoBean.class);
                            if (check(bean.getCode(), bean.getMessage(), bean.getCode().equals("0") ? bean.getData().getCount() : 0)) {
                                UpdateData(zhaobiaoChaAdp, bean.getData().getData());
                            }
                        } else {
                            GongQiuBean bean = gson.fromJson(body, GongQiuBean.class);
                            if (check(bean.getCode(), bean.getMessage(), bean.getCode().equals("0") ? bean.getData().getCount() : 0)) {
                                UpdateData(gongqiuChaAdp, bean.getData().getData());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (page == 1) {
                            // Ends the animation of the layout of the tab that made the request:
                            // the refresh for page 1 and the load-more otherwise.
                            layouts[tab].finishRefresh();
                        } else {
                            layouts[tab].finishLoadMore();
                        }
                    }
                });
    }

    /** Whether the answer has rows to show: code "100" shows its message, a count of 0 the empty view. */
    private boolean check(String code, String message, int count) {
        // Any code other than "0" and "100" shows nothing, leaves the rows as they are and returns
        // false.
        if (code.equals("100")) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else if (code.equals("0") && count == 0) {
            // The adapter is taken from the RecyclerView through the raw type, so one path clears
            // any of the three adapters.
            BaseQuickAdapter adapter = (BaseQuickAdapter) lists[shown].getAdapter();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(EmptyView.Empty(this, lists[shown]));
            layouts[shown].setEnableLoadMore(false);
        }
        // True only for code "0" with a positive count.
        return code.equals("0") && count > 0;
    }

    /**
     * Generic so that each adapter receives a list of its own row type.
     */
    private <T> void UpdateData(BaseQuickAdapter<T, ?> adapter, List<T> mlistdata) {
        if (page == 1) {
            layouts[shown].setEnableLoadMore(true);
            adapter.replaceData(mlistdata);
        } else {
            adapter.addData(mlistdata);
            // A short appended page is the last one. With a PAGE_SIZE of 10, a page of 3 rows
            // marks no more data.
            if (mlistdata.size() < Constants.PAGE_SIZE) {
                layouts[shown].finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.parts_back) {
            finish();
            return;
        }
        // A tab shows its list and asks for the same kind of record (shoucang...) of its part.
        shown = v.getId() == R.id.rl_zichan_ding ? 0 : v.getId() == R.id.rl_zhaobiao_ding ? 1 : 2;
        String[] prefixes = {"", "zhaobiao", "gongqiu"};
        // The kind loses any tab prefix and gets the new one: "zhaobiaoshoucang" with tab 2
        // becomes "shoucang" and then "gongqiushoucang", and with tab 0 it stays "shoucang".
        kind = prefixes[shown] + kind.replace("zhaobiao", "").replace("gongqiu", "");
        for (int i = 0; i < 3; i++) {
            tabs[i].setBackground(ContextCompat.getDrawable(this, i == shown ? R.color.weixin_lv : R.color.white));
            layouts[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
        }
        page = 1;
        // autoRefresh fires the layout's onRefresh, which resets page and calls posthttp for the
        // new tab.
        layouts[shown].autoRefresh();
    }
}
