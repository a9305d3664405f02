/*
 * Builds the home screen: a tile pager that opens search or publish screens, an image carousel
 * with two side images, a scrolling news ticker, and one paged listing chosen by a stored
 * preference. initViews finds the views and picks which of the two refresh-layout and RecyclerView
 * pairs to use. It then starts several OkGo POST requests, whose callbacks parse JSON with Gson
 * and update the views. The shared page field drives paging for the active list: refresh resets it
 * to 1, load-more raises it, and each request's onFinish ends the matching indicator. Carousel and
 * ticker animation start in onResume and stop in onStop.
 */
package com.lorlerio.huishou.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.BaseFragment;
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.fragment.bean.GetDaiJiaQuanBean;
import com.lorlerio.huishou.fragment.bean.ZuiXiinZiXunBean;
import com.lorlerio.huishou.mainpage.DaiCaiGouFaBuActivity;
import com.lorlerio.huishou.mainpage.GongQiuFaBuActivity;
import com.lorlerio.huishou.mainpage.GongQiuSearchActivity;
import com.lorlerio.huishou.mainpage.HangQingSearchActivity;
import com.lorlerio.huishou.mainpage.JiXieSearchActivity;
import com.lorlerio.huishou.mainpage.SeekHistoryActivity;
import com.lorlerio.huishou.mainpage.ShangJiaSearchActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuSearchActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoSearchActivity;
import com.lorlerio.huishou.mainpage.ZhiPinChangSearchActivity;
import com.lorlerio.huishou.mainpage.ZhuJiSearchActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiSearchActivity;
import com.lorlerio.huishou.mainpage.adapter.SuLiaoGongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.adapter.ZiCHanChuZhiSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.gridview.HomeTypeBean;
import com.lorlerio.huishou.utils.gridview.ViewPagerGridView;
import com.lorlerio.huishou.utils.view.EmptyView;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment{
    //废旧
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //制品厂采购
    @BindView(R.id.refreshLayoutzhipinchang)
    SmartRefreshLayout refreshLayoutzhipinchang;

    /**
     * Only one of these two lists gets a layout manager, adapter and data, depending on the stored
     * preference checked in initViews and initRecyclerView.
     */
    @BindView(R.id.rv_zichanchuzhi)
    RecyclerView rvZichanchuzhi;
    @BindView(R.id.rv_zhipinchang)
    RecyclerView rvZhiPinChang;
    Unbinder unbinder;
    private WebView detail_info,detail_info_hszx;
    private ZiCHanChuZhiSearchAdapter adapter;
    /**
     * Each response holder is overwritten by the latest callback of its request and is read only
     * inside that callback.
     */
    private ZuiXiinZiXunBean xunBean;
    private ZiChanChuZhiBean bean;
    private SuLiaoGongQiuBean beansuliaogq;
    private GetDaiJiaQuanBean daiJiaQuanBean;
    private LoadingDialog loadingDialog;
    private TextView all_main;
    private TextView fujinshengyi;
    ImageView img_fujin;
    private TextView search_input;
    private MySharedPreferences preferences;

    private BaseBean baseBean;
    private MyDialog dialog;
    private TextView zuixin_zixun;
    private ImageView iv_shouyeleft,iv_shouyeright;

    /**
     * Page number sent by postzichanchuzhi and postsuliaogq, starting at 1. Both list variants
     * share it, which works because initViews registers listeners for only one of them.
     */
    private int page=1;
    private String soure = "DESC";
    private boolean falg = true;
    private ZiCHanChuZhiSearchAdapter shangpinChaAdp;
    private SuLiaoGongQiuSearchAdapter zhipinchangAdp;
    //首页banner
    private XBanner banner;
    /**
     * Reused by both image requests, so whichever response arrives last leaves its content here.
     */
    private DownPicBean bannerBean;

    /**
     * Assigned near the end of initViews and used by the ticker callback and by onResume and
     * onStop.
     */
    MarqueeView marqueeView;

    @Override
    public void initViews() {
        // findView assigns these views directly, in addition to the ButterKnife binding done in
        // onCreateView.
        scrollvew = (NestedScrollView) findView(R.id.scrollvew);
        preferences = new MySharedPreferences(getActivity());
        zuixin_zixun = (TextView) findView(R.id.zuixin_zixun);
        vp_home_gridview = (ViewPager) findView(R.id.vp_home_gridview);
        layout_home_gridview_point = (LinearLayout) findView(R.id.layout_home_gridview_point);
        // A TextView only runs marquee-style scrolling while selected, so this lets the ticker
        // text move if its layout asks for marquee ellipsizing.
        zuixin_zixun.setSelected(true);
        gouwuche_qurey = (ImageView) findView(R.id.gouwuche_qurey);
        iv_shouyeleft = (ImageView) findView(R.id.iv_shouyeleft);
        iv_shouyeright = (ImageView) findView(R.id.iv_shouyeright);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        refreshLayoutzhipinchang = (SmartRefreshLayout) findView(R.id.refreshLayoutzhipinchang);
        rvZichanchuzhi = (RecyclerView) findView(R.id.rv_zichanchuzhi);
        rvZhiPinChang = (RecyclerView) findView(R.id.rv_zhipinchang);
        fujinshengyi = (TextView) findView(R.id.fujinshengyi);
        img_fujin = (ImageView) findView(R.id.img_fujin);
        detail_info = (WebView) findView(R.id.detail);
        detail_info_hszx = (WebView) findView(R.id.detail_hszx);

        all_main = (TextView) findView(R.id.all_main);
        banner = (XBanner) findView(R.id.banner);

        LinearLayoutManager linearLayoutManagerZh = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                //返回false：禁止RecyclerView滑动
                return false;
            }
        };

        search_input = (TextView) findView(R.id.search_input);
        adapter = new ZiCHanChuZhiSearchAdapter();



        // The stored value decides which listing this screen shows. initRecyclerView, initData,
        // onEmpty and postFinished repeat the same comparison, so they must all stay in step with
        // this branch.
        if (preferences.getfanwei().equals("废旧")){
            refreshLayout.setVisibility(View.VISIBLE);
            initrefreshLayout();

        }else {
            refreshLayoutzhipinchang.setVisibility(View.VISIBLE);
            initrefreshLayoutSuLiaoGQ();
        }


        // These calls only start asynchronous requests, and their callbacks fill the views later
        // in whatever order the responses return.
        initBanner();
        initShouYeLeftRightPic();
        initGridView();

        // initData creates the adapter for the chosen list before requesting its first page, so
        // the list callback has an adapter to write into.
        initData();
        zuixinzixunHttp();
        getDaiJinQuan();



        // This lookup comes after zuixinzixunHttp is started. The ticker callback reads the field
        // only once the response arrives.
        marqueeView = (MarqueeView) findView(R.id.marqueeView);

    }

    private void initWebview() {
        WebSettings webSettings = detail_info.getSettings();
        WebSettings.LayoutAlgorithm layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        webSettings.setLayoutAlgorithm(layoutAlgorithm);
        //设置焦点
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadWithOverviewMode(false);
        //设置是否显示图片
        webSettings.setLoadsImagesAutomatically(true);
        //是不是开启JavaScript运行
        webSettings.setJavaScriptEnabled(true);
        //设置是否显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //设置是否显示缩放 false隐藏缩放按钮 true显示缩放按钮
        detail_info.getSettings().setDisplayZoomControls(false);
        detail_info.setWebChromeClient(new WebChromeClient());
        detail_info.setWebViewClient(new WebViewClient());
        detail_info.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail_info.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置是否阻止网路图片 false为不阻止 true为阻止
        detail_info.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            detail_info.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        detail_info.loadUrl("http://www.portal-one.example");


        WebSettings webSettingshszx = detail_info_hszx.getSettings();
        WebSettings.LayoutAlgorithm layoutAlgorithmhszx = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        webSettingshszx.setLayoutAlgorithm(layoutAlgorithmhszx);
        //设置焦点
        webSettingshszx.setNeedInitialFocus(false);
        webSettingshszx.setLoadWithOverviewMode(false);
        //设置是否显示图片
        webSettingshszx.setLoadsImagesAutomatically(true);
        //是不是开启JavaScript运行
        webSettingshszx.setJavaScriptEnabled(true);
        //设置是否显示内置缩放控件
        webSettingshszx.setBuiltInZoomControls(false);
        //设置是否支持缩放
        webSettingshszx.setSupportZoom(false);
        //设置是否显示缩放 false隐藏缩放按钮 true显示缩放按钮
        detail_info_hszx.getSettings().setDisplayZoomControls(false);
        detail_info_hszx.setWebChromeClient(new WebChromeClient());
        detail_info_hszx.setWebViewClient(new WebViewClient());
        detail_info_hszx.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detail_info_hszx.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置是否阻止网路图片 false为不阻止 true为阻止
        detail_info_hszx.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            detail_info_hszx.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        detail_info_hszx.loadUrl("http://www.portal-two.example");
    }


    /**
     * Refresh puts page back to 1 and load-more advances it before calling postzichanchuzhi. Each
     * request therefore sends the page the gesture asked for.
     */
    private void initrefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                postzichanchuzhi();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postzichanchuzhi();
            }

        });
        refreshLayout.setDisableContentWhenRefresh(true);// 是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);//将刷新头部，上拉加载尾部移进内容布局内
    }

    /**
     * This does the same wiring for the other list, calling postsuliaogq instead.
     */
    private void initrefreshLayoutSuLiaoGQ(){
        refreshLayoutzhipinchang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                postsuliaogq();
            }
        });

        refreshLayoutzhipinchang.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postsuliaogq();
            }

        });
        refreshLayoutzhipinchang.setDisableContentWhenRefresh(true);// 是否在刷新的时候禁止列表的操作
        refreshLayoutzhipinchang.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayoutzhipinchang.setHeaderInsetStart(Constants.HEADER_INSETSTART);//将刷新头部，上拉加载尾部移进内容布局内
    }

    /**
     * names and imgUrls are parallel arrays. Tile i takes label names[i] and icon imgUrls[i], so
     * both must keep the same length and order.
     */
    private String[] names = {"招标拍卖", "物资处置", "废旧供求", "行情中心", "制品厂采购", "塑料求购", "塑料供应", "塑料机械", "代采购", "诚信商家", "塑料助剂"
           };

    private int[] imgUrls = {R.mipmap.zhaobiaopaimai, R.mipmap.wuzichuzhi, R.mipmap.feijiugongqiu,
            R.mipmap.hangqing_sel, R.mipmap.zhipinchang, R.mipmap.suliaoqiugou, R.mipmap.suliaogongying, R.mipmap.jixie, R.mipmap.suliaoqiugou, R.mipmap.huangguan, R.mipmap.suliaogongying
    };

    /**
     * Turns the two arrays into HomeTypeBean items and hands them to ViewPagerGridView along with
     * the pager and its dot container. Tile clicks are then routed by their label text.
     */
    private void initGridView() {
        //分类九宫格
        List<HomeTypeBean> list = new ArrayList<>();
        // The loop is driven by names.length, so an imgUrls array shorter than names would throw
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < names.length; i++) {
            HomeTypeBean bean = new HomeTypeBean();
            bean.setMtname(names[i]);
            bean.setAddressurl(imgUrls[i]);
            list.add(bean);
        }

        new ViewPagerGridView(getActivity(), vp_home_gridview, layout_home_gridview_point, list, 8).setOnGridViewClickListener
                (new ViewPagerGridView.GridViewClickListener() {

                    @Override
                    public void onCridViewClickListener(String str) {
                        Intent intent = new Intent();
                        // Dispatch matches the clicked label text exactly. Renaming an entry in
                        // names needs the matching case renamed, and a label without a case does
                        // nothing on click.
                        switch (str) {
                            case "塑料助剂":
                                intent.setClass(getActivity(), ZhuJiSearchActivity.class);
                                intent.putExtra("msg", "");
                                startActivity(intent);
                                break;
                            case "招标拍卖":
                                intent.setClass(getActivity(), ZhaoBiaoSearchActivity.class);
                                startActivity(intent);
                                break;
                            case "物资处置":
                                intent.setClass(getActivity(), ZiChanChuZhiSearchActivity.class);
                                intent.putExtra("msg", "");
                                startActivity(intent);
                                break;
                            case "废旧供求":
                                intent.setClass(getActivity(), GongQiuSearchActivity.class);
                                startActivity(intent);
                                break;
                            case "行情中心":
                                intent.setClass(getActivity(), HangQingSearchActivity.class);
                                startActivity(intent);
                                break;
                            case "制品厂采购":
                                intent.setClass(getActivity(), ZhiPinChangSearchActivity.class);
                                intent.putExtra("msg", "");
                                startActivity(intent);
                                break;
                            case "塑料求购":
                                intent.setClass(getActivity(), SuLiaoGongQiuSearchActivity.class);
                                // Both tiles open the same screen, and only this kind extra, buy
                                // or sale, tells them apart.
                                intent.putExtra("kind", "buy");
                                startActivity(intent);
                                break;
                            case "塑料供应":
                                intent.setClass(getActivity(), SuLiaoGongQiuSearchActivity.class);
                                intent.putExtra("kind", "sale");
                                startActivity(intent);
                                break;
                            case "代采购":
                                intent.setClass(getActivity(), DaiCaiGouFaBuActivity.class);
                                // The publish screen is opened in new mode with temp 0. The tile
                                // that reaches GongQiuFaBuActivity passes temp 1 instead.
                                intent.putExtra("neworedit","new");
                                intent.putExtra("temp",0);
                                startActivity(intent);
                                break;
                            case "发布供应":
                                intent.setClass(getActivity(), GongQiuFaBuActivity.class);
                                intent.putExtra("temp",1);
                                startActivity(intent);
                                break;
                            case "诚信商家":
                                intent.setClass(getActivity(), ShangJiaSearchActivity.class);
                                intent.putExtra("msg", "");
                                startActivity(intent);
                                break;
                            case "二手处置":
                                Toast.makeText(getActivity(),"开发中",Toast.LENGTH_SHORT).show();
                                break;
                            case "塑料机械":
                                intent.setClass(getActivity(), JiXieSearchActivity.class);
                                intent.putExtra("msg", "");
                                startActivity(intent);
                                break;
                        }
                    }
                });
        //九宫格结束


    }






    /**
     * Fetches ticker messages. On code "1000", each row's msg goes into the MarqueeView list and
     * is also appended, followed by a run of spaces, into one string for zuixin_zixun. Any other
     * code blanks the text. For example, rows A and B give the list [A, B] and the text A, spaces,
     * B, spaces.
     */
    private void zuixinzixunHttp() {


         OkGo.<String>post("http://api.backend-one.example/api/getgundongmsg")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message=response.body();
                        Log.i("TAG","最新资讯=="+message);
                        Gson gson=new Gson();
                        xunBean=gson.fromJson(message, ZuiXiinZiXunBean.class);
                        if (xunBean.getCode().equals("1000")){
                            StringBuffer buffer=null;
                            List<String> mails=new ArrayList<>();
                            if (xunBean.getRows().size()>0){
                                if (!xunBean.getRows().isEmpty()){
                                    buffer=new StringBuffer("");
                                    for (int i=0;i<xunBean.getRows().size();i++){
                                        mails.add(xunBean.getRows().get(i).getMsg());

                                        buffer.append(xunBean.getRows().get(i).getMsg()+"                               ");
                                    }
                                }
                            }
                            // buffer stays null when there are no rows, so the text becomes empty
                            // rather than the word null.
                            zuixin_zixun.setText(buffer == null ? "" : buffer.toString());
                            marqueeView.startWithList(mails);
                            marqueeView.startWithList(mails,R.anim.anim_bottom_in,R.anim.anim_top_out);
                        }else {
                            zuixin_zixun.setText("");
                        }
                    }
                });
    }







    //初始化NestRecycleView
    private void initRecyclerView() {
        // Only the adapter for the active list is created, and the other adapter field stays null.
        // Every later method that touches an adapter must therefore take the same branch.
        if (preferences.getfanwei().equals("废旧")){
            shangpinChaAdp = new ZiCHanChuZhiSearchAdapter();
            rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvZichanchuzhi.setHasFixedSize(true);
            rvZichanchuzhi.setAdapter(shangpinChaAdp);
        }else {
            zhipinchangAdp = new SuLiaoGongQiuSearchAdapter();
            rvZhiPinChang.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvZhiPinChang.setHasFixedSize(true);
            rvZhiPinChang.setAdapter(zhipinchangAdp);
        }


    }

    //数据填充
    private void initData() {
        initRecyclerView();
        if (preferences.getfanwei().equals("废旧")){
            postzichanchuzhi();
        }else {
            postsuliaogq();
        }

    }

    /**
     * 数据为空显示空布局
     */
    public void onEmpty() {
        // Runs when the server reports a count of 0 for any page, including a load-more page. It
        // clears the adapter, shows the EmptyView and turns load-more off until a refresh with
        // rows turns it back on.
        if (preferences.getfanwei().equals("废旧")){
            shangpinChaAdp.clearData();
            shangpinChaAdp.setEmptyView(EmptyView.Empty(getActivity(), rvZichanchuzhi));
            refreshLayout.setEnableLoadMore(false);
        }else {
            zhipinchangAdp.clearData();
            zhipinchangAdp.setEmptyView(EmptyView.Empty(getActivity(), rvZhiPinChang));
            refreshLayoutzhipinchang.setEnableLoadMore(false);
        }

    }

    /**
     * 结束刷新状态或加载更多状态
     *
     * @param page
     */
    public void postFinished(int page) {
        // A request can finish after the fragment's view has been destroyed, and returning here
        // keeps the refresh layouts from being touched then.
        if (getView() == null) {
            return;
        }
        if (preferences.getfanwei().equals("废旧")){
            // Page 1 comes from the first load or a pull-to-refresh, so the header state is ended.
            // A higher page comes from load-more, so the footer state is ended. After two
            // load-mores page is 3, and finishLoadMore runs.
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }else {
            if (page == 1) {
                refreshLayoutzhipinchang.finishRefresh();
            } else {
                refreshLayoutzhipinchang.finishLoadMore();
            }
        }

    }



    /**
     * Posts the listing query with empty filters and the current page. Code "0" fills or empties
     * the list, code "100" shows the server message, and any other code changes nothing but the
     * refresh state.
     */
    private void postzichanchuzhi() {
        OkGo.<String>post("http://api.backend-one.example/api/getzichanchuzhi")
                .params("telno", "")
                .params("condition", "")
                .params("leibie", "")
                .params("diqu", "")
                .params("riqi", "")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message=response.body();
                        Log.i("TAG","zichanchuzhi=="+message);
                        // The body is logged first, but parsing and view updates are skipped once
                        // the view is gone.
                        if (getView() == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        bean=gson.fromJson(message, ZiChanChuZhiBean.class);
                        String code = bean.getCode();
                        switch (code) {
                            case "0":
                                if (bean.getData().getCount() == 0) {
                                    onEmpty();
                                } else {
                                    // Page 1 replaces the whole list. Any later page appends its
                                    // rows below the ones already shown.
                                    if (page == 1) {
                                        UpdateData(bean.getData().getData(), true);
                                    } else {
                                        UpdateData(bean.getData().getData(), false);
                                    }
                                }
                                break;
                            case "100":
                                Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish when the request ends, including on error, so the
                        // spinner stops even when onSuccess never runs. It reads page at that
                        // moment.
                        postFinished(page);
                    }
                });
    }

    /**
     * 更新显示最新的数据
     */
    public void UpdateData(List<ZiChanChuZhiBean.DataBeanX.DataBean> data, boolean fromswipelayout) {
        // A refresh replaces the adapter contents and re-enables load-more, which onEmpty may have
        // turned off. A load-more appends, and a short page marks the end of the data.
        if (fromswipelayout) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(data);


        } else {
            shangpinChaAdp.addData(data);
            // A full page of Constants.PAGE_SIZE rows leaves load-more open. Fewer rows mean this
            // was the last page, so the footer switches to its no-more-data state and stops
            // further loading.
            if (data.size() < Constants.PAGE_SIZE) {
                //第一页如果不够一页就不显示没有更多数据布局
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }

    }


    /**
     * Follows the same flow as postzichanchuzhi for the other listing. It sends empty condition,
     * leibie, diqu and kind filters with the current page, and passes rows to
     * UpdateDataZhiPinChang.
     */
    private void postsuliaogq() {
        OkGo.<String>post("http://api.backend-one.example/api/getsuliaogongqiunew")
                .params("condition", "")
                .params("leibie", "")
                .params("diqu", "")
                .params("kind", "")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message=response.body();
                        Log.i("TAG","zichanchuzhi=="+message);
                        // The same rule applies here: a callback arriving after the view is
                        // destroyed does nothing beyond logging.
                        if (getView() == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        beansuliaogq=gson.fromJson(message, SuLiaoGongQiuBean.class);
                        String code = beansuliaogq.getCode();
                        switch (code) {
                            case "0":
                                if (beansuliaogq.getData().getCount() == 0) {
                                    onEmpty();
                                } else {
                                    // As with the other list, page 1 replaces the rows and later
                                    // pages append.
                                    if (page == 1) {
                                        UpdateDataZhiPinChang(beansuliaogq.getData().getData(), true);
                                    } else {
                                        UpdateDataZhiPinChang(beansuliaogq.getData().getData(), false);
                                    }
                                }
                                break;
                            case "100":
                                Toast.makeText(getActivity(), beansuliaogq.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This ends the header or footer state of refreshLayoutzhipinchang through
                        // the shared postFinished branch.
                        postFinished(page);
                    }
                });
    }

    /**
     * 更新显示最新的数据
     */
    public void UpdateDataZhiPinChang(List<SuLiaoGongQiuBean.DataBeanX.DataBean> data, boolean fromswipelayout) {
        // This mirrors UpdateData for zhipinchangAdp and refreshLayoutzhipinchang: refresh
        // replaces and re-enables load-more, while load-more appends and stops at a short page.
        if (fromswipelayout) {
            refreshLayoutzhipinchang.setEnableLoadMore(true);
            zhipinchangAdp.replaceData(data);


        } else {
            zhipinchangAdp.addData(data);
            if (data.size() < Constants.PAGE_SIZE) {
                //第一页如果不够一页就不显示没有更多数据布局
                refreshLayoutzhipinchang.finishLoadMoreWithNoMoreData();
            }

        }

    }




    /**
     * 手机是否联网(联网状态)
     *
     * @return true代表wifi或移动网络已连接, 否则false
     */
    public boolean isNetworkAvailable() {
        // Needs an attached activity, because getActivity() is dereferenced directly.
        ConnectivityManager manager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and that case yields
        // false below.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // 先判断是否有网络
        if (info == null) {
            return false;
        } else {
            // 手机连接的可能是wifi连接也可能是3g等手机网络连接
            if (info.getType() == manager.TYPE_WIFI) {
                return true;
            }

            // 手机3g网络连接
            else if (info.getType() == manager.TYPE_MOBILE) {
                return true;
            }

        }

        Log.e("TAG", "有网");
        return false;
    }

    /**
     * Asks for coupons tied to the stored phone number. Every row whose isshouye is "1" opens its
     * own claim dialog, so two flagged rows open two dialogs at once.
     */
    private void getDaiJinQuan(){
        OkGo.<String>post("http://coupons.backend-two.example/appapi/shouyedaijinquan")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message=response.body();
                        Log.i("TAG","首页代金券=="+message);
                        Gson gson=new Gson();
                        daiJiaQuanBean=gson.fromJson(message, GetDaiJiaQuanBean.class);
                        if (daiJiaQuanBean.getCode().equals("1000")){
                            for (int i=0;i<daiJiaQuanBean.getRows().size();i++){
                                if (daiJiaQuanBean.getRows().get(i).getIsshouye().equals("1")){
                                    String recode= daiJiaQuanBean.getRows().get(i).getReco_no();
                                    getdjqDialog(recode);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts the phone number and the chosen coupon's reco_no to claim it. Only code "2002" gives a
     * success toast, and every other code is silent.
     */
    private void getDjqMoney(String reco_no){
        OkGo.<String>post("http://coupons.backend-two.example/appapi/lingdaijinquan")
                .params("telno",preferences.getPhone())
                .params("quan_reco_no",reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String mes=response.body();
                        Log.i("TAG","首页领取=="+mes);
                        Gson gson=new Gson();
                        baseBean=gson.fromJson(mes,BaseBean.class);
                        if (baseBean.getCode().equals("2002")){
                            Toast.makeText(getActivity(),"领取成功！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    private LinearLayout layout_home_gridview_point;
    /**
     * Message ids for handler. Only banner_data_num has a case, so the other ids fall to default
     * and do nothing.
     */
    private static final int banner_data_num = 0x0064;
    private static final int msg_num_ui = 0x0065;
    private static final int change_main_ui = 0x0066;
    private ViewPager vp_home_gridview;
    /**
     * Image URLs appended by initBanner and read by position in the carousel adapter below.
     */
    private List<String> banners = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, and
     * handleMessage runs there. For banner_data_num it gives the URL list to the carousel and
     * installs an adapter that loads each position with Glide, using banner_zw while loading and
     * on error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            switch (msg.what) {
                case banner_data_num:
                    //刷新banner数据
                    banner.setData(banners, null);
                    XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.banner_zw)
                                    .error(R.mipmap.banner_zw);
                            // Glide.with(getActivity()) needs the fragment to still be attached
                            // when the carousel asks for a page.
                            Glide.with(getActivity())
                                    .load(banners.get(position))
                                    .apply(options)
                                    .into((ImageView) view);
                        }

                    };
                    banner.setmAdapter(adapter);
                    break;
                default:
                    break;
            }
        }
    };


    //获取Banner图
    private void initBanner() {

        // Requests the carousel pictures with kind and list_no set to shouyeguanggao. On code "0"
        // with non-null data, it collects every pic_url and then signals handler to refresh the
        // carousel.
        OkGo.<String>post("http://api.backend-one.example/api/downloadpic")
                .params("kind","shouyeguanggao")
                .params("list_no","shouyeguanggao")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message = response.body();
                        Log.i("TAG", "banner图==" + message);

                        Gson gson = new Gson();
                        bannerBean = gson.fromJson(message, DownPicBean.class);
                        if (bannerBean.getCode().equals("0")) {
                            if (bannerBean.getData()!=null){
                                // An exception thrown inside this block is swallowed. If it
                                // happens before the send below, the carousel is not updated for
                                // this response.
                                try {
                                    for (int i = 0; i < bannerBean.getData().getData().size(); i++) {
                                        banners.add(bannerBean.getData().getData().get(i).getPic_url());
                                    }
                                    // The message is sent only after the loop has finished, so the
                                    // handler sees the complete list.
                                    handler.sendEmptyMessage(banner_data_num);
                                }catch (Exception e){

                                }

                            }

                        }
                    }
                });


    }

    /**
     * Uses the same endpoint with shouyeleftright. Item 0 loads into the left image and item 1
     * into the right image. Further items are ignored, and with fewer than two items the missing
     * side stays unchanged.
     */
    private void initShouYeLeftRightPic() {

        OkGo.<String>post("http://api.backend-one.example/api/downloadpic")
                .params("kind","shouyeleftright")
                .params("list_no","shouyeleftright")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message = response.body();
                        Log.i("TAG", "banner图==" + message);

                        Gson gson = new Gson();
                        bannerBean = gson.fromJson(message, DownPicBean.class);
                        if (bannerBean.getCode().equals("0")) {
                            if (bannerBean.getData()!=null){
                                try {
                                    for (int i = 0; i < bannerBean.getData().getData().size(); i++) {
                                        if (i==0){
                                            Glide.with(getActivity()).load(bannerBean.getData().getData().get(i).getPic_url()).into(iv_shouyeleft);
                                        }
                                        if (i==1){
                                            Glide.with(getActivity()).load(bannerBean.getData().getData().get(i).getPic_url()).into(iv_shouyeright);
                                        }

                                    }

                                }catch (Exception e){

                                }

                            }

                        }
                    }
                });


    }

    /**
     * 从网络加载图片
     *
     * @param url
     * @return
     */
    public Bitmap getURLimage(String url) {
        // Blocking download that must run off the main thread, since Android rejects network
        // access there. It returns null on any exception or when the stream cannot be decoded, and
        // the 6000 ms limit bounds only the connect step.
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(6000);//设置超时时间为6000毫秒
            conn.setDoInput(true);
            conn.setUseCaches(false);//不使用缓存
            conn.connect();
            InputStream is = conn.getInputStream();//获得图片的数据流
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These start calls pair with the stop calls in onStop, so the carousel and ticker animate
        // only while the screen is visible.
        banner.startAutoPlay();
        marqueeView.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
        marqueeView.stopFlipping();
    }

    @Override
    public int getLayoutID() {
        return R.layout.first_fragment;
    }

    private ImageView gouwuche_qurey;

    @Override
    public void registerListener() {
        // Clicks are attached only if a network is available when listeners are registered.
        // Otherwise a toast appears, and these five views never reach viewsClick during this
        // view's lifetime.
        if (isNetworkAvailable()) {
            setOnclick(search_input);
            setOnclick(all_main);
            setOnclick(gouwuche_qurey);
            setOnclick(img_fujin);
            setOnclick(fujinshengyi);
        } else {
            Toast.makeText(getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void viewsClick(View v) {
        Intent intent = new Intent();
        // Only search_input has a case and opens SeekHistoryActivity. Clicks from the other
        // registered views reach the switch and do nothing.
        switch (v.getId()) {

            case R.id.search_input:
                intent.setClass(getActivity(), SeekHistoryActivity.class);
                startActivity(intent);

                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds onto the view built by the base class, and the returned Unbinder is
        // released in onDestroyView.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private NestedScrollView scrollvew;
    /**
     * Builds a dialog from main_get_daijinquan, centred and as wide as the default display. The
     * claim button posts getDjqMoney with the captured reco_no and closes it, and the cancel
     * button only closes it.
     */
    private void getdjqDialog(final String reco_no){
        final MyDialog dialog = new MyDialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_get_daijinquan, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        // The width has to be changed on the window attributes and written back with setAttributes
        // to take effect.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        p.width = m.getDefaultDisplay().getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(p);
        dialog.show();

        dialog.findViewById(R.id.get_djq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDjqMoney(reco_no);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancle_getdjq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
