/*
 * Loads a paged list of supply and demand posts from getgongqiu_url into a RecyclerView inside a
 * SmartRefreshLayout. Every load goes through postsearch, which reads the keyword box, the two
 * filter labels and the shared page counter. On success it hands the rows to UpdateData or
 * onEmpty, and onFinish then closes the refresh or load-more indicator that page opened.
 * Pull-to-refresh, the search and clear buttons and both pop-up callbacks reset page to 1,
 * load-more increments it, and a failed later page steps it back. The publish button first checks
 * for a stored phone.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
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
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.GongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

/**
 * Search list for waste supply and demand posts of both kinds (the home grid puts no kind), with
 * paging, a category filter and a region filter, as in SuLiaoGongQiuSearchActivity.
 */
public class GongQiuSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    private DrawerLayout drawerLayout;
    private RelativeLayout xiaoliang_layout;
    private RelativeLayout zonghe_layout;
    private EditText input_peijian;
    private RelativeLayout delet_seek;
    private RelativeLayout parts_back;
    private TextView tv_search;
    RecyclerView rvGongqiu;
    private LinearLayout middle_layout;
    private MySharedPreferences preferences;
    private GongQiuSearchAdapter shangpinChaAdp;
    /**
     * The page the next request asks for: 1 means the answer replaces the list, anything higher is
     * appended. Every load path writes it, and onSuccess compares it again when an answer arrives.
     */
    private int page=1;
    private TextView xiaoliang;
    private TextView zonghe;
    private TextView tv_title;
    private TextView add_ok_btn;

    @Override
    public int intiLayout() {
        return R.layout.activity_suliaogongqiusearch;
    }
    /**
     * The last parsed response, overwritten by every answer that is not dropped.
     */
    private GongQiuBean bean;
    SmartRefreshLayout refreshLayout;
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        delet_seek = findViewById(R.id.delet_seek);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = findViewById(R.id.drawerLayout);
        input_peijian = findViewById(R.id.input_peijian);
        zonghe = findViewById(R.id.zonghe);
        xiaoliang = findViewById(R.id.xiaoliang);
        zonghe_layout = findViewById(R.id.zonghe_layout);
        middle_layout = findViewById(R.id.middle_layout);
        xiaoliang_layout = findViewById(R.id.xiaoliang_layout);
        // Locked closed, so the drawer cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvGongqiu = findViewById(R.id.rv_gongqiu);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_search = findViewById(R.id.tv_search);
        tv_title = findViewById(R.id.tv_title);
        add_ok_btn = findViewById(R.id.add_ok_btn);
        tv_title.setText("废旧供求");
        // Listeners and the adapter are set up before the first postsearch, because its answer
        // calls into both refreshLayout and shangpinChaAdp.
        initListener();
        initrefreshLayout();
        initRecyclerView();
        postsearch();
    }

    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the answer goes through UpdateData with flag
                // true and replaces the rows.
                page=1;
                postsearch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances page before asking, e.g. from 2 to 3. onError rolls it back
                // if that page fails.
                page++;
                postsearch();
            }
        });
        // While a refresh or load runs, the list takes no touches.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }

    private void initRecyclerView() {
        shangpinChaAdp=new GongQiuSearchAdapter();
        rvGongqiu.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size does not depend on its rows, so data changes do not resize
        // it.
        rvGongqiu.setHasFixedSize(true);
        rvGongqiu.setAdapter(shangpinChaAdp);
    }

    //空布局
    public void onEmpty() {
        // A zero count clears every row on any page, shows the empty view and turns load-more off
        // until a page-1 answer re-enables it in UpdateData.
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this,rvGongqiu));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The parameter, not the field, picks the indicator: page 1 ends the pull-to-refresh header,
     * any other page ends the load-more footer.
     */
    public void postFinished(int page) {
        if(page==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }
    private void postsearch() {
        // Captured when the request is sent, so onSuccess and onFinish know which page this answer
        // belongs to even after page has moved on.
        final int requestPage = page;
        // The filter labels double as filter values; their placeholder texts and "不限" send no
        // value.
        OkGo.<String>post(BaseUrlData.getgongqiu_url)
                .params("condition", input_peijian.getText().toString())
                .params("leibie", zonghe.getText().toString().replace("所有分类","").replace("不限",""))
                .params("diqu", xiaoliang.getText().toString().replace("所在地区","").replace("不限",""))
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
                        bean=new Gson().fromJson(data,GongQiuBean.class);
                        String code=bean.getCode();
                        // Code 0 carries rows, and code 100 carries a message shown as a toast.
                        // Any other code leaves the screen as it is.
                        if(code.equals("0")){
                            // A zero count empties the screen whatever the page. Otherwise the
                            // rows go to UpdateData, which replaces them for page 1 and appends
                            // them for any later page.
                            if(bean.getData().getCount() == 0){
                                onEmpty();
                            }else {
                                UpdateData(bean.getData().getData(),page==1);
                            }
                        }else if(code.equals("100")){
                            Toast.makeText(GongQiuSearchActivity.this, bean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a later page is rolled back. A failed page 3 sets page to 2, so the
                        // next load-more asks for 3 again. A failed page 1 keeps the old rows and
                        // page stays 1.
                        if (page > 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, including answers dropped as stale, and
                        // closes the indicator for the page this request asked for.
                        postFinished(requestPage);
                    }
                });
    }

    /**
     * With flag true (page 1) all rows are replaced and load-more is re-enabled after onEmpty may
     * have turned it off. Otherwise rows are appended, and a page shorter than Constants.PAGE_SIZE
     * ends loading with no more data.
     */
    public void UpdateData(List<GongQiuBean.DataBeanX.DataBean> bean ,boolean flag) {
        if(flag){
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(bean);
        }else {
            shangpinChaAdp.addData(bean);
            if(bean.size() < Constants.PAGE_SIZE){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void initListener() {
        parts_back.setOnClickListener(this);
        xiaoliang_layout.setOnClickListener(this);
        zonghe_layout.setOnClickListener(this);
        delet_seek.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        add_ok_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parts_back:
                // Back with text in the search box clears the box; back with an empty box closes.
                if(!TextUtils.isEmpty(input_peijian.getText().toString())){
                    input_peijian.setText("");
                }else {
                    finish();
                }
                break;
            case R.id.xiaoliang_layout:
                // Both pop-ups are as wide as middle_layout and anchored to zonghe_layout. The
                // second argument picks region or category data, and the choice comes back through
                // getDiQu or getLeiBie.
                new PopupLeiBie(this,"diqu").showPopupWindow(this, middle_layout.getWidth(),zonghe_layout);
                break;
            case R.id.zonghe_layout:
                new PopupLeiBie(this,"gongqiuleibie").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.delet_seek:
                input_peijian.setText("");
                // autoRefresh runs the OnRefreshListener, so this reloads page 1 with the keyword
                // now empty.
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_search:
                // Searching is a refresh: page goes back to 1 and the current keyword and labels
                // are sent.
                refreshLayout.autoRefresh();
                break;
            case R.id.add_ok_btn:
                // Publishing needs a stored phone; it opens the publish screen as the home grid
                // does, for a supply post.
                if(TextUtils.isEmpty(preferences.getPhone())){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    startActivity(new Intent(this,GongQiuFaBuActivity.class).putExtra("temp",1));
                }
                break;
        }
    }

    @Override
    public void getLeiBie(String id, String leiName) {
        // The id, not leiName, goes into the category label, and postsearch sends that label text
        // as leibie.
        zonghe.setText(id);
        page=1;
        postsearch();
    }

    @Override
    public void getDiQu(String diQu, String sheng) {
        // The region text becomes the label that postsearch sends as diqu. The sheng argument is
        // not used.
        xiaoliang.setText(diQu);
        page=1;
        postsearch();
    }

    /**
     * This screen has no date filter, so the date callback does nothing.
     */
    @Override
    public void getRiQi(String methodname) {

    }
}
