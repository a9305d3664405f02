/*
 * Shows the user's keyword subscriptions fetched from the server as a paged list, with two tabs
 * that switch the kind being listed. The shared fields page and kind are read by posthttp each
 * time it sends a request, so every trigger (start, resume, pull-to-refresh, load-more, tab
 * switch, successful delete) first sets them and then calls posthttp. A successful answer goes to
 * UpdateData or onEmpty, and onFinish always reaches postFinished, which closes the dialog and the
 * matching refresh or load-more indicator. Item buttons either delete a subscription on the server
 * or open GuanJianCiAddActivity to edit it, and the header button opens the same screen with blank
 * fields.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.GuanJianCiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.DingYueBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SuLiaoGuanJianCiSearchActivity extends BaseActivity implements View.OnClickListener {

    Unbinder unbinder;
    //资产
    TextView tvZiChan;
    //找标
    TextView tvZhaoBiao;
    //资产底
    TextView tvZiChanDi;
    //找标底
    TextView tvZhaoBiaoDi;
    //供求
    LinearLayout llGongqiu;
    private RelativeLayout newcar_back;
    RelativeLayout rlZiChan;
    RelativeLayout rlZhaoBiao;
    TextView tv_addguanjianci;

    RecyclerView rvZichanchuzhi;
    SmartRefreshLayout refreshLayout;
    /**
     * Not cancelable by back or outside touch; posthttp shows it and postFinished dismisses it,
     * and the delete request's onFinish dismisses it too.
     */
    private LoadingDialog loadingDialog;
    private GuanJianCiSearchAdapter shangpinChaAdp;
    private MySharedPreferences preferences;
    private DingYueBean bean;
    private ReturnMsgBean rtnbean;
    /**
     * One-based page number sent to the server; set back to 1 on resume, refresh, tab switch and
     * successful delete, and raised by one for each load-more.
     */
    private int page = 1;
    /**
     * Sent as the kind parameter and passed on to the add and edit screen; a tab click sets it to
     * either "zhipinchang" or "suliaoqiugou".
     */
    private String kind = "zhipinchang";

    /**
     * The order matters: views are found before initListener and initrefreshLayout attach
     * listeners to them, and initData runs last because it builds the adapter and sends the first
     * request.
     */
    @Override
    public void initView() {
        newcar_back = (RelativeLayout) findViewById(R.id.newcar_back);
        preferences = new MySharedPreferences(this);
        rlZiChan = (RelativeLayout) findViewById(R.id.rl_zichan);
        rlZhaoBiao = (RelativeLayout) findViewById(R.id.rl_zhaobiao);
        tv_addguanjianci = (TextView) findViewById(R.id.tv_addguanjianci);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        rvZichanchuzhi = (RecyclerView) findViewById(R.id.rv_zichanchuzhi);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        initListener();
        initrefreshLayout();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 so that a subscription added or edited in GuanJianCiAddActivity
        // shows after returning here.
        page = 1;
        posthttp();
    }
    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                posthttp();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before posthttp because posthttp reads the field rather than
                // taking an argument.
                page++;
                posthttp();
            }
        });
        // Blocks touches on the list while a refresh or load-more runs, so item buttons cannot
        // fire during a reload.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }

    private void initData() {
        initRecyclerView();
        posthttp();
    }

    private void initRecyclerView() {
        shangpinChaAdp = new GuanJianCiSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
        shangpinChaAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter by position, so it is the subscription shown
                // in the tapped row.
                DingYueBean.DataBeanX.DataBean item = shangpinChaAdp.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_del:
                        //执行删除操作
                        postDelDingYue(item.getId());
                        break;
                    case R.id.btn_edit:
                        //执行编辑操作
                        Intent intent= new Intent();
                        intent.setClass(SuLiaoGuanJianCiSearchActivity.this, GuanJianCiAddActivity.class);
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

    /**
     * Posts the phone number from preferences and the subscription id; on code "0" it reloads the
     * list, otherwise it shows the server's message as a toast.
     */
    private void postDelDingYue(String id) {
        OkGo.<String>post("http://server.example/api/deldingyue")
                 .params("telno", preferences.getPhone())
                 .params("id", id)
                 .execute(new StringCallback() {
                 @Override
                 public void onSuccess(Response<String> response) {
                     String json = response.body();
                     Gson gson = new Gson();
                      rtnbean = gson.fromJson(json, ReturnMsgBean.class);
                     String code = rtnbean.getCode();
                     String msg = rtnbean.getMessage();
                     if (code.equals("0")) {
                         page = 1;
                         posthttp();
                     } else {
                         toastShort(SuLiaoGuanJianCiSearchActivity.this, msg);
                    }
               }

               @Override
               public void onError(Response<String> response) {
                    super.onError(response);
               }

              @Override
              public void onFinish() {
               super.onFinish();
              // Dismisses in every outcome, success or error, once the request ends.
              loadingDialog.dismiss();
             }
            });
    }


    private void initListener() {
        newcar_back.setOnClickListener(this);
        rlZiChan.setOnClickListener(this);
        rlZhaoBiao.setOnClickListener(this);
        tv_addguanjianci.setOnClickListener(this);//新增关键词
    }

    /**
     * The pattern gives a four-digit year, then a two-digit month and day separated by dashes; a
     * new formatter is built on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_guanjianci_search_suliao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate so the layout from intiLayout can be set before ButterKnife
        // looks for views.
        ButterKnife.bind(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newcar_back://返回
                this.finish();
                break;
            case R.id.rl_zichan:
                // Highlights the first tab's underline and text and clears the second's, then
                // switches kind and starts over from page 1.
                SetSelect(tvZiChanDi,tvZiChan);
                SetUnSelect(tvZhaoBiaoDi,tvZhaoBiao);
                page = 1;
                kind = "zhipinchang";
                // autoRefresh shows the header and fires the onRefresh listener, which sets page
                // to 1 again and calls posthttp with the new kind.
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_zhaobiao:
                SetUnSelect(tvZiChanDi,tvZiChan);
                SetSelect(tvZhaoBiaoDi,tvZhaoBiao);
                page = 1;
                kind = "suliaoqiugou";
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_addguanjianci://新增关键词跳转
                // Passes the same extras as the edit button, with blank id, keyword and region but
                // the current kind.
                Intent intent= new Intent();
                intent.setClass(SuLiaoGuanJianCiSearchActivity.this, GuanJianCiAddActivity.class);
                intent.putExtra("id","");
                intent.putExtra("guanjianci","");
                intent.putExtra("diqu","");
                intent.putExtra("kind",kind);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * The first view gets the weixin_lv color as background and the second gets weixin_hei text
     * color; SetUnSelect puts back white and dialog_msg_text_color.
     */
    private void SetSelect(TextView bno, TextView tvno) {
        bno.setBackground(ContextCompat.getDrawable(this, R.color.weixin_lv));
        tvno.setTextColor(getResources().getColor(R.color.weixin_hei));
    }
    private void SetUnSelect(TextView bno,TextView tvno) {
        bno.setBackground(ContextCompat.getDrawable(this, R.color.white));
        tvno.setTextColor(getResources().getColor(R.color.dialog_msg_text_color));
    }

    private void posthttp() {
        // Records which page this request is for, because page may change before the answer comes
        // back.
        final int requestPage = page;
        loadingDialog.show();
        OkGo.<String>post("http://server.example/api/getdingyue")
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
                        String json = response.body();
                        Log.i("TAG", "zichanchuzhi==" + json);
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, DingYueBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            // The rows sit one level down: the response's data object holds its
                            // own data list.
                            int size = bean.getData().getData().size();
                            if (size == 0) {
                                // An empty first page shows the empty view; an empty later page
                                // only marks the footer as having no more data, so rows already
                                // shown stay.
                                if (page == 1) {
                                    onEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Page 1 replaces the whole list, while later pages are appended
                                // to it.
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }
                            }
                        } else if(code.equals("100")){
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
                        // Gets requestPage rather than page, so a dropped answer still closes its
                        // own indicator: if page 3 is loading and a refresh sets page to 1, the
                        // page 3 answer is ignored but postFinished(3) still calls finishLoadMore.
                        postFinished(requestPage);
                    }
                });
    }
    /**
     * Called only with non-empty lists from posthttp.
     */
    public void UpdateData(List<DingYueBean.DataBeanX.DataBean> datas, boolean isClear) {
        if (isClear) {
            // Turns load-more back on, since onEmpty switches it off and a no-more-data footer may
            // remain from an earlier list.
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(datas);
        } else {
            shangpinChaAdp.addData(datas);
            // A later page shorter than Constants.PAGE_SIZE is taken as the last one; page 1 is
            // not compared with Constants.PAGE_SIZE, so load-more stays on until a later page
            // comes back short or empty.
            if (datas.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Clears the rows, shows the shared empty view in the list, and disables load-more until
     * UpdateData with isClear turns it back on.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this,rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }
    /**
     * The argument is the page the finished request was for, not the current field, and decides
     * whether the header or footer indicator is closed.
     */
    public void postFinished(int page) {
        loadingDialog.dismiss();
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
