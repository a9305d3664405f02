/*
 * Shows the details of one tender listing, identified by the "reco_no" intent extra, and lets the
 * user favourite it or unlock its protected sections. On start the screen asks the server for the
 * public listing data and, at the same time, for the current favourite status. The public data
 * supplies a picture number, which drives a second request for banner images. Tapping a protected
 * section records which one was tapped and asks the server for permission. Depending on the reply,
 * the full data loads at once or after a confirm dialog, and it is then used to fill the contact
 * block, load the attached-file list and open the chosen section's text.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.event.DialogEvent;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.KaoheFileAdp;
import com.lorlerio.huishou.mainpage.bean.CiShuBean;
import com.lorlerio.huishou.mainpage.bean.GetFilesBean;
import com.lorlerio.huishou.mainpage.bean.PeiJianShopBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.StatusBean;
import com.lorlerio.huishou.mainpage.bean.ZhaoBiaoBean;
import com.lorlerio.huishou.mainpage.fragment.UserFragment;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.UserViewInfo;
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
 * Every request callback parses its body with Gson into a bean held in a field, then updates views
 * according to the returned code. Codes the code does not test are ignored without feedback.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ZhaoBiaoDetailActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout no_data;
    private RelativeLayout part_back;
    private LinearLayout have_data;
    private MySharedPreferences preferences;
    private XBanner banner_shop;
    // pic_no is empty until UpdateData stores it from the listing. downBeanner and getFiles both
    // send it as "list_no", so neither returns the right images or files before UpdateData has
    // run.
    private String gs_no, pic_no, reco_no;
    private ZhaoBiaoBean bean;
    private DownPicBean picBean;
    private RelativeLayout commit_layout,shoucang_layout,details_back;
    private RelativeLayout details_addcars;
    private BaseBean jiesuanBean;
    private PeiJianShopBean.RowsBean peijianBean;
    private static final int change_main_ui = 100;
    private static final int get_banner_pic = 101;
    // Holds "1" when the listing is favourited and "0" when it is not. getstatus sets it,
    // postshoucang flips it after a successful change, and onClick reads it to choose between
    // adding and removing.
    private String status_shoucang = "0", count;
    private LoadingDialog dialog;

    private int temp;

    private RelativeLayout rlzhongyaotishi;
    private RelativeLayout rlgonggao;
    private RelativeLayout rljingpaixuzhi;
    private RelativeLayout rljiaoyitiaojian;
    private RelativeLayout rlbiaodijieshao;
    private String gonggao = "";
    private String zhongyaotishi = "";
    private String jingpaixuzhi = "";
    private String biaodijieshao = "";
    private String jiaoyitiaojian = "";
    private LinearLayout footerbtn_layout;
    // Defaults to "0"; nothing in this class writes it afterwards.
    private String havequanxian = "0";
    CiShuBean cishubean;
    StatusBean statusBean;
    ZhaoBiaoBean allbean;
    ZhaoBiaoBean allbeanjian;
    ReturnMsgBean msgbean;
    // Remembers which protected section the user tapped, so that UpdateHuiYuanInfo can open that
    // section once the permission check and the full-data request have finished. It stays empty
    // until the first tap.
    private String clickwhat="";

    TextView tv_gonggaomingcheng;
    TextView tv_fabu_rq;
    TextView tv_zhaobiaoshijian;
    TextView tv_jiezhishijian;
    TextView tv_baozhengjin;
    TextView tv_baoliujia;
    TextView tv_pinggujia;
    TextView tv_paimaileixing;
    TextView tv_youxiangoumaiquan;

    TextView tv_gongsimingcheng;
    TextView tv_lianxiren;
    TextView tv_shouji;
    TextView tv_dianhua;
    TextView tv_dizhi;
    private LinearLayout ll_gongsi;

    TextView tvShoucang;

    // Rebuilt from banners on every banner click, so the preview receives one entry per current
    // banner URL, in the same order.
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    // Picture URLs for the banner, appended in response order by downBeanner. The banner and its
    // image loader both read from this list.
    private List<String> banners=new ArrayList<String>();

    RecyclerView wenjianRv;
    private KaoheFileAdp kaoheFileAdp;
    @Override
    public int intiLayout() {
        return R.layout.activity_zhaobiao_detail;
    }


    // Binds every view by id before initListener, because initListener attaches click handlers to
    // those views. The loading dialog can be closed neither by touching outside it nor by pressing
    // back, so it stays up until a request's onFinish dismisses it.
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        no_data = (RelativeLayout) findViewById(R.id.no_data);
        footerbtn_layout = (LinearLayout)findViewById(R.id.footerbtn_layout);
        details_back=(RelativeLayout) findViewById(R.id.details_back);
        banner_shop = (XBanner) findViewById(R.id.banner_shop);
        part_back = (RelativeLayout) findViewById(R.id.part_back);
        shoucang_layout = (RelativeLayout) findViewById(R.id.shoucang_layout);
        commit_layout = (RelativeLayout) findViewById(R.id.commit_layout);
        have_data = (LinearLayout) findViewById(R.id.have_data);
        details_addcars = (RelativeLayout) findViewById(R.id.details_addcars);
        tvShoucang =  findViewById(R.id.tv_shoucang);
        wenjianRv = findViewById(R.id.wenjian_rv);

        tv_gonggaomingcheng = (TextView) findViewById(R.id.tv_gonggaomingcheng);
        tv_fabu_rq = (TextView) findViewById(R.id.tv_fabu_rq);
        tv_zhaobiaoshijian = (TextView) findViewById(R.id.tv_zhaobiaoshijian);
        tv_jiezhishijian = (TextView) findViewById(R.id.tv_jiezhishijian);
        tv_baozhengjin = (TextView) findViewById(R.id.tv_baozhengjin);
        tv_baoliujia = (TextView) findViewById(R.id.tv_baoliujia);
        tv_pinggujia = (TextView) findViewById(R.id.tv_pinggujia);
        tv_paimaileixing = (TextView) findViewById(R.id.tv_paimaileixing);
        tv_youxiangoumaiquan = (TextView) findViewById(R.id.tv_youxiangoumaiquan);

        tv_gongsimingcheng = (TextView) findViewById(R.id.tv_gongsimingcheng);
        tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);
        tv_shouji = (TextView) findViewById(R.id.tv_shouji);
        tv_dianhua = (TextView) findViewById(R.id.tv_dianhua);
        tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
        ll_gongsi = (LinearLayout) findViewById(R.id.layout8);

        rlzhongyaotishi = (RelativeLayout) findViewById(R.id.zhongyaotishi);
        rlgonggao = (RelativeLayout) findViewById(R.id.gonggao);
        rljingpaixuzhi = (RelativeLayout) findViewById(R.id.jingpaixuzhi);
        rlbiaodijieshao = (RelativeLayout) findViewById(R.id.biaodijieshao);
        rljiaoyitiaojian = (RelativeLayout) findViewById(R.id.jiaoyitiaojian);

        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        initListener();
        // reco_no must be read before postHttp and getstatus, because both send it as a request
        // parameter.
        initData();
        postHttp();
        getstatus();
        // The file adapter is created here, after the requests are queued. Its only loader,
        // getFiles, is reached only through a later user tap, so the adapter already exists by
        // then.
        initRecyclerView();
    }

    // Shows the attached files in a vertical list. The list is hidden until UpdateHuiYuanInfo
    // makes it visible, and its rows come from getFiles.
    private void initRecyclerView() {
        kaoheFileAdp = new KaoheFileAdp();
        wenjianRv.setLayoutManager(new LinearLayoutManager(this));
        wenjianRv.setHasFixedSize(true);
        wenjianRv.setAdapter(kaoheFileAdp);
        kaoheFileAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 子条目点击：删除对应文件
                GetFilesBean.DataBean item = kaoheFileAdp.getItem(position);
                // The item is looked up by its position in the adapter's current data, and its
                // server id is sent for deletion.
                delFiles(item.getId());
            }
        });
    }

    // Deletes one attached file on the server, showing the loading dialog while the request runs.
    private void delFiles(String id){
        dialog.show();
        OkGo.<String>post("http://backend.example/appapi/delfile")
                .params("id",id)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG",  "考核文件=="+body);
                        Gson gson = new Gson();
                        BaseBean urlBean = gson.fromJson(body, BaseBean.class);
                        // Only the code "2002" counts as success here. On success the file list is
                        // fetched again, so the deleted row disappears. Any other code shows the
                        // server's message instead.
                        if (urlBean.getCode().equals("2002")){
                            toastShort(ZhaoBiaoDetailActivity.this, "删除成功");
                            getFiles();
                        } else {
                            toastShort(ZhaoBiaoDetailActivity.this, urlBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the dialog is dismissed
                        // on every outcome.
                        dialog.dismiss();
                    }
                });

    }

    // Asks the server for the files attached to this listing and puts them in the adapter.
    // "houzhui" is sent exactly as written: a quoted, comma-separated list of extensions.
    private void getFiles(){
        dialog.show();
        OkGo.<String>post("http://backend.example/Upload/GetFiles")
                .params("filetype", "zhaobiao")
                .params("list_no", pic_no)
                .params("houzhui", "'.doc','.docx',''")
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        Log.d("传参------", "onStart: "+request.getParams());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG",  "考核文件=="+body);
                        Gson gson = new Gson();
                        GetFilesBean urlBean = gson.fromJson(body, GetFilesBean.class);
                        // When count is above zero, replaceData swaps in the returned rows. When
                        // it is zero, the old rows are cleared and the adapter is notified.
                        // Without that step a list that has just lost its last file, for example
                        // after delFiles, would keep showing the deleted row.
                        if (urlBean.getCount()>0){
                            kaoheFileAdp.replaceData(urlBean.getData());

                        } else {
                            kaoheFileAdp.getData().clear();
                            kaoheFileAdp.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
    }


    //启动预览界面
    private void qureypic(int position, ArrayList<UserViewInfo> infolist) {
        // Opens the full-screen image preview at the tapped index. Single-tap close and
        // drag-to-exit are turned off, a dot indicator is used, and the pages are drawn by
        // UserFragment.
        GPreviewBuilder.from(this)
                .setData(infolist)
                .setCurrentIndex(position)
                //设置是否单击关闭

                .setSingleFling(false)
                //是否使用滑动退出
                .setDrag(false)
                //设置指示器类型
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(com.lorlerio.huishou.mainpage.fragment.UserFragment.class)
                .start();

    }

    // For each preview entry from the given index to the end of the list, a Rect is stored. A Rect
    // is filled from the item's down_pic image only when an item view is found at that position;
    // otherwise the entry keeps an empty Rect.
    private void computeBoundsBackward(int firstCompletevisblePos) {
        for (int i = firstCompletevisblePos; i < mThumbViewInfoList.size(); i++) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            View itemView = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            // Every entry in the range gets a Rect, even when no view was found, so the preview
            // never reads a null bounds value for these entries.
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }


    // Reads the listing id from the intent that started this activity. If the extra is missing,
    // reco_no stays null.
    private void initData() {
        reco_no = getIntent().getStringExtra("reco_no");
    }

    // Loads the public part of the listing, sending the stored phone number and reco_no, and hands
    // the first returned row to UpdateData.
    private void postHttp() {
        OkGo.<String>post("http://backend.example/api/getzhaobiaobyid")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG", "getzhaobiaobyid_url==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, ZhaoBiaoBean.class);


                        String code = bean.getCode();

                        // With code "0" and a count of zero, the data area is swapped for the
                        // empty-state view. With a non-zero count, only element 0 of the row list
                        // is used. Code "100" shows the server message, prefixed with the method
                        // name.
                        if (code.equals("0")) {
                            if (bean.getData().getCount() == 0) {
                                no_data.setVisibility(View.VISIBLE);
                                have_data.setVisibility(View.GONE);
                            } else {
                                UpdateData(bean.getData().getData().get(0));
                            }
                        } else if (code.equals("100")) {

                            Toast.makeText(ZhaoBiaoDetailActivity.this, "postHttp:"+bean.getMessage(), Toast.LENGTH_SHORT).show();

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

    // Fills the public summary fields from one listing row, then stores the row's picture number
    // and starts the banner download. The whole body is wrapped in a try, so any exception ends
    // the method without a message.
    public void UpdateData(ZhaoBiaoBean.DataBeanX.DataBean bean) {

        try {
            tv_gonggaomingcheng.setText(bean.getGonggao_mc());
            tv_fabu_rq.setText("发布时间："+ bean.getFabu_rq());
            tv_zhaobiaoshijian.setText(bean.getKaipai_rq());
            tv_jiezhishijian.setText(bean.getBaomingjiezhi_rq());
            tv_baozhengjin.setText(bean.getBaozhengjin());
            tv_baoliujia.setText(bean.getBaoliujia());
            tv_pinggujia.setText(bean.getPinggujia());
            tv_paimaileixing.setText(bean.getLeixing());
            tv_youxiangoumaiquan.setText(bean.getYouxiangoumaiquan());
            // Calling toString on a null picture number throws at this point. The catch then skips
            // downBeanner, and the banner stays empty.
            pic_no = bean.getPic_no().toString();
            downBeanner();

        } catch (Exception e) {


        }

    }


    // Fetches this user's favourite status for the listing (kind "zhaobiao"). It then sets the
    // icon and text colour to match, and stores the value that onClick later uses to decide the
    // next action.
    private void getstatus() {
        OkGo.<String>post("http://backend.example/api/getstatus")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("kind", "zhaobiao")
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG", "getstatus_url==" + body);
                        Gson gson = new Gson();
                        statusBean = gson.fromJson(body, StatusBean.class);

                        if (statusBean.getCode().equals("0")) {

                            // Only "1" shows the favourited icon and colour. Any other value,
                            // including "0", shows the unfavourited style.
                            status_shoucang = statusBean.getData().getApp().getShoucang();
                            if (status_shoucang.equals("1")){
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.shoucang),null,null,null);
                                tvShoucang.setTextColor(getResources().getColor(R.color.main_btn_color));
                            } else {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.unshoucang),null,null,null);
                                tvShoucang.setTextColor(getResources().getColor(R.color.heise_text));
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


    // The handler is created with the activity and receives messages from downBeanner. Only the
    // get_banner_pic message does anything: it configures the banner from the URLs collected in
    // banners.
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == get_banner_pic){
                // The banner is given the URL list first. The adapter set below then loads each
                // page's image by its position in the same list.
                banner_shop.setData(banners, null);
                XBanner.XBannerAdapter adapter = new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {


                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.banner_zw)
                                .error(R.mipmap.banner_zw);
                        // Each banner page is an ImageView filled by Glide from the URL at its
                        // position. The banner_zw image is shown while loading and again if
                        // loading fails.
                        Glide.with(ZhaoBiaoDetailActivity.this).load(banners.get(position)).apply(options).into((ImageView) view);

                    }

                };
                banner_shop.setmAdapter(adapter);

                // A tap rebuilds the preview list from the current banners, records the thumbnail
                // bounds from the tapped index onward, then opens the preview at that same index.
                banner_shop.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {
                        mThumbViewInfoList.clear();
                        for (int i = 0; i< banners.size(); i++){
                            mThumbViewInfoList.add(new UserViewInfo(banners.get(i)));
                        }
                        computeBoundsBackward(position);
                        qureypic(position, mThumbViewInfoList);
                    }
                });
            }
        }
    };

    // Requests the listing's pictures by its picture number (kind "zhaobiao") and collects their
    // URLs into banners. Once every URL is added, it signals the handler to build the banner.
    private void downBeanner() {
        OkGo.<String>post("http://backend.example/api/downloadpic")
                .params("kind", "zhaobiao")
                .params("list_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG", "down_pic_url==" + body);
                        Gson gson = new Gson();
                        picBean = gson.fromJson(body, DownPicBean.class);
                        // The banner is built only when the code is "0" and the data object is
                        // present.
                        if (picBean.getCode().equals("0")) {
                            if (picBean.getData() != null) {
                                try {
                                    // Each URL is appended to banners without clearing the list
                                    // first. If any step throws, for example because the inner
                                    // list is null, the catch skips the handler message, and no
                                    // banner is set up.
                                    for (int i = 0; i < picBean.getData().getData().size(); i++) {
                                        banners.add(picBean.getData().getData().get(i).getPic_url());
                                    }
                                    handler.sendEmptyMessage(get_banner_pic);
                                } catch (Exception e){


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


    // Parses an HTML fragment with Jsoup and gives every img element a max-width of 100% and an
    // automatic height, both as attributes and as an inline style. It then returns the whole
    // re-serialised document.
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }


    // One handler, this activity's onClick, serves every clickable view and tells them apart by
    // view id.
    private void initListener() {
        part_back.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        shoucang_layout.setOnClickListener(this);
        details_back.setOnClickListener(this);
        details_addcars.setOnClickListener(this);
        tv_shouji.setOnClickListener(this);
        tv_dianhua.setOnClickListener(this);

        rlzhongyaotishi.setOnClickListener(this);
        rlgonggao.setOnClickListener(this);
        rljingpaixuzhi.setOnClickListener(this);
        rlbiaodijieshao.setOnClickListener(this);
        rljiaoyitiaojian.setOnClickListener(this);
    }

    // Handles every click. The two back views close the screen, and commit_layout opens the
    // sign-up screen for this listing. The phone views start a call with their current text. The
    // favourite view and the protected sections first require a stored phone number and open
    // LoginActivity when it is empty.
    @Override
    public void onClick(View view) {
        // The Intent is only filled and used by the commit_layout branch. Other branches either
        // build their own intents or need none.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.part_back:
                finish();
                break;
            case R.id.commit_layout:


                intent.setClass(ZhaoBiaoDetailActivity.this, ZhaoBiaoBaoMingActivity.class);
                intent.putExtra("reco_no", reco_no);
                startActivity(intent);



                break;
            case R.id.details_back:
                finish();
                break;
            case R.id.shoucang_layout:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    // The request type is chosen from the current status: "0" sends "shoucang" to
                    // add the favourite, and any other value sends "quxiao" to remove it.
                    if (status_shoucang.equals("0")) {
                        postshoucang("shoucang");
                    } else {


                        postshoucang("quxiao");
                    }

                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }

                break;
            case R.id.details_addcars:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    // Passes "dianhua" to the permission check. UpdateHuiYuanInfo has no branch
                    // for that value, so a granted check only reveals the contact block and the
                    // file list, and no text screen opens.
                    postcheckquanxian("dianhua");



                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }

                break;
            case R.id.tv_shouji:


                // The number dialled is whatever the field shows. Until UpdateHuiYuanInfo has
                // filled the field, that is the layout's initial text.
                callPhone(tv_shouji.getText().toString());

                break;
            case R.id.tv_dianhua:

                callPhone(tv_dianhua.getText().toString());
                break;


            // The five section views share one pattern: with a stored phone number they pass their
            // own key to postcheckquanxian, and otherwise they open LoginActivity. The key must
            // match a branch in UpdateHuiYuanInfo for that section's text to open.
            case R.id.zhongyaotishi:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    postcheckquanxian("zhongyaotishi");



                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.gonggao:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    postcheckquanxian("gonggao");



                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.jingpaixuzhi:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    postcheckquanxian("jingpaixuzhi");



                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.biaodijieshao:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    postcheckquanxian("biaodijieshao");



                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.jiaoyitiaojian:


                if (!TextUtils.isEmpty(preferences.getPhone())) {

                    postcheckquanxian("jiaoyitiaojian");



                } else {
                    startActivity(new Intent(ZhaoBiaoDetailActivity.this, LoginActivity.class));
                }
                break;


        }

    }



    // Asks the server whether this user may see the full listing. It sends the phone number, kind
    // "zhaobiao", the listing id, the push client id and the stored password.
    private void postcheckquanxian(String cw) {
        // clickwhat is set before the request is sent, because UpdateHuiYuanInfo reads it once the
        // permission reply and the later data reply have both arrived.
        clickwhat = cw;
        OkGo.<String>post("http://backend.example/api/checkquanxian")
                .params("telno", preferences.getPhone())
                .params("kind", "zhaobiao")
                .params("id", reco_no)
                .params("cid", PushManager.getInstance().getClientid(ZhaoBiaoDetailActivity.this))
                .params("pwd", preferences.getpwd())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG", "getcheckquanxian_url==" + body);
                        Gson gson = new Gson();
                        cishubean = gson.fromJson(body, CiShuBean.class);
                        String code = cishubean.getCode();

                        // Code "0" shows a dialog with the weekly allowance and this week's
                        // remaining view count, taken from the reply. Confirming that dialog leads
                        // to onDialogEvent and the alternative full-data request. Code "101" loads
                        // the full data straight away. Code "100" shows the server's message.
                        if (code.equals("0")) {
                            DialogUtil.plainStyle(ZhaoBiaoDetailActivity.this, "您每周可查看" + cishubean.getData().getApp().getAllcishu() + "次，本周可用查看次数" + cishubean.getData().getApp().getCishu() + "次", "查看");

                        } else if (code.equals("101")) {
                            GetZiChanAllInfo();
                        } else if (code.equals("100")) {

                            Toast.makeText(ZhaoBiaoDetailActivity.this, cishubean.getMessage(), Toast.LENGTH_SHORT).show();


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

    // Receives DialogEvent posts through EventBus. Only HANDLE_CONFIRM acts: it fetches the full
    // data through the alternative endpoint. Other event values fall through without effect.
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        switch (event) {
            case HANDLE_CONFIRM:
                GetZiChanAllInfoJian();
                break;
        }
    }


    // Loads the full listing, including contact fields, and passes the first row to
    // UpdateHuiYuanInfo. The try covers only building and queuing the request; the callbacks run
    // later, outside it.
    public void GetZiChanAllInfo() {

        try {
            OkGo.<String>post("http://backend.example/api/getzhaobiaobyidall")
                    .params("telno", preferences.getPhone())
                    .params("reco_no", reco_no)
                    .execute(new StringCallback() {


                        @Override
                        public void onSuccess(Response<String> response) {

                            String body = response.body();

                            Log.i("TAG", "getzhaobiaobyidall==" + body);
                            Gson gson = new Gson();
                            allbean = gson.fromJson(body, ZhaoBiaoBean.class);


                            String code = allbean.getCode();

                            if (code.equals("0")) {

                                // As in postHttp, a count of zero switches to the empty-state view
                                // and hides the already displayed summary.
                                if (allbean.getData().getCount() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                    have_data.setVisibility(View.GONE);
                                } else {
                                    UpdateHuiYuanInfo(allbean.getData().getData().get(0));

                                }
                            } else if (code.equals("100")) {

                                Toast.makeText(ZhaoBiaoDetailActivity.this, "GetZHaoBIaoAllInfo:"+allbean.getMessage(), Toast.LENGTH_SHORT).show();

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
        } catch (Exception e){


        }

    }

    // Reveals the company block and the file list, starts loading the files, and fills the contact
    // fields. It then opens the text screen for the section stored in clickwhat. For example,
    // after a tap on "gonggao", the row's gonggao text opens under the title 拍卖公告.
    public void UpdateHuiYuanInfo(ZhaoBiaoBean.DataBeanX.DataBean bean) {


        try {
            ll_gongsi.setVisibility(View.VISIBLE);
            wenjianRv.setVisibility(View.VISIBLE);
            // getFiles sends pic_no, so this relies on UpdateData having already stored the
            // picture number from the public listing.
            getFiles();
            tv_gongsimingcheng.setText(bean.getGongsimingcheng());
            tv_lianxiren.setText(bean.getLianxiren());
            tv_shouji.setText(bean.getShoujihao());
            tv_dianhua.setText(bean.getDianhua());
            tv_dizhi.setText(bean.getDizhi());

            // Each branch passes the matching section's text as "info" and a fixed title as
            // "title". When clickwhat matches no branch, for example "dianhua" or an empty value,
            // no screen opens.
            if (clickwhat.equals("gonggao")){
                Intent intent = new Intent(ZhaoBiaoDetailActivity.this, ZhaoBiaoTextActivity.class);
                intent.putExtra("info",bean.getGonggao());
                intent.putExtra("title","拍卖公告");
                startActivity(intent);
            } else if (clickwhat.equals("zhongyaotishi")) {
                Intent intent = new Intent(ZhaoBiaoDetailActivity.this, ZhaoBiaoTextActivity.class);
                intent.putExtra("info",bean.getZhongyaotishi());
                intent.putExtra("title","重要提示");
                startActivity(intent);
            } else if (clickwhat.equals("jingpaixuzhi")) {
                Intent intent = new Intent(ZhaoBiaoDetailActivity.this, ZhaoBiaoTextActivity.class);
                intent.putExtra("info",bean.getJingpaixuzhi());
                intent.putExtra("title","竞买须知");
                startActivity(intent);
            } else if (clickwhat.equals("biaodijieshao")) {
                Intent intent = new Intent(ZhaoBiaoDetailActivity.this, ZhaoBiaoTextActivity.class);
                intent.putExtra("info",bean.getBiaodijieshao());
                intent.putExtra("title","标的介绍");
                startActivity(intent);
            } else if (clickwhat.equals("jiaoyitiaojian")) {
                Intent intent = new Intent(ZhaoBiaoDetailActivity.this, ZhaoBiaoTextActivity.class);
                intent.putExtra("info",bean.getJiaoyitiaojian());
                intent.putExtra("title","交易条件");
                startActivity(intent);
            }

        } catch (Exception e){


        }

    }

    // Sends an add or remove request for the favourite, using type "shoucang" or "quxiao". The
    // icon, colour and stored status are updated only after the server returns code "0", so a
    // failed request leaves the screen unchanged.
    private void postshoucang(String type) {
        OkGo.<String>post("http://backend.example/api/shoucang")
                .params("telno", preferences.getPhone())
                .params("kind", "zhaobiao")
                .params("reco_no", reco_no)
                .params("type", type)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        Log.i("TAG", "getcheckquanxian_url==" + body);
                        Gson gson = new Gson();
                        msgbean = gson.fromJson(body, ReturnMsgBean.class);
                        String code = msgbean.getCode();

                        if (code.equals("0")) {

                            if (type.equals("shoucang")) {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.shoucang),null,null,null);
                                tvShoucang.setTextColor(getResources().getColor(R.color.main_btn_color));
                                Toast.makeText(ZhaoBiaoDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                                // Updating the status here lets the next tap send the opposite
                                // request, without asking the server for the status again.
                                status_shoucang = "1";
                            } else {
                                tvShoucang.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.unshoucang),null,null,null);
                                tvShoucang.setTextColor(getResources().getColor(R.color.heise_text));
                                Toast.makeText(ZhaoBiaoDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                                status_shoucang = "0";
                            }

                        } else if (code.equals("100")) {

                            Toast.makeText(ZhaoBiaoDetailActivity.this, "postshoucang:"+msgbean.getMessage(), Toast.LENGTH_SHORT).show();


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


    // Does the same as GetZiChanAllInfo but calls a different endpoint and stores the reply in
    // allbeanjian. It is reached only after the user confirms the view-count dialog shown when the
    // permission check returns "0".
    public void GetZiChanAllInfoJian() {


        try {
            OkGo.<String>post("http://backend.example/api/getzhaobiaobyidalljian")
                    .params("telno", preferences.getPhone())
                    .params("reco_no", reco_no)
                    .execute(new StringCallback() {


                        @Override
                        public void onSuccess(Response<String> response) {

                            String body = response.body();

                            Log.i("TAG", "getzhaobiaobyidalljian==" + body);
                            Gson gson = new Gson();
                            allbeanjian = gson.fromJson(body, ZhaoBiaoBean.class);


                            String code = allbeanjian.getCode();

                            if (code.equals("0")) {

                                if (allbeanjian.getData().getCount() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                    have_data.setVisibility(View.GONE);
                                } else {
                                    // The first row goes through the same UpdateHuiYuanInfo path
                                    // as the direct "101" route, so the section chosen by
                                    // clickwhat opens in both cases.
                                    UpdateHuiYuanInfo(allbeanjian.getData().getData().get(0));

                                }
                            } else if (code.equals("100")) {

                                Toast.makeText(ZhaoBiaoDetailActivity.this, "getzhaobiaobyidalljian:"+allbeanjian.getMessage(), Toast.LENGTH_SHORT).show();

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
        } catch (Exception e){


        }

    }

    // Banner auto-scrolling runs only while the screen is in the foreground. It starts here and
    // stops in onStop.
    @Override
    protected void onResume() {
        super.onResume();
        banner_shop.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner_shop.stopAutoPlay();
    }

    // ButterKnife binds after super.onCreate has run. The views this class uses are still looked
    // up by hand in initView.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
