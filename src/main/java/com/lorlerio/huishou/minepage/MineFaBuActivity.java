/*
 * Lists the user's own posts in two tabs, 供应 and 求购. Each tab has its own refresh layout and
 * RecyclerView with a MineGongQiuSearchAdapter, and both share the page and kind fields; adapter()
 * and layout() use kind to route replies to the visible tab. onResume and every tab switch reload
 * page 1 of the current kind. Copy posts at once, while delete stores the row index and opens a
 * confirmation dialog whose confirmation arrives in onDialogEvent. A successful copy or delete
 * reloads from page 1.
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
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.MineGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.dialog.DialogUtil;
import com.lorlerio.huishou.utils.view.EmptyView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的废旧发布：供应、求购两个列表，可复制、删除（同代采购，用塑料供求的复制、删除接口），点一行修改。
 * 同 MineSuLiaoFaBuActivity.
 */
public class MineFaBuActivity extends BaseActivity implements View.OnClickListener {

    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    /**
     * Shared by both tabs. It is reset to 1 by refresh, tab switch, resume and a successful copy
     * or delete, and incremented by load-more; onFinish reads it to choose between ending the
     * refresh and ending the load-more.
     */
    private int page = 1;
    private TextView tv_zichanchuzhi_di;
    private TextView tv_zhaobiao_di;
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    private MineGongQiuSearchAdapter shangpinChaAdp;
    private MineGongQiuSearchAdapter zhaobiaoChaAdp;
    /**
     * Sent as the kind parameter and used to pick the adapter and layout. "gongying" is the first
     * tab, and any other value routes to the second list.
     */
    private String kind = "gongying";
    private MySharedPreferences preferences;
    /**
     * Set when delete is tapped and read when the dialog confirms. It indexes whichever list is
     * current at confirm time.
     */
    private int mPosition;

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_suliao_fabu;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的废旧发布");
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        rvZhaoBiao = findViewById(R.id.rv_zhaobiao);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout1 = findViewById(R.id.refreshLayout1);
        tv_zichanchuzhi_di = findViewById(R.id.tv_zichanchuzhi_di);
        tv_zhaobiao_di = findViewById(R.id.tv_zhaobiao_di);
        findViewById(R.id.parts_back).setOnClickListener(this);
        findViewById(R.id.rl_zichan_ding).setOnClickListener(this);
        findViewById(R.id.rl_zhaobiao_ding).setOnClickListener(this);
        shangpinChaAdp = initList(refreshLayout, rvZichanchuzhi);
        zhaobiaoChaAdp = initList(refreshLayout1, rvZhaoBiao);
        // Without a stored phone the screen opens login and finishes itself.
        if (TextUtils.isEmpty(preferences.getPhone())) {
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
    }

    /** Paging, and copy and delete on the rows, of one of the two lists. */
    private MineGongQiuSearchAdapter initList(SmartRefreshLayout layout, RecyclerView list) {
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The listener uses the shared page and kind rather than the layout that fired, so
                // a pull on either list reloads the currently selected kind.
                page = 1;
                postgongqiu();
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postgongqiu();
            }
        });
        // Rows cannot be touched while a refresh or load is running, so a tap cannot land on a row
        // that is about to be replaced.
        layout.setDisableContentWhenRefresh(true);
        layout.setDisableContentWhenLoading(true);
        layout.setHeaderInsetStart(Constants.HEADER_INSETSTART);
        final MineGongQiuSearchAdapter adapter = new MineGongQiuSearchAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.tv_copy) {
                    // Copy needs no confirmation; the tapped row's reco_no is sent with the
                    // current kind.
                    postchange(BaseUrlData.copyminesuliaofabu_url, adapter.getItem(position).getReco_no());
                } else if (view.getId() == R.id.tv_delete) {
                    // Delete only stores the position and opens the dialog; the request itself is
                    // sent from onDialogEvent after confirmation.
                    mPosition = position;
                    DialogUtil.plainStyle(MineFaBuActivity.this, "您确定要删除这条记录吗?", "确定");
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns, so changes made on other screens appear.
        if (!TextUtils.isEmpty(preferences.getPhone())) {
            page = 1;
            postgongqiu();
        } else {
            // Opens login but, unlike initView, leaves this screen open underneath.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        // Other dialog events are ignored, so nothing is deleted without confirmation.
        if (event == DialogEvent.HANDLE_CONFIRM) {
            postchange(BaseUrlData.deleteminesuliaofabu_url, adapter().getItem(mPosition).getReco_no());
        }
    }

    private MineGongQiuSearchAdapter adapter() {
        return kind.equals("gongying") ? shangpinChaAdp : zhaobiaoChaAdp;
    }

    private SmartRefreshLayout layout() {
        return kind.equals("gongying") ? refreshLayout : refreshLayout1;
    }

    /**
     * 复制或删除一条供求信息，成功后重新查询
     */
    private void postchange(String url, String reco_no) {
        OkGo.<String>post(url)
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GongQiuBean gongqiubean = new Gson().fromJson(response.body(), GongQiuBean.class);
                        // Code "0" reloads from page 1, so the copied row appears or the deleted
                        // one disappears. "100" shows the server message, and any other code does
                        // nothing.
                        if (gongqiubean.getCode().equals("0")) {
                            page = 1;
                            postgongqiu();
                        } else if (gongqiubean.getCode().equals("100")) {
                            Toast.makeText(MineFaBuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 根据电话得到供求信息
     */
    private void postgongqiu() {
        OkGo.<String>post(BaseUrlData.getgongqiubytelnourl)
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "getgongqiubytelnourl==" + body);
                        GongQiuBean gongqiubean = new Gson().fromJson(body, GongQiuBean.class);
                        String code = gongqiubean.getCode();
                        if (code.equals("0")) {
                            // A count of 0 clears the list, shows the empty view and turns
                            // load-more off, whichever page was asked for.
                            if (gongqiubean.getData().getCount() == 0) {
                                adapter().clearData();
                                adapter().setEmptyView(EmptyView.Empty(MineFaBuActivity.this, kind.equals("gongying") ? rvZichanchuzhi : rvZhaoBiao));
                                layout().setEnableLoadMore(false);
                            } else if (page == 1) {
                                layout().setEnableLoadMore(true);
                                adapter().replaceData(gongqiubean.getData().getData());
                            } else {
                                adapter().addData(gongqiubean.getData().getData());
                                // A short page is the last one. With a PAGE_SIZE of 10, an
                                // appended page of 7 rows stops load-more, while a page of exactly
                                // 10 leaves it on until the next request returns 0 rows, and 0 <
                                // 10 then ends it.
                                if (gongqiubean.getData().getData().size() < Constants.PAGE_SIZE) {
                                    layout().finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                                }
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(MineFaBuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike; page 1 ends the pull-to-refresh
                        // animation and any later page ends the load-more one.
                        if (page == 1) {
                            layout().finishRefresh();
                        } else {
                            layout().finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parts_back:
                this.finish();
                break;
            case R.id.rl_zichan_ding:
            case R.id.rl_zhaobiao_ding:
                // 供应 or 求购: the tab's list is shown and reloaded from the first page.
                kind = view.getId() == R.id.rl_zichan_ding ? "gongying" : "qiugou";
                // The selected tab's marker is weixin_lv and the other is white.
                tv_zichanchuzhi_di.setBackground(ContextCompat.getDrawable(this, kind.equals("gongying") ? R.color.weixin_lv : R.color.white));
                tv_zhaobiao_di.setBackground(ContextCompat.getDrawable(this, kind.equals("gongying") ? R.color.white : R.color.weixin_lv));
                page = 1;
                refreshLayout.setVisibility(kind.equals("gongying") ? View.VISIBLE : View.GONE);
                refreshLayout1.setVisibility(kind.equals("gongying") ? View.GONE : View.VISIBLE);
                // autoRefresh fires this layout's onRefresh listener, which resets page and calls
                // postgongqiu, so no direct request is needed here.
                layout().autoRefresh();
                break;
        }
    }
}
