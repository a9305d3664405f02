/*
 * Shows a paged, searchable list of machinery entries fetched from a remote service, filtered by
 * the search box and three filter labels for category, region and date. Every fetch goes through
 * postzichanchuzhi, which reads the current page and filter texts, posts them, and on success
 * either replaces the list (page 1), appends to it (later pages) or shows the empty view.
 * Pull-to-refresh, the search buttons and the filter popup callbacks reset the shared page counter
 * to 1, while load-more increments it. The loading dialog and the refresh or load-more indicators
 * are closed in the request's finish callback whatever the outcome.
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
import com.google.gson.JsonParseException;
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
import com.lorlerio.huishou.mainpage.adapter.JiXieSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.JiXieBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class JiXieSearchActivity extends BaseActivity implements View.OnClickListener,ILeiBieView{

    private TextView add_ok_btn;
    private RelativeLayout parts_back;
    private SwipeRefreshLayout swipe_container;
    private JiXieSearchAdapter shangpinChaAdp;
    private LoadingDialog loadingDialog;
    private EditText input_peijian;
    private JiXieBean bean;
    /**
     * Page number sent with the next request; 1 means a fresh list that replaces the adapter
     * contents, and any higher value appends to it.
     */
    private int page = 1;// 分页
    private String msg = "";
    private DrawerLayout drawerLayout;
    private TextView zonghe,xiaoliang,price;
    private RelativeLayout zonghe_layout,xiaoliang_layout,price_layout,delet_seek;
    private LinearLayout  middle_layout;
    private LinearLayoutManager manager;
    RecyclerView rvZichanchuzhi;
    SmartRefreshLayout refreshLayout;
    private MySharedPreferences preferences;
    private TextView tv_search;
    @Override
    public int intiLayout() {
        return R.layout.activity_jixiesearch;
    }

    @Override
    public void initView() {
        // Not cancelable, so the dialog stays up until postFinished dismisses it after the request
        // ends.
        loadingDialog = new LoadingDialog(JiXieSearchActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        preferences = new MySharedPreferences(this);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        //删除
        delet_seek = (RelativeLayout) findViewById(R.id.delet_seek);
        //返回
        parts_back =  (RelativeLayout) findViewById(R.id.parts_back);
        //筛选
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        //内容部分
        manager=new LinearLayoutManager(this);
        //RecyclerView显示数据为【线性】
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //搜索
        input_peijian = (EditText) findViewById(R.id.input_peijian);

        //分类
        zonghe = (TextView) findViewById(R.id.zonghe);
        //地区
        xiaoliang = (TextView) findViewById(R.id.xiaoliang);
        //时间
        price = (TextView) findViewById(R.id.price);

        //分类
        zonghe_layout = (RelativeLayout) findViewById(R.id.zonghe_layout);
        //中间部分布局
        middle_layout = (LinearLayout) findViewById(R.id.middle_layout);
        //地区
        xiaoliang_layout = (RelativeLayout) findViewById(R.id.xiaoliang_layout);
        //时间
        price_layout = (RelativeLayout) findViewById(R.id.price_layout);
        //设置侧滑不可见
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //内容
        rvZichanchuzhi=(RecyclerView)findViewById(R.id.rv_zichanchuzhi);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        //搜索
        tv_search=(TextView)findViewById(R.id.tv_search);
        //发布机械
        add_ok_btn=(TextView)findViewById(R.id.add_ok_btn);
        // Listeners and refresh callbacks are attached before initData, because initData
        // immediately starts the first request.
        initListener();
        initrefreshLayout();
        initData();
    }

    private void  initrefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                postzichanchuzhi();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, so the answer to page 2 is appended after page
                // 1.
                page++;
                postzichanchuzhi();
            }
        });
        // Disables the list content while a refresh or load-more is running.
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
     * Builds the adapter that onEmpty and UpdateData use, so it must run before the first request
     * completes.
     */
    private void initRecyclerView() {
        shangpinChaAdp=new JiXieSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }

    private void initData() {
        initRecyclerView();
        //获取列表的数据
        try {
            // The search text passed by the starting screen goes into the box before the first
            // request, because postzichanchuzhi reads the query from the box.
            msg = getIntent().getStringExtra("msg");
            input_peijian.setText(msg);
        } catch (Exception e) {
        }
        postzichanchuzhi();
    }


    /**
     * 空布局
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this,rvZichanchuzhi));
        // Load-more stays off after an empty first page, until UpdateData turns it back on.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 关闭刷新
     */
    public void postFinished(int currentage) {
        loadingDialog.dismiss();
        // The page the request was sent for, not the current one, picks the indicator to close.
        // For example, a page 3 load overtaken by a refresh still closes the load-more footer.
        if(currentage==1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    private void postzichanchuzhi() {
        // The page is captured now, because page can change before the response arrives.
        final int requestPage = page;
        loadingDialog.show();
        // Each filter label has its placeholder wording and the "不限" option removed, so the
        // service receives only a value the user actually picked.
        OkGo.<String>post("http://service.example/api/getjixie").params("telno", preferences.getPhone())
                .params("condition", input_peijian.getText().toString())
                .params("leibie", zonghe.getText().toString().replace("所有分类","").replace("不限",""))
                .params("diqu", xiaoliang.getText().toString().replace("所在地区","").replace("不限",""))
                .params("riqi", price.getText().toString().replace("时间","").replace("不限",""))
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
                        Log.i("TAG","zichanchuzhi=="+body);
                        Gson gson = new Gson();
                        try {
                            // On malformed JSON the response is ignored, and onFinish still closes
                            // the dialog and indicators.
                            bean = gson.fromJson(body, JiXieBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        String code = bean.getCode();
                        if ("1000".equals(code)) {
                            // An empty first page shows the empty view. An empty later page, such
                            // as page 4 after three full pages, marks the list as having no more
                            // data.
                            if (bean.getRows() == null || bean.getRows().size() == 0) {
                                if (page == 1) {
                                    onEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if(page==1){
                                    UpdateData(bean.getRows(),true);
                                }else{
                                    UpdateData(bean.getRows(),false);
                                }
                            }
                        } else if ("2000".equals(code)) {
                            // For this code the message from the service is always shown as a
                            // toast, and rows are never added to the list, even when some are
                            // returned.
                            if (bean.getRows() == null || bean.getRows().size() == 0) {
                                if (page == 1) {
                                    onEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            Toast.makeText(JiXieSearchActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the dialog is dismissed even if
                        // onSuccess returned early.
                        postFinished(requestPage);

                    }
                });
    }


    /**
     更新数据
     */
    public void UpdateData(List<JiXieBean.RowsBean> bean,boolean refresh) {
        // Re-enables load-more, which onEmpty may have switched off for an earlier empty result.
        refreshLayout.setEnableLoadMore(true);
        if(refresh){
            shangpinChaAdp.replaceData(bean);
        }else{
            shangpinChaAdp.addData(bean);
        }
    }

    /**
     * 点击事件监听
     */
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
    public void onClick(View view) {
        // Used only by the publish branch below.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.parts_back:
                // The back control first clears a non-empty search text, and closes the screen
                // only when the box is already empty.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                } else {
                    finish();
                }
                break;
            case R.id.tv_search:
                // autoRefresh triggers the refresh listener, which resets page to 1 and fetches
                // with the current search text.
                refreshLayout.autoRefresh();
                break;
            case R.id.delet_seek:
                // Clears the query before refreshing, so the refreshed list is unfiltered by text.
                input_peijian.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.zonghe_layout:// 分类
                // This activity is passed as the listener, so a choice comes back through one of
                // the ILeiBieView callbacks below.
                new PopupRiQi(this, this).showPopupWindowZhiPinChang(middle_layout);
                break;
            case R.id.xiaoliang_layout:// 地区
                // The popup is sized to the width of the middle bar and anchored under the
                // category control.
                new PopupLeiBie(this, "diqu").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.price_layout:// 时间
                new PopupRiQi(JiXieSearchActivity.this, this).showPopupWindow(middle_layout);
                break;
            case R.id.add_ok_btn:
                // Publishing needs a saved phone number; without one the user is sent to login
                // instead.
                if(TextUtils.isEmpty(preferences.getPhone())){
                    startActivity(new Intent(this,LoginActivity.class));
                }else{
                    it.setClass(JiXieSearchActivity.this, JiXieFaBuActivity.class);
                    // The "new" extra tells the publish screen to create an entry.
                    it.putExtra("neworedit","new");
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * 分类
     * @param txt
     */
    @Override
    public void getLeiBie(String txt, String id) {
        // The chosen label becomes the category parameter of the next request, and the list
        // restarts from page 1 without the pull-down animation.
        zonghe.setText(txt);
        page = 1;
        postzichanchuzhi();
    }

    /**
     * 地区
     * @param txt
     */
    @Override
    public void getDiQu(String txt, String id) {
        // The chosen region text is what postzichanchuzhi later strips and sends as the region
        // parameter.
        xiaoliang.setText(txt);
        page = 1;
        postzichanchuzhi();
    }

    /**
     * 时间
     * @param txt
     */
    @Override
    public void getRiQi(String txt) {
        // The date label doubles as stored filter state, because the request reads it back from
        // this view.
        price.setText(txt);
        page = 1;
        postzichanchuzhi();
    }
    protected void onCreate(Bundle savedInstanceState) {

        super. onCreate(savedInstanceState);

        // Binding runs after super.onCreate, so it happens once the superclass has done its own
        // creation work.
        ButterKnife. bind(this);

    }
}
