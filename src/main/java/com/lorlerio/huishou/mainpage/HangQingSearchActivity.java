/*
 * Shows a paged list of scrap-material price quotes that it fetches from a remote service,
 * filtered by a material category and by a region or grade label picked from a paged grid. Tapping
 * a category row sets leibie and the grid labels in names, highlights that row's text, and
 * recomputes kind. Tapping a grid cell recomputes kind from the same rules. A refresh resets page
 * to 1 and load-more bumps it. Both post telno, kind and page, and the parsed reply either
 * replaces or extends the adapter's rows. The fields page, kind and leibie are the state that the
 * click handlers, the refresh listeners and the network callback share.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.HangQingSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.HangQingBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.gridview.HomeTypeBean;
import com.lorlerio.huishou.utils.gridview.ViewPagerGridViewText;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Hosts the category rows, the label grid and the refreshable quote list, and handles clicks on
 * the back button and on every category row itself.
 */
public class HangQingSearchActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout parts_back;
    private LinearLayout middle_layout;
    /**
     * Each category has a row that takes the tap and a TextView inside it whose colour marks it as
     * selected. onClick recolours all ten TextViews on every tap so that only one is highlighted.
     */
    RelativeLayout rl_feisuliao;
    RelativeLayout rl_feitong;

    RelativeLayout rl_feitie;
    RelativeLayout rl_feilv;
    RelativeLayout rl_feigang;
    RelativeLayout rl_feibuxiugang;
    RelativeLayout rl_feinie;
    RelativeLayout rl_feiqianfeixin;
    RelativeLayout rl_feixi;
    RelativeLayout rl_feimutai;


    TextView tv_feisuliao;
    TextView tv_feitong;

    TextView tv_feitie;
    TextView tv_feilv;
    TextView tv_feigang;
    TextView tv_feibuxiugang;
    TextView tv_feinie;
    TextView tv_feiqianfeixin;
    TextView tv_feixi;
    TextView tv_feimutai;
    TextView tv_title;


    private MySharedPreferences preferences;
    private DrawerLayout drawerLayout;
    private LinearLayoutManager manager;
    private HangQingSearchAdapter shangpinChaAdp;
    RecyclerView rvZichanchuzhi;
    SmartRefreshLayout refreshLayout;
    /**
     * The most recently parsed response. onSuccess overwrites it for each reply it accepts.
     */
    private HangQingBean bean;

    /**
     * The page number that the next request asks for. It starts at 1. The refresh listener resets
     * it, load-more increments it, and onError steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * The query key sent as the "kind" parameter. For 废塑料 it is the raw grid label. For every
     * other category it is the uppercased pinyin of the category followed by the rewritten label.
     */
    String kind = "";
    /**
     * The category label the user picked. The grid listener and selectChange both read it when
     * they run, so it must be set before selectChange is called.
     */
    String leibie = "";
    /**
     * One dialog shared by all requests. It cannot be cancelled by the user, so it stays up until
     * postFinished dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * gridview
     */

    private String[] names = {"PP", "PET", "PVC", "PE", "ABS/PS","PA", "PC","EPS","PMMA","EVA","POM"};

    private ViewPager vp_home_gridview;
    private LinearLayout layout_home_gridview_point;

    private int[] imgUrls = {R.mipmap.come_store, R.mipmap.yuyue_jy, R.mipmap.money, R.mipmap.hangqing,
            R.mipmap.zhipinchang, R.mipmap.suliaogongying, R.mipmap.suliaoqiugou, R.mipmap.jixie, R.mipmap.huangguan,
            R.mipmap.yuyue_jindian_weixiu, R.mipmap.car_pj,};

    @Override
    public void initView() {
        // The dialog is built before any request can run, because postzichanchuzhi shows it
        // straight away.
        loadingDialog =new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        preferences = new MySharedPreferences(this);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = findViewById(R.id.drawerLayout);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        middle_layout = findViewById(R.id.middle_layout);
        // The drawer is locked closed, so a swipe cannot open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        rvZichanchuzhi=findViewById(R.id.rv_zichanchuzhi);
        refreshLayout=findViewById(R.id.refreshLayout);
        vp_home_gridview = (ViewPager) findViewById(R.id.vp_home_gridview);
        layout_home_gridview_point = (LinearLayout) findViewById(R.id.layout_home_gridview_point);

        tv_title=findViewById(R.id.tv_title);
        rl_feisuliao = findViewById(R.id.rl_feisuliao);

        rl_feitong=findViewById(R.id.rl_feitong);

        rl_feitie=findViewById(R.id.rl_feitie);
        rl_feilv=findViewById(R.id.rl_feilv);
        rl_feigang=findViewById(R.id.rl_feigang);
        rl_feibuxiugang=findViewById(R.id.rl_feibuxiugang);

        rl_feinie=findViewById(R.id.rl_feinie);
        rl_feiqianfeixin=findViewById(R.id.rl_feiqianfeixin);
        rl_feixi=findViewById(R.id.rl_feixi);
        rl_feimutai=findViewById(R.id.rl_feimutai);

        tv_feisuliao = findViewById(R.id.tv_feisuliao);

        tv_feitong=findViewById(R.id.tv_feitong);
        tv_feitie=findViewById(R.id.tv_feitie);
        tv_feilv=findViewById(R.id.tv_feilv);
        tv_feigang=findViewById(R.id.tv_feigang);
        tv_feibuxiugang=findViewById(R.id.tv_feibuxiugang);
        tv_feinie=findViewById(R.id.tv_feinie);
        tv_feiqianfeixin=findViewById(R.id.tv_feiqianfeixin);
        tv_feixi=findViewById(R.id.tv_feixi);
        tv_feimutai=findViewById(R.id.tv_feimutai);


        // The order matters. Listeners and the refresh layout are wired before initData sends the
        // first request, and initRecyclerView (called from initData) creates the adapter before
        // any reply can reach UpdateData.
        initListener();
        initrefreshLayout();
        initGridView();
        initData();
    }


    /**
     * Turns each character in the CJK range U+4E00 to U+9FA5 into its first listed pinyin reading,
     * in lowercase with no tone and with ü written as v. Every other character is copied
     * unchanged, so "废钢1" comes out as "feigang1" and "LINYI1" stays as it is. The input must not
     * be null, because it is trimmed before anything else.
     */
    public String toHanyuPinyin(String a) {

        char[] chars = a.trim().toCharArray();//将要转换的字符串转化成字符数组
        HanyuPinyinOutputFormat formatter = new HanyuPinyinOutputFormat();// 输出格式


        formatter.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 设置大小写
        formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 设置声调
        formatter.setVCharType(HanyuPinyinVCharType.WITH_V);// 设置V的显示方式

        String stringBie = "";

        try {
            for (int i = 0; i < chars.length; i++) {
                // The test runs on one character at a time, so the "+" in the pattern only ever
                // matches a single character.
                if (String.valueOf(chars[i]).matches("[\u4E00-\u9FA5]+")) {//如果当前字符串是汉字
                    // Only element 0 is used, so for a character with several readings the
                    // library's first reading wins.
                    stringBie += PinyinHelper.toHanyuPinyinStringArray(chars[i], formatter)[0];
                } else {
                    stringBie += chars[i];
                }
            }


        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // 出错时返回已转换的部分
        }
        // If the format combination is rejected, the loop stops and the text converted so far is
        // returned.
        return stringBie;
    }

    /**
     * 按当前分类的地区/品种生成网格
     */
    private void initGridView() {

        // Builds one grid entry per label in names. The caller must assign names first; otherwise
        // the grid shows the previous category's labels.
        List<HomeTypeBean> typeBeanList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            HomeTypeBean typeBean = new HomeTypeBean();
            typeBean.setMtname(names[i]);
            typeBeanList.add(typeBean);
        }


        // Each call builds a new grid helper over the same ViewPager and point layout, and
        // registers a fresh click listener on it.
        new ViewPagerGridViewText(HangQingSearchActivity.this, vp_home_gridview, layout_home_gridview_point, typeBeanList, 12)
                .setOnGridViewClickListener(new ViewPagerGridViewText.GridViewClickListener() {
                    @Override
                    public void onCridViewClickListener(String mdkind) {
                        Intent intent = new Intent();
                        // Plastic grades are sent as they are, so tapping "ABS/PS" sends kind
                        // "ABS/PS" and sets the title to "ABS/PS报价".
                        if (leibie.equals("废塑料")) {
                            kind = mdkind;
                            tv_title.setText(mdkind + "报价");
                        } else {
                            // The title uses the original Chinese label. It is set before mdkind
                            // is rewritten below.
                            tv_title.setText(leibie + mdkind + "报价");
                            // 废钢的接口分类名带"1"后缀，只用于拼接kind
                            String leibieKey = leibie;

                            // These three region rewrites run for every category except 废塑料, and
                            // they run before the per-category rules, so a later rule tests for the
                            // rewritten name of 重庆, 成都 or 长葛.
                            if (mdkind.equals("重庆")) {
                                mdkind = "CHONGQING";
                            }
                            if (mdkind.equals("成都")) {
                                mdkind = "CHENGDU";
                            }
                            if (mdkind.equals("长葛")) {
                                mdkind = "CHANGGE";
                            }

                            // The per-category blocks only compare the label, and only the block
                            // for the current leibie can match. Inside a block, each rule sees the
                            // result of the one before it.
                            if (leibie.equals("废铜")) {
                                if (mdkind.equals("陕西")) {
                                    mdkind = mdkind + "1";
                                }

                                if (mdkind.equals("江苏")) {
                                    mdkind = "JIANGSU";
                                }

                                if (mdkind.equals("佛山")) {
                                    mdkind = "foshang";
                                }

                            }
                            // Under 废铁, "山东" becomes "shangdong". Case does not matter here,
                            // because the final kind is uppercased: it becomes "FEITIE" +
                            // "SHANGDONG".
                            if (leibie.equals("废铁")) {

                                if (mdkind.equals("山东")) {
                                    mdkind = "shangdong";
                                }

                                if (mdkind.equals("广东佛山")) {
                                    mdkind = "GUANGDONGHUSHANG";
                                }
                                if (mdkind.equals("山西")) {
                                    mdkind = "SHANGXI";
                                }

                            }
                            if (leibie.equals("废铝")) {

                                if (mdkind.equals("佛山")) {
                                    mdkind = mdkind + "G";
                                }
                            }
                            // 废钢 is the only category that changes the category half of kind. "上海"
                            // here gives kind "FEIGANG1" + "SHANGHAIFEIGAN".
                            if (leibie.equals("废钢")) {
                                leibieKey = leibie + "1";
                                if (mdkind.equals("上海")) {
                                    mdkind = "SHANGHAIFEIGAN";
                                }

                                if (mdkind.equals("临沂")) {
                                    mdkind = "LINYI1";
                                }
                                if (mdkind.equals("天津")) {
                                    mdkind = "TIANJIN1";
                                }
                            }
                            // Lowercase targets such as "linyi1" end up as "LINYI1" after
                            // uppercasing, the same as the uppercase targets under 废钢.
                            if (leibie.equals("废不锈钢")) {
                                if (mdkind.equals("临沂")) {
                                    mdkind = "linyi1";
                                }
                                if (mdkind.equals("天津")) {
                                    mdkind = "tianjin1";
                                }
                                if (mdkind.equals("宁波")) {
                                    mdkind = "ningbo1";
                                }
                            }
                            if (leibie.equals("废镍")) {
                                if (mdkind.equals("全国各地")) {
                                    mdkind = "quanguogedijiage";
                                }
                                if (mdkind.equals("临沂")) {
                                    mdkind = "linyi1";
                                }
                            }
                            // 废铅废锌 has the most rules. They include one that matches "CHONGQING",
                            // the name that the region rewrite above has already produced.
                            if (leibie.equals("废铅废锌")) {

                                if (mdkind.equals("全国各地")) {
                                    mdkind = "quanguogedijiage";
                                }
                                if (mdkind.equals("临沂")) {
                                    mdkind = "linyi1";
                                }
                                if (mdkind.equals("天津")) {
                                    mdkind = "tianjin1";
                                }
                                if (mdkind.equals("佛山")) {
                                    mdkind = mdkind + "G";
                                }
                                if (mdkind.equals("江苏")) {
                                    mdkind = "JIANGSU" + "1";
                                }
                                if (mdkind.equals("CHONGQING")) {
                                    mdkind = "CHONGQING" + "1";
                                }
                            }
                            if (leibie.equals("废钼钛")) {

                                if (mdkind.equals("临沂")) {
                                    mdkind = "linyi1";
                                }
                            }

                            // Labels with no rule go through pinyin. For 废锡 with "江浙沪", kind is
                            // "FEIXI" + "JIANGZHEHU", giving "FEIXIJIANGZHEHU".
                            kind = toHanyuPinyin(leibieKey).toUpperCase() + toHanyuPinyin(mdkind).toUpperCase();

                        }


                        // autoRefresh starts the refresh animation and fires onRefresh, which
                        // resets page to 1 and posts the new kind.
                        refreshLayout.autoRefresh();

                    }
                });


    }

    /**
     * Both listeners send through postzichanchuzhi. Only the page number they set first differs,
     * and it decides whether the reply replaces the list or extends it.
     */
    private void initrefreshLayout() {
        //刷新 加载处理
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Any refresh, including one started by autoRefresh, starts the list again from
                // page 1.
                page = 1;
                postzichanchuzhi();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request is sent, and onError lowers it again if that
                // page fails.
                page++;
                postzichanchuzhi();

            }
        });
        // The list cannot be touched while a refresh or a load is running, so the user cannot
        // scroll or tap rows that are about to be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }



    /**
     * Applies the same title and kind rules as the grid click listener, for the first label of a
     * category that onClick has just chosen. A change to either rule set has to be made in both
     * places to keep them in step.
     */
    private void selectChange(String mdkind){

        // leibie must already hold the new category, because onClick assigns it before calling
        // here.
        if (leibie.equals("废塑料")) {
            kind = mdkind;
            tv_title.setText(mdkind + "报价");
        } else {
            tv_title.setText(leibie + mdkind + "报价");
            // 废钢的接口分类名带"1"后缀，只用于拼接kind
            String leibieKey = leibie;

            // The region rewrites run first for every category except 废塑料, so the category blocks
            // below can test the rewritten names.
            if (mdkind.equals("重庆")) {
                mdkind = "CHONGQING";
            }
            if (mdkind.equals("成都")) {
                mdkind = "CHENGDU";
            }
            if (mdkind.equals("长葛")) {
                mdkind = "CHANGGE";
            }

            if (leibie.equals("废铜")) {
                if (mdkind.equals("陕西")) {
                    mdkind = mdkind + "1";
                }

                if (mdkind.equals("江苏")) {
                    mdkind = "JIANGSU";
                }

                if (mdkind.equals("佛山")) {
                    mdkind = "foshang";
                }

            }
            if (leibie.equals("废铁")) {

                if (mdkind.equals("山东")) {
                    mdkind = "shangdong";
                }

                if (mdkind.equals("广东佛山")) {
                    mdkind = "GUANGDONGHUSHANG";
                }
                if (mdkind.equals("山西")) {
                    mdkind = "SHANGXI";
                }

            }
            if (leibie.equals("废铝")) {

                if (mdkind.equals("佛山")) {
                    mdkind = mdkind + "G";
                }
            }
            if (leibie.equals("废钢")) {
                leibieKey = leibie + "1";
                if (mdkind.equals("上海")) {
                    mdkind = "SHANGHAIFEIGAN";
                }

                if (mdkind.equals("临沂")) {
                    mdkind = "LINYI1";
                }
                if (mdkind.equals("天津")) {
                    mdkind = "TIANJIN1";
                }
            }
            if (leibie.equals("废不锈钢")) {
                if (mdkind.equals("临沂")) {
                    mdkind = "linyi1";
                }
                if (mdkind.equals("天津")) {
                    mdkind = "tianjin1";
                }
                if (mdkind.equals("宁波")) {
                    mdkind = "ningbo1";
                }
            }
            if (leibie.equals("废镍")) {
                if (mdkind.equals("全国各地")) {
                    mdkind = "quanguogedijiage";
                }
                if (mdkind.equals("临沂")) {
                    mdkind = "linyi1";
                }
            }
            if (leibie.equals("废铅废锌")) {

                if (mdkind.equals("全国各地")) {
                    mdkind = "quanguogedijiage";
                }
                if (mdkind.equals("临沂")) {
                    mdkind = "linyi1";
                }
                if (mdkind.equals("天津")) {
                    mdkind = "tianjin1";
                }
                if (mdkind.equals("佛山")) {
                    mdkind = mdkind + "G";
                }
                if (mdkind.equals("江苏")) {
                    mdkind = "JIANGSU" + "1";
                }
                // Under 废铅废锌, "重庆" first becomes "CHONGQING" above and then "CHONGQING1" here. The
                // resulting kind is "FEIQIANFEIXIN" + "CHONGQING1".
                if (mdkind.equals("CHONGQING")) {
                    mdkind = "CHONGQING" + "1";
                }
            }
            if (leibie.equals("废钼钛")) {

                if (mdkind.equals("临沂")) {
                    mdkind = "linyi1";
                }
            }

            // The same join as in the grid listener. Under 废镍, "全国各地" gives "FEINIE" +
            // "QUANGUOGEDIJIAGE".
            kind = toHanyuPinyin(leibieKey).toUpperCase() + toHanyuPinyin(mdkind).toUpperCase();

        }

        // Triggers onRefresh, so the new kind is fetched from page 1.
        refreshLayout.autoRefresh();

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
     * Creates the adapter that onEmpty and UpdateData write to. It must run before the first reply
     * arrives.
     */
    private void initRecyclerView() {
        shangpinChaAdp = new HangQingSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }

    /**
     * Sets the default selection directly instead of going through onClick, so the 废塑料 row is not
     * highlighted in code here.
     */
    private void initData() {
        initRecyclerView();
        // These defaults match the initial names array and the plastics rule, where kind is the
        // raw label.
        leibie = "废塑料";
        kind="PP";
        tv_title.setText("PP报价");

        // The first load is sent directly with page 1 rather than through autoRefresh, so no
        // refresh animation is shown for it.
        postzichanchuzhi();

    }

    /**
     * Runs when the server reports zero items. It clears the rows, shows the empty view, and turns
     * load-more off until a non-empty first page turns it on again in UpdateData.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();

        shangpinChaAdp.setEmptyView(EmptyView.Empty(this,rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Closes the shared dialog and ends the indicator that matches the request. Page 1 ends the
     * refresh and any later page ends the load-more.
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
     * Posts the current telno, kind and page. The callback decides what to do with the reply, and
     * onFinish always closes the indicator.
     */
    private void postzichanchuzhi() {

        // The page number is captured at send time. page may change before the reply arrives,
        // through a refresh or another load-more.
        final int requestPage = page;
        // The dialog is shown for every request and dismissed in postFinished, which runs on both
        // success and error.
        loadingDialog.show();
        OkGo.<String>post("http://quotes.example/api/gethangqing")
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

                        String body = response.body();
                        Log.i("TAG", "zichanchuzhi==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, HangQingBean.class);
                        String code = bean.getCode();
                        // Code "0" means a usable reply and "100" means a message for the user.
                        // Any other code changes nothing in the list.
                        if (code.equals("0")) {
                            // A reported count of 0 empties the list, whichever page was asked
                            // for.
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else {
                                // page equals requestPage here, because of the stale-reply check
                                // above. Page 1 replaces the rows and later pages append to them.
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }
                            }
                        } else if (code.equals("100")) {
                            // The server's own message text is shown as it is.
                            Toast.makeText(HangQingSearchActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps the counter back so the next load-more asks for the same page
                        // again. For example, if page 3 fails, page goes back to 2, and the next
                        // pull asks for 3 again. Page 1 is left as it is.
                        if (requestPage > 1) {
                            page = requestPage - 1;
                        }
                        Toast.makeText(HangQingSearchActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    // OkGo calls onFinish after onSuccess or onError. It uses requestPage, so the
                    // indicator for the request that actually ended is the one that closes.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        postFinished(requestPage);
                    }
                });
    }

    /**
     * type is true for a first page. It then turns load-more back on (onEmpty may have turned it
     * off) and replaces every row.
     */
    public void UpdateData(List<HangQingBean.DataBeanX.DataBean> list, boolean type) {

        if (type) {
            refreshLayout.setEnableLoadMore(true);

            shangpinChaAdp.replaceData(list);

        } else {
            // Appended pages are added after the existing rows in arrival order.
            shangpinChaAdp.addData(list);
            // Only the append path checks the page size. If PAGE_SIZE were 10 and 7 rows came
            // back, the footer would switch to no-more-data and further load-more pulls would
            // stop.
            if (list.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }



    /**
     * The back button and all ten category rows send their clicks to this activity's onClick.
     */
    private void initListener(){
        parts_back.setOnClickListener(this);
        rl_feisuliao.setOnClickListener(this);
        rl_feitong.setOnClickListener(this);
        rl_feitie.setOnClickListener(this);
        rl_feilv.setOnClickListener(this);
        rl_feigang.setOnClickListener(this);
        rl_feibuxiugang.setOnClickListener(this);
        rl_feinie.setOnClickListener(this);
        rl_feiqianfeixin.setOnClickListener(this);
        rl_feixi.setOnClickListener(this);
        rl_feimutai.setOnClickListener(this);
    }
    /**
     * Each category case follows the same order: set leibie, replace names, highlight its own
     * text, call selectChange with the first label in the new list, then rebuild the grid.
     * selectChange must run after leibie is set, and initGridView after names is set.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // 废钢 starts at "江浙沪". selectChange turns that into kind "FEIGANG1JIANGZHEHU".
            case R.id.rl_feigang:
                leibie = "废钢";
                names = new String[]{  "江浙沪","上海","江苏", "天津", "广东", "临沂"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));

                // selectChange recomputes kind from leibie, so the result does not depend on the
                // literal assigned on this line.
                kind="江浙沪";
                selectChange("江浙沪");
                initGridView();
                break;
            case R.id.rl_feitie:
                leibie = "废铁";
                names = new String[]{"江浙沪", "上海", "台州","山东", "广东清远","广东佛山", "湖北",
                        "山西", "江西", "河南", "广西", "云南", "安徽", "苏州", "华北", "西北","西南","东北"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="江浙沪";
                selectChange("江浙沪");
                initGridView();
                break;
            case R.id.rl_feibuxiugang:
                leibie = "废不锈钢";
                names = new String[]{ "江浙沪", "南海","佛山", "临沂", "清远", "天津", "台州","宁波"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="江浙沪";
                selectChange("江浙沪");
                initGridView();
                break;
            // Going back to plastics restores the default list and the raw "PP" key, the same
            // state that initData sets.
            case R.id.rl_feisuliao:
                leibie = "废塑料";
                names = new String[]{"PP", "PET", "PVC", "PE", "ABS/PS","PA", "PC","EPS","PMMA","EVA","POM"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="PP";
                selectChange("PP");
                initGridView();
                break;
            // 废铜 has rules for "陕西", "江苏" and "佛山". The region rewrites also apply to "成都", "长葛"
            // and "重庆" in its list.
            case R.id.rl_feitong:
                leibie = "废铜";
                names = new String[]{"江浙沪","上海","江苏", "成都", "河北","北京", "台州", "福建","南海","天津","长葛",
                        "佛山","重庆", "云南", "陕西", "山东", "汨罗", "临沂", "清远"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="江浙沪";
                selectChange("江浙沪");
                refreshLayout.autoRefresh();
                initGridView();
                break;
            case R.id.rl_feilv:
                leibie = "废铝";
                names = new String[]{"江浙沪","浙江","上海", "四川", "宁波","河北",  "台州",  "南海", "天津", "长葛",
                         "广东","重庆","云南","山东", "汨罗", "佛山","临沂", "清远"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="江浙沪";
                selectChange("江浙沪");
                initGridView();
                break;
            // 废镍 and 废铅废锌 start at "全国各地", which becomes "quanguogedijiage" and then
            // "QUANGUOGEDIJIAGE" in kind.
            case R.id.rl_feinie:
                leibie = "废镍";
                names = new String[]{"全国各地","江浙沪","南海","临沂" };
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="全国各地";
                selectChange("全国各地");
                initGridView();
                break;
            case R.id.rl_feiqianfeixin:
                leibie = "废铅废锌";
                names = new String[]{"全国各地","江浙沪","南海","临沂","广东","天津","上海","云南","佛山","内蒙古",
                       "四川","安徽","山东","山西","广西", "江苏", "浙江", "清远","湖南", "福建", "贵州",
                        "重庆", "河南", "河北" };
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="全国各地";
                selectChange("全国各地");
                initGridView();
                break;
            // 废锡 has no category block, so all three of its labels go through plain pinyin.
            case R.id.rl_feixi:
                leibie = "废锡";
                names = new String[]{"江浙沪","山东", "广东"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.main_btn_color));
                tv_feimutai.setTextColor(getResources().getColor(R.color.heise_text));
                kind="江浙沪";
                selectChange("江浙沪");
                initGridView();
                break;
            // Under 废钼钛, only "临沂" is rewritten. "江浙沪" and "南海" go through plain pinyin.
            case R.id.rl_feimutai:
                leibie = "废钼钛";
                names = new String[]{"江浙沪","南海","临沂"};
                tv_feisuliao.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitong.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feitie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feilv.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feigang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feibuxiugang.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feinie.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feiqianfeixin.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feixi.setTextColor(getResources().getColor(R.color.heise_text));
                tv_feimutai.setTextColor(getResources().getColor(R.color.main_btn_color));
                kind="江浙沪";
                selectChange("江浙沪");
                initGridView();
                break;
            // The back button closes this screen.
            case R.id.parts_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Returns the layout that holds the view ids initView looks up.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_hangqingsearch;
    }
}
