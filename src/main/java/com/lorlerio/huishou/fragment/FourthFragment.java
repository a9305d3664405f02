/*
 * Shows two pageable lists fetched from the server for the phone number in MySharedPreferences,
 * each inside its own SmartRefreshLayout, and the two header tabs switch which one is visible. The
 * field kind decides which endpoint posthttp calls, and the single page counter is shared by both
 * lists, so each tab switch resets it to 1 before forcing a refresh. Pull-to-refresh sets page to
 * 1 and load-more increments it. On a response, page 1 replaces the adapter's items and later
 * pages append. onFinish then dismisses the loading dialog and ends the matching refresh or
 * load-more animation.
 */
package com.lorlerio.huishou.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import com.lorlerio.huishou.mainpage.GuanJianCiSearchActivity;
import com.lorlerio.huishou.mainpage.adapter.ZhaoBiaoSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZiCHanChuZhiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ZhaoBiaoBean;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class FourthFragment extends BaseFragment{

    RelativeLayout rlZiChan;
    RelativeLayout rlZhaoBiao;
    TextView tv_addguanjianci;
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    TextView tvZiChanDi;
    TextView tvZhaoBiaoDi;
    TextView tvZiChan;
    TextView tvZhaoBiao;
    LinearLayout llGongqiu;
    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView; it covers
     * only the tab labels and llGongqiu.
     */
    Unbinder unbinder;
    private ZiCHanChuZhiSearchAdapter shangpinChaAdp;
    private ZhaoBiaoSearchAdapter zhaobiaoChaAdp;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    /**
     * 1-based page number sent with every request; one counter serves both lists, which is why
     * each tab click resets it.
     */
    private int page=1;
    /**
     * Either "zichan" or "zhaobiao"; posthttp reads it to choose the endpoint, so it must be set
     * before any refresh is triggered.
     */
    private String kind= "zichan";
    /**
     * Last parsed "zichan" response, overwritten by each successful request.
     */
    private ZiChanChuZhiBean bean;
    private ZhaoBiaoBean zhaobiaobean;

    @Override
    public int getLayoutID() {
        return R.layout.fourth_fragment;
    }

    //初始化loadinadialog
    @Override
    public void initViews() {
        // Tabs, lists and refresh layouts are looked up by id here, while the tab labels and
        // underline views come from ButterKnife instead. The dialog cannot be cancelled by the
        // user, so it stays up until postFinished or postFinished1 dismisses it.
        rlZiChan= (RelativeLayout) findView(R.id.rl_zichan);
        rlZhaoBiao= (RelativeLayout) findView(R.id.rl_zhaobiao);
        tv_addguanjianci= (TextView) findView(R.id.tv_addguanjianci);
        loadingDialog =new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(getActivity());
        rvZichanchuzhi=(RecyclerView) findView(R.id.rv_zichanchuzhi);
        rvZhaoBiao=(RecyclerView) findView(R.id.rv_zhaobiao);
        refreshLayout= (SmartRefreshLayout) findView(R.id.refreshLayout);
        refreshLayout1= (SmartRefreshLayout) findView(R.id.refreshLayout1);
        initrefreshLayout();
        // The first fetch uses the field defaults, kind "zichan" and page 1.
        initData();
    }

    /**
     * Both layouts get identical handlers, and neither handler checks which layout fired.
     * posthttp's choice depends only on kind, so the visible layout and kind must stay in step.
     */
    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                posthttp();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onError steps it back if a
                // later page fails.
                page++;
                posthttp();
            }
        });
        // 在加载之前是否禁用内容的交互
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Applies the shared header inset from Constants to the first list; the same settings are
        // repeated for refreshLayout1 below.
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                posthttp();
            }
        });
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                posthttp();
            }
        });
        refreshLayout1.setDisableContentWhenRefresh(true);
        refreshLayout1.setDisableContentWhenLoading(true);
        refreshLayout1.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }


    /**
     * Adapters are created before posthttp because the response callbacks call replaceData,
     * addData and clearData on them.
     */
    private void initData() {
        initRecyclerView();
        initRecyclerView1();
        posthttp();
    }

    private void initRecyclerView() {
        shangpinChaAdp = new ZiCHanChuZhiSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's size does not depend on its adapter contents, so adding or replacing items
        // does not force a relayout of the RecyclerView itself.
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }


    private void initRecyclerView1() {
        zhaobiaoChaAdp = new ZhaoBiaoSearchAdapter();
        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(zhaobiaoChaAdp);
    }
    @Override
    public void registerListener() {
        // Handlers are attached only if a network is up when this runs; otherwise the user gets a
        // toast, and the tabs and keyword button get no click handlers from this call.
        if (isNetworkAvailable()) {
            setOnclick(rlZiChan);
            setOnclick(rlZhaoBiao);
            setOnclick(tv_addguanjianci);
        }else {
            Toast.makeText(getActivity(),"请检查您的网络",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only for an active Wi-Fi or mobile connection. A null active network, or any
     * other connection type, yields false.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        Log.e("TAG", "有网");
        return false;

    }




    /**
     * Paints ceng's background with weixin_lv and sets wen's text to weixin_hei; SetUnSelect below
     * restores white and dialog_msg_text_color.
     */
    private void SetSelect(TextView ceng, TextView wen) {
        ceng.setBackground(ContextCompat.getDrawable(getActivity(),R.color.weixin_lv));
        wen.setTextColor(this.getActivity().getResources().getColor(R.color.weixin_hei));
    }

    private void SetUnSelect(TextView ceng, TextView wen) {
        ceng.setBackground(ContextCompat.getDrawable(getActivity(),R.color.white));
        wen.setTextColor(this.getActivity().getResources().getColor(R.color.dialog_msg_text_color));

    }

    /**
     * Each tab highlights itself, un-highlights the other, shows its own refresh layout, hides the
     * other, and sets kind before calling autoRefresh. autoRefresh fires that layout's onRefresh
     * listener, which sets page to 1 and calls posthttp with the new kind.
     */
    @Override
    public void viewsClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.rl_zichan:
                SetSelect(tvZiChanDi,tvZiChan);
                SetUnSelect(tvZhaoBiaoDi,tvZhaoBiao);
                page=1;
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                kind= "zichan";
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_zhaobiao:
                SetUnSelect(tvZiChanDi,tvZiChan);
                SetSelect(tvZhaoBiaoDi,tvZhaoBiao);
                page=1;

                refreshLayout.setVisibility(View.GONE);
                refreshLayout1.setVisibility(View.VISIBLE);
                kind= "zhaobiao";
                refreshLayout1.autoRefresh();
                break;
            case R.id.tv_addguanjianci:
                // Opens the keyword search screen; nothing here reloads the lists when it returns.
                intent.setClass(getActivity(),GuanJianCiSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Any kind other than the two known values sends no request, and then no onFinish runs to
     * dismiss anything.
     */
    private void posthttp(){
        if (kind.equals("zichan")){
            postzichanchuzhi();
        }else if (kind.equals("zhaobiao")){
            postzhaobiao();
        }
    }

    /**
     * Shows the blocking dialog, then posts the stored phone as telno together with the current
     * page.
     */
    private void postzichanchuzhi() {
        loadingDialog.show();
        OkGo.<String>post("http://sttx.example/api/getzichanchuzhidingyue")
                .params("telno", preferences.getPhone())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String zichanchuzhi_url = response.body();
                        Log.i("TAG", "zichanchuzhi==" + zichanchuzhi_url);
                        Gson gson = new Gson();
                        // The body is parsed into the shared bean field; code "0" means success.
                        bean=gson.fromJson(zichanchuzhi_url,ZiChanChuZhiBean.class);
                        String code=bean.getCode();
                        if (code.equals("0")){
                            // A count of 0 clears the list and shows the empty view. Otherwise
                            // page 1 replaces the items, and any later page appends.
                            if (bean.getData().getCount()==0){
                                onEmpty();
                            }else {
                                if (page==1){
                                    UpdateData(bean.getData().getData(),true);
                                }else {
                                    UpdateData(bean.getData().getData(),false);

                                }
                            }

                        }else if (code.equals("100")){
                            // Code "100" shows the server's message. Any other code leaves the
                            // list unchanged.
                            Toast.makeText(getActivity(),bean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(),"加载失败，请检查您的网络",Toast.LENGTH_SHORT).show();
                        // A failed later page ends the load-more animation and steps page back, so
                        // the next load-more asks for the same page again; for example, a failed
                        // page 3 leaves page at 2, and the next pull requests 3 again.
                        if (page > 1) {
                            refreshLayout.finishLoadMore();
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either success or error, receiving page as it stands after
                        // any decrement in onError.
                        postFinished(page);
                    }
                });

    }

    /**
     * When true, items are replaced and load-more is re-enabled, which undoes onEmpty's disabling.
     * When false, items are appended, and fewer than Constants.PAGE_SIZE items marks that there is
     * no more data. A short first page is never checked, so load-more stays enabled after it.
     */
    public void UpdateData(List<ZiChanChuZhiBean.DataBeanX.DataBean> item, boolean isNeedClearData) {
        if(isNeedClearData) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(item);
        } else {
            shangpinChaAdp.addData(item);
            if (item.size()<Constants.PAGE_SIZE){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Same flow as postzichanchuzhi, but against the "zhaobiao" endpoint, filling the second
     * adapter and refreshLayout1.
     */
    private void postzhaobiao() {
        loadingDialog.show();
        OkGo.<String>post("http://sttx.example/api/getzhaobiaodingyue")
                .params("telno", preferences.getPhone())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getzhaobiaoshoucang_url = response.body();
                        Log.i("TAG", "getzhaobiaoshoucang_url==" + getzhaobiaoshoucang_url);
                        Gson gson = new Gson();
                        // The response is parsed into zhaobiaobean; code "0" means success, and a
                        // count of 0 shows the empty view.
                        zhaobiaobean=gson.fromJson(getzhaobiaoshoucang_url,ZhaoBiaoBean.class);
                        String code=zhaobiaobean.getCode();
                        if (code.equals("0")){
                            if (zhaobiaobean.getData().getCount()==0){
                                onEmpty1();
                            }else {
                                if (page==1){
                                    UpdateData1(zhaobiaobean.getData().getData(), true);
                                }else {
                                    UpdateData1(zhaobiaobean.getData().getData(), false);

                                }
                            }

                        }else if (code.equals("100")){
                            Toast.makeText(getActivity(),zhaobiaobean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(),"加载失败，请检查您的网络",Toast.LENGTH_SHORT).show();
                        // Same rollback as the other list: the load-more on refreshLayout1 ends
                        // and page is decremented, so the failed page is retried next time.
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
     * Mirrors UpdateData for the second adapter and refreshLayout1, including the PAGE_SIZE check
     * that applies only to appended pages.
     */
    public void UpdateData1(List<ZhaoBiaoBean.DataBeanX.DataBean> item, boolean isNeedClearData) {
        if(isNeedClearData) {
            refreshLayout1.setEnableLoadMore(true);
            zhaobiaoChaAdp.replaceData(item);
        } else {
            zhaobiaoChaAdp.addData(item);
            if (item.size()<Constants.PAGE_SIZE){
                refreshLayout1.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Empties the adapter, shows the empty view over rvZichanchuzhi, and disables load-more until
     * a later page-1 success re-enables it.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(getActivity(),rvZichanchuzhi ));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The parameter shadows the field. Page 1 ends the pull-to-refresh; any other value ends the
     * load-more.
     */
    public void postFinished(int page) {
        loadingDialog.dismiss();
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    /**
     * Second-list counterpart of onEmpty, acting on rvZhaoBiao and refreshLayout1.
     */
    public void onEmpty1() {
        zhaobiaoChaAdp.clearData();
        zhaobiaoChaAdp.setEmptyView(EmptyView.Empty(getActivity(),rvZhaoBiao));
        refreshLayout1.setEnableLoadMore(false);
    }

    /**
     * Same as postFinished, for refreshLayout1.
     */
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
        // Binding needs the view built by super, so it must follow that call.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields; these views must not be used after this point.
        unbinder.unbind();
    }
}
