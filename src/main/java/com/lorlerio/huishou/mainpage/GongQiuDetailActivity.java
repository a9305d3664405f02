/*
 * Shows one supply or demand post. initView binds the views, sets one click listener on nine ids
 * and starts two requests at once: the post from the public address and its favourite status. The
 * public reply fills the page with masked contacts, stores pic_no and starts the picture request,
 * whose URLs reach the banner through a Handler message; a kindvalue above 0 then fetches the
 * member reply, which UpdateHuiYuanInfo uses to fill the contacts. The details_addcars button runs
 * the permission check: code 101 loads the full post, and code 0 shows a dialog, after which a
 * HANDLE_CONFIRM event loads the post through the counted address. The favourite state lives in
 * status_shoucang and drives the icon.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.bean.CiShuBean;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.StatusBean;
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

/**
 * A waste supply or demand post (reco_no and kind from GongQiuSearchAdapter), as
 * SuLiaoGongQiuDetailActivity shows a plastic one: the contacts stay hidden until the weekly view
 * quota allows them; member posts (kindvalue above 0) show them at once.
 */
public class GongQiuDetailActivity extends BaseActivity implements View.OnClickListener {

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
    TextView tv_shouji;
    TextView tv_telno;
    TextView tv_dianhua;
    private LinearLayout layout8;
    private WechatShareManager mShareManager;
    private MySharedPreferences preferences;
    /**
     * Stays "0" until getstatus answers with code "0". postshoucang changes it only after the
     * server accepts, and showShoucang treats any value other than "1" as not saved.
     */
    private String status_shoucang = "0";
    /**
     * Compared with "供应" to choose "sale"; any other value, including "", gives "buy". Both
     * downBeanner and the share link use this choice.
     */
    private String kind = "";
    private XBanner banner_shop;
    private LinearLayout have_data;
    private RelativeLayout no_data;
    private String reco_no;
    /**
     * Filled only by downBeanner and read by the banner adapter and the preview. It is added to
     * and never cleared.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Set in UpdateData just before downBeanner, which sends it as list_no, so the picture request
     * has to come after the public reply.
     */
    String pic_no;
    private static final int get_banner_pic = 101;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the banner set-up in handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == get_banner_pic) {
                // The second argument is null, so the banner shows no captions.
                banner_shop.setData(banners, null);
                banner_shop.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {
                        // Placeholder and error use the same image, so a picture that fails to
                        // load looks the same as one still loading.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.banner_zw)
                                .error(R.mipmap.banner_zw);
                        Glide.with(GongQiuDetailActivity.this).load(banners.get(position)).apply(options).into((ImageView) view);
                    }
                });
                banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {
                        // Rebuilt on every tap from all URLs, so the preview opens at the tapped
                        // position inside the full set.
                        ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
                        for (int i = 0; i < banners.size(); i++) {
                            mThumbViewInfoList.add(new UserViewInfo(banners.get(i)));
                        }
                        GPreviewBuilder.from(GongQiuDetailActivity.this)
                                .setData(mThumbViewInfoList)
                                .setCurrentIndex(position)
                                .setSingleFling(false)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .setUserFragment(UserFragment.class)
                                .start();
                    }
                });
            }
        }
    };

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        no_data = findViewById(R.id.no_data);
        banner_shop = findViewById(R.id.banner_shop);
        have_data = findViewById(R.id.have_data);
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
        mShareManager = WechatShareManager.getInstance(this);
        // Each of these ids must exist in the layout; otherwise findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[]{R.id.part_back, R.id.commit_layout, R.id.rl_haoyou, R.id.shoucang_layout, R.id.rl_shangpu,
                R.id.details_back, R.id.details_addcars, R.id.tv_shouji, R.id.tv_dianhua}) {
            findViewById(id).setOnClickListener(this);
        }
        // Both extras are read before the requests because each request sends reco_no, and kind is
        // later used by downBeanner and the share link.
        reco_no = getIntent().getStringExtra("reco_no");
        kind = getIntent().getStringExtra("kind");
        postHttp(BaseUrlData.getgongqiubyid_url);
        getstatus();
    }

    /**
     * Sends sale or buy by kind, together with pic_no. On code "0" with data present, it appends
     * each pic_url and only then posts get_banner_pic, so the adapter sees the whole list. The
     * empty catch means a missing inner list leaves the banner unset without an error.
     */
    private void downBeanner() {
        OkGo.<String>post(BaseUrlData.getdownpic_url)
                .params("kind", kind.equals("供应") ? "sale" : "buy")
                .params("list_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DownPicBean picBean = new Gson().fromJson(response.body(), DownPicBean.class);
                        if (picBean.getCode().equals("0") && picBean.getData() != null) {
                            try {
                                for (int i = 0; i < picBean.getData().getData().size(); i++) {
                                    banners.add(picBean.getData().getData().get(i).getPic_url());
                                }
                                handler.sendEmptyMessage(get_banner_pic);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * One post by reco_no from the public route (contacts hidden), the member route
     * (getgongqiubyidvip), the poster's own or an already viewed post (getgongqiubyidall) or a
     * newly viewed one, which spends a view (getgongqiubyidalljian).
     */
    private void postHttp(final String url) {
        // The same callback serves all four addresses, and url decides the fill: the public
        // address goes to UpdateData (masked), any other to UpdateHuiYuanInfo. A count of 0
        // switches to the no-data layout whatever the address.
        OkGo.<String>post(url)
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "getgongqiubyid_url==" + body);
                        GongQiuBean bean = new Gson().fromJson(body, GongQiuBean.class);
                        String code = bean.getCode();
                        if (code.equals("0")) {
                            if (bean.getData().getCount() == 0) {
                                no_data.setVisibility(View.VISIBLE);
                                have_data.setVisibility(View.GONE);
                            } else if (url.equals(BaseUrlData.getgongqiubyid_url)) {
                                UpdateData(bean.getData().getData().get(0));
                            } else {
                                UpdateHuiYuanInfo(bean.getData().getData().get(0));
                            }
                        } else if (code.equals("100")) {
                            // The "postHttp:" prefix marks which request produced the message;
                            // other codes show nothing.
                            Toast.makeText(GongQiuDetailActivity.this, "postHttp:" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The whole body sits in one try. If any step throws, for example a fabu_rq shorter than ten
     * characters in substring, the rest is skipped, including downBeanner and the member request.
     */
    public void UpdateData(GongQiuBean.DataBeanX.DataBean dataBean) {
        try {
            tv_gonggaomingcheng.setText(dataBean.getGonggao_mc());
            // Only the first ten characters of fabu_rq are shown.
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
            // The three contact fields are masked here. Only UpdateHuiYuanInfo writes the real
            // values, after the member, full or counted reply.
            tv_shouji.setText("******");
            tv_telno.setText("******");
            tv_dianhua.setText("******");
            downBeanner();
            // A missing or non-numeric kindvalue fails to parse and leaves 0, so no member request
            // is made. A value of "2" gives 2 > 0 and fetches the contacts at once.
            int kindvalue = 0;
            try {
                kindvalue = Integer.parseInt(dataBean.getKindvalue());
            } catch (Exception e) {
            }
            if (kindvalue > 0) {
                postHttp(BaseUrlData.getgongqiubyidvip_url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks for the favourite state of this post under kind "gongqiu". Only code "0" updates
     * status_shoucang; any other reply leaves it at "0".
     */
    private void getstatus() {
        OkGo.<String>post(BaseUrlData.getstatus_url)
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("kind", "gongqiu")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StatusBean statusBean = new Gson().fromJson(response.body(), StatusBean.class);
                        if (statusBean.getCode().equals("0")) {
                            status_shoucang = statusBean.getData().getApp().getShoucang();
                            showShoucang();
                        }
                    }
                });
    }

    private void showShoucang() {
        Drawable drawableTop = getResources().getDrawable(status_shoucang.equals("1") ? R.mipmap.shoucang : R.mipmap.unshoucang);
        tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_layout:
            case R.id.rl_haoyou:
                // Moments for commit_layout, a friend for rl_haoyou.
                String url = "http://recycle.example/wap/" + (kind.equals("供应") ? "sale" : "buy") + "?reco_no=" + reco_no;
                // The post title serves as both the title and the description of the shared page.
                // The link's path takes sale or buy from kind and carries reco_no as its query.
                WechatShareManager.ShareContentWebpage shareWechat = mShareManager
                        .getShareContentWebpag(tv_gonggaomingcheng.getText().toString(), tv_gonggaomingcheng.getText().toString(), url, R.mipmap.logo_kh);
                // The second argument is 1 for commit_layout and 0 for rl_haoyou.
                mShareManager.shareByWebchat(shareWechat, v.getId() == R.id.commit_layout ? 1 : 0, "http://recycle.example/UpFile/logo_kh.png");
                break;
            case R.id.details_back:
            case R.id.part_back:
                finish();
                break;
            // Dials whatever the view shows, which is "******" until the contacts are revealed.
            case R.id.tv_dianhua:
                callPhone(tv_dianhua.getText().toString());
                break;
            case R.id.tv_shouji:
                callPhone(tv_shouji.getText().toString());
                break;
            default:
                // The shop, favourite and contact buttons need a stored phone.
                if (TextUtils.isEmpty(preferences.getPhone())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (v.getId() == R.id.rl_shangpu) {
                    // Passes the text tv_telno currently shows, which is the masked value until
                    // UpdateHuiYuanInfo has run.
                    startActivity(new Intent(this, ShangPuActivity.class).putExtra("telno", tv_telno.getText().toString()));
                } else if (v.getId() == R.id.shoucang_layout) {
                    // "0" adds a favourite; any other state removes it.
                    postshoucang(status_shoucang.equals("0") ? "shoucang" : "quxiao");
                } else {
                    postcheckquanxian();
                }
                break;
        }
    }

    /**
     * The icon and status_shoucang change only after code "0", so a rejected request leaves the
     * shown state as it was. Code "100" shows the prefixed server message.
     */
    private void postshoucang(final String type) {
        OkGo.<String>post(BaseUrlData.getshoucang_url)
                .params("telno", preferences.getPhone())
                .params("kind", "gongqiu")
                .params("reco_no", reco_no)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ReturnMsgBean msgbean = new Gson().fromJson(response.body(), ReturnMsgBean.class);
                        if (msgbean.getCode().equals("0")) {
                            status_shoucang = type.equals("shoucang") ? "1" : "0";
                            showShoucang();
                            Toast.makeText(GongQiuDetailActivity.this, type.equals("shoucang") ? "已收藏" : "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else if (msgbean.getCode().equals("100")) {
                            Toast.makeText(GongQiuDetailActivity.this, "postshoucang:" + msgbean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the phone, kind, reco_no as id, the push client id and the stored password. Code "0"
     * opens a dialog with the weekly total and the views left. Code "101" loads the full post from
     * getgongqiuallbyid_url without spending a view. Code "100" shows the message, and any other
     * code does nothing.
     */
    private void postcheckquanxian() {
        OkGo.<String>post(BaseUrlData.getcheckquanxian_url)
                .params("telno", preferences.getPhone())
                .params("kind", "gongqiu")
                .params("id", reco_no)
                .params("cid", PushManager.getInstance().getClientid(this))
                .params("pwd", preferences.getpwd())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CiShuBean cishubean = new Gson().fromJson(response.body(), CiShuBean.class);
                        String code = cishubean.getCode();
                        if (code.equals("0")) {
                            DialogUtil.plainStyle(GongQiuDetailActivity.this, "您每周可查看" + cishubean.getData().getApp().getAllcishu()
                                    + "次，本周可用查看次数" + cishubean.getData().getApp().getCishu() + "次", "查看");
                        } else if (code.equals("101")) {
                            postHttp(BaseUrlData.getgongqiuallbyid_url);
                        } else if (code.equals("100")) {
                            Toast.makeText(GongQiuDetailActivity.this, cishubean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only HANDLE_CONFIRM acts; it loads through the address that spends a view, and the reply
     * goes to UpdateHuiYuanInfo.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        if (event == DialogEvent.HANDLE_CONFIRM) {
            postHttp(BaseUrlData.getgongqiubyidalljian_url);
        }
    }

    /**
     * Fills only the contact block, unmasked; the other fields keep what UpdateData wrote.
     */
    public void UpdateHuiYuanInfo(GongQiuBean.DataBeanX.DataBean dataBean) {
        layout8.setVisibility(View.VISIBLE);
        tv_gongsimingcheng.setText(dataBean.getGongsimingcheng());
        tv_lianxiren.setText(dataBean.getLianxiren());
        tv_shouji.setText(dataBean.getShoujihao());
        tv_telno.setText(dataBean.getTelno());
        tv_dianhua.setText(dataBean.getDianhua());
    }

    @Override
    public int intiLayout() {
        // Uses activity_suliaogongqiu_detail, so every id bound in initView must exist in that
        // layout.
        return R.layout.activity_suliaogongqiu_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay starts here and stops in onStop, so the banner does not scroll while the page
        // is hidden; banner_shop must already be bound by initView.
        banner_shop.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner_shop.stopAutoPlay();
    }
}
