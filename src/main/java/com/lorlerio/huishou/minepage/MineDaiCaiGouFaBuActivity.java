/*
 * Shows the signed-in user's own published records in a paged pull-to-refresh list, fetched by
 * stored phone number, and lets each row be copied or deleted through server calls. initView finds
 * the views, wires the back button and refresh listeners, and builds the adapters. onResume then
 * reloads page 1, or opens the login screen when no phone is stored. The shared page field drives
 * paging: a refresh sets it to 1, a load-more increments it, and onFinish reads it to end either
 * the refresh or the load-more. A delete waits for a confirmation dialog whose answer arrives as a
 * DialogEvent, with the tapped row kept in mPosition until then; a successful copy or delete
 * reloads page 1.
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
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.MineDaiCaiGouSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.MineSuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.DaiCaiGouBean;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.dialog.DialogUtil;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MineDaiCaiGouFaBuActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    private TextView tv_zichanchuzhi_di;
    private TextView tv_zhaobiao_di;
    private RelativeLayout parts_back;
    /**
     * A 1-based page index sent with every list request. Both refresh layouts share it, and
     * postFinished reads it to tell a refresh (page 1) from a load-more (any higher page).
     */
    private int page = 1;
    private MineDaiCaiGouSearchAdapter shangpinChaAdp;
    private LinearLayoutManager manager;
    private DrawerLayout drawerLayout;
    /**
     * Set to "gongying" in initData and sent as the kind parameter of copy and delete; the click
     * and confirm handlers also test it to choose which adapter supplies the record number.
     */
    private String kind = "";
    private MineSuLiaoGongQiuSearchAdapter zhaobiaoChaAdp;
    private MySharedPreferences preferences;
    /**
     * Holds the most recent parsed response from any of the three requests; each success callback
     * overwrites it before reading code and message.
     */
    private DaiCaiGouBean gongqiubean;
    /**
     * Keeps the row index from the delete tap until the confirm event arrives, since the dialog
     * answers later in onDialogEvent rather than inline; it is not reset afterwards.
     */
    private int mPosition; // 选中的位置
    public boolean breturn = false;

    TextView tv_title;

    LinearLayout ll_status_bar;

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);

        parts_back =  (RelativeLayout) findViewById(R.id.parts_back);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置控件不能滑动  
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rvZichanchuzhi = (RecyclerView) findViewById(R.id.rv_zichanchuzhi);
        rvZhaoBiao = (RecyclerView) findViewById(R.id.rv_zhaobiao);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout1 = (SmartRefreshLayout) findViewById(R.id.refreshLayout1);
        tv_zichanchuzhi_di = (TextView) findViewById(R.id.tv_zichanchuzhi_di);
        tv_zhaobiao_di = (TextView) findViewById(R.id.tv_zhaobiao_di);

        tv_title =  (TextView) findViewById(R.id.tv_title);

        ll_status_bar = (LinearLayout)findViewById(R.id.ll_status_bar);


        // Order matters here: initListener needs parts_back already found, and initData runs last
        // because it attaches adapters to the recycler views found above.
        initListener();

        initrefreshLayout();

        initData();

    }
    private void initrefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler replace the list rather than append,
                // and makes onFinish call finishRefresh.
                page = 1;

                postgongqiu();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载列表更多数据
                page++;

                postgongqiu();
            }
        });
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);

        // These handlers share the page field and the same postgongqiu request as the first
        // layout, whose callbacks update refreshLayout and shangpinChaAdp.
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;

                postgongqiu();

            }
        });
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载列表更多数据
                page++;

                postgongqiu();
            }
        });
        refreshLayout1.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout1.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout1.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground. With no stored phone
        // it opens login instead of fetching, but unlike initData it does not finish this
        // activity.
        if (!TextUtils.isEmpty(preferences.getPhone())) {
            page = 1;
            postgongqiu();

        } else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds the first list. Taps on a row's tv_copy or tv_delete child view come back with the
     * adapter position, which both branches use to find the record.
     */
    private void  initRecyclerView(){
        shangpinChaAdp  = new MineDaiCaiGouSearchAdapter();


        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);

        shangpinChaAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DaiCaiGouBean.DataBeanX.DataBean daoDaiTuiJianBean = shangpinChaAdp.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_copy:
                        // Once initData has run, kind is "gongying", so this branch reads reco_no
                        // from this adapter's item at the tapped position.
                        if (kind.equals("gongying")) {
                            copygongqiu(shangpinChaAdp.getItem(position).getReco_no());
                        } else {
                            copygongqiu(zhaobiaoChaAdp.getItem(position).getReco_no());
                        }
                        break;
                    case R.id.tv_delete:
                        // The position must be saved now, because the dialog's confirm button is
                        // handled later in onDialogEvent, which has no other way to know the row.
                        mPosition = position;
                        DialogUtil.plainStyle(MineDaiCaiGouFaBuActivity.this, "您确定要删除这条记录吗?", "确定");
                        break;
                }
            }
        });


    }
    /*
       *接收EventBus
       * 删除确认事件
       */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        // Only HANDLE_CONFIRM is acted on; any other DialogEvent falls through. The record is
        // looked up by the saved mPosition in the adapter that kind selects, then deleted on the
        // server.
        switch (event) {
            case HANDLE_CONFIRM:
                if (kind.equals("gongying")) {
                    deletegongqiu( shangpinChaAdp.getItem(mPosition).getReco_no());
                }else {
                    deletegongqiu( zhaobiaoChaAdp.getItem(mPosition).getReco_no());
                }
                break;
        }

    }
    /**
     * Same wiring as initRecyclerView for the second list, using MineSuLiaoGongQiuSearchAdapter;
     * only UpdateData1 and onEmpty1 put data into or clear this adapter.
     */
    private void  initRecyclerView1(){
        zhaobiaoChaAdp  = new MineSuLiaoGongQiuSearchAdapter();


        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(this));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(zhaobiaoChaAdp);

        zhaobiaoChaAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuLiaoGongQiuBean.DataBeanX.DataBean daoDaiTuiJianBean = zhaobiaoChaAdp.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_copy:
                        if (kind.equals("gongying")) {
                            copygongqiu(shangpinChaAdp.getItem(position).getReco_no());
                        } else {
                            copygongqiu(zhaobiaoChaAdp.getItem(position).getReco_no());
                        }
                        break;
                    case R.id.tv_delete:
                        mPosition = position;
                        DialogUtil.plainStyle(MineDaiCaiGouFaBuActivity.this, "您确定要删除这条记录吗?", "确定");
                        break;
                }
            }
        });


    }
    /**
     * Both adapters must exist before the first fetch, because postgongqiu's callbacks call
     * adapter methods. kind is also set here, before any row can be tapped.
     */
    private void initData() {
        initRecyclerView();
        initRecyclerView1();

        kind = "gongying";


        // Without a stored phone the login screen opens and this activity finishes, so none of the
        // requests, which all send that phone, go out from here.
        if (TextUtils.isEmpty(preferences.getPhone())) {
            startActivity(new Intent(MineDaiCaiGouFaBuActivity.this, LoginActivity.class));
            finish();
        }

    }
    /**
     * Posts the phone, kind and reco_no. Code "0" reloads page 1 so the removed row disappears,
     * code "100" toasts the server message, and any other code does nothing. The body is parsed as
     * DaiCaiGouBean only to read code and message.
     */
    private void deletegongqiu(String reco_no){
        OkGo.<String>post("http://api.example/api/deleteminesuliaofabu")
                .params("telno",preferences.getPhone())
                .params("kind",kind)
                .params("reco_no",reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String resultfabu = response.body();
                        Log.i("TAG","getsuliaogongqiubytelnourl=="+resultfabu);
                        Gson gson = new Gson();
                        gongqiubean = gson.fromJson(resultfabu, DaiCaiGouBean.class);
                        String code = gongqiubean.getCode();
                        if (code.equals("0")) {
                            page = 1;
                            postgongqiu();
                        }else  if (code.equals("100")){

                            Toast.makeText(MineDaiCaiGouFaBuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are only passed to the base callback; nothing is shown to the
                        // user, and the list is left as it was.
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }
    /**
     * Same request and response handling as deletegongqiu, against the copy endpoint. On code "0"
     * it reloads page 1 so the new copy appears in the list.
     */
    private void copygongqiu(String reco_no){
        OkGo.<String>post("http://api.example/api/suliaogongqiucopy")
                .params("telno",preferences.getPhone())
                .params("kind",kind)
                .params("reco_no",reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String resultfabu = response.body();
                        Log.i("TAG","getsuliaogongqiubytelnourl=="+resultfabu);
                        Gson gson = new Gson();
                        gongqiubean = gson.fromJson(resultfabu, DaiCaiGouBean.class);
                        String code = gongqiubean.getCode();
                        if (code.equals("0")) {
                            page = 1;
                            postgongqiu();
                        }else  if (code.equals("100")){

                            Toast.makeText(MineDaiCaiGouFaBuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }
    //空页面显示
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);//禁止加载更多
    }

    //完成刷新
    public void postFinished(int page) {
        if (page == 1) refreshLayout.finishRefresh();
        else refreshLayout.finishLoadMore();
    }

    //空页面显示
    public void onEmpty1() {
        zhaobiaoChaAdp.clearData();
        zhaobiaoChaAdp.setEmptyView(EmptyView.Empty(this, rvZhaoBiao));
        refreshLayout1.setEnableLoadMore(false);//禁止加载更多
    }

    //完成刷新
    public void postFinished1(int page) {
        if (page == 1) refreshLayout1.finishRefresh();
        else refreshLayout1.finishLoadMore();
    }
    /**
     * Fetches one page of the user's records by phone and page number. On code "0" it either shows
     * the empty view, replaces the list (page 1) or appends (later pages). On code "100" it toasts
     * the server message.
     */
    private void postgongqiu( ) {

        OkGo.<String>post("http://api.example/api/getdaicaigoubytelno")
                .params("telno", preferences.getPhone())
                .params("page",page).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String resultfabu = response.body();
                Log.i("TAG","getsuliaogongqiubytelnourl=="+resultfabu);
                Gson gson = new Gson();
                gongqiubean = gson.fromJson(resultfabu, DaiCaiGouBean.class);
                String code = gongqiubean.getCode();
                if (code.equals("0")) {
                    // The zero-count test comes before the page test, so a count of 0 clears the
                    // whole list and disables load-more even on a load-more request.
                    if (gongqiubean.getData().getCount() == 0) {
                        onEmpty();//空页面显示

                    } else if (page == 1) {
                        UpdateData(gongqiubean.getData().getData(), true);
                    } else {
                        UpdateData(gongqiubean.getData().getData(), false);
                    }
                }else  if (code.equals("100")){

                    Toast.makeText(MineDaiCaiGouFaBuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();


                // onFinish runs after success and after error, so the refresh or load-more spinner
                // stops either way. It reads the page value as it is when the response ends.
                postFinished(page);


            }
        });

    }
    //更新数据
    public void UpdateData(List<DaiCaiGouBean.DataBeanX.DataBean> products, boolean clean) {
        if (clean) {
            refreshLayout.setEnableLoadMore(true);//启用加载更多
            shangpinChaAdp.replaceData(products);
        } else {
            shangpinChaAdp.addData(products);
            if (products.size() < Constants.PAGE_SIZE) {//返回的数据不足一页，显示无更多数据
                refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
            }
        }
    }
    //更新数据
    public void UpdateData1(List<SuLiaoGongQiuBean.DataBeanX.DataBean> products, boolean clean) {
        if (clean) {
            refreshLayout1.setEnableLoadMore(true);//启用加载更多
            zhaobiaoChaAdp.replaceData(products);
        } else {
            zhaobiaoChaAdp.addData(products);
            if (products.size() < Constants.PAGE_SIZE) {//返回的数据不足一页，显示无更多数据
                refreshLayout1.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
            }
        }
    }

    private void initListener() {
        parts_back.setOnClickListener(this);
    }



    //点击返回
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent();//意图
        switch (view.getId()) {
            case R.id.parts_back:
                finish();//跳转回去

                break;

        }
    }

    /**
     * Marks a tab-style TextView as chosen by setting its background to the weixin_lv colour
     * resource; SetUnSelect restores white.
     */
    private void SetSelect(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(this, R.color.weixin_lv));
    }

    private void SetUnSelect(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(this, R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_daicaigou_fabu;
    }
}
