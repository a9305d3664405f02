/*
 * Shows the user's keyword subscriptions in a paged pull-to-refresh list, split into two kinds,
 * "zichan" and "zhaobiao", that the two tab rows switch between. Every load goes through posthttp,
 * which posts the phone number, the current kind and the current page. The parsed list then goes
 * to UpdateData, which replaces the list for page 1 and appends for later pages, or to onEmpty.
 * postFinished closes the loading dialog and the matching refresh or load-more animation. The page
 * and kind fields are shared by all paths: refresh, tab switches, deletes and onResume set page
 * back to 1, while load-more increments it.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.GuanJianCiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.DingYueBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GuanJianCiSearchActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout newcar_back;
    /**
     * ButterKnife.bind in onCreate fills these bound fields and llGongqiu, while initView looks up
     * the other views with findViewById.
     */
    @BindView(R.id.tv_zichan)
    TextView tvZiChan;
    @BindView(R.id.tv_zhaobiao)
    TextView tvZhaoBiao;
    @BindView(R.id.tv_zichan_di)
    TextView tvZiChanDi;
    @BindView(R.id.tv_zhaobiao_di)
    TextView tvZhaoBiaoDi;
    RelativeLayout rlZiChan;
    RelativeLayout rlZhaoBiao;
    RecyclerView rvZichanchuzhi;
    SmartRefreshLayout refreshLayout;
    private MySharedPreferences preferences;
    private LoadingDialog loadingDialog;
    @BindView(R.id.ll_gongqiu)
    LinearLayout llGongqiu;
    private ReturnMsgBean rtnbean;
    private GuanJianCiSearchAdapter shangpinChaAdp;
    private DingYueBean bean;
    TextView tv_addguanjianci;
    Unbinder unbinder;
    /**
     * One-based page index sent with each request; posthttp copies it at send time so that it can
     * drop answers that come back for an older page.
     */
    private int page = 1;
    /**
     * Sent with every list request and passed on to the add/edit screen; onClick switches it
     * between "zichan" and "zhaobiao".
     */
    private String kind = "zichan";


    @Override
    public void initView() {
        newcar_back = findViewById(R.id.newcar_back);
        preferences=new MySharedPreferences(this);
        rlZiChan=findViewById(R.id.rl_zichan);
        rlZhaoBiao=findViewById(R.id.rl_zhaobiao);
        tv_addguanjianci=findViewById(R.id.tv_addguanjianci);
        //创建LoadingDialog
        loadingDialog = new LoadingDialog(this);
        // Back and outside touches cannot close the dialog, so it goes away only through the
        // dismiss calls in postFinished and in the delete callback.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences=new MySharedPreferences(this);
        rvZichanchuzhi=findViewById(R.id.rv_zichanchuzhi);
        refreshLayout=findViewById(R.id.refreshLayout);
        // Listeners and the refresh layout are set up before initData sends the first request, so
        // the first answer can already finish a refresh.
        initListener();
        initrefreshLayout();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新
        page=1;
        // Reloads page 1 each time the screen comes back to the front, for example after returning
        // from the add/edit screen.
        posthttp();
    }

    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                posthttp();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so postFinished sees a page above 1
                // and finishes the load-more footer rather than the header.
                page++;
                posthttp();
            }
        });
        //列表惯性滑动是否与刷新列表冲突
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);

    }

    private void initData() {
        initRecyclerView();
        //发送Post请求
        posthttp();
    }

    private void initRecyclerView() {
        shangpinChaAdp = new GuanJianCiSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
        //设置每一项的点击事件
        shangpinChaAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DingYueBean.DataBeanX.DataBean item = shangpinChaAdp.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_del:
                        // Deletes by the item's id; on success the list reloads from page 1.
                        postDelDingYue(item.getId());
                        break;
                    case R.id.btn_edit:
                        Intent intent=new Intent();
                        intent.setClass(GuanJianCiSearchActivity.this,GuanJianCiAddActivity.class);
                        // Edit passes the item's own id, keyword and region with the current kind;
                        // the add button sends the same extras with empty strings instead.
                        intent.putExtra("id",item.getId());
                        intent.putExtra("guanjianci",item.getGuanjianci());
                        intent.putExtra("diqu",item.getDiqu());
                        intent.putExtra("kind",kind);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    //删除关键词
    private void postDelDingYue(String id) {
        // Posts the phone number and id; code "0" reloads page 1, and any other code shows the
        // server's message as a toast.
        OkGo.<String>post("http://sttx.example/api/deldingyue")
                .params("telno", preferences.getPhone())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        //创建Gson解析器
                        Gson gson = new Gson();
                        rtnbean = gson.fromJson(s, ReturnMsgBean.class);
                        String code = rtnbean.getCode();
                        String message = rtnbean.getMessage();
                        if (code.equals("0")) {
                            page=1;
                            posthttp();
                        } else {
                            toastShort(GuanJianCiSearchActivity.this, message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }


    private void initListener() {
        newcar_back.setOnClickListener(this);
        rlZiChan.setOnClickListener(this);
        rlZhaoBiao.setOnClickListener(this);
        tv_addguanjianci.setOnClickListener(this);
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newcar_back:
                this.finish();
                break;
            // Swaps the tab colors, sets page and kind, then calls autoRefresh, which runs the
            // onRefresh listener to post page 1 with the new kind.
            case R.id.rl_zhaobiao:
                SetUnSelect(tvZiChanDi, tvZiChan);
                SetSelect(tvZhaoBiaoDi, tvZhaoBiao);
                page=1;
                kind="zhaobiao";
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_zichan:
                SetSelect(tvZiChanDi, tvZiChan);
                SetUnSelect(tvZhaoBiaoDi, tvZhaoBiao);
                page=1;
                kind="zichan";
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_addguanjianci:
                Intent intent=new Intent();
                intent.setClass(GuanJianCiSearchActivity.this,GuanJianCiAddActivity.class);
                intent.putExtra("id","");
                intent.putExtra("guanjianci","");
                intent.putExtra("diqu","");
                intent.putExtra("kind",kind);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the bar under the tab with the selected color resource and sets the label's text
     * color; SetUnSelect below uses white and the dialog text color instead.
     */
    private void SetSelect(TextView bgView, TextView textView) {
        bgView.setBackground(ContextCompat.getDrawable(this, R.color.weixin_lv));
        textView.setTextColor(getResources().getColor(R.color.weixin_hei));
    }

    private void SetUnSelect(TextView bgView, TextView textView) {
        bgView.setBackground(ContextCompat.getDrawable(this, R.color.white));
        textView.setTextColor(getResources().getColor(R.color.dialog_msg_text_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKinfe
        ButterKnife.bind(this);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_guanjianci_search;
    }

    //发送Post请求
    private void posthttp() {
        // postFinished gets this saved page rather than the live field. For example, a page-2 load
        // that ends after a refresh has set page to 1 still finishes the load-more footer and not
        // the header.
        final int requestPage = page;
        loadingDialog.show();
        OkGo.<String>post("http://sttx.example/api/getdingyue")
                .params("telno", preferences.getPhone())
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
                        String s = response.body();
                        Log.i("TAG","zichanchuzhi=="+s);
                        //创建Gson解析器
                        Gson gson = new Gson();
                        bean = gson.fromJson(s, DingYueBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            // An empty page 1 shows the empty view. An empty later page goes to
                            // UpdateData as an append of zero rows, and because 0 is below
                            // PAGE_SIZE it marks the list as having no more data.
                            if(bean.getData().getData().size()==0 && page==1) {
                                onEmpty();
                            } else {
                                if(page==1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }
                            }
                        } else if(code.equals("100")) {
                            onEmpty();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo runs onFinish after either onSuccess or onError, so the dialog and
                        // animation are closed on both paths, even when onSuccess dropped a stale
                        // answer.
                        postFinished(requestPage);
                    }
                });
    }

    //UI显示
    public void UpdateData(List<DingYueBean.DataBeanX.DataBean> data, boolean flag) {
        // Page 1 turns load-more back on, since onEmpty may have turned it off, and replaces the
        // whole list.
        if (flag) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(data);
        } else {
            shangpinChaAdp.addData(data);
            // A later page with fewer rows than PAGE_SIZE is taken as the last one, so the footer
            // stops offering more loads.
            if (data.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //清空显示
    public void onEmpty() {
        // Clears the rows, shows the empty view and turns off load-more until UpdateData receives
        // a non-empty page 1.
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    //post结束
    public void postFinished(int pageIndex) {
        loadingDialog.dismiss();
        // Page 1 closes the pull-down header; any higher page closes the load-more footer.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
