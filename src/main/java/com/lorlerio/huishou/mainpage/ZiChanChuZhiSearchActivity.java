/*
 * Shows a searchable, filterable list of asset-disposal entries, fetched page by page from a web
 * API. initView finds the views, wires the click and refresh listeners, creates the adapter and
 * then starts the first request with any search text passed in the launching intent. Every fetch
 * goes through postzichanchuzhi, which reads the search box and the three filter labels at call
 * time and sends the shared page field. Pull-to-refresh, the search and clear buttons and the
 * popup filter callbacks reset page to 1 before fetching, while load-more advances it. Each reply
 * replaces or appends adapter rows, or shows an empty view.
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
import com.lorlerio.huishou.mainpage.adapter.ZiCHanChuZhiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class ZiChanChuZhiSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {


    private SwipeRefreshLayout swipe_container;


    private RelativeLayout parts_back, delet_seek, zonghe_layout, xiaoliang_layout, price_layout;
    private LinearLayout middle_layout;
    private DrawerLayout drawerLayout;
    private EditText input_peijian;
    private LinearLayoutManager manager;
    private ZiCHanChuZhiSearchAdapter shangpinChaAdp;
    private TextView zonghe, xiaoliang, price;
    private ZiChanChuZhiBean bean;
    private MySharedPreferences preferences;
    /**
     * Search text taken from the launching intent; getStringExtra gives null when the extra is
     * absent.
     */
    private String msg = "";


    @Override
    public int intiLayout() {
        return R.layout.activity_zichanchuzhisearch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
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
        // Locked closed, so the drawer cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        // Listeners are attached only after every findViewById above, since initListener uses
        // these fields. initData runs last because it builds the adapter that the first reply is
        // written into.
        initListener();
        initrefreshLayout();
        initData();
    }

    RecyclerView rvZichanchuzhi;

    /**
     * Page number sent with the next request: set to 1 for a fresh search and raised by one for
     * load-more.
     */
    private int page = 1;//列表第几页
    SmartRefreshLayout refreshLayout;

    private void initrefreshLayout() {

        //下拉刷新设置
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                postzichanchuzhi();
            }
        });
        //上拉加载设置
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, onError steps page back. For example, a failed page 2
                // returns page to 1, so the next load-more asks for page 2 again.
                page++;
                postzichanchuzhi();
            }
        });
        //刷新和加载时禁止操作内容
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

    private void initRecyclerView() {

        shangpinChaAdp = new ZiCHanChuZhiSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);

    }


    /**
     * 显示空
     */
    public void onEmpty() {
        // Load-more stays off until a later page-1 result turns it back on in UpdateData.
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 数据请求结束时调用
     */
    public void postFinished(int isRefresh) {
        // Callers pass the request's page number, so page 1 ends the pull-down refresh and any
        // later page ends load-more. For example, a request for page 3 calls finishLoadMore.
        if (isRefresh == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    private void initData() {
        initRecyclerView();
        try {
            // Any exception here is ignored, so the first fetch below still runs even without a
            // search text.
            msg = getIntent().getStringExtra("msg");
            input_peijian.setText(msg);
        } catch (Exception e) {

        }
        postzichanchuzhi();
    }

    /**
     * 资产处置列表查询
     */
    private void postzichanchuzhi() {
        // Snapshot of page at send time, because page can change before the reply arrives. It is
        // used to spot stale replies and to tell postFinished which indicator to close.
        final int requestPage = page;
        OkGo.<String>post("http://data-api.example/api/getzichanchuzhi")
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
                        String body = response.body();
                        Log.i("TAG", "zichanchuzhi==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, ZiChanChuZhiBean.class);
                        // Code "0" carries a result, and "100" carries a message shown as a toast.
                        // Any other code leaves the list as it was.
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            // A count of 0 clears the whole list, whatever page was asked for.
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else {
                                // page equals requestPage here (checked above), so a page-1 reply
                                // replaces all rows and any later page appends.
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(ZiChanChuZhiSearchActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // When a later page fails, page moves back one and the load-more indicator
                        // is closed. A failed page-1 request leaves page at 1.
                        if (page > 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after both success and error, so the indicator that
                        // matches the request's page gets closed.
                        postFinished(requestPage);
                    }
                });
    }

    /**
     * 更新数据或加载数据
     */
    public void UpdateData(List<ZiChanChuZhiBean.DataBeanX.DataBean> list, boolean isRefresh) {
        // Turning load-more back on undoes an earlier onEmpty or no-more-data state before all
        // rows are replaced.
        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);//设置上拉加载可用
            shangpinChaAdp.replaceData(list);
        } else {
            shangpinChaAdp.addData(list);
            // For example, if PAGE_SIZE were 10, an appended page of 7 rows would stop further
            // load-more.
            if (list.size() < Constants.PAGE_SIZE) {//如果数据小于设定值则证明时最后一页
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

    TextView tv_search;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_search:
                // autoRefresh goes through the OnRefreshListener set in initrefreshLayout, which
                // resets page to 1 and fetches.
                refreshLayout.autoRefresh();

                break;

            case R.id.zonghe_layout:
                // The same popup class serves category and region, chosen by its key. Both are
                // anchored at zonghe_layout and sized to middle_layout's width, and the choice
                // returns through getLeiBie or getDiQu.
                new PopupLeiBie(this, "leibie").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.xiaoliang_layout:
                new PopupLeiBie(this, "diqu").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.price_layout:
                // The chosen date range returns through getRiQi.
                new PopupRiQi(this, this).showPopupWindow(middle_layout);
                break;
            case R.id.parts_back:
                // Back first empties a non-empty search box and closes the screen only when the
                // box is already empty. Emptying the box here does not start a fetch.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                } else {
                    finish();
                }
                break;
            case R.id.delet_seek:
                // Unlike back, clearing here also reloads from page 1 with an empty search
                // condition.
                input_peijian.setText("");
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void getLeiBie(String leiBie, String Code) {
        // The label is what postzichanchuzhi sends as leibie. The fetch starts directly rather
        // than through autoRefresh, and requestPage 1 still makes postFinished call finishRefresh.
        zonghe.setText(leiBie);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getDiQu(String diQu, String Code) {
        // The region label is sent as diqu on the page-1 reload.
        xiaoliang.setText(diQu);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getRiQi(String text) {
        // The date label is sent as riqi on the page-1 reload.
        price.setText(text);
        page = 1;
        postzichanchuzhi();
    }

}
