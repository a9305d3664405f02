/*
 * Shows a paged list of bid listings that can be searched and filtered, fetched from a server with
 * OkGo and parsed by Gson into ZhaoBiaoBean. Each request reads the search text and three filter
 * labels straight from the views, stripping their default label text and 不限, so an unset filter is
 * sent as an empty string. The shared page field drives paging: refresh, the search buttons and a
 * filter chosen in a popup (returned through the ILeiBieView callbacks) set it to 1, and load-more
 * increments it. Each request keeps its own page number, so a stale answer is dropped and the
 * matching refresh or load-more indicator is closed when it ends.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.mainpage.adapter.ZhaoBiaoSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ZhaoBiaoBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

/**
 * Implements ILeiBieView so the filter popups can hand the chosen category, region or date back to
 * this activity.
 */
public class ZhaoBiaoSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {
    private SwipeRefreshLayout swipe_container;
    private RelativeLayout delet_seek;
    private RelativeLayout parts_back;
    private LinearLayoutManager manager;
    private MySharedPreferences preferences;

    private EditText input_peijian;

    /**
     * Its text is sent as the diqu parameter; zonghe is sent as leibie and price as riqi.
     */
    private TextView xiaoliang;
    private TextView zonghe;//类别
    private TextView price;
    private RelativeLayout xiaoliang_layout;
    private LinearLayout middle_layout;
    private RelativeLayout zonghe_layout;
    private RelativeLayout price_layout;
    private DrawerLayout drawerLayout;
    private ZhaoBiaoSearchAdapter shangpinChaAdp;
    RecyclerView rvZhaoBiao;
    SmartRefreshLayout refreshLayout;
    private ZhaoBiaoBean bean;
    /**
     * 1-based number of the page most recently asked for; refresh, load-more, the filter callbacks
     * and onError all change it.
     */
    private int page = 1;
    private TextView tv_search;

    @Override
    public int intiLayout() {
        return R.layout.activity_zhaobiaosearch;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        delet_seek = findViewById(R.id.delet_seek);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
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
        rvZhaoBiao = findViewById(R.id.rv_zhaobiao);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        // Runs after every findViewById above, because the listeners, refresh callbacks and first
        // request all use those views.
        initListener();
        initrefreshLayout();
        initData();

    }

    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 before the request. onSuccess reads this field to choose between
                // replacing and appending; postFinished gets the page that the request asked for, to
                // choose between ending a refresh and ending a load-more.
                page = 1;
                postsearch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request; onError moves it back if the request fails.
                page++;
                postsearch();
            }
        });
        // Stops the list from being touched while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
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
        shangpinChaAdp = new ZhaoBiaoSearchAdapter();
        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(this));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(shangpinChaAdp);
    }

    private void initData() {
        initRecyclerView();
        // The first request goes out with page still 1, so its rows replace the list.
        postsearch();
    }

    /**
     * Called when the server reports a count of 0; load-more stays off until a later page-1 result
     * calls UpdateData with replace set to true.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZhaoBiao));
        refreshLayout.setEnableLoadMore(false);//禁用加载更多

    }

    /**
     * The parameter hides the field and is the page the request asked for; for example, a finished
     * request for page 3 ends a load-more, and one for page 1 ends a refresh.
     */
    public void postFinished(int page) {

        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    //获取招标的列表信息
    private void postsearch() {
        // For example, while page 3 is loading the user pulls to refresh, so page becomes 1; when
        // the page-3 answer arrives, 3 != 1 and onSuccess returns early.
        final int requestPage = page;
        OkGo.<String>post("http://service.example/api/getzhaobiao")
                .params("condition", input_peijian.getText().toString())
                .params("leibie", zonghe.getText().toString().replace("所有分类", "").replace("不限", ""))
                .params("diqu", xiaoliang.getText().toString().replace("所在地区", "").replace("不限", ""))
                .params("riqi", price.getText().toString().replace("时间", "").replace("不限", ""))
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // An answer for a page that is no longer wanted (the list was started
                        // again from page 1 while it loaded) is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        String getzhaobiao_url = response.body();
                        Log.i("TAG", "getzhaobiao_url==" + getzhaobiao_url);
                        Gson gson = new Gson();
                        bean = gson.fromJson(getzhaobiao_url, ZhaoBiaoBean.class);
                        // Only code 0 changes the list; code 100 shows the server's message, and
                        // any other code is ignored.
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            // A count of 0 clears the list on any page, not only on page 1.
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else {
                                // The page asked for decides here whether to replace or append.
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }

                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(ZhaoBiaoSearchActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // A failed load-more moves page back, so the next load-more asks for the
                        // same page again; for example, a failure on page 3 sets page to 2 and the
                        // next swipe asks for 3. A failed page-1 request leaves page at 1.
                        if (page > 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, and also after a stale answer was
                        // dropped, so the indicator opened for requestPage is always closed.
                        postFinished(requestPage);
                    }
                });
    }

    /**
     * Here the boolean page means replace (true) or append (false). Replacing turns load-more back
     * on; when an appended batch holds fewer rows than Constants.PAGE_SIZE, the footer shows that
     * no more data is left.
     */
    public void UpdateData(List<ZhaoBiaoBean.DataBeanX.DataBean> bean, boolean page) {
        if (page) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(bean);
        } else {
            shangpinChaAdp.addData(bean);
            if (bean.size() < Constants.PAGE_SIZE) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.xiaoliang_layout:
                // Opens the region popup with the type string diqu, anchored to zonghe_layout and
                // as wide as middle_layout; the choice comes back through getDiQu.
                new PopupLeiBie(ZhaoBiaoSearchActivity.this, "diqu").showPopupWindow(ZhaoBiaoSearchActivity.this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.price_layout:
                // Passes this activity as the callback target, so the popup's choice reaches the
                // ILeiBieView methods below.
                new PopupRiQi(ZhaoBiaoSearchActivity.this, this).showPopupWindow(middle_layout);
                break;
            case R.id.zonghe_layout:
                new PopupRiQi(ZhaoBiaoSearchActivity.this, this).showPopupWindowBiaoDiKind(middle_layout);
                break;
            case R.id.tv_search:
                // Goes through the refresh header, so onRefresh resets page to 1 before it posts.
                refreshLayout.autoRefresh();
                break;
            case R.id.delet_seek:
                input_peijian.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.parts_back:
                // With text present, the first press only clears the box and its hint without
                // reloading the list; a second press closes the screen.
                if (TextUtils.isEmpty(input_peijian.getText().toString())) {
                    finish();
                } else {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                }
                break;
            default:
                break;

        }
    }

    //获取到类别
    @Override
    public void getLeiBie(String name_type, String id_type) {
        zonghe.setText(name_type);
        // A new filter starts again from page 1 and posts directly, without showing the refresh
        // header.
        page = 1;
        postsearch();
    }

    //获取到地区
    @Override
    public void getDiQu(String name_kind, String name_type) {
        xiaoliang.setText(name_kind);
        page = 1;
        postsearch();
    }

    //获取到时间
    @Override
    public void getRiQi(String data) {
        price.setText(data);
        page = 1;
        postsearch();
    }

}
