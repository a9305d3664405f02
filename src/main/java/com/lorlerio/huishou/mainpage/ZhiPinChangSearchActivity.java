/*
 * Shows a paged list of search results fetched from a remote endpoint, filtered by the typed text
 * and three filter labels. initView finds the views and wires the click and refresh listeners,
 * then initData builds the adapter, copies the "msg" extra into the search box and sends the first
 * request. Every request rebuilds its parameters from the current widget text, so the labels
 * themselves hold the filter state. The shared page field decides whether a response replaces the
 * list or is appended to it. Refresh, search and each filter callback restart at page 1, while
 * load-more moves forward one page.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.mainpage.adapter.ZhiPinChangSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ZhiPinChangBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class ZhiPinChangSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {
    private RecyclerView rvZichanchuzhi;
    private EditText input_peijian;
    private RelativeLayout zonghe_layout, price_layout, xiaoliang_layout, parts_back, delet_seek;
    private SwipeRefreshLayout swipe_container;
    /**
     * Page for the next request: set to 1 by refresh and filter changes, raised by load-more, and
     * moved back by onError when a later page fails.
     */
    private int page = 1;
    private TextView zonghe, xiaoliang, price, tv_search;
    private LinearLayout middle_layout;
    private DrawerLayout drawerLayout;
    private ZhiPinChangSearchAdapter shangpinChaAdp;
    private LinearLayoutManager manager;
    private MySharedPreferences preferences;
    private ZhiPinChangBean bean;
    /**
     * Holds the "msg" extra after initData; getStringExtra returns null when the extra is absent.
     */
    private String msg = "";
    SmartRefreshLayout refreshLayout;

    @Override
    public int intiLayout() {
        return R.layout.activity_zhipinchangsearch;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);//外壳刷新布局
        delet_seek = findViewById(R.id.delet_seek);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = findViewById(R.id.drawerLayout);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        input_peijian = findViewById(R.id.input_peijian);
        zonghe = findViewById(R.id.zonghe);
        xiaoliang = findViewById(R.id.xiaoliang);
        price = findViewById(R.id.price);
        zonghe_layout = findViewById(R.id.zonghe_layout);
        middle_layout = findViewById(R.id.middle_layout);
        xiaoliang_layout = findViewById(R.id.xiaoliang_layout);
        price_layout = findViewById(R.id.price_layout);
        // Locked closed, so the drawer cannot be swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        // initData runs last because it creates the adapter and sends the first request, and that
        // request's callbacks use refreshLayout and the adapter.
        initListener();
        initrefreshLayout();
        initData();
    }

    private void initrefreshLayout() {

//刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the list instead of appending to it.
                page = 1;
                postzichanchuzhi();

            }
        });
        //加载上拉监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Raised before the request; if the request fails, onError moves it back.
                page++;
                postzichanchuzhi();
            }
        });

        // Keeps the list from being touched while a refresh or load-more is swapping its data.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    //初始化RecyclerView
    private void initRecyclerView() {


        shangpinChaAdp = new ZhiPinChangSearchAdapter();

        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);

    }

    private void initData() {
        initRecyclerView();

        //获取搜索页面传值
        try {
            msg = getIntent().getStringExtra("msg");
            // Any exception here is swallowed, so a failed lookup still sends the request with
            // whatever text the box holds.
            input_peijian.setText(msg);
        } catch (Exception e) {

        }
        postzichanchuzhi();  //数据接口

    }

    //无数据的Empty
    public void onEmpty() {
        // Load-more is turned off here, and only a later page-1 result in UpdateData turns it back
        // on.
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    //数据加载完之后刷新消失
    public void postFinished(int i) {
        // i is the page the request was for, so page 1 ends the refresh spinner and, for example,
        // page 3 ends the load-more spinner.
        if (i == 1) {
            refreshLayout.finishRefresh();//标志刷新完成
        } else {
            refreshLayout.finishLoadMore();//标志加载更多完成
        }
    }

    //按搜索条件获取列表数据
    private void postzichanchuzhi() {
        // Captured at send time so a late answer can be compared with the current page and can end
        // the right spinner in onFinish.
        final int requestPage = page;
        OkGo.<String>post("http://api.example/api/getzhipinchang")
                .params("telno", preferences.getPhone())
                .params("condition", input_peijian.getText().toString())
                .params("leibie", zonghe.getText().toString().replace("所有分类", "").replace("不限", ""))
                .params("diqu", xiaoliang.getText().toString().replace("所在地区", "").replace("不限", ""))
                .params("riqi", price.getText().toString().replace("时间", "").replace("不限", ""))
                .params("page", page)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer for a page that is no longer wanted (the list was started
                        // again from page 1 while it loaded) is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        String responseStr = response.body();
                        Log.i("TAG", "zichanchuzhi==" + responseStr);
                        Gson gson = new Gson();
                        bean = gson.fromJson(responseStr, ZhiPinChangBean.class);
                        String code = bean.getCode();
                        // Code "0" fills the list and "100" shows the server message; any other
                        // code leaves the list unchanged.
                        if (code.equals("0")) {
                            // A total of zero empties the list even when it arrives for a later
                            // page.
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else if (page == 1) {
                                //刷新时替换数据
                                UpdateData(bean.getData().getData(), true);
                            } else {
                                UpdateData(bean.getData().getData(), false);
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(ZhiPinChangSearchActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Example: a failed page 3 sets page back to 2, so the next load-more asks
                        // for page 3 again. A failed page 1 leaves page unchanged.
                        if (page > 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, including a dropped stale answer, so the
                        // spinner for that request always stops.
                        postFinished(requestPage);
                    }
                });
    }

    //设置数据
    public void UpdateData(List<ZhiPinChangBean.DataBeanX.DataBean> data, boolean isRefresh) {
        // Load-more is enabled again because onEmpty may have turned it off during an earlier
        // search.
        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(data);//刷新时数据替换
        } else {
            shangpinChaAdp.addData(data);//加载加载更多，是追加数据

            int size = data.size();
            // Only appended pages are checked. A page with fewer items than Constants.PAGE_SIZE is
            // taken as the last one, and further load-more is stopped.
            if (size < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void initListener() {
        parts_back.setOnClickListener(this);
        price_layout.setOnClickListener(this);
        xiaoliang_layout.setOnClickListener(this);
        zonghe_layout.setOnClickListener(this);
        input_peijian.setOnClickListener(this);
        delet_seek.setOnClickListener(this);
        tv_search.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.delet_seek:
                input_peijian.setText("");
                // autoRefresh fires the onRefresh listener, which reloads from page 1 with the
                // now-empty search text.
                refreshLayout.autoRefresh();
                break;
            case R.id.xiaoliang_layout:

                new PopupLeiBie(this, "diqu")
                        .showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;

            case R.id.zonghe_layout:
                new PopupRiQi(this, this)
                        .showPopupWindowZhiPinChang(middle_layout);
                break;


            case R.id.price_layout:
                new PopupRiQi(this, this)
                        .showPopupWindow(middle_layout);

                break;
            case R.id.parts_back:
                // The first press only clears the text without reloading, and a press on an empty
                // box closes the screen.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                } else {
                    finish();
                }
                break;

            case R.id.tv_search:
                // Goes through the refresh listener so the header animation shows and page resets
                // to 1.
                refreshLayout.autoRefresh();
                break;
        }
    }

    //分类的选择返回页面
    @Override
    public void getLeiBie(String leibie, String pinpai) {
        // pinpai is not used. The label text is the value postzichanchuzhi sends as "leibie".
        zonghe.setText(leibie);
        page = 1;
        postzichanchuzhi();
    }

    //地区的选择返回页面
    @Override
    public void getDiQu(String diqu, String berige) {
        // berige is not used. The label text becomes the "diqu" parameter on the reload.
        xiaoliang.setText(diqu);
        page = 1;
        postzichanchuzhi();
    }


    @Override
    public void getRiQi(String riqi) {
        // The chosen text becomes the "riqi" parameter, and the list reloads from page 1.
        price.setText(riqi);
        page = 1;
        postzichanchuzhi();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class declares no ButterKnife annotations; its views come from findViewById in
        // initView.
        ButterKnife.bind(this);
    }


}
