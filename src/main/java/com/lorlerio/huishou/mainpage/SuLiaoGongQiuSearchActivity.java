/*
 * Shows a paged, searchable list in a SmartRefreshLayout and opens the publishing form. Every
 * query goes through postsearch. It sends the search text, the two filter labels, kind and the
 * shared page counter with OkGo, then parses the JSON answer with Gson. Pull to refresh, the
 * search and clear buttons and a new filter value all restart at page 1, while load more advances
 * page. A failed or rejected later page steps the counter back. Answers for a page that is no
 * longer current are dropped, but onFinish still closes the header or footer for the page that was
 * requested.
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
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.SuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class SuLiaoGongQiuSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {



    private DrawerLayout drawerLayout;

    private RelativeLayout xiaoliang_layout;

    private RelativeLayout zonghe_layout;

    private RelativeLayout price_layout;


    private EditText input_peijian;

    private RelativeLayout delet_seek;

    private RelativeLayout parts_back;
    private SwipeRefreshLayout swipe_container;

    private TextView tv_search;

    RecyclerView rvGongqiu;
    private LinearLayoutManager manager;
    private LinearLayout middle_layout;
    private MySharedPreferences preferences;
    private SuLiaoGongQiuSearchAdapter shangpinChaAdp;
    /**
     * Last requested page. A value of 1 makes a response replace the list, and higher values
     * append to it. Callbacks read it again when their answer arrives, so by then it can differ
     * from the page that answer was for.
     */
    private int page=1;
    private TextView price;

    private TextView xiaoliang;

    private TextView zonghe;
    private TextView tv_title;
    private TextView add_ok_btn;


    /**
     * Read from the intent's "kind" extra and sent with every query. It is compared with "sale" to
     * set the title and with "buy" when the form is opened.
     */
    private String kind="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_suliaogongqiusearch;
    }
    private SuLiaoGongQiuBean bean;
    SmartRefreshLayout refreshLayout;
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


        zonghe_layout = findViewById(R.id.zonghe_layout);
        middle_layout = findViewById(R.id.middle_layout);
        xiaoliang_layout = findViewById(R.id.xiaoliang_layout);

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvGongqiu = findViewById(R.id.rv_gongqiu);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        tv_title = findViewById(R.id.tv_title);
        add_ok_btn = findViewById(R.id.add_ok_btn);
        // initData comes last because it sends the first request, and that request's callbacks use
        // the refresh layout set up just before it.
        initListener();
        initrefreshLayout();
        initData();

    }

    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                postsearch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // On a failed load the page is stepped back, so the next load more asks for the
                // same page again.
                page++;
                postsearch();
            }
        });
        // While a refresh or load more is running, the list content cannot be touched, so taps
        // cannot reach rows that are about to be replaced.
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
        shangpinChaAdp=new SuLiaoGongQiuSearchAdapter();
        rvGongqiu.setLayoutManager(new LinearLayoutManager(this));
        rvGongqiu.setHasFixedSize(true);
        rvGongqiu.setAdapter(shangpinChaAdp);
    }
    private void initData() {
        // The adapter must exist before the first request, because the success path writes rows
        // into it.
        initRecyclerView();
        try {
            kind=getIntent().getStringExtra("kind");
            // If the extra is missing, kind is null and equals throws. The empty catch absorbs
            // that, so the title stays as laid out and the first search still runs.
            if(kind.equals("sale")){
                tv_title.setText("供应");
            }
        }catch (Exception e){

        }

        postsearch();
    }

    //空布局
    public void onEmpty() {
        //清空之前的数据
        shangpinChaAdp.clearData();
        // Turning load more off keeps page from advancing past an empty result. UpdateData turns
        // it back on when a page-1 result arrives.
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this,rvGongqiu));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The argument is the page that was requested, not the current counter. A page-1 request
     * closes the refresh header, and any later page closes the load-more footer.
     */
    public void postFinished(int page) {
        if(page==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }
    private void postsearch() {
        // The callbacks compare this captured value with page to spot stale answers and to decide
        // whether to step the counter back.
        final int requestPage = page;
        OkGo.<String>post("http://recycle.example/api/getsuliaogongqiu")
                .params("condition", input_peijian.getText().toString())
                .params("leibie", zonghe.getText().toString().replace("所有分类","").replace("不限",""))
                .params("diqu", xiaoliang.getText().toString().replace("所在地区","").replace("不限",""))
                .params("kind", kind)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer for a page that is no longer wanted (the list was started
                        // again from page 1 while it loaded) is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        String data = response.body();
                        Log.i("TAG", "getgongqiu_url==" + data);
                        Gson gson=new Gson();
                        bean=gson.fromJson(data,SuLiaoGongQiuBean.class);

                        String code=bean.getCode();
                        // Code "0" means success. A count of 0 empties the list, page 1 replaces
                        // the rows, and later pages append theirs. Code "100" shows the server's
                        // message; any other code shows nothing.
                        if(code.equals("0")){
                            if(bean.getData().getCount() == 0){
                                onEmpty();
                            }else if(page==1){
                                UpdateData(bean.getData().getData(),true);
                            }else {
                                UpdateData(bean.getData().getData(),false);
                            }
                        }else if(code.equals("100")){
                            Toast.makeText(SuLiaoGongQiuSearchActivity.this, bean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        if(!code.equals("0") && requestPage>1 && page==requestPage){
                            page--;
                        }
                    }



                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // For example, if load more goes from page 2 to 3 and the request fails,
                        // page returns to 2 and the next load more asks for 3 again. A failed
                        // page-1 request leaves page unchanged.
                        if(requestPage>1 && page==requestPage){
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, stale answers included, so the header
                        // or footer opened for this request is closed.
                        postFinished(requestPage);
                    }
                });

    }

    /**
     * flag true marks a first page: load more is re-enabled, since onEmpty may have turned it off,
     * and the rows replace the list. Otherwise the rows are appended, and a page shorter than
     * Constants.PAGE_SIZE ends loading with no more data.
     */
    public void UpdateData(List<SuLiaoGongQiuBean.DataBeanX.DataBean> bean ,boolean flag) {
        if(flag){
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(bean);
        }else {
            shangpinChaAdp.addData(bean);
            // Only appended pages are checked, so a short first page still leaves load more
            // enabled.
            if(bean.size() < Constants.PAGE_SIZE){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    private void initListener() {
        parts_back.setOnClickListener(this);
        xiaoliang_layout.setOnClickListener(this);
        zonghe_layout.setOnClickListener(this);
        input_peijian.setOnClickListener(this);
        delet_seek.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        add_ok_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.parts_back:
                // With text in the search field, back only clears it and stays on screen, and no
                // new search runs. With an empty field, back closes the activity.
                if(!TextUtils.isEmpty(input_peijian.getText().toString())){

                    input_peijian.setText("");
                    input_peijian.setHint("");
                }else {
                    finish();
                }

                break;
            case R.id.xiaoliang_layout:
                // Both popups are as wide as middle_layout and are anchored at zonghe_layout. The
                // string argument chooses which list the popup offers.
                new PopupLeiBie(this,"diqu").showPopupWindow(this, middle_layout.getWidth(),zonghe_layout);
                break;

            case R.id.zonghe_layout:

                new PopupLeiBie(this,"suliaogongqiuleibie").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;


            case R.id.delet_seek:
                input_peijian.setText("");
                // autoRefresh shows the header and fires the refresh listener, which resets page
                // to 1 and searches with the emptied text.
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_search:
                refreshLayout.autoRefresh();
                break;
            case R.id.add_ok_btn:
                // An empty stored phone number counts as not logged in, so the login screen opens
                // instead of the form.
                if(TextUtils.isEmpty(preferences.getPhone())){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    intent.setClass(this,SuLiaoGongQiuFaBuActivity.class);
                    // The form always opens in "new" mode. temp is 0 when kind is "buy" and 1 for
                    // any other kind.
                    if(kind.equals("buy")){
                        intent.putExtra("neworedit","new");
                        intent.putExtra("temp",0);

                    }else {
                        intent.putExtra("neworedit","new");
                        intent.putExtra("temp",1);
                    }
                    startActivity(intent);
                }


                break;

        }


    }

    @Override
    public void getLeiBie(String id, String leiName) {

        // The id, not leiName, becomes the label text that postsearch sends as the category
        // filter. The list restarts at page 1 without the refresh header, and onFinish then calls
        // finishRefresh.
        zonghe.setText(id);
        page=1;
        postsearch();
    }

    @Override
    public void getDiQu(String diQu, String sheng) {
        // The region text becomes the label that is sent as the diqu filter; sheng is ignored.
        xiaoliang.setText(diQu);
        page=1;
        postsearch();
    }

    @Override
    public void getRiQi(String methodname) {

    }
}
