/*
 * Shows two paged subscription lists on one screen, each in its own SmartRefreshLayout and
 * RecyclerView, and a tab row switches between them. The kind string decides which list is active:
 * posthttp reads it and sends a form POST with the stored phone number and the current page to the
 * matching endpoint. Both lists share one page counter. Pull-to-refresh sets it to 1, load-more
 * raises it, and a failed load-more steps it back. Each response is parsed with Gson and then
 * replaces the list on page 1, is appended on later pages, or shows an empty view when the count
 * is 0; onFinish then closes the loading dialog and ends the gesture. The tab TextViews are set by
 * the ButterKnife binding in onCreateView, while the other views come from findView in initViews.
 */
package com.lorlerio.huishou.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseFragment;
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.SuLiaoGuanJianCiSearchActivity;
import com.lorlerio.huishou.mainpage.adapter.SuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZhiPinChangSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.mainpage.bean.ZhiPinChangBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class SuLiaoDingYueFragment extends BaseFragment {


    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it, which sets
     * the four tab TextViews and llGongqiu back to null.
     */
    Unbinder unbinder;
    RelativeLayout rlZiChan;
    RelativeLayout rlZhaoBiao;
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    /**
     * tvZiChan, tvZhaoBiao and their underline views tvZiChanDi and tvZhaoBiaoDi are assigned only
     * by the ButterKnife binding, never by initViews.
     */
    TextView tvZiChan;
    TextView tvZhaoBiao;
    TextView tvZiChanDi;
    TextView tvZhaoBiaoDi;
    TextView tv_addguanjianci;
    LinearLayout llGongqiu;
    /**
     * Last parsed response of the zhipinchang list, overwritten on each successful request.
     */
    private ZhiPinChangBean bean;
    private ZhiPinChangSearchAdapter shangpinChaAdp;
    private SuLiaoGongQiuSearchAdapter zhaobiaoChaAdp;
    private SuLiaoGongQiuBean zhaobiaobean;
    private LoadingDialog loadingDialog;
    /**
     * One-based page number shared by both lists; it is sent as the page parameter and compared
     * with 1 to choose between replacing and appending.
     */
    private int page = 1;
    private MySharedPreferences preferences;
    /**
     * Selects the endpoint posthttp calls; it starts as zhipinchang, so the first request from
     * initData loads that list.
     */
    private String kind = "zhipinchang";

    @Override
    public int getLayoutID() {
        return R.layout.suliao_dingyue_fragment;
    }

    /**
     * Views, the dialog and preferences must exist before initrefreshLayout and initData run,
     * because the first request uses loadingDialog, preferences and both adapters.
     */
    @Override
    public void initViews() {
        rlZiChan = findView(R.id.rl_zichan);
        rlZhaoBiao = findView(R.id.rl_zhaobiao);
        tv_addguanjianci = findView(R.id.tv_addguanjianci);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);//点击返回键和触摸外部不可关闭
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(getActivity());
        rvZichanchuzhi = findView(R.id.rv_zichanchuzhi);
        rvZhaoBiao = findView(R.id.rv_zhaobiao);
        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout1=findView(R.id.refreshLayout1);
        initrefreshLayout();
        initData();
    }

    /**
     * Both refresh layouts get identical handlers; the request they start is chosen by kind, not
     * by which layout fired.
     */
    private void initrefreshLayout() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh restarts at the first page so the response replaces the list instead
                // of being appended.
                page = 1;
                posthttp();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter goes up before the request is sent. A failed request steps it back,
                // so the next load-more asks for the same page again.
                page++;
                posthttp();

            }
        });
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认false）
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);//自定义内拉错位
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page = 1;
                posthttp();
            }
        });
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                posthttp();

            }
        });
        refreshLayout1.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        refreshLayout1.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认false）
        refreshLayout1.setHeaderInsetStart(Constants.HEADER_INSETSTART);//自定义内拉错位
    }

    /**
     * Adapters are attached before the first request because its callback writes into them.
     */
    private void initData() {
        initRecyclerView();
        initRecyclerView1();
        posthttp();
    }

    private void initRecyclerView() {
        shangpinChaAdp = new ZhiPinChangSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView its size does not depend on the adapter contents, so data changes
        // do not force a full re-layout of the parent.
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }
    private void initRecyclerView1() {
        zhaobiaoChaAdp = new SuLiaoGongQiuSearchAdapter();
        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(zhaobiaoChaAdp);
    }

    @Override
    public void registerListener() {
        // Tab and keyword-button listeners are attached only if a network is active at this
        // moment; otherwise only a toast is shown and the controls get no click handler.
        if (isNetworkAvailable()) {

            setOnclick(rlZiChan);
            setOnclick(rlZhaoBiao);
            setOnclick(tv_addguanjianci);
        } else {
            Toast.makeText(getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 查看网络连接
     */
    public boolean isNetworkAvailable() {
        // Returns true only when the active network is Wi-Fi or mobile data; no active network, or
        // any other type, gives false.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else
            Log.e("TAG", "有网");
        return false;
    }

    /**
     * Marks a tab as chosen by giving its underline view the weixin_lv colour and its label the
     * weixin_hei text colour; SetUnSelect sets white and dialog_msg_text_color instead.
     */
    private void SetSelect(TextView tvDi, TextView tvtext) {
        tvDi.setBackground(ContextCompat.getDrawable(getActivity(), R.color.weixin_lv));
        tvtext.setTextColor(getActivity().getResources().getColor(R.color.weixin_hei));
    }

    private void SetUnSelect(TextView tvDi, TextView tvtext) {
        tvDi.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
        tvtext.setTextColor(getActivity().getResources().getColor(R.color.dialog_msg_text_color));
    }

    @Override
    public void viewsClick(View v) {
        // A tab click resets page, swaps which refresh layout is visible, sets kind and calls
        // autoRefresh, whose onRefresh then requests page 1 of the newly chosen list.
        switch (v.getId()) {
            case R.id.tv_addguanjianci:
                Intent in = new Intent();
                in.setClass(getActivity(), SuLiaoGuanJianCiSearchActivity.class);
                startActivity(in);
                break;
            case R.id.rl_zichan:
                SetSelect(tvZiChanDi, tvZiChan);
                SetUnSelect(tvZhaoBiaoDi, tvZhaoBiao);
                page = 1;
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                // kind must be set before autoRefresh so that the posthttp call in the refresh
                // callback reaches the new endpoint.
                kind = "zhipinchang";
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_zhaobiao:
                SetUnSelect(tvZiChanDi, tvZiChan);
                SetSelect(tvZhaoBiaoDi, tvZhaoBiao);
                page = 1;
                refreshLayout.setVisibility(View.GONE);
                refreshLayout1.setVisibility(View.VISIBLE);
                kind = "suliaoqiugou";
                refreshLayout1.autoRefresh();
                break;
        }
    }

    /**
     * Sends a request only for the two known kind values; any other value sends nothing.
     */
    private void posthttp() {
     if (kind.equals("zhipinchang")) {
            postzhipinchang();
        } else if (kind.equals("suliaoqiugou")) {
            postsuliaoqiugou();
        }
    }

    private void postzhipinchang() {
        // The dialog cannot be cancelled, so it blocks input until postFinished dismisses it from
        // onFinish.
        loadingDialog.show();
        // Posts the stored phone number and the current page as form parameters; the JSON body is
        // parsed in onSuccess.
        OkGo.<String>post("http://backend.example/api/getzhipinchangdingyue")
                .params("telno",preferences.getPhone())
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();

                        Log.i("TAG", "zhipinchang==" + result);
                        Gson gson = new Gson();
                        bean = gson.fromJson(result, ZhiPinChangBean.class);
                        String code=bean.getCode();
                        // Example: code "0" with count 0 shows the empty view, and code "0" with a
                        // count above 0 replaces the list on page 1 or appends to it otherwise.
                        // Code "100" toasts the server message, and any other code changes
                        // nothing.
                        if(code.equals("0")) {
                            // count is the total the server reports, so zero clears the list and
                            // turns load-more off.
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else {
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }
                            }

                        }else if(code.equals("100")){
                            Toast.makeText(getActivity(),bean.getMessage(),Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(),"加载失败，请检查您的网络",Toast.LENGTH_SHORT).show();
                        // Only a failed load-more is rolled back; a failed refresh keeps page at 1
                        // and leaves the current rows in place.
                        if (page > 1) {
                            refreshLayout.finishLoadMore();
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Passes page as it stands after any rollback made in onError, and that
                        // value picks which gesture gets finished.
                        postFinished(page);
                    }
                });


    }

    /**
     * Replacing turns load-more back on, after onEmpty or finishLoadMoreWithNoMoreData may have
     * turned it off. Appending a page with fewer items than Constants.PAGE_SIZE marks the list as
     * complete, but a short first page does not.
     */
    public void UpdateData(List<ZhiPinChangBean.DataBeanX.DataBean> data, boolean clear) {
        if (clear) {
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
     * Same flow as postzhipinchang for the suliaoqiugou list, with its own endpoint, bean type,
     * adapter and refreshLayout1.
     */
    private void postsuliaoqiugou() {
        loadingDialog.show();
        OkGo.<String>post("http://backend.example/api/getsuliaoqiugoudingyue")
                .params("telno",preferences.getPhone())
                .params("page",page)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "getsuliaoqiugoudingyue_url==" + result);
                        Gson gson = new Gson();
                        zhaobiaobean = gson.fromJson(result, SuLiaoGongQiuBean.class);
                        String code=zhaobiaobean.getCode();
                        if(code.equals("0")) {
                            if (zhaobiaobean.getData().getCount() == 0) {
                                onEmpty1();
                            } else {
                                if (page == 1) {
                                    UpdateData1(zhaobiaobean.getData().getData(), true);
                                } else {
                                    UpdateData1(zhaobiaobean.getData().getData(), false);
                                }
                            }
                        }else if(code.equals("100")){
                            Toast.makeText(getActivity(),zhaobiaobean.getMessage(),Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(),"加载失败，请检查您的网络",Toast.LENGTH_SHORT).show();
                        // The rollback acts on refreshLayout1, the layout that holds this list.
                        if (page > 1) {
                            refreshLayout1.finishLoadMore();
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        postFinished1(page);
                    }
                });


    }

    /**
     * Same logic as UpdateData, applied to zhaobiaoChaAdp and refreshLayout1.
     */
    public void UpdateData1(List<SuLiaoGongQiuBean.DataBeanX.DataBean> data, boolean clear) {
        if (clear) {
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
     * Clears the adapter before showing the empty view so no rows from an earlier page stay
     * visible; load-more stays off until a replacing UpdateData turns it back on.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(getActivity(),rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Closes the dialog, then ends the matching gesture: finishRefresh for page 1, finishLoadMore
     * otherwise.
     */
    public void postFinished(int page) {
        loadingDialog.dismiss();
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    public void onEmpty1() {
        zhaobiaoChaAdp.clearData();
        zhaobiaoChaAdp.setEmptyView(EmptyView.Empty(getActivity(),rvZhaoBiao));
        refreshLayout1.setEnableLoadMore(false);
    }

    public void postFinished1(int page) {
        loadingDialog.dismiss();
        if (page == 1) {
            refreshLayout1.finishRefresh();
        } else {
            refreshLayout1.finishLoadMore();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the tab views and llGongqiu against the view returned by super.onCreateView; these
        // fields are null until this line runs.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; a second unbind throws, because the binding clears its own target.
        unbinder.unbind();
    }
}
