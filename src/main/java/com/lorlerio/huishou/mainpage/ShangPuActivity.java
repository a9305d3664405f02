/*
 * Shows a shop's profile and its paged supply and demand lists for the phone number passed in the
 * "telno" intent extra. One POST request fills the profile tab once. A second POST request, sent
 * by postgongqiu, fills whichever of the two lists the current kind picks. The two lists share one
 * page counter and one kind field, and both refresh layouts call the same request method. So the
 * sub-tab chosen in onClick, not the layout that fired, decides which adapter and which refresh
 * animation each response reaches. Every return to the foreground reloads page 1, or opens the
 * login screen when no phone is stored.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.GongQiuSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.mainpage.bean.ShangPuBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class ShangPuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Supply list, used with refreshLayout and shangpinChaAdp; rvZhaoBiao below is the demand
     * list, used with refreshLayout1 and zhaobiaoChaAdp.
     */
    RecyclerView rvZichanchuzhi;
    RecyclerView rvZhaoBiao;
    private GongQiuSearchAdapter shangpinChaAdp,zhaobiaoChaAdp;
    SmartRefreshLayout refreshLayout,refreshLayout1;
    private RelativeLayout parts_back;
    /**
     * The one page counter for both lists: refresh, a sub-tab switch and onResume set it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    private LinearLayoutManager manager;
    private RelativeLayout rl_zichan_ding,rl_zhaobiao_ding;
    private TextView tv_zichanchuzhi_di;
    private TextView tv_zhaobiao_di;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    /**
     * Either "gongying" (first list) or "qiugou" (second list); it is sent to the server and
     * chooses where the answer goes. Any other value, such as the initial "", makes postgongqiu's
     * callbacks do nothing but dismiss nothing either.
     */
    private String kind="";
    private GongQiuBean gongqiubean;
    /**
     * Phone number of the shop being shown; while it is null or empty, neither request is sent.
     */
    private String telno="";
    private ShangPuBean shangpubean;
    /**
     * These fields are filled by ShangPuActivity_ViewBinding when ButterKnife.bind runs, unlike
     * the fields above, which initView finds by hand.
     */
    @BindView(R.id.rl_jianjie)
    RelativeLayout rlJianjie;
    @BindView(R.id.rl_gongqiu)
    RelativeLayout rlGongqiu;
    @BindView(R.id.ll_jianjie)
    LinearLayout llJianjie;
    @BindView(R.id.ll_gongqiu)
    LinearLayout llGongqiu;
    @BindView(R.id.tv_jianjie_top)
    TextView tvJianjieTop;
    @BindView(R.id.tv_gongqiu_top)
    TextView tvGongqiuTop;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.years)
    TextView years;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.jingyingmoshi)
    TextView jingyingmoshi;
    @BindView(R.id.zhuying)
    TextView zhuying;
    @BindView(R.id.lianxiren)
    TextView lianxiren;
    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.email)
    TextView email;
    /**
     * Not part of the ButterKnife binding; initView finds it, and UpdateShangPuData puts the shop
     * name in it.
     */
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shangpu;
    }

    /**
     * Views are found before initListener and initrefreshLayout attach handlers to them, and
     * initData runs last because it creates the adapters the responses write into.
     */
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        parts_back = findViewById(R.id.newcar_back);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvZichanchuzhi = findViewById(R.id.rv_zichanchuzhi);
        rvZhaoBiao = findViewById(R.id.rv_zhaobiao);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout1 = findViewById(R.id.refreshLayout1);
        rl_zichan_ding = findViewById(R.id.rl_zichan_ding);
        rl_zhaobiao_ding = findViewById(R.id.rl_zhaobiao_ding);
        tv_zichanchuzhi_di = findViewById(R.id.tv_gongyingxinxi_di);
        tv_zhaobiao_di = findViewById(R.id.tv_qiugouxinxi_di);
        tv_title=findViewById(R.id.title);
        initListener();
        initrefreshLayout();
        initData();
    }

    /**
     * Both layouts get identical handlers: refresh restarts at page 1, load-more asks for the next
     * page, and postgongqiu reads kind to know which list is meant.
     */
    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                postgongqiu();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postgongqiu();
            }

        });

        // Blocks touches on the list content while a refresh or load-more request is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);


        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                postgongqiu();
            }
        });

        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postgongqiu();
            }

        });

        refreshLayout1.setDisableContentWhenRefresh(true);
        refreshLayout1.setDisableContentWhenLoading(true);
        refreshLayout1.setHeaderInsetStart(Constants.HEADER_INSETSTART);
    }


    /**
     * Runs on every return to this screen, so the current list is reloaded from page 1 each time;
     * with no stored phone the login screen is opened instead, and this activity stays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(preferences.getPhone())){
            page = 1;
            postgongqiu();
        }else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each list gets its own adapter, so the two kinds never mix rows.
     */
    private void initRecyclerView() {
        shangpinChaAdp = new GongQiuSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);
    }

    private void initRecyclerView1() {
        zhaobiaoChaAdp = new GongQiuSearchAdapter();
        rvZhaoBiao.setLayoutManager(new LinearLayoutManager(this));
        rvZhaoBiao.setHasFixedSize(true);
        rvZhaoBiao.setAdapter(zhaobiaoChaAdp);
    }
    /**
     * Setting kind to "gongying" here makes the first load fill the supply list. Without a stored
     * phone, the login screen is opened and this activity is finished.
     */
    private void initData() {
        initRecyclerView();
        initRecyclerView1();
        kind="gongying";
        if (TextUtils.isEmpty(preferences.getPhone())){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        telno=getIntent().getStringExtra("telno");
        if (!TextUtils.isEmpty(telno)){
            getshangpuinfo();
        }

    }
    /**
     * Clears the supply rows, shows the empty placeholder and turns off load-more so no further
     * pages are asked for; UpdateData with isClear turns it back on.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));

        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The page passed in is the one that was requested: page 1 ends the pull-to-refresh animation,
     * any other page ends the load-more animation.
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
     * Same as onEmpty, for the demand list and refreshLayout1.
     */
    public void onEmpty1() {
        zhaobiaoChaAdp.clearData();
        zhaobiaoChaAdp.setEmptyView(EmptyView.Empty(this, rvZhaoBiao));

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
    /**
     * Posts telno, kind and page. requestPage keeps the page this call asked for, so callbacks can
     * compare it with page after other requests have changed it.
     */
    private void postgongqiu(){
        if (!TextUtils.isEmpty(telno)){
            loadingDialog.show();
            final int requestPage = page;
            OkGo.<String>post("http://api.example/api/getgongqiubytelno").params("telno", telno).params("kind", kind).params("page", page).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // An answer for a page that is no longer wanted (the list was started
                    // again from page 1 while it loaded) is dropped.
                    if (requestPage != page) {
                        return;
                    }
                    String json = response.body();
                    Log.i("TAG", "getgongqiushoucang_url==" + json);
                    Gson gson = new Gson();
                    // Parsed into a fresh bean each time, and kept in the gongqiubean field.
                    gongqiubean = gson.fromJson(json, GongQiuBean.class);
                    String code = gongqiubean.getCode();
                    // Code "0" is a good answer. A count of 0 shows the empty view; otherwise page
                    // 1 replaces the rows and later pages are appended to the list picked by kind.
                    if (code.equals("0")) {
                        if (gongqiubean.getData().getCount()==0){
                            if (kind.equals("gongying")){
                                onEmpty();
                            }else if(kind.equals("qiugou")){
                                onEmpty1();
                            }
                        }else{
                            if (kind.equals("gongying")){
                                if (page==1){
                                    UpdateData(gongqiubean.getData().getData(),true);
                                }else{
                                    UpdateData(gongqiubean.getData().getData(),false);
                                }

                            }else if(kind.equals("qiugou")){
                                if (page==1){
                                    UpdateData1(gongqiubean.getData().getData(),true);
                                }else{
                                    UpdateData1(gongqiubean.getData().getData(),false);
                                }
                            }
                        }
                    } else if (code.equals("100")) {

                        Toast.makeText(ShangPuActivity.this, gongqiubean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Steps page back only after a failed load-more that is still the latest
                    // request, so the next load-more asks for the same page again. For example,
                    // page 3 fails, page drops to 2, and the next pull asks for 3. A failed page 1
                    // is never lowered to 0.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();

                    if (kind.equals("gongying")){
                        postFinished(requestPage);
                    }else if(kind.equals("qiugou")){
                        postFinished1(requestPage);
                    }
                }
            });

        }

    }
    /**
     * isClear turns load-more back on, since onEmpty or an earlier last page may have switched it
     * off, and replaces all rows. Otherwise the rows are appended, and a page shorter than
     * Constants.PAGE_SIZE is taken as the last one, so load-more shows "no more data".
     */
    public void UpdateData(List<GongQiuBean.DataBeanX.DataBean> list,boolean isClear) {
        if (isClear){
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(list);
        }else{
            shangpinChaAdp.addData(list);
            if (list.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }
    /**
     * Same as UpdateData, for the demand list and refreshLayout1.
     */
    public void UpdateData1(List<GongQiuBean.DataBeanX.DataBean> list,boolean isClear) {
        if (isClear){
            refreshLayout1.setEnableLoadMore(true);
            zhaobiaoChaAdp.replaceData(list);
        }else{
            zhaobiaoChaAdp.addData(list);
            if (list.size() < Constants.PAGE_SIZE) {
                refreshLayout1.finishLoadMoreWithNoMoreData();
            }
        }

    }
    /**
     * Loads the profile once, from initData. Only the first record is shown; null data or a count
     * of 0 leaves the fields as they were.
     */
    private void getshangpuinfo(){
        if (!TextUtils.isEmpty(telno)){
            loadingDialog.show();
            OkGo.<String>post("http://api.example/api/getshangpubytelno").params("telno", telno).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    Log.i("TAG", "getgongqiushoucang_url==" + json);
                    Gson gson = new Gson();
                    shangpubean = gson.fromJson(json, ShangPuBean.class);
                    String code = shangpubean.getCode();
                    if (code.equals("0")) {
                        if (shangpubean.getData()==null){
                            return;
                        }
                        if (shangpubean.getData().getCount()>0){
                            UpdateShangPuData(shangpubean.getData().getData().get(0));
                        }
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

    }
    /**
     * Fields are set in this order; if one call throws, the fields after it stay unset, and the
     * exception is caught here and goes no further.
     */
    public void UpdateShangPuData(ShangPuBean.DataBeanX.DataBean model) {
        try {
            jianjie.setText(model.getJianjie());
            years.setText(model.getYears());
            hangye.setText(model.getHangye());
            jingyingmoshi.setText(model.getJingyingmoshi());
            zhuying.setText(model.getZhuying());
            lianxiren.setText(model.getLianxiren());
            shoujihao.setText(model.getShoujihao());
            dianhua.setText(model.getDianhua());
            dizhi.setText(model.getDizhi());
            email.setText(model.getEmail());
            tv_title.setText(model.getGongsimingcheng());
        }catch(Exception e){

        }
    }
    /**
     * Every registered view sends its clicks to the one onClick below.
     */
    private void initListener() {
        parts_back.setOnClickListener(this);
        rl_zichan_ding.setOnClickListener(this);
        rl_zhaobiao_ding.setOnClickListener(this);
        llJianjie.setOnClickListener(this);
        llGongqiu.setOnClickListener(this);
        rlGongqiu.setOnClickListener(this);
        rlJianjie.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the ids listed in the cases below do anything; the other registered views fall
        // through the switch.
        switch (v.getId()) {
            case R.id.newcar_back:
                finish();
                break;
            // Profile tab: its icon takes the first drawable and the other tab's icon the second,
            // then the profile panel is shown and the list panel hidden.
            case R.id.rl_jianjie:
                tvJianjieTop.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.gy_gs_f), null, null);//画在上边
                tvGongqiuTop.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.gq_xx_x), null, null);//画在上边
                llJianjie.setVisibility(View.VISIBLE);
                llGongqiu.setVisibility(View.GONE);
                break;
            // List tab: the reverse of the profile case, showing the list panel.
            case R.id.rl_gongqiu:
                tvJianjieTop.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.gy_sg_x), null, null);//画在上边
                tvGongqiuTop.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.gq_xx_f), null, null);//画在上边
                llJianjie.setVisibility(View.GONE);
                llGongqiu.setVisibility(View.VISIBLE);
                break;
            // page and kind are set before autoRefresh, so the refresh handler it triggers asks
            // for page 1 of the supply list.
            case R.id.rl_zichan_ding:
                SetSelect(tv_zichanchuzhi_di);
                SetUnSelect(tv_zhaobiao_di);
                page=1;
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                kind="gongying";
                refreshLayout.autoRefresh();
                break;
            // The same switch for the demand list, using refreshLayout1.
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
     * Marks the chosen sub-tab with a colour background; SetUnSelect puts the other one back to
     * white.
     */
    private void SetSelect(TextView view){
        view.setBackground(ContextCompat.getDrawable(this,R.color.weixin_lv));
    }
    private void SetUnSelect(TextView view){
        view.setBackground(ContextCompat.getDrawable(this,R.color.white));
    }
}
