/*
 * Shows one user's saved, locked, viewed or browsed records from one of three server lists. Each
 * list has its own RecyclerView, adapter and SmartRefreshLayout. The "kind" string from the
 * launching Intent decides which endpoint posthttp calls: plain kinds go to the first list, kinds
 * prefixed "zhaobiao" to the second and kinds prefixed "gongqiu" to the third, and the tab clicks
 * rewrite that prefix. All three lists share one page counter, which pull-to-refresh and onResume
 * reset to 1 and load-more increments before its request. Each response is parsed with Gson and
 * then fills the adapter, shows an empty view or toasts the server message, and onFinish ends the
 * matching refresh animation.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.SuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZhaoBiaoSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZhiPinChangSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.mainpage.bean.ZhaoBiaoBean;
import com.lorlerio.huishou.mainpage.bean.ZhiPinChangBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

/**
 * Overrides BaseActivity's intiLayout and initView hooks and acts as the single click listener for
 * the back button and the tab headers, telling them apart by view id in onClick.
 */
public class MineShouCangSuLiaoActivity extends BaseActivity implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    private RelativeLayout parts_back;
    /**
     * The views come in three pairs: rvZichanchuzhi with refreshLayout, rvZhaoBiao with
     * refreshLayout1, and rvGongQiu with refreshLayout2. Each onEmptyN, postFinishedN and
     * UpdateDataN method touches only its own pair.
     */
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    RecyclerView rvGongQiu;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    SmartRefreshLayout refreshLayout2;
    private RelativeLayout rl_zichan_ding;
    private RelativeLayout rl_zhaobiao_ding;
    private RelativeLayout rl_gongqiu_ding;
    private TextView tv_zichanchuzhi_di;
    private TextView tv_zhaobiao_di;
    private TextView tv_gongqiu_di;
    TextView tv_title;
    LinearLayout ll_status_bar;
    private LinearLayout middle_layout;

    private MySharedPreferences preferences;
    private LinearLayoutManager manager;

    //请求
    private ZhiPinChangBean bean;
    /**
     * The last parsed response of each list is kept in a field and overwritten on every onSuccess
     * of that list's request.
     */
    private ZhaoBiaoBean zhaobiaobean;
    private SuLiaoGongQiuBean gongqiubean;

    /**
     * One 1-based page number serves all three lists. onFinish reads it again when the request
     * ends rather than capturing it when the request is sent, so the value at that moment decides
     * which animation is closed.
     */
    private int page = 1;

    //    页面适配器
    private ZhiPinChangSearchAdapter shangpinChaAdp;
    private ZhaoBiaoSearchAdapter zhaobiaoChaAdp;
    private SuLiaoGongQiuSearchAdapter gongqiuChaAdp;

    /**
     * 查看信息的kind
     * shoucang
     * suoding
     * chakan
     * liulan
     * <p>
     * 查询招标信息的kind
     * zhaobiaoshoucang
     * zhaobiaochakan
     * zhaobiaoliulan
     * <p>
     * 查询供求信息的kind
     * gongqiushoucang
     * gongqiuchakan
     * gongqiuliulan
     */
    private String kind = "";


    @Override
    public int intiLayout() {
        return R.layout.activity_mine_shoucangsuliao;
    }

    @Override
    public void initView() {
        // preferences must exist before onResume reads the phone number from it.
        preferences = new MySharedPreferences(this);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = findViewById(R.id.drawerLayout);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        middle_layout = findViewById(R.id.middle_layout);

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //关闭手势滑动

        //获取相关内容
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        rvZhaoBiao = findViewById(R.id.rv_zhaobiao);
        rvGongQiu = findViewById(R.id.rv_gongqiu);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout1 = findViewById(R.id.refreshLayout1);
        refreshLayout2 = findViewById(R.id.refreshLayout2);

        rl_zichan_ding = findViewById(R.id.rl_zichan_ding);
        rl_zhaobiao_ding = findViewById(R.id.rl_zhaobiao_ding);
        rl_gongqiu_ding = findViewById(R.id.rl_gongqiu_ding);

        tv_zichanchuzhi_di = findViewById(R.id.tv_zichanchuzhi_di);
        tv_zhaobiao_di = findViewById(R.id.tv_zhaobiao_di);
        tv_gongqiu_di = findViewById(R.id.tv_gongqiu_di);

        tv_title = findViewById(R.id.tv_title);
        ll_status_bar = findViewById(R.id.ll_status_bar);

        // initData runs last because it creates the three adapters that the request callbacks
        // fill, and it reads kind, which posthttp needs.
        initListener();
        initrefreshLayout();
        initData();


    }

    /**
     * All three layouts get identical handlers. Refresh sets page to 1 and load-more advances it,
     * then both call posthttp, which picks the endpoint from kind, not from the layout that fired.
     */
    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                posthttp();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                posthttp();
            }
        });
        // Blocks touches on the list while a refresh or load-more runs, so rows are not tapped or
        // scrolled while the adapter is about to be replaced or extended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // All three headers use the same shared inset constant, so they line up the same way
        // whichever list is visible.
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);

        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                posthttp();
            }
        });
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                posthttp();
            }
        });
        refreshLayout1.setDisableContentWhenRefresh(true);
        refreshLayout1.setDisableContentWhenLoading(true);
        refreshLayout1.setHeaderInsetStart(Constants.HEADER_INSETSTART);

        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                posthttp();
            }
        });
        refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                posthttp();
            }
        });
        refreshLayout2.setDisableContentWhenRefresh(true);
        refreshLayout2.setDisableContentWhenLoading(true);
        refreshLayout2.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }

    /**
     * onresume查询数据，未登录则跳转登录页
     */
    @Override
    protected void onResume() {
        super.onResume();
        // An empty or missing phone number counts as logged out. The login screen is started
        // without finishing this activity, so coming back resumes here and the check runs again.
        if (!TextUtils.isEmpty(preferences.getPhone())) {
            // Each return to the screen reloads from page 1, so the adapter content is replaced
            // rather than appended to.
            page = 1;
            posthttp();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each list gets its own new LinearLayoutManager, because a RecyclerView needs a layout
     * manager of its own. setHasFixedSize tells it that item changes do not alter the
     * RecyclerView's own size.
     */
    private void initRecyclerView() {
        shangpinChaAdp = new ZhiPinChangSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }

    private void initRecyclerView1() {
        zhaobiaoChaAdp = new ZhaoBiaoSearchAdapter();
        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(this));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(zhaobiaoChaAdp);
    }

    private void initRecyclerView2() {
        gongqiuChaAdp = new SuLiaoGongQiuSearchAdapter();
        rvGongQiu.setLayoutManager(new LinearLayoutManager(this));
        rvGongQiu.setHasFixedSize(true);
        rvGongQiu.setAdapter(gongqiuChaAdp);
    }

    private void initData() {

        initRecyclerView();
        initRecyclerView1();
        initRecyclerView2();

        // The launching Intent must supply a non-null "kind", because every later branch calls
        // kind.equals. Only the four plain kinds set a title here; prefixed kinds keep whatever
        // title the layout declares.
        kind = getIntent().getStringExtra("kind");
        if (kind.equals("shoucang")) {
            tv_title.setText("我的收藏");
        } else if (kind.equals("suoding")) {
            tv_title.setText("我的锁定");
            middle_layout.setVisibility(View.GONE);

            ll_status_bar.setVisibility(View.GONE);
        } else if (kind.equals("chakan")) {
            tv_title.setText("我的查看");
        } else if (kind.equals("liulan")) {
            tv_title.setText("我的浏览");
        }
    }

    /**
     * Runs when the server reports a count of zero: it clears old rows, shows the empty
     * placeholder and switches load-more off. A later first-page UpdateData switches load-more
     * back on.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The page argument picks the animation to close: 1 means the request came from refresh or
     * onResume, anything higher from load-more. For example, after two load-mores page is 3, so
     * finishLoadMore runs.
     */
    public void postFinished(int page) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onEmpty1() {
        zhaobiaoChaAdp.clearData();
        zhaobiaoChaAdp.setEmptyView(EmptyView.Empty(this, rvZhaoBiao));
        refreshLayout1.setEnableLoadMore(false);
    }

    public void postFinished1(int page) {
        if (page == 1) {
            refreshLayout1.finishRefresh();
        } else {
            refreshLayout1.finishLoadMore();
        }
    }

    public void onEmpty2() {
        gongqiuChaAdp.clearData();
        gongqiuChaAdp.setEmptyView(EmptyView.Empty(this, rvGongQiu));
        refreshLayout2.setEnableLoadMore(false);
    }

    public void postFinished2(int page) {
        if (page == 1) {
            refreshLayout2.finishRefresh();
        } else {
            refreshLayout2.finishLoadMore();
        }
    }

    /**
     * Routes by kind to one of three requests. Only the ten values listed in the conditions send
     * anything.
     */
    private void posthttp() {
        if (kind.equals("shoucang") || kind.equals("suoding") || kind.equals("chakan") || kind.equals("liulan")) {
            postzichanchuzhi();
        } else if (kind.equals("zhaobiaoshoucang") || kind.equals("zhaobiaochakan") || kind.equals("zhaobiaoliulan")) {
            postzhaobiao();
        } else if (kind.equals("gongqiushoucang") || kind.equals("gongqiuchakan") || kind.equals("gongqiuliulan")) {
            postgongqiu();
        }
    }

    /**
     * 查询制品厂收藏信息请求
     */
    private void postzichanchuzhi() {

        /**
         * 传参说明
         * telno  手机号
         * kind   shoucang suoding chakan liulan
         * page  第几页  从1开始
         */
        OkGo.<String>post("http://api.example/api/getzhipinchangshoucang")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("page", page)
                .execute(new StringCallback() {
                    // The whole body is parsed as one ZhiPinChangBean. Code "0" means data came
                    // back, "100" carries a message to show, and any other code leaves the screen
                    // unchanged.
                    @Override
                    public void onSuccess(Response<String> response) {

                        String getzhiPinChangbean_url = response.body();
                        Log.i("TAG", "zichanchuzhi==" + getzhiPinChangbean_url);
                        Gson gson = new Gson();
                        bean = gson.fromJson(getzhiPinChangbean_url, ZhiPinChangBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            // A count of zero clears the rows already shown, on any page, through
                            // onEmpty.
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else {
                                // Page 1 replaces the adapter content and later pages append to
                                // it.
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }
                            }
                        } else if (code.equals("100")) {
                            // The server-supplied message is shown as is; the list keeps whatever
                            // rows it had before.
                            Toast.makeText(MineShouCangSuLiaoActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    // OkGo calls onFinish after either onSuccess or onError, so the refresh or
                    // load-more indicator stops even when the request fails.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        postFinished(page);
                    }
                });

    }

    /**
     * With b true the list is replaced and load-more is re-enabled, undoing onEmpty. Otherwise
     * rows are appended, and a page shorter than Constants.PAGE_SIZE marks the end. For example,
     * if PAGE_SIZE were 10 and page 3 returned 4 rows, finishLoadMoreWithNoMoreData runs and no
     * page 4 is requested. A short first page does not mark the end.
     */
    public void UpdateData(List<ZhiPinChangBean.DataBeanX.DataBean> mlistdata, boolean b) {
        if (b) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(mlistdata);
        } else {
            shangpinChaAdp.addData(mlistdata);
            if (mlistdata.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * 查询招标收藏信息请求
     */
    private void postzhaobiao() {

        /**
         * 传参说明
         * telno  手机号
         * kind   zhaobiaoshoucang zhaobiaochakan zhaobiaoliulan
         * page  第几页  从1开始
         */
        OkGo.<String>post("http://api.example/api/getzhaobiaoshoucang")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String getzhaobiao_url = response.body();
                        Log.i("TAG", "getzhaobiaoshoucang_url==" + getzhaobiao_url);
                        Gson gson = new Gson();
                        // This follows the same flow as postzichanchuzhi, but against the second
                        // endpoint: results go to zhaobiaoChaAdp through UpdateData1 or onEmpty1.
                        zhaobiaobean = gson.fromJson(getzhaobiao_url, ZhaoBiaoBean.class);
                        String code = zhaobiaobean.getCode();
                        if (code.equals("0")) {
                            if (zhaobiaobean.getData().getCount() == 0) {
                                onEmpty1();
                            } else {
                                if (page == 1) {
                                    UpdateData1(zhaobiaobean.getData().getData(), true);
                                } else {
                                    UpdateData1(zhaobiaobean.getData().getData(), false);
                                }
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(MineShouCangSuLiaoActivity.this, zhaobiaobean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes only refreshLayout1, the layout that owns the second list.
                        postFinished1(page);
                    }
                });

    }

    /**
     * Mirrors UpdateData for the second list. The replace-or-append choice and the PAGE_SIZE end
     * check act on zhaobiaoChaAdp and refreshLayout1.
     */
    public void UpdateData1(List<ZhaoBiaoBean.DataBeanX.DataBean> mlistdata, boolean b) {
        if (b) {
            refreshLayout1.setEnableLoadMore(true);
            zhaobiaoChaAdp.replaceData(mlistdata);
        } else {
            zhaobiaoChaAdp.addData(mlistdata);
            if (mlistdata.size() < Constants.PAGE_SIZE) {
                refreshLayout1.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * 查询供求收藏信息请求
     */
    private void postgongqiu() {

        /**
         * 传参说明
         * telno  手机号
         * kind   gongqiushoucang gongqiuchakan gongqiuliulan
         * page  第几页  从1开始
         */
        OkGo.<String>post("http://api.example/api/getsuliaogongqiushoucang")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String getsuliaogongqiu_url = response.body();
                        Log.i("TAG", "getgongqiushoucang_url==" + getsuliaogongqiu_url);
                        Gson gson = new Gson();
                        // This is the third endpoint: results go to gongqiuChaAdp through
                        // UpdateData2 or onEmpty2, and onFinish closes refreshLayout2 through
                        // postFinished2.
                        gongqiubean = gson.fromJson(getsuliaogongqiu_url, SuLiaoGongQiuBean.class);
                        String code = gongqiubean.getCode();
                        if (code.equals("0")) {
                            if (gongqiubean.getData().getCount() == 0) {
                                onEmpty2();
                            } else {
                                if (page == 1) {
                                    UpdateData2(gongqiubean.getData().getData(), true);
                                } else {
                                    UpdateData2(gongqiubean.getData().getData(), false);
                                }
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(MineShouCangSuLiaoActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        postFinished2(page);
                    }
                });

    }

    /**
     * Mirrors UpdateData for the third list. A page shorter than Constants.PAGE_SIZE stops further
     * load-more on refreshLayout2.
     */
    public void UpdateData2(List<SuLiaoGongQiuBean.DataBeanX.DataBean> mlistdata, boolean b) {
        if (b) {
            refreshLayout2.setEnableLoadMore(true);
            gongqiuChaAdp.replaceData(mlistdata);
        } else {
            gongqiuChaAdp.addData(mlistdata);
            if (mlistdata.size() < Constants.PAGE_SIZE) {
                refreshLayout2.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Registers this activity as the click handler for the back button and for the first and third
     * tab headers.
     */
    private void initListener() {
        parts_back.setOnClickListener(this);

        rl_zichan_ding.setOnClickListener(this);
        rl_gongqiu_ding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.parts_back:
                finish();
                break;
            case R.id.rl_zichan_ding:
                SetSelect(tv_zichanchuzhi_di);
                SetUnSelect(tv_zhaobiao_di);
                SetUnSelect(tv_gongqiu_di);
                // page is reset before autoRefresh so that the triggered request, and postFinished
                // after it, treat the load as a first page and replace the list.
                page = 1;
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                refreshLayout2.setVisibility(View.GONE);
                // Strips either prefix to get back to the plain kind. For example, gongqiushoucang
                // becomes shoucang, which posthttp routes to postzichanchuzhi.
                kind = kind.replace("zhaobiao", "").replace("gongqiu", "");
                // autoRefresh shows the header and fires the onRefresh handler, which calls
                // posthttp with the rewritten kind.
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_gongqiu_ding:
                SetUnSelect(tv_zichanchuzhi_di);
                SetUnSelect(tv_zhaobiao_di);
                SetSelect(tv_gongqiu_di);
                page = 1;
                refreshLayout.setVisibility(View.GONE);
                refreshLayout1.setVisibility(View.GONE);
                refreshLayout2.setVisibility(View.VISIBLE);
                // Strips any prefix and then prepends gongqiu, so both shoucang and
                // zhaobiaoshoucang become gongqiushoucang. That prefix is what sends posthttp to
                // postgongqiu.
                kind = "gongqiu" + kind.replace("zhaobiao", "").replace("gongqiu", "");
                refreshLayout2.autoRefresh();
                break;

        }
    }

    /**
     * Marks a tab's indicator view by painting its background with the weixin_lv color.
     * ContextCompat.getDrawable turns the color resource into a ColorDrawable. SetUnSelect below
     * restores white the same way.
     */
    private void SetSelect(TextView v) {
        v.setBackground(ContextCompat.getDrawable(this, R.color.weixin_lv));
    }

    private void SetUnSelect(TextView v) {
        v.setBackground(ContextCompat.getDrawable(this, R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the base class setup has already run; the views this
        // class uses are still looked up with findViewById in initView.
        ButterKnife.bind(this);
    }

}
