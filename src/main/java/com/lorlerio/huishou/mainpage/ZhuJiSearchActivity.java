/*
 * Shows a searchable, paged list of ZhuJiBean rows loaded from a remote endpoint. The conditions
 * are a text query plus three filter labels: zonghe, xiaoliang and price. First open,
 * pull-to-refresh, the search and clear buttons, and a popup filter choice (through the
 * ILeiBieView callbacks) all request page 1, while load-more first increments page. Each answer
 * either replaces the adapter's rows, appends to them, shows the empty view, or ends paging. The
 * shared page field ties these steps together: a stale answer is discarded, and the request's own
 * page decides which refresh animation to end.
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
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.ZhuJiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ZhuJiBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class ZhuJiSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    private EditText input_peijian;
    private DrawerLayout drawerLayout;
    private SwipeRefreshLayout swipe_container;
    private LoadingDialog loadingDialog;
    private LinearLayoutManager manager;
    RecyclerView rvZichanchuzhi;
    private ZhuJiSearchAdapter shangpinChaAdp;
    SmartRefreshLayout refreshLayout;
    private RelativeLayout delet_seek, parts_back, xiaoliang_layout, price_layout, zonghe_layout;
    private LinearLayout middle_layout;
    private TextView zonghe, xiaoliang, price;
    /**
     * 1-based number of the page most recently requested. It is read by postzichanchuzhi and its
     * callback, and reset or incremented by every trigger.
     */
    private int page = 1;
    private TextView add_ok_btn, tv_search;
    private MySharedPreferences preferences;
    /**
     * Holds the last parsed response and is overwritten on every successful answer.
     */
    private ZhuJiBean bean;
    private String msg = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_zhujisearch;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by the user, so it stays up until postFinished closes it
        // when the request finishes.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        delet_seek = (RelativeLayout) findViewById(R.id.delet_seek);
        parts_back = (RelativeLayout) findViewById(R.id.parts_back);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        input_peijian = (EditText) findViewById(R.id.input_peijian);
        zonghe = (TextView) findViewById(R.id.zonghe);
        xiaoliang = (TextView) findViewById(R.id.xiaoliang);
        price = (TextView) findViewById(R.id.price);
        zonghe_layout = (RelativeLayout) findViewById(R.id.zonghe_layout);
        middle_layout = (LinearLayout) findViewById(R.id.middle_layout);
        xiaoliang_layout = (RelativeLayout) findViewById(R.id.xiaoliang_layout);
        price_layout = (RelativeLayout) findViewById(R.id.price_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvZichanchuzhi = (RecyclerView) findViewById(R.id.rv_zichanchuzhi);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tv_search = (TextView) findViewById(R.id.tv_search);
        add_ok_btn = (TextView) findViewById(R.id.add_ok_btn);
        // Listeners and the refresh layout are wired before initData, because initData fires the
        // first request and its callbacks use the adapter and refreshLayout.
        initListener();
        initrefreshLayout();
        initData();
    }

    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, so the answer replaces the list rather
                // than appending to it.
                page = 1;
                postzichanchuzhi();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the call because postzichanchuzhi sends the current
                // field value. For example, with pages 1 and 2 shown, a load-more requests page 3.
                page++;
                postzichanchuzhi();
            }
        });
        // These two calls block touches on the list while a refresh or load is running, so the
        // rows cannot be tapped while the data is being swapped.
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
        shangpinChaAdp = new ZhuJiSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes never resize the view itself.
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }

    private void initData() {
        initRecyclerView();
        try {
            // An optional query passed in by the caller pre-fills the search box, so the first
            // request already searches for it.
            msg = getIntent().getStringExtra("msg");
            input_peijian.setText(msg);
        } catch (Exception e) {

        }
        postzichanchuzhi();
    }

    /**
     * Called only for an empty page 1. It clears old rows and disables load-more; UpdateData turns
     * load-more back on.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * shuaxin is the page number of the finished request: page 1 ends the pull-to-refresh
     * animation, and any later page ends the load-more animation.
     */
    public void postFinished(int shuaxin) {
        loadingDialog.dismiss();
        if (shuaxin == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void postzichanchuzhi() {
        // The page is captured at send time so that the callbacks can tell whether the answer
        // still belongs to the current list.
        final int requestPage = page;
        loadingDialog.show();
        OkGo.<String>post("http://app.example/api/getzhuji")
                .params("telno", preferences.getPhone())
                .params("condition", input_peijian.getText().toString())//搜索内容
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
                        String baseBean = response.body();
                        Log.i("TAG", "zichanchuzhi==" + baseBean);
                        Gson gson = new Gson();
                        bean = gson.fromJson(baseBean, ZhuJiBean.class);
                        // Only codes 1000 and 2000 are handled. For any other code the list is
                        // left untouched, and onFinish still hides the dialog and ends the
                        // animation.
                        String code = bean.getCode();
                        if (code.equals("1000")) {
                            // An empty page 1 means no results at all; an empty later page means
                            // the previous page was the last, so paging stops.
                            if (bean.getRows().size() == 0) {
                                if (page == 1) {
                                    onEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (page == 1) {
                                    UpdateData(bean.getRows(), true);
                                } else {
                                    UpdateData(bean.getRows(), false);
                                }
                            }
                        } else if (code.equals("2000")) {
                            // Code 2000 uses the same empty-result handling as 1000, but never
                            // updates the list with rows. It always shows the server's message as
                            // a toast.
                            if (bean.getRows().size() == 0) {
                                if (page == 1) {
                                    onEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            Toast.makeText(ZhuJiSearchActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after the callback, including when an answer was dropped as
                        // stale. For example, a page-3 answer arriving after a refresh reset page
                        // to 1 still ends the load-more animation.
                        postFinished(requestPage);
                    }
                });

    }

    /**
     * Re-enables load-more, which onEmpty may have turned off. isReferesh chooses between
     * replacing the adapter contents (page 1) and appending them (later pages).
     */
    public void UpdateData(List<ZhuJiBean.RowsBean> result, boolean isReferesh) {
        refreshLayout.setEnableLoadMore(true);
        if (isReferesh) {
            shangpinChaAdp.replaceData(result);
        } else {
            shangpinChaAdp.addData(result);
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
        add_ok_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.parts_back:
                // The back control works in two steps: with text present, it only clears the box
                // and its hint; a second press with the box empty closes the screen.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                } else {
                    finish();
                }
                break;
            case R.id.zonghe_layout:
                new PopupRiQi(this, ZhuJiSearchActivity.this).showPopupWindowZhuJi(middle_layout);
                break;
            case R.id.xiaoliang_layout:
                new PopupLeiBie(this, "diqu").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.price_layout:
                new PopupRiQi(this, ZhuJiSearchActivity.this).showPopupWindow(middle_layout);
                break;
            case R.id.tv_search:
                // autoRefresh runs the onRefresh listener, which sets page to 1 and sends the
                // query currently in the box.
                refreshLayout.autoRefresh();
                break;
            case R.id.delet_seek:
                // The box is cleared before refreshing, so the new request goes out with an empty
                // condition.
                input_peijian.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.add_ok_btn:
                // With no phone number stored, the user is sent to LoginActivity instead of the
                // form. The form is opened with neworedit set to "new".
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    intent.setClass(this, ZhuJiFaBuActivity.class);
                    intent.putExtra("neworedit", "new");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Popup callback: the chosen name becomes the label text that postzichanchuzhi sends as
     * leibie, and the search restarts at page 1.
     */
    @Override
    public void getLeiBie(String name, String id) {
        zonghe.setText(name);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getDiQu(String name, String id) {
        xiaoliang.setText(name);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getRiQi(String name) {
        price.setText(name);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
