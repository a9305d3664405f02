/*
 * Shows the detail of one SuLiaoGongQiu listing, chosen by the "reco_no" and "kind" intent extras.
 * It lets the user toggle its shoucang flag, share it through WechatShareManager and reveal the
 * contact numbers. initView reads the extras and fetches the listing from the endpoint that
 * matches kind, and getstatus separately loads the shoucang flag. Filling the listing masks the
 * three phone fields and then downloads its pictures into banners, which the Handler turns into
 * the banner and a full-screen preview. A positive kindvalue triggers a second fetch that fills
 * the real numbers; otherwise they appear only after postcheckquanxian answers, directly or after
 * the user confirms a quota dialog.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.bean.CiShuBean;
import com.lorlerio.huishou.mainpage.bean.PeiJianShopBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.StatusBean;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;
import com.lorlerio.huishou.utils.WechatShareManager;
import com.lorlerio.huishou.utils.dialog.DialogUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements OnClickListener itself, so initListener registers this one object on every clickable
 * view and onClick tells them apart by view id.
 */
public class SuLiaoGongQiuDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout part_back;
    private RelativeLayout shoucang_layout;
    private RelativeLayout commit_layout;
    private RelativeLayout rl_haoyou;
    private RelativeLayout rl_shangpu;
    /**
     * Listing views written by the Update methods from the first row of a SuLiaoGongQiuBean
     * response.
     */
    TextView tv_gonggaomingcheng;
    TextView tv_fabu_rq;
    TextView tv_chanpinmingcheng;
    TextView tv_suozaidi;
    TextView tv_chanpinshuliang;
    TextView tv_jiage;
    TextView tv_youxiaoqi;
    TextView tv_leibie;
    TextView tv_gongsimingcheng;
    TextView tv_lianxiren;

    TextView tv_shoucang;
    /**
     * The three contact number views start as the "******" mask and get real text only from
     * UpdateDataGongYingVIP or UpdateHuiYuanInfo; their current text is what the call and shop
     * clicks read.
     */
    TextView tv_shouji;
    TextView tv_telno;
    TextView tv_dianhua;
    private LinearLayout layout8;
    private LinearLayout layout3;
    private WechatShareManager mShareManager;
    private MySharedPreferences preferences;
    /**
     * The shoucang flag as a string, set by getstatus and postshoucang. onClick sends "shoucang"
     * only when this is exactly "0" and "quxiao" for any other value. Starting at "0" means a tap
     * before getstatus answers always asks to add.
     */
    private String status_shoucang = "0";
    /**
     * Replaced by initData from the intent. "供应" selects the supply endpoint and share URL; any
     * other value takes the qiugou path. downBeanner also checks for "求购" explicitly.
     */
    private String kind = "";
    /**
     * Last parsed responses of postshoucang, getstatus and postcheckquanxian, held in fields so
     * the anonymous callbacks can read them.
     */
    ReturnMsgBean msgbean;
    StatusBean statusBean;
    CiShuBean cishubean;
    private RelativeLayout details_addcars;
    private String price;
    private RelativeLayout details_back;
    private XBanner banner_shop;
    String bianhao = "";
    private PeiJianShopBean.RowsBean peijianBean;
    private LinearLayout have_data;
    private RelativeLayout no_data;
    /**
     * Written by both postHttpGongYing (or postHttpQiuGou) and postHttpGongYingVIP, so the later
     * VIP response replaces the first one here.
     */
    private SuLiaoGongQiuBean bean;
    /**
     * Responses of the byidall and byidalljian reveal requests; both end in UpdateHuiYuanInfo.
     */
    SuLiaoGongQiuBean allbean;
    SuLiaoGongQiuBean allbeanjian;
    /**
     * Listing id from the intent. It is sent with every request and appended to both share URLs.
     */
    private String reco_no;
    private int temp;
    /*
    照片
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private DownPicBean picBean;
    /**
     * Picture URLs in display order. Only downBeanner adds to it and nothing here clears it. The
     * Handler gives it to the banner, and taps copy it into mThumbViewInfoList by position.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Set by the Update methods before they call downBeanner, which sends it as list_no.
     */
    String pic_no;
    /**
     * Message id that downBeanner posts once banners has been filled; it is the only id
     * handleMessage acts on.
     */
    private static final int get_banner_pic = 101;
    private static final int change_main_ui = 100;

    /**
     * Created in a field initializer while the activity is constructed, so this no-argument
     * Handler is bound to that thread's looper and the banner setup runs there rather than inside
     * the network callback.
     */
    private Handler handler = new Handler() {
        //Handler产生一个消息后，消息传递到创建它的线程，并在该线程处理消息
        @Override
        public void handleMessage(Message msg) {//处理消息
            super.handleMessage(msg);
            switch (msg.what) {

                case get_banner_pic:
                    // The banner gets one page per URL in banners at this moment; for example,
                    // three URLs give three pages.
                    banner_shop.setData(banners, null);// 第二参数为提示消息
                    // Each page loads banners.get(position) with Glide and shows banner_zw both
                    // while loading and when the load fails.
                    XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.banner_zw)
                                    .error(R.mipmap.banner_zw);
                            Glide.with(SuLiaoGongQiuDetailActivity.this)
                                    .load(banners.get(position))
                                    .apply(options)
                                    .into((ImageView) view);
                        }
                    };

                    banner_shop.setmAdapter(adapter);

                    banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, int position) {
                            // The preview list is rebuilt from the current banners on every tap,
                            // so its indexes match the banner positions and the tapped position
                            // can be passed straight to the preview.
                            mThumbViewInfoList.clear();
                            for (int i = 0; i < banners.size(); i++) {
                                mThumbViewInfoList.add(new UserViewInfo(banners.get(i)));
                            }
                            computeBoundsBackward(position);
                            qureypic(position, mThumbViewInfoList);
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Order matters here: views must be found before initListener registers them and before any
     * response callback writes them, and initData must run before the kind check and the requests,
     * which read kind and reco_no. For example, kind "供应" calls getsuliaogongqiubyid, while "求购"
     * or any other value calls getsuliaogongqiuqiugoubyid.
     */
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        no_data = findViewById(R.id.no_data);
        details_back = findViewById(R.id.details_back);
        banner_shop = findViewById(R.id.banner_shop);
        part_back = (RelativeLayout) findViewById(R.id.part_back);
        rl_shangpu = findViewById(R.id.rl_shangpu);
        shoucang_layout = (RelativeLayout) findViewById(R.id.shoucang_layout);
        commit_layout = (RelativeLayout) findViewById(R.id.commit_layout);
        rl_haoyou = (RelativeLayout) findViewById(R.id.rl_haoyou);
        have_data = findViewById(R.id.have_data);
        details_addcars = findViewById(R.id.details_addcars);
        tv_gonggaomingcheng = findViewById(R.id.tv_gonggaomingcheng);
        tv_fabu_rq = findViewById(R.id.tv_fabu_rq);
        tv_chanpinmingcheng = findViewById(R.id.tv_chanpinmingcheng);
        tv_suozaidi = findViewById(R.id.tv_suozaidi);
        tv_shoucang = findViewById(R.id.tv_shoucang);
        tv_chanpinshuliang = findViewById(R.id.tv_chanpinshuliang);
        tv_jiage = findViewById(R.id.tv_jiage);
        tv_youxiaoqi = findViewById(R.id.tv_youxiaoqi);
        tv_leibie = findViewById(R.id.tv_leibie);
        tv_gongsimingcheng = findViewById(R.id.tv_gongsimingcheng);
        tv_lianxiren = findViewById(R.id.tv_lianxiren);
        tv_shouji = findViewById(R.id.tv_shouji);
        tv_telno = findViewById(R.id.tv_telno);
        tv_dianhua = findViewById(R.id.tv_dianhua);
        layout8 = findViewById(R.id.layout8);
        layout3 = findViewById(R.id.layout3);
        mShareManager = WechatShareManager.getInstance(this);
        initListener();
        initData();
        // Both branches make details_addcars visible; only the listing request differs.
        if (kind.equals("供应")) {
            details_addcars.setVisibility(View.VISIBLE);
            postHttpGongYing();
        } else {
            details_addcars.setVisibility(View.VISIBLE);
            postHttpQiuGou();
        }

        // Runs alongside the listing request. The two touch different views, so their responses
        // may arrive in either order.
        getstatus();

    }

    /**
     * Maps kind to the picture category: "求购" gives "suliaobuy", "供应" gives "suliaosale", and any
     * other kind sends an empty string. It relies on pic_no having been set by the calling Update
     * method.
     */
    private void downBeanner() {
        String s = "";
        if (kind.equals("求购")) {
            s = "suliaobuy";
        } else if (kind.equals("供应")) {
            s = "suliaosale";
        }

        PostRequest<String> request01 = OkGo.<String>post("http://recycle.example/api/downloadpic")//
                .params("kind", s)
                .params("list_no", pic_no);
        request01.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String down_pic_url = response.body();
                Log.i("TAG", "down_pic_url==" + down_pic_url);
                Gson gson = new Gson();
                picBean = gson.fromJson(down_pic_url, DownPicBean.class);
                // URLs are added only for code "0" with non-null data. If reading any row throws,
                // the catch swallows it and the message is never sent, so the banner is given no
                // data even if some URLs were already appended.
                if (picBean.getCode().equals("0")) {
                    if (picBean.getData() != null) {
                        try {
                            for (int i = 0; i < picBean.getData().getData().size(); i++) {
                                banners.add(picBean.getData().getData().get(i).getPic_url());
                            }
                            handler.sendEmptyMessage(get_banner_pic);

                        } catch (Exception e) {
                        }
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
            }
        });

    }

    /**
     * position indexes mThumbViewInfoList, which the tap handler has just rebuilt in the same
     * order as banners, so the preview opens on the tapped picture with the others reachable by
     * swiping.
     */
    private void qureypic(int position, ArrayList<UserViewInfo> mThumbViewInfoList) {
        GPreviewBuilder.from(SuLiaoGongQiuDetailActivity.this)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(position)
                .setSingleFling(false)//是否在黑色区域设置滑动关闭Activity
                .setDrag(false)//是否禁止图片拖拽返回
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .setUserFragment(UserFragment.class)//自定义Fragment
                .start();//启动
    }

    /**
     * For each entry from activePos to the end, stores a Rect. When a view is found at that index,
     * the Rect is its down_pic view's global visible rectangle; otherwise it is an empty Rect.
     * Entries before activePos are left as they are; for example, with three pictures and a tap at
     * 1, only indexes 1 and 2 are updated.
     */
    private void computeBoundsBackward(int activePos) {
        for (int i = activePos; i < mThumbViewInfoList.size(); i++) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(SuLiaoGongQiuDetailActivity.this);
            View itemView = layoutManager.findViewByPosition(i);

            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }

            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * Must run before any request or kind comparison, because those read the two fields set here.
     */
    private void initData() {
        Intent intent = getIntent();
        reco_no = intent.getStringExtra("reco_no");
        kind = intent.getStringExtra("kind");
    }

    /**
     * First load for the "供应" kind. Code "0" with count 0 swaps the screen to no_data; a positive
     * count shows only the first row. Code "100" shows the server message, and any other code or a
     * network error leaves the screen as it is.
     */
    private void postHttpGongYing() {
        PostRequest<String> request04 = OkGo.<String>post("http://recycle.example/api/getsuliaogongqiubyid")//
                .params("telno", preferences.getPhone())//
                .params("reco_no", reco_no);//
        request04.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getsuliaogongqiuid_url = response.body();
                Log.i("TAG", "getsuliaogongqiubyid_url==" + getsuliaogongqiuid_url);
                Gson gson = new Gson();
                bean = gson.fromJson(getsuliaogongqiuid_url, SuLiaoGongQiuBean.class);
                String code = bean.getCode();
                if (code.equals("0")) {
                    if (bean.getData().getCount() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        have_data.setVisibility(View.GONE);
                    } else {
                        UpdateDataGongYing(bean.getData().getData().get(0));
                    }

                } else if (code.equals("100")) {
                    Toast.makeText(SuLiaoGongQiuDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Same response contract as postHttpGongYing, but on the byidvip endpoint and ending in
     * UpdateDataGongYingVIP. A count of 0 here switches to no_data even if the first fetch had
     * already filled the screen.
     */
    private void postHttpGongYingVIP() {
        PostRequest<String> request04 = OkGo.<String>post("http://recycle.example/api/getsuliaogongqiubyidvip")//
                .params("telno", preferences.getPhone())//
                .params("reco_no", reco_no);//
        request04.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getsuliaogongqiuid_url = response.body();
                Log.i("TAG", "getsuliaogongqiubyid_url==" + getsuliaogongqiuid_url);
                Gson gson = new Gson();
                bean = gson.fromJson(getsuliaogongqiuid_url, SuLiaoGongQiuBean.class);
                String code = bean.getCode();
                if (code.equals("0")) {
                    if (bean.getData().getCount() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        have_data.setVisibility(View.GONE);
                    } else {
                        UpdateDataGongYingVIP(bean.getData().getData().get(0));
                    }

                } else if (code.equals("100")) {
                    Toast.makeText(SuLiaoGongQiuDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Fills the listing views and masks the three numbers, then starts the picture download.
     * kindvalue decides whether to fetch the VIP row: "2" triggers postHttpGongYingVIP, while "0",
     * null or non-numeric text leaves it at 0 and skips it.
     */
    public void UpdateDataGongYing(SuLiaoGongQiuBean.DataBeanX.DataBean dataBean) {
        try {
            tv_gonggaomingcheng.setText(dataBean.getGonggao_mc());
            // Keeps the first 10 characters of the publish date. A shorter string throws here, and
            // the outer catch then skips every later step, including the banner download and the
            // VIP check.
            tv_fabu_rq.setText(dataBean.getFabu_rq().substring(0, 10));
            tv_chanpinmingcheng.setText(dataBean.getChanpin_miaoshu());
            tv_suozaidi.setText(dataBean.getDiqu());
            pic_no = dataBean.getPic_no();
            tv_youxiaoqi.setText(dataBean.getYouxiaoqi());
            tv_chanpinshuliang.setText(dataBean.getChanpin_shuliang());
            tv_jiage.setText(dataBean.getJiage());
            tv_leibie.setText(dataBean.getLeibie());
            layout8.setVisibility(View.VISIBLE);
            tv_gongsimingcheng.setText(dataBean.getGongsimingcheng());
            tv_lianxiren.setText(dataBean.getLianxiren());

            tv_shouji.setText("******");
            tv_telno.setText("******");
            tv_dianhua.setText("******");
            downBeanner();
            int kindvalue = 0;
            // The inner catch keeps a bad kindvalue from reaching the outer catch, so a parse
            // failure only means no VIP request.
            try {
                kindvalue = Integer.parseInt(dataBean.getKindvalue());
            } catch (Exception e) {
            }
            if (kindvalue > 0) {
                postHttpGongYingVIP();
            }


        } catch (Exception e) {
        }

    }

    /**
     * Repeats the listing fields and writes the real numbers in place of the mask. It neither
     * calls downBeanner nor checks kindvalue, so banners is not filled twice and no further VIP
     * request follows.
     */
    public void UpdateDataGongYingVIP(SuLiaoGongQiuBean.DataBeanX.DataBean dataBean) {
        try {
            tv_gonggaomingcheng.setText(dataBean.getGonggao_mc());
            tv_fabu_rq.setText(dataBean.getFabu_rq().substring(0, 10));
            tv_chanpinmingcheng.setText(dataBean.getChanpin_miaoshu());
            tv_suozaidi.setText(dataBean.getDiqu());
            pic_no = dataBean.getPic_no();
            tv_youxiaoqi.setText(dataBean.getYouxiaoqi());
            tv_chanpinshuliang.setText(dataBean.getChanpin_shuliang());
            tv_jiage.setText(dataBean.getJiage());
            tv_leibie.setText(dataBean.getLeibie());
            layout8.setVisibility(View.VISIBLE);
            tv_gongsimingcheng.setText(dataBean.getGongsimingcheng());
            tv_lianxiren.setText(dataBean.getLianxiren());

            tv_shouji.setText(dataBean.getShoujihao());
            tv_telno.setText(dataBean.getTelno());
            tv_dianhua.setText(dataBean.getDianhua());

        } catch (Exception e) {
        }
    }

    /**
     * Same response contract as postHttpGongYing, but on the qiugou endpoint and ending in
     * UpdateDataQiuGou.
     */
    private void postHttpQiuGou() {
        PostRequest<String> request04 = OkGo.<String>post("http://recycle.example/api/getsuliaogongqiuqiugoubyid")//
                .params("telno", preferences.getPhone())//
                .params("reco_no", reco_no);//
        request04.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getsuliaogongqiuid_url = response.body();
                Log.i("TAG", "getsuliaogongqiubyid_url==" + getsuliaogongqiuid_url);
                Gson gson = new Gson();
                bean = gson.fromJson(getsuliaogongqiuid_url, SuLiaoGongQiuBean.class);
                String code = bean.getCode();
                if (code.equals("0")) {
                    if (bean.getData().getCount() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        have_data.setVisibility(View.GONE);
                    } else {
                        UpdateDataQiuGou(bean.getData().getData().get(0));
                    }

                } else if (code.equals("100")) {
                    Toast.makeText(SuLiaoGongQiuDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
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

    //根据对象修改UI
    public void UpdateDataQiuGou(SuLiaoGongQiuBean.DataBeanX.DataBean dataBean) {
        // Same steps as UpdateDataGongYing, except layout8 keeps whatever visibility the layout
        // gives it until UpdateHuiYuanInfo shows it.
        try {
            tv_gonggaomingcheng.setText(dataBean.getGonggao_mc());
            tv_fabu_rq.setText(dataBean.getFabu_rq().substring(0, 10));
            tv_chanpinmingcheng.setText(dataBean.getChanpin_miaoshu());
            tv_suozaidi.setText(dataBean.getDiqu());
            pic_no = dataBean.getPic_no();
            tv_youxiaoqi.setText(dataBean.getYouxiaoqi());
            tv_chanpinshuliang.setText(dataBean.getChanpin_shuliang());
            tv_jiage.setText(dataBean.getJiage());
            tv_leibie.setText(dataBean.getLeibie());
            tv_gongsimingcheng.setText(dataBean.getGongsimingcheng());
            tv_lianxiren.setText(dataBean.getLianxiren());

            tv_shouji.setText("******");
            tv_telno.setText("******");
            tv_dianhua.setText("******");
            downBeanner();
            int kindvalue = 0;
            try {
                kindvalue = Integer.parseInt(dataBean.getKindvalue());
            } catch (Exception e) {
            }
            // A positive kindvalue sends the same byidvip request as the supply path, so the row
            // shown next comes from that endpoint.
            if (kindvalue > 0) {
                postHttpGongYingVIP();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Loads the shoucang flag for this listing under kind "suliaogongqiu", the same kind
     * postshoucang sends.
     */
    private void getstatus() {
        PostRequest<String> request04 = OkGo.<String>post("http://recycle.example/api/getstatus")//
                .params("telno", preferences.getPhone())//
                .params("reco_no", reco_no)
                .params("kind", "suliaogongqiu");
        request04.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getShoucang_url = response.body();
                Log.i("TAG", "getstatus_url==" + getShoucang_url);
                Gson gson = new Gson();
                statusBean = gson.fromJson(getShoucang_url, StatusBean.class);
                // Only code "0" updates the flag and icon; other codes and errors leave
                // status_shoucang at its current value.
                if (statusBean.getCode().equals("0")) {
                    status_shoucang = statusBean.getData().getApp().getShoucang();
                    // "1" shows the filled icon and any other value the empty one, which matches
                    // how onClick treats anything but "0" as already set.
                    if (status_shoucang.equals("1")) {
                        Drawable drawableTop = getResources().getDrawable(R.mipmap.shoucang);
                        tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
                    } else {
                        Drawable drawableTop = getResources().getDrawable(R.mipmap.unshoucang);
                        tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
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
            }
        });
    }

    /**
     * Parses the HTML with Jsoup and gives every img both max-width and height attributes and an
     * inline style, so images scale to the container width. It returns the re-serialised document,
     * which Jsoup wraps in html, head and body; for example, a bare "<img src=a>" comes back
     * inside a full document with that style on the img.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }

    /**
     * tv_telno is not registered, so it only displays the number that the rl_shangpu click reads.
     */
    private void initListener() {
        part_back.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        rl_haoyou.setOnClickListener(this);
        shoucang_layout.setOnClickListener(this);
        rl_shangpu.setOnClickListener(this);
        details_back.setOnClickListener(this);
        details_addcars.setOnClickListener(this);
        tv_shouji.setOnClickListener(this);
        tv_dianhua.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the rl_shangpu case uses this intent; the login redirects build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.commit_layout:
                // Title and description are both the displayed gonggao_mc text, and the URL
                // carries reco_no on the sale or buy page according to kind. The two share cases
                // differ only in the 1 or 0 passed to shareByWebchat.
                String url = "";
                if (kind.equals("供应")) {
                    url = "http://recycle.example/wap/suliaosale?reco_no=" + reco_no;
                } else {
                    url = "http://recycle.example/wap/suliaobuy?reco_no=" + reco_no;
                }
                WechatShareManager.ShareContentWebpage shareWechat = mShareManager
                        .getShareContentWebpag(tv_gonggaomingcheng.getText().toString(), tv_gonggaomingcheng.getText().toString(), url, R.mipmap.logo_kh);
                mShareManager.shareByWebchat(shareWechat, 1, "http://recycle.example/UpFile/logo_kh.png");
                break;


            case R.id.details_addcars:
                //跳转至登录界面
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                // The permission check decides whether the numbers are revealed directly, after a
                // quota dialog, or not at all.
                postcheckquanxian();

                break;

            case R.id.details_back:
                finish();
                break;
            case R.id.part_back:
                finish();
                break;

            case R.id.rl_haoyou:
                String url1 = "";
                if (kind.equals("供应")) {
                    url1 = "http://recycle.example/wap/suliaosale?reco_no=" + reco_no;
                } else {
                    url1 = "http://recycle.example/wap/suliaobuy?reco_no=" + reco_no;
                }

                WechatShareManager.ShareContentWebpage shareWechat0 = mShareManager
                        .getShareContentWebpag(tv_gonggaomingcheng.getText().toString(), tv_gonggaomingcheng.getText().toString(), url1, R.mipmap.logo_kh);
                mShareManager.shareByWebchat(shareWechat0, 0, "http://recycle.example/UpFile/logo_kh.png");
                break;

            case R.id.rl_shangpu:
                //跳转至登录界面

                if (TextUtils.isEmpty(preferences.getPhone())) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                }

                intent.setClass(this, ShangPuActivity.class);
                // Passes whatever tv_telno shows, which is the "******" mask until a VIP or
                // full-info response has filled it.
                intent.putExtra("telno", tv_telno.getText().toString());
                startActivity(intent);

                break;

            case R.id.shoucang_layout:
                //跳转至登录界面
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                // Exactly "0" adds the flag, and anything else removes it.
                if (status_shoucang.equals("0")) {
                    postshoucang("shoucang");
                } else {
                    postshoucang("quxiao");
                }

                break;

            case R.id.tv_dianhua:
                // Dials the displayed text, which is the mask until a reveal response has replaced
                // it.
                callPhone(tv_dianhua.getText().toString());
                break;

            case R.id.tv_shouji:
                callPhone(tv_shouji.getText().toString());
                break;

        }
    }

    /**
     * type is "shoucang" or "quxiao". On code "0", the icon, a toast and status_shoucang are set
     * to match, so the next tap sends the opposite type. Any other outcome leaves the flag
     * unchanged, so a retry sends the same type again.
     */
    private void postshoucang(String type) {
        PostRequest<String> request03 = OkGo.<String>post("http://recycle.example/api/shoucang")//
                .params("telno", preferences.getPhone())//
                .params("kind", "suliaogongqiu")//
                .params("reco_no", reco_no)//
                .params("type", type);//
        request03.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getShoucang_url = response.body();
                Log.i("TAG", "getshoucang_url==" + getShoucang_url);
                Gson gson = new Gson();
                msgbean = gson.fromJson(getShoucang_url, ReturnMsgBean.class);
                String code = msgbean.getCode();
                if (code.equals("0")) {
                    if (type.equals("shoucang")) {
                        Drawable drawableTop = getResources().getDrawable(R.mipmap.shoucang);
                        tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
                        Toast.makeText(SuLiaoGongQiuDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        status_shoucang = "1";
                    } else {
                        Drawable drawableTop = getResources().getDrawable(R.mipmap.unshoucang);
                        tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
                        Toast.makeText(SuLiaoGongQiuDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        status_shoucang = "0";
                    }


                } else if (code.equals("100")) {
                    Toast.makeText(SuLiaoGongQiuDetailActivity.this, "postshoucang:" + msgbean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Sends the phone, kind, reco_no as id, the push client id from PushManager and the stored
     * password. The reply code picks one of three outcomes, and any other code does nothing.
     */
    private void postcheckquanxian() {
        PostRequest<String> request04 = OkGo.<String>post("http://recycle.example/api/checkquanxian")//
                .params("telno", preferences.getPhone())//
                .params("kind", "suliaogongqiu")//
                .params("id", reco_no)//
                .params("cid", PushManager.getInstance().getClientid(this))//
                .params("pwd", preferences.getpwd());

        request04.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String getzichangxinxijiance_url = response.body();
                Log.i("TAG", "getcheckquanxian_url==" + getzichangxinxijiance_url);
                Gson gson = new Gson();
                cishubean = gson.fromJson(getzichangxinxijiance_url, CiShuBean.class);

                String code = cishubean.getCode();
                // Code "0" shows the weekly allowance and this week's remaining views with a "查看"
                // button. For example, allcishu 5 and cishu 3 give text saying 5 per week and 3
                // left. Confirming leads to onDialogEvent.
                if (code.equals("0")) {
                    DialogUtil.plainStyle(SuLiaoGongQiuDetailActivity.this, "您每周可查看" + cishubean.getData().getApp().getAllcishu()
                            + "次，本周可用查看次数" + cishubean.getData().getApp().getCishu() + "次", "查看");

                } else if (code.equals("101")) {
                    GetZiChanAllInfo();

                } else if (code.equals("100")) {
                    Toast.makeText(SuLiaoGongQiuDetailActivity.this, cishubean.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Receives DialogEvent through EventBus; only HANDLE_CONFIRM acts, fetching the byidalljian
     * row, and other values are ignored.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        switch (event) {
            case HANDLE_CONFIRM:
                GetZiChanAllInfoJian();
                break;
        }
    }

    /**
     * Fetches the full row from byidall and hands it to UpdateHuiYuanInfo; a count of 0 swaps the
     * screen to no_data. The try only covers building and starting the request, not the callback.
     */
    public void GetZiChanAllInfo() {
        try {
            PostRequest<String> resquest01 = OkGo.<String>post("http://recycle.example/api/getsuliaogongqiubyidall")//
                    .params("telno", preferences.getPhone())//
                    .params("reco_no", reco_no);
            resquest01.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String info_all = response.body();
                    Log.i("TAG", "getzhipinchangbyidall==" + info_all);
                    Gson gson = new Gson();
                    allbean = gson.fromJson(info_all, SuLiaoGongQiuBean.class);
                    String code = allbean.getCode();
                    if (code.equals("0")) {
                        if (allbean.getData().getCount() == 0) {
                            no_data.setVisibility(View.VISIBLE);
                            have_data.setVisibility(View.GONE);
                        } else {
                            UpdateHuiYuanInfo(allbean.getData().getData().get(0));
                        }
                    } else if (code.equals("100")) {
                        Toast.makeText(SuLiaoGongQiuDetailActivity.this, "GetZhiPinChangAllInfo:" + allbean.getMessage(), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
        }
    }

    /**
     * Same contract as GetZiChanAllInfo, but on the byidalljian endpoint and storing the result in
     * allbeanjian.
     */
    public void GetZiChanAllInfoJian() {
        try {
            PostRequest<String> resquest01 = OkGo.<String>post("http://recycle.example/api/getsuliaogongqiubyidalljian")//
                    .params("telno", preferences.getPhone())//
                    .params("reco_no", reco_no);
            resquest01.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String info_all = response.body();
                    Log.i("TAG", "getzhipinchangbyidalljian==" + info_all);
                    Gson gson = new Gson();
                    allbeanjian = gson.fromJson(info_all, SuLiaoGongQiuBean.class);
                    String code = allbeanjian.getCode();
                    if (code.equals("0")) {
                        if (allbeanjian.getData().getCount() == 0) {
                            no_data.setVisibility(View.VISIBLE);
                            have_data.setVisibility(View.GONE);
                        } else {
                            UpdateHuiYuanInfo(allbeanjian.getData().getData().get(0));
                        }
                    } else if (code.equals("100")) {
                        Toast.makeText(SuLiaoGongQiuDetailActivity.this, "GetzhipinchangAllInfoJian:" + allbeanjian.getMessage(), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
        }
    }

    /**
     * Shows layout8 and replaces the masked numbers, company and contact with the fetched values,
     * leaving the other listing fields as they were.
     */
    public void UpdateHuiYuanInfo(SuLiaoGongQiuBean.DataBeanX.DataBean dataBean) {
        try {
            layout8.setVisibility(View.VISIBLE);
            tv_gongsimingcheng.setText(dataBean.getGongsimingcheng());
            tv_lianxiren.setText(dataBean.getLianxiren());
            tv_shouji.setText(dataBean.getShoujihao());
            tv_telno.setText(dataBean.getTelno());
            tv_dianhua.setText(dataBean.getDianhua());
        } catch (Exception e) {
        }
    }

    @Override
    public int intiLayout() {
        // Layout resource that BaseActivity's intiLayout contract asks for.
        return R.layout.activity_suliaogongqiu_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay starts on every resume and is stopped in onStop, so the banner does not advance
        // while the screen is hidden.
        banner_shop.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner_shop.stopAutoPlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
