/*
 * Shows a paged list of merchant rows fetched from a server by the search text and three filter
 * labels, with pull-to-refresh and load-more. initView finds the views, wires the click and
 * refresh listeners, then initData builds the adapter, copies the "msg" intent extra into the
 * search box and sends the first request. Every request goes through postzichanchuzhi, which reads
 * the shared page counter and the current texts of the input and the three labels. Its callback
 * replaces the list for page 1, appends rows for later pages, or shows the empty view. Refresh,
 * search, clear and each filter choice restart from page 1, while load-more advances the counter.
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
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.ShangJiaSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.MemberBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class ShangJiaSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    private RelativeLayout parts_back;
    private TextView zonghe, xiaoliang, price;
    private RelativeLayout zonghe_layout, xiaoliang_layout, price_layout;
    private LinearLayout middle_layout;
    private DrawerLayout drawerLayout;
    RecyclerView rvZichanchuzhi;
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the next or current request, starting at 1; written by the listeners and
     * filter callbacks, read by postzichanchuzhi and its callback.
     */
    private int page = 1;
    private SwipeRefreshLayout swipe_container;

    private EditText input_peijian;
    private ShangJiaSearchAdapter shangpinChaAdp;
    private MySharedPreferences preferences;
    private RelativeLayout delet_seek;
    /**
     * Holds the most recently parsed response.
     */
    private MemberBean bean;
    private LinearLayoutManager manager;
    private LoadingDialog loadingDialog;
    private TextView tv_search;
    private String msg="";

    @Override
    public int intiLayout() {
        return R.layout.activity_shangjiasearch;

    }

    @Override
    public void initView() {
        // The dialog cannot be cancelled by the user, so it stays up until postFinished dismisses
        // it when a request finishes.
        loadingDialog = new LoadingDialog(ShangJiaSearchActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(ShangJiaSearchActivity.this);
        swipe_container = findViewById(R.id.swipe_container);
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
        // Locking the drawer closed stops it from being swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        // The listeners and refresh setup need the views found above, and initData comes last
        // because its request uses the adapter and refreshLayout.
        initListener();
        initrefreshLayout();
        initData();
    }

    private void initrefreshLayout() {
        //设置刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response callback replace the list instead of appending
                // to it.
                page = 1;
                postzichanchuzhi();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed request steps it back, but if
                // the request returns no rows the counter stays advanced and the next load-more
                // asks for the page after it.
                page = page + 1;
                postzichanchuzhi();
            }
        });
        // While a refresh or load-more runs the list content takes no touches.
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

    /**
     * 初始化Recycler View
     */
    private void initRecyclerView() {
        // onEmpty and UpdateData both use this adapter, so it must exist before the first response
        // arrives.
        shangpinChaAdp = new ShangJiaSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }

    private void initData() {
        initRecyclerView();
        try {
            // Any exception while reading the extra is caught, and the first request is sent
            // either way.
            msg = getIntent().getStringExtra("msg");
            input_peijian.setText(msg);
        } catch (Exception ignored) {

        }
        postzichanchuzhi();
    }

    //获取数据为空
    public void onEmpty() {
        // Load-more stays off until UpdateData turns it back on after a first page that has rows.
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(ShangJiaSearchActivity.this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * pageAll is the page the finished request asked for: 1 stops the refresh header, anything
     * else stops the load-more footer. For example, a load-more request for page 3 calls
     * finishLoadMore.
     */
    public void postFinished(int pageAll) {
        loadingDialog.dismiss();
        if (pageAll == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 查询诚信商家列表
     */
    private void postzichanchuzhi() {
        // Captures the page at send time, because page can change while the request is in flight;
        // it is compared in onSuccess and passed to postFinished.
        final int requestPage = page;
        loadingDialog.show();
        // The filter labels double as request values: the placeholder label text ("所有分类",
        // "所在地区", "时间") and "不限" are stripped so an unselected or unrestricted filter is
        // sent as an empty string.
        OkGo.<String>post("http://shangjia.example/api/getchengxinshangjia")
                .params("telno", preferences.getPhone())//	手机号
                .params("condition", input_peijian.getText().toString())// 条件
                .params("leibie", zonghe.getText().toString().replace("所有分类", "").replace("不限", ""))//类别
                .params("diqu", xiaoliang.getText().toString().replace("所在地区", "").replace("不限", ""))//地区
                .params("riqi", price.getText().toString().replace("时间", "").replace("不限", ""))//日期
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer for a page that is no longer wanted (the list was started
                        // again from page 1 while it loaded) is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        String body = response.body();//这个就是返回来的结果
                        Log.i("TAG", "zichanchuzhi==" + body);
                        Gson gson = new Gson();
                        // Only the codes "1000" and "2000" are handled; any other code leaves the
                        // list unchanged.
                        bean = gson.fromJson(body, MemberBean.class);
                        String code = bean.getCode();
                        if (code.equals("1000")) {
                            // An empty first page clears the list and disables load-more; an empty
                            // later page only ends paging.
                            if (bean.getRows().size() == 0 && page == 1) {
                                onEmpty();
                            } else if (page == 1) {
                                UpdateData(bean.getRows(), true);
                            } else {
                                UpdateData(bean.getRows(), false);
                            }
                        } else if (code.equals("2000")) {
                            if (bean.getRows().size() == 0 && page == 1) {
                                onEmpty();
                            }
                            Toast.makeText(ShangJiaSearchActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only load-more requests step back. For example, if a request for page 3
                        // fails, page returns to 2, so the next load-more asks for page 3 again. A
                        // failed first page leaves page at 1.
                        if (page > 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error, so the dialog is dismissed and the
                        // matching animation stopped in both cases.
                        postFinished(requestPage);
                    }
                });
    }

    /**
     * isRefresh is true for page 1, where the rows replace the list; otherwise they are appended.
     */
    public void UpdateData(List<MemberBean.RowsBean> mData, boolean isRefresh) {
        if (isRefresh) {//刷新
            // Turns load-more back on in case onEmpty turned it off on an earlier search.
            refreshLayout.setEnableLoadMore(true);//开启加载更多
            shangpinChaAdp.replaceData(mData);
        } else {//加载更多
            shangpinChaAdp.addData(mData);
            // A short page means the server has no further rows; a page of exactly
            // Constants.PAGE_SIZE leaves load-more enabled, so one more empty request can follow.
            if (mData.size() < Constants.PAGE_SIZE) {//返回条数不足一页，说明没有更多数据了
                refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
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
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.parts_back:
                // The back button first clears a non-empty search text without sending a request;
                // pressing it again with the box empty closes the screen.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                } else {
                    finish();
                }
                break;
            case R.id.zonghe_layout:
                // The popup is anchored to middle_layout and is given this activity as its
                // listener.
                new PopupRiQi(ShangJiaSearchActivity.this, this).showPopupWindowZhiPinChang(middle_layout);
                break;
            case R.id.xiaoliang_layout:
                // The region popup gets the width of middle_layout and is anchored to
                // zonghe_layout.
                new PopupLeiBie(ShangJiaSearchActivity.this, "diqu").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.price_layout:
                new PopupRiQi(ShangJiaSearchActivity.this, this).showPopupWindow(middle_layout);
                break;
            case R.id.delet_seek:
                // After the text is cleared, autoRefresh fires onRefresh, so page 1 is requested
                // with an empty condition.
                input_peijian.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_search:
                // Going through autoRefresh lets the refresh listener reset page to 1 and shows
                // the header animation.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void getLeiBie(String s, String id) {
        // The chosen text becomes the zonghe label, which postzichanchuzhi sends as leibie, and
        // the list restarts from page 1.
        zonghe.setText(s);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getDiQu(String s, String shengshiqu) {
        // The chosen text becomes the xiaoliang label, which is sent as diqu.
        xiaoliang.setText(s);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getRiQi(String s) {
        // The chosen text becomes the price label, which is sent as riqi.
        price.setText(s);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
