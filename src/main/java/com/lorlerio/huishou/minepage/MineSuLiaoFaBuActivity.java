/*
 * Shows the signed-in user's own posted listings in two tabbed lists, one for the "gongying" kind
 * and one for the "qiugou" kind. Each list has its own adapter and SmartRefreshLayout, but both
 * share the page and kind fields. A server request reads those fields, and so does its response,
 * to decide which list gets updated and which refresh indicator is stopped. Refresh, load-more,
 * tab switches, resume, copy and confirmed delete all end up calling postgongqiu. postgongqiu
 * posts the stored phone number, the kind and the page, then fills or empties the matching list.
 * Delete runs only after a confirmation dialog answers through a DialogEvent.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.MineSuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.dialog.DialogUtil;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MineSuLiaoFaBuActivity extends BaseActivity implements View.OnClickListener{

    LinearLayout ll_status_bar;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    /**
     * One page counter is shared by both lists. A value of 1 means a fresh load that replaces the
     * list; each load-more adds one, so a scroll after two refreshes asks for page 2, then page 3.
     */
    private int page = 1;
    private DrawerLayout drawerLayout;
    private LinearLayoutManager manager;
    private LinearLayout middle_layout;
    private RelativeLayout rl_zichan_ding;
    private RelativeLayout rl_zhaobiao_ding;
    private TextView tv_zichanchuzhi_di;
    private TextView tv_zhaobiao_di;
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    private RelativeLayout parts_back;
    TextView tv_title;
    private MineSuLiaoGongQiuSearchAdapter shangpinChaAdp;
    private MineSuLiaoGongQiuSearchAdapter zhaobiaoChaAdp;
    private SuLiaoGongQiuBean gongqiubean;
    /**
     * Empty until initData sets it to "gongying". It is sent as the "kind" parameter and picks
     * which adapter and refresh layout a response updates, so it must always match the visible
     * tab.
     */
    private String kind = "";
    private MySharedPreferences preferences;
    public boolean breturn = false;
    @Override
    public int intiLayout() {
        return R.layout.activity_mine_suliao_fabu;

    }

    @Override
    public void initView() {
        // Must be created before initData, which reads the stored phone to decide whether to send
        // the user to login.
        preferences=new MySharedPreferences(this);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = findViewById(R.id.drawerLayout);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        middle_layout = findViewById(R.id.middle_layout);
        //禁止拖拽打开抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        rvZhaoBiao = findViewById(R.id.rv_zhaobiao);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout1 = findViewById(R.id.refreshLayout1);
        rl_zichan_ding = findViewById(R.id.rl_zichan_ding);
        rl_zhaobiao_ding = findViewById(R.id.rl_zhaobiao_ding);
        tv_zichanchuzhi_di = findViewById(R.id.tv_zichanchuzhi_di);
        tv_zhaobiao_di = findViewById(R.id.tv_zhaobiao_di);
        tv_title=findViewById(R.id.tv_title);
        ll_status_bar=findViewById(R.id.ll_status_bar);
        // initData builds both adapters here. The handlers in postgongqiu and onEmpty dereference
        // those adapters, so they must exist before onResume triggers the first request.
        initListener();
        initrefreshLayout();
        initData();
    }
    private void initrefreshLayout() {

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from the first page, so the response replaces the
                // list instead of appending to it.
                page=1;
                postgongqiu();

            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested and the response is appended to the list. The counter
                // is not rolled back if the request fails.
                page++;
                postgongqiu();
            }
        });
        // 刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);
        // 加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);
        // Offsets the refresh header by the shared constant used across the app.
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);


        //刷新
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                postgongqiu();

            }
        });
        //加载更多
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postgongqiu();

            }
        });
        // 刷新的时候禁止列表的操作
        refreshLayout1.setDisableContentWhenRefresh(true);
        // 加载的时候禁止列表的操作
        refreshLayout1.setDisableContentWhenLoading(true);
        refreshLayout1.setHeaderInsetStart(Constants.HEADER_INSETSTART);

    }

    @Override
            protected void onResume() {
        super.onResume();
        // Reloads the first page on every return to the screen, so records changed elsewhere show
        // up. When no phone is stored, login is opened instead and no request is made.
        if(!TextUtils.isEmpty(preferences.getPhone())){
            page=1;
            postgongqiu();
        }else {
            startActivity(new Intent(this, LoginActivity.class));}
    }

    @Override
    protected void onPause() {
        super.onPause();


    }
    /**
     * Sets up the "gongying" list and its item buttons for copy and delete.
     */
    private void initRecyclerView() {
        //recycler
        shangpinChaAdp=new MineSuLiaoGongQiuSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
        shangpinChaAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuLiaoGongQiuBean.DataBeanX.DataBean detailSearchBean = shangpinChaAdp.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_copy:
                        // The record number is taken from the adapter of the current kind. This is
                        // the same adapter that was clicked, because only the matching tab is
                        // visible.
                        if(kind.equals("gongying")){copygongqiu(shangpinChaAdp.getItem(position).getReco_no()); }else{
                            copygongqiu(zhaobiaoChaAdp.getItem(position).getReco_no());
                        }

                        break;
                    case R.id.tv_delete:
                        // The row is remembered because the delete runs later, when the
                        // confirmation dialog posts its event, not inside this click.
                        mPosition = position;
                        DialogUtil.plainStyle(MineSuLiaoFaBuActivity.this, "您确定要删除这条记录吗?", "确定");
                        break;
                    default:
                        break;
                }
            }
        });



    }
    /**
     * The row chosen for deletion, kept between the delete click and the dialog confirmation.
     * onDialogEvent reads it against the adapter of the current kind.
     */
    private int mPosition;
    /**
     * Receives dialog results through EventBus. Only HANDLE_CONFIRM acts: it deletes the
     * remembered row of the current kind's list, and any other event is ignored.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        switch (event) {
            case HANDLE_CONFIRM:

                if(kind.equals("gongying")){deletegongqiu(shangpinChaAdp.getItem(mPosition).getReco_no()); }else{
                    deletegongqiu(zhaobiaoChaAdp.getItem(mPosition).getReco_no());
                }
               break;
            default:
                break;
        }
    }

    /**
     * Mirrors initRecyclerView for the "qiugou" list, with identical copy and delete handling.
     */
    private void initRecyclerView1() {
        //recycler
        zhaobiaoChaAdp=new MineSuLiaoGongQiuSearchAdapter();
        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(this));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(zhaobiaoChaAdp);
        zhaobiaoChaAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuLiaoGongQiuBean.DataBeanX.DataBean detailSearchBean = zhaobiaoChaAdp.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_copy:
                        if(kind.equals("gongying")){copygongqiu(shangpinChaAdp.getItem(position).getReco_no()); }else{
                            copygongqiu(zhaobiaoChaAdp.getItem(position).getReco_no());
                        }
                        break;
                    case R.id.tv_delete:
                        mPosition = position;
                        DialogUtil.plainStyle(MineSuLiaoFaBuActivity.this, "您确定要删除这条记录吗?", "确定");
                        break;
                    default:
                        break;
                }
            }
        });



    }


    /**
     * The adapters are built first so that early responses have lists to fill. kind defaults to
     * "gongying" to match the tab that is shown first. Without a stored phone, the login screen
     * opens and this screen closes.
     */
    private void initData() {
        initRecyclerView();
        initRecyclerView1();
        kind="gongying";
        if(TextUtils.isEmpty(preferences.getPhone())){
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
    }

    /**
     * 删除供求信息
     */
    private void deletegongqiu(String reco_no) {

        // Posts the phone, kind and record number. On code "0" the list reloads from page 1 so the
        // removed row disappears. On code "100" the server message is shown. Any other code, or a
        // transport error, changes nothing on screen.
        PostRequest<String> params = OkGo.<String>post("http://app.example/api/deleteminesuliaofabu")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("reco_no", reco_no);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getsuliaobytelnobean = response.body();
                Log.i("TAG", "getsuliaogongqiubytelnourl==" + getsuliaobytelnobean);
                Gson gson = new Gson();
                // The shared bean field is overwritten by every response; only the local code and
                // message read from it here are used afterwards.
                gongqiubean = gson.fromJson(getsuliaobytelnobean, SuLiaoGongQiuBean.class);
               String code = gongqiubean.getCode();
                if (code.equals("0")) {
                    page=1;
                    postgongqiu();
                } else if(code.equals("100")){
                    Toast.makeText(MineSuLiaoFaBuActivity.this,gongqiubean.getMessage(),Toast.LENGTH_SHORT).show();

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
    /**
     * 复制供求信息
     */
    private void copygongqiu(String reco_no) {

        // Same request and response handling as deletegongqiu, but against the copy endpoint. A
        // successful copy reloads page 1 so the new record appears.
        PostRequest<String> params = OkGo.<String>post("http://app.example/api/suliaogongqiucopy")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("reco_no", reco_no);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getsuliaobytelnobean = response.body();
                Log.i("TAG", "getsuliaogongqiubytelnourl==" + getsuliaobytelnobean);
                Gson gson = new Gson();
                gongqiubean = gson.fromJson(getsuliaobytelnobean, SuLiaoGongQiuBean.class);
                String code = gongqiubean.getCode();
                if (code.equals("0")) {
                    page=1;
                    postgongqiu();
                } else if(code.equals("100")){
                    Toast.makeText(MineSuLiaoFaBuActivity.this,gongqiubean.getMessage(),Toast.LENGTH_SHORT).show();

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


    /**
     * Clears the "gongying" list, shows the empty placeholder and turns off load-more. UpdateData
     * turns load-more back on at the next successful first-page load.
     */
    public void onEmpty() {

        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this,rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Stops whichever indicator the request started: page 1 came from a refresh, and any higher
     * page came from load-more. It is called from onFinish, so it runs after both success and
     * error.
     */
    public void postFinished(int page) {

        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    /**
     * Empty-result handling for the "qiugou" list, matching onEmpty.
     */
    public void onEmpty1() {

        zhaobiaoChaAdp.clearData();
        zhaobiaoChaAdp.setEmptyView(EmptyView.Empty(this,rvZhaoBiao));
        refreshLayout1.setEnableLoadMore(false);
    }

    /**
     * Indicator handling for the "qiugou" list, matching postFinished.
     */
    public void postFinished1(int page) {

        if (page == 1) {
            refreshLayout1.finishRefresh();
        } else {
            refreshLayout1.finishLoadMore();
        }
    }
    /**
     * 根据电话得到供求信息
     */
    private void postgongqiu() {
        // Requests one page of the user's records for the current kind. Only codes "0" and "100"
        // change the screen, and the indicator is stopped in onFinish either way.
        PostRequest<String> params = OkGo.<String>post("http://app.example/api/getsuliaogongqiubytelno")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .params("page", page);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getsuliaobytelnobean = response.body();
                Log.i("TAG", "getsuliaogongqiubytelnourl==" + getsuliaobytelnobean);
                Gson gson = new Gson();
                gongqiubean = gson.fromJson(getsuliaobytelnobean, SuLiaoGongQiuBean.class);
                String code = gongqiubean.getCode();
                if (code.equals("0")) {
                    // A zero total count empties the list of the current kind, whatever page was
                    // asked for.
                    if (gongqiubean.getData().getCount() == 0) {
                        if(kind.equals("gongying")){onEmpty();  }else if(kind.equals("qiugou")){
                            onEmpty1();}
                    } else {
                        if(kind.equals("gongying")){
                          // Page 1 replaces the list and any later page appends to it. For
                          // example, a load-more that sets page to 3 appends the third page
                          // beneath the rows already shown.
                          if(page == 1){
                              UpdateData(gongqiubean.getData().getData(), true);
                            }else{
                              UpdateData(gongqiubean.getData().getData(), false);
                            } }else if(kind.equals("qiugou")){
                            if(page == 1){
                                UpdateData1(gongqiubean.getData().getData(), true);
                            }else{
                                UpdateData1(gongqiubean.getData().getData(), false);
                            } }
                    }
                } else if(code.equals("100")){
                    // Code "100" carries a server message that is shown to the user as a short
                    // toast.
                    Toast.makeText(MineSuLiaoFaBuActivity.this,gongqiubean.getMessage(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {

                super.onFinish();

                if(kind.equals("gongying")){  postFinished(page);   }else if(kind.equals("qiugou")){
                    postFinished1(page);  }

            }
        });
    }
    /**
     * A refresh re-enables load-more, which onEmpty or an earlier short page may have turned off,
     * and swaps in the new rows. A load-more appends the rows, and a page shorter than
     * Constants.PAGE_SIZE ends paging. For example, with a page size of 10, a third page holding 4
     * rows marks the list complete.
     */
    public void UpdateData(List<SuLiaoGongQiuBean.DataBeanX.DataBean> data, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(data);
        } else {
            shangpinChaAdp.addData(data);
            if (data.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
            }
        }

    }
    /**
     * Same replace-or-append rule as UpdateData, applied to the "qiugou" adapter and its refresh
     * layout.
     */
    public void UpdateData1(List<SuLiaoGongQiuBean.DataBeanX.DataBean> data, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout1.setEnableLoadMore(true);
            zhaobiaoChaAdp.replaceData(data);
        } else {
            zhaobiaoChaAdp.addData(data);
            if (data.size() < Constants.PAGE_SIZE) {
                refreshLayout1.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
            }
        }

    }
    /**
     * The back button and both tab headers all route to onClick.
     */
    private void initListener() {

        parts_back.setOnClickListener(this);
        rl_zichan_ding.setOnClickListener(this);
        rl_zhaobiao_ding.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.parts_back:
                this.finish();
                break;
            // Highlights this tab, shows its list and sets kind before autoRefresh. The refresh
            // callback then requests page 1 with the new kind; setting kind afterwards would load
            // the wrong list.
            case R.id.rl_zichan_ding:
                SetSelect(tv_zichanchuzhi_di);
                SetUnSelect(tv_zhaobiao_di);
                page=1;
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                kind="gongying";
                refreshLayout.autoRefresh();

                break;
            case R.id.rl_zhaobiao_ding:
                SetUnSelect(tv_zichanchuzhi_di);
                SetSelect(tv_zhaobiao_di);
                page=1;
                refreshLayout.setVisibility(View.GONE);
                refreshLayout1.setVisibility(View.VISIBLE);
                kind="qiugou";
                refreshLayout1.autoRefresh();
                break;
        }

    }
    /**
     * Marks a tab's underline as active by painting it with the highlight color; SetUnSelect
     * paints the other one white.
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
}
