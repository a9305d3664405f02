/*
 * Drives a form for publishing a new listing or editing an existing one, with a grid of up to nine
 * photos. initView sets up the photo grid and routes every clickable view to onClick. It then
 * either requests a fresh picture number and prefills contact data from preferences, or loads the
 * record named by reco_no along with its stored photos. Picked photos flow from Matisse through
 * onActivityResult into getDangan and getKucunPic, which keep the grid and the list of local paths
 * awaiting upload in step. On submit the form fields are posted with OkGo while each local photo
 * is compressed with Luban and uploaded separately under the same pic_no, the shared key tying the
 * record to its pictures.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.TuPianAdapter;
import com.lorlerio.huishou.mainpage.bean.DanganTuResp;
import com.lorlerio.huishou.mainpage.bean.PicBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.image.GlideUtil;
import com.lorlerio.huishou.utils.view.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the single click listener for the submit, back, region, category and validity views, and
 * as the ILeiBieView callback target handed to the category pop-up.
 */
public class ZhuJiFaBuActivity extends BaseActivity implements View.OnClickListener, ILeiBieView{

    private RelativeLayout newcar_back;
    EditText etXinxibiaoti;
    EditText tvGongsimingcheng;
    EditText tvLianxiren;
    EditText tvShoujihao;
    EditText tvLianxidianhua;
    TextView tvYigeyue;
    TextView tvSangeyue;
    TextView tvBannian;
    TextView tvYinian;
    TextView tvChangqi;
    EditText etChanpinshuliang;
    TextView tvDiqu;
    /**
     * Selected validity period sent with the form; onClick overwrites it with the label of
     * whichever of the five period views was tapped, and this initial value matches the last of
     * them.
     */
    String youxiaoqi = "长期";
    EditText etChanpinshuoming;
    String kind = "";
    /**
     * Picture number linking uploaded photos to the record: set by getPic_no for a new listing or
     * from the loaded record when editing, and sent both with every upload and with the form.
     */
    String pic_no = "";
    ImageView imYigeyue;
    ImageView imSangeyue;
    ImageView imBannian;
    ImageView imYinian;
    ImageView imChangqi;
    LinearLayout llTupian;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    private MySharedPreferences preferences;
    LinearLayout rlLeibie;
    RelativeLayout rlDiqu;
    private TuPianAdapter picAdapter;
    /**
     * Holds the list last passed to getKucunPic, which for an append holds only the new items plus
     * the add tile, not the whole grid.
     */
    private List<DanganTuResp> tuResps = new ArrayList<>();
    private ReturnMsgBean bean;
    private String backmsg;
    private TextView add_ok_btn;
    private PicBean picBean;
    /**
     * Read from the launching Intent; "new" selects getPic_no and postHttp, any other value
     * selects loading an existing record and postHttpEdit.
     */
    private String neworedit = "";
    private SuLiaoGongQiuBean beanEdit;
    /**
     * Record id from the Intent, used only in edit mode to load and then update that record.
     */
    private String reco_no = "";
    private DownPicBean picBeanOld;
    private MyDialog dialog;

    private int mPosition;
    private TextView title;
    /**
     * Request code shared by gotoMatisse and onActivityResult so that only picker results are
     * handled there.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量
    /**
     * Local file paths still to be uploaded, rebuilt from the grid on every getKucunPic call and
     * handed to compressList on submit.
     */
    List<DanganTuResp> imgResps;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views picRv and tvXinxifenlei.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zhuji_fabu;
    }

    @Override
    public void initView() {
        newcar_back = findViewById(R.id.newcar_back);
        preferences = new MySharedPreferences(this);
        add_ok_btn = findViewById(R.id.add_ok_btn);
        title = findViewById(R.id.title);
        loadingDialog = new LoadingDialog(this);
        // The user cannot dismiss the loading dialog, so it stays up until a request's onFinish
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // Grid setup comes before initdata because edit mode later replaces the grid contents from
        // downBeanner.
        initRecyclerView();
        initListener();
        initdata();
    }

    //初始化图片选择列表
    private void initRecyclerView() {
        picAdapter = new TuPianAdapter();
        // Three columns; getKucunPic derives the container height from the item count on that
        // basis.
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.setHasFixedSize(true);
        picRv.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.adp_newscar_img:
                        // Only the trailing add tile opens the picker; taps on real photos do
                        // nothing.
                        if (((DanganTuResp) adapter.getData().get(position)).isAdd()) {
                            gotoMatisse();
                        }
                        break;

                }
            }
        });
        // Starts from an empty list so the grid shows just the add tile.
        List<DanganTuResp> tupianlist = new ArrayList<>();
        getDangan(tupianlist,false);
    }

    //初始化图片列表，更改recyclerView大小
    public void getDangan(List<DanganTuResp> list,boolean isAdd) {
        // The add tile is a placeholder image flagged isAdd with no image path, appended after the
        // given photos so it always ends up last.
        DanganTuResp tuResp = new DanganTuResp();
        tuResp.setImgRes(R.mipmap.car_zhaopian);
        tuResp.setAdd(true);
        list.add(tuResp);
        getKucunPic(list,isAdd);
    }
    //图片列表更改
    public void getKucunPic(List<DanganTuResp> list,boolean isAdd) {
        tuResps = list;
        // Appending picks: the current last item, the old add tile, is removed first, then the new
        // photos followed by a fresh add tile are added, so only one add tile exists and it stays
        // at the end.
        if (isAdd){
            List<DanganTuResp> replist = picAdapter.getData();
            replist.remove(picAdapter.getData().size()-1);
            picAdapter.replaceData(replist);
            picAdapter.addData(list);
        }else {
            // Replacing the whole grid, used for the initial empty grid and for photos loaded from
            // the server.
            picAdapter.replaceData(tuResps);
        }
        ViewGroup.LayoutParams mParams = llTupian.getLayoutParams();

        // Heights in pixels by item count including the add tile: under 3 items the height is left
        // as it is, 3 to 5 items give 600, and 6 or more give 900.
        if (picAdapter.getData().size() >= 3) {
            mParams.height = 600;
        }
        if (picAdapter.getData().size() >= 3 * 2) {
            mParams.height = 900;
        }
        llTupian.setLayoutParams(mParams);

        // Caps the grid at nine items by dropping from the end, so the add tile goes first. For
        // example, with 2 photos plus the add tile, picking 8 more removes the old tile (2 left),
        // adds 8 photos and a tile (11), and trimming drops the tile and the last photo, leaving 9
        // photos and no add tile.
        while (picAdapter.getData().size() > 3 * 3) {
            List<DanganTuResp> rePlist = picAdapter.getData();
            rePlist.remove(picAdapter.getData().size()-1);
            picAdapter.replaceData(rePlist);
        }
        //添加图片地址集合
        imgResps = new ArrayList<>();
        for (int i = 0; i < picAdapter.getData().size(); i++) {
            DanganTuResp resp = new DanganTuResp();
            // Skips the add tile, whose image path is empty.
            if (TextUtils.isEmpty(picAdapter.getData().get(i).getImgUrl())) {
                continue;
            }
            //如果当前图片以http开头，无需上传图片
            if (picAdapter.getData().get(i).getImgUrl().startsWith("http")) {
                continue;
            }
            resp.setImgUrl(picAdapter.getData().get(i).getImgUrl());
            imgResps.add(resp);
        }
    }

    //图片压缩
    public void compressList(List<DanganTuResp> imglist) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imglist.size(); i++) {
            DanganTuResp imgResp = imglist.get(i);
            File file = new File(imgResp.getImgUrl());
            // One Luban job per image; each compressed result triggers its own upload in
            // onSuccess, so uploads run independently and finish in no fixed order.
            Luban.with(this)
                    .load(file)   // 传入要压缩的图片
                    .ignoreBy(100)    // 忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returns false for empty paths and GIF files, excluding them from
                            // compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            upImageList(file);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        }
    }

    //上传图片接口
    public void upImageList(File file) {

        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        // Multipart upload of one file, tagged with kind "zhuji", the current pic_no and the
        // logged-in phone number from preferences.
        OkGo.<String>post("http://server.example/api/uploadfile")
                .isMultipart(true)
                .params("kind","zhuji")
                .params("list_no", pic_no)
                .params("us_name", preferences.getPhone())
                .addFileParams("file", fileList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String dangan_msg = response.body();
                        Gson gson = new Gson();
                        final ReturnMsgBean retMsgBean = gson.fromJson(dangan_msg, ReturnMsgBean.class);
                        String backCode = retMsgBean.getCode();
                        // A code other than "0" shows the server message; a successful upload does
                        // nothing further here, and finishing the screen is left to the form
                        // request's callback.
                        if (!backCode.equals("0")) {
                            toastShort(ZhuJiFaBuActivity.this, retMsgBean.getMessage());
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

    /* 打开图片选择
     */
    public void gotoMatisse() {
        Matisse.from(this)
                // 选择图片和视频
                .choose(MimeType.allOf())
                // 不显示选中序号
                .countable(false)
                // 最大可选择数
                .maxSelectable(9)
                // 开启拍照功能
                .capture(true)
                // 拍照使用的FileProvider
                .captureStrategy(new CaptureStrategy(true, "com.lorlerio.huishou.fileprovider"))
                //图片加载框架
                .imageEngine(new MyGlideEngine())
                // 设置跳转请求码
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void initdata() {


        //未登录时跳转到登录界面
        if (TextUtils.isEmpty(preferences.getPhone())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        Intent msgIntent = getIntent();
        // The launching Intent must carry the neworedit extra; if it is missing, the equals call
        // below throws.
        neworedit = msgIntent.getStringExtra("neworedit");
        title.setText("发布塑料助剂");
        if (neworedit.equals("new")) {
            // A new listing requests a fresh picture number for its uploads; the contact fields
            // are prefilled from preferences and stay editable.
            getPic_no();
            tvLianxiren.setText(preferences.getLianXiRen());//联系人
            tvLianxidianhua.setText(preferences.getdianhua());//电话
            tvShoujihao.setText(preferences.getshoujihao());//手机号
            tvGongsimingcheng.setText(preferences.getgongsimingcheng());//公司名称
        } else {
            // Edit mode: the record is loaded asynchronously and fills the form when the response
            // arrives.
            reco_no = msgIntent.getStringExtra("reco_no");
            postHttpQiuGou();
        }

    }

    //根据pic_no获取原来图片
    private void downBeanner() {

        // Lists the pictures already stored under pic_no so they can be shown in the grid when
        // editing.
        OkGo.<String>post("http://server.example/api/downloadpic")
                .params("kind","zhuji")
                .params("list_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String pic_msg = response.body();
                        Log.i("TAG", "down_pic_url==" + pic_msg);
                        Gson gson = new Gson();
                        picBeanOld = gson.fromJson(pic_msg, DownPicBean.class);
                        // Requires code "0" and a data block; otherwise the grid keeps its current
                        // contents.
                        if (picBeanOld.getCode().equals("0") && picBeanOld.getData() != null) {
                            try {

                                List<DanganTuResp> picUrls = new ArrayList<>();
                                // Each stored picture becomes a grid item holding its URL; since
                                // these start with http, getKucunPic does not queue them for
                                // upload again.
                                for (int i = 0; i < picBeanOld.getData().getData().size(); i++) {
                                    DanganTuResp tuResp = new DanganTuResp();
                                    tuResp.setImgUrl(picBeanOld.getData().getData().get(i).getPic_url());
                                    picUrls.add(tuResp);
                                }
                                // Replaces the whole grid, with the add tile appended after the
                                // stored pictures.
                                getDangan(picUrls,false);
                            } catch (Exception e) {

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

    private void postHttpQiuGou() {

        // Fetches the record matching the logged-in phone number and reco_no.
        OkGo.<String>post("http://server.example/api/getsuliaogongqiuqiugoubyidedit")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String dangan_msg = response.body();
                        Log.i("TAG", "getsuliaogongqiubyid_url==" + dangan_msg);
                        Gson gson = new Gson();
                        beanEdit = gson.fromJson(dangan_msg, SuLiaoGongQiuBean.class);

                        String backCode = beanEdit.getCode();
                        if (backCode.equals("0")) {
                            // Only the first returned record is used; a count of 0 leaves the form
                            // as it is.
                            if (beanEdit.getData().getCount() != 0) {
                                UpdateDataQiuGou(beanEdit.getData().getData().get(0));
                            }

                        } else if (backCode.equals("100")) {
                            // Code "100" shows the server message; other non-zero codes are
                            // ignored.
                            Toast.makeText(ZhuJiFaBuActivity.this, "postHttp:" + beanEdit.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Copies a loaded record into the form. pic_no must be set before downBeanner runs, because
     * the picture download is keyed on it and later uploads reuse it. If a setter throws, the
     * fields already set keep their new values and the rest stay unchanged.
     */
    public void UpdateDataQiuGou(SuLiaoGongQiuBean.DataBeanX.DataBean dataBean) {
        try {
            etXinxibiaoti.setText(dataBean.getGonggao_mc());
            tvXinxifenlei.setText(dataBean.getLeibie());
            etChanpinshuoming.setText(dataBean.getChanpin_miaoshu());
            tvDiqu.setText(dataBean.getDiqu());
            pic_no = dataBean.getPic_no();
            tvGongsimingcheng.setText(dataBean.getGongsimingcheng());
            tvLianxiren.setText(dataBean.getLianxiren());
            tvShoujihao.setText(dataBean.getShoujihao());
            tvLianxidianhua.setText(dataBean.getDianhua());
            //下载图片
            downBeanner();
        } catch (Exception e) {

        }
    }

    private void initListener() {

        // Every view registered here shares onClick, which dispatches by view id.
        add_ok_btn.setOnClickListener(this);
        newcar_back.setOnClickListener(this);
        tvDiqu.setOnClickListener(this);
        tvYigeyue.setOnClickListener(this);
        tvSangeyue.setOnClickListener(this);
        tvBannian.setOnClickListener(this);
        tvYinian.setOnClickListener(this);
        tvChangqi.setOnClickListener(this);
        tvXinxifenlei.setOnClickListener(this);

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Pattern yyyy-MM-dd in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // Both drawables are fetched on every click, though only the validity cases use them.
        Resources resources = getBaseContext().getResources();
        Drawable greenDrawable = resources.getDrawable(R.drawable.input_kuang_lvse_zhijiao);
        Drawable grayeDrawable = resources.getDrawable(R.drawable.input_kuang_huise_zhijiao);
        switch (v.getId()) {
            case R.id.add_ok_btn://发布到服务器
                // Validation and the network check run before anything is sent; failing either one
                // only shows a message.
                if (checkcarinfo()) {
                    if (isNetworkAvailable()) {
                        // The dialog is dismissed in the onFinish of postHttp or postHttpEdit.
                        loadingDialog.show();
                        if (neworedit.equals("new")) {
                            postHttp();
                        }else {
                            postHttpEdit();
                        }
                        //上传图片
                        compressList(imgResps);
                    } else {
                        toastShort(this, "网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
            case R.id.newcar_back:
                finish();
                break;
            case R.id.tv_xinxifenlei://选择类别
                // This activity is passed as the ILeiBieView callback, whose getLeiBie fills the
                // category field.
                new PopupRiQi(this, this).showPopupWindowZhuJi(rlLeibie);
                break;
            case R.id.tv_diqu://选择地区
                // The region pop-up is anchored on rlDiqu and sized to its width.
                new PopupLeiBie(this, "diqu").showPopupWindow(this, rlDiqu.getWidth(), rlDiqu);
                break;
            case R.id.tv_yigeyue:// 选择有效期
                // Each validity case sets youxiaoqi, gives its own view the green background and
                // the other four the gray one, and shows only its own check image, so exactly one
                // option appears selected.
                youxiaoqi = "一个月";
                tvYigeyue.setBackground(greenDrawable);
                tvSangeyue.setBackground(grayeDrawable);
                tvBannian.setBackground(grayeDrawable);
                tvYinian.setBackground(grayeDrawable);
                tvChangqi.setBackground(grayeDrawable);

                imYigeyue.setVisibility(View.VISIBLE);
                imSangeyue.setVisibility(View.GONE);
                imBannian.setVisibility(View.GONE);
                imYinian.setVisibility(View.GONE);
                imChangqi.setVisibility(View.GONE);
                break;
            case R.id.tv_sangeyue:
                youxiaoqi = "三个月";
                tvYigeyue.setBackground(grayeDrawable);
                tvSangeyue.setBackground(greenDrawable);
                tvBannian.setBackground(grayeDrawable);
                tvYinian.setBackground(grayeDrawable);
                tvChangqi.setBackground(grayeDrawable);

                imYigeyue.setVisibility(View.GONE);
                imSangeyue.setVisibility(View.VISIBLE);
                imBannian.setVisibility(View.GONE);
                imYinian.setVisibility(View.GONE);
                imChangqi.setVisibility(View.GONE);
                break;
            case R.id.tv_bannian:
                youxiaoqi = "半年";
                tvYigeyue.setBackground(grayeDrawable);
                tvSangeyue.setBackground(grayeDrawable);
                tvBannian.setBackground(greenDrawable);
                tvYinian.setBackground(grayeDrawable);
                tvChangqi.setBackground(grayeDrawable);

                imYigeyue.setVisibility(View.GONE);
                imSangeyue.setVisibility(View.GONE);
                imBannian.setVisibility(View.VISIBLE);
                imYinian.setVisibility(View.GONE);
                imChangqi.setVisibility(View.GONE);

                break;
            case R.id.tv_yinian:
                youxiaoqi = "一年";
                tvYigeyue.setBackground(grayeDrawable);
                tvSangeyue.setBackground(grayeDrawable);
                tvBannian.setBackground(grayeDrawable);
                tvYinian.setBackground(greenDrawable);
                tvChangqi.setBackground(grayeDrawable);

                imYigeyue.setVisibility(View.GONE);
                imSangeyue.setVisibility(View.GONE);
                imBannian.setVisibility(View.GONE);
                imYinian.setVisibility(View.VISIBLE);
                imChangqi.setVisibility(View.GONE);
                break;
            case R.id.tv_changqi:
                youxiaoqi = "长期";
                tvYigeyue.setBackground(grayeDrawable);
                tvSangeyue.setBackground(grayeDrawable);
                tvBannian.setBackground(grayeDrawable);
                tvYinian.setBackground(grayeDrawable);
                tvChangqi.setBackground(greenDrawable);

                imYigeyue.setVisibility(View.GONE);
                imSangeyue.setVisibility(View.GONE);
                imBannian.setVisibility(View.GONE);
                imYinian.setVisibility(View.GONE);
                imChangqi.setVisibility(View.VISIBLE);
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片返回
        if (requestCode == ZhuJiFaBuActivity.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<DanganTuResp> dugList = new ArrayList<>();
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (int i = 0; i < mSelected.size(); i++) {
                Uri uri = mSelected.get(i);
                DanganTuResp tuResp = new DanganTuResp();
                // Matisse returns content Uris; GlideUtil turns each into a file path, which Luban
                // later opens as a File.
                tuResp.setImgUrl(GlideUtil.getRealFilePath(this,uri));
                dugList.add(tuResp);
            }
            // Appends the picks after the photos already in the grid.
            getDangan(dugList,true);
        }


    }

    @Override
    public void getLeiBie(String leibei, String id) {
        tvXinxifenlei.setText(leibei);
        etXinxibiaoti.setText("供应" + leibei);
    }

    @Override
    public void getDiQu(String leibei, String id) {
        // Region callback; it only updates the region field.
        tvDiqu.setText(leibei);

    }

    @Override
    public void getRiQi(String riqi) {

    }

    /**
     * Bound by ButterKnife in onCreate.
     */
    @BindView(R.id.tv_xinxifenlei)
    TextView tvXinxifenlei;

    /**
     * Only category, title and region are required. Each is trimmed, so whitespace-only input
     * fails, and the first empty one shows its message and stops the check.
     */
    private boolean checkcarinfo() {
        if (TextUtils.isEmpty(tvXinxifenlei.getText().toString().trim())) {
            toastShort(this,"请选择类别！");
            return false;
        }
        if (TextUtils.isEmpty(etXinxibiaoti.getText().toString().trim())) {
            toastShort(this,"请输入信息标题！");
            return false;
        }
        if (TextUtils.isEmpty(tvDiqu.getText().toString().trim())) {
            toastShort(this,"请选择所属地区！");
            return false;
        }

        return true;
    }

    private void postHttp() {

        // Creates the listing. It sends chanpin_shuliang, which the edit request does not, while
        // the edit request adds reco_no, kind and dizhi.
        OkGo.<String>post("http://server.example/api/zhujifabu")
                .params("telno", preferences.getPhone())
                .params("gonggao_mc", etXinxibiaoti.getText().toString())
                .params("leibie", tvXinxifenlei.getText().toString())
                .params("diqu", tvDiqu.getText().toString())
                .params("chanpin_miaoshu", etChanpinshuoming.getText().toString())
                .params("gongsimingcheng", tvGongsimingcheng.getText().toString())
                .params("lianxiren", tvLianxiren.getText().toString())
                .params("shoujihao", tvShoujihao.getText().toString())
                .params("dianhua", tvLianxidianhua.getText().toString())
                .params("pic_no", pic_no)
                .params("chanpin_shuliang", etChanpinshuliang.getText().toString())
                .params("youxiaoqi", youxiaoqi)//有效期
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String dangan_msg = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(dangan_msg, ReturnMsgBean.class);
                        String backCode = bean.getCode();//"0"成功
                        backmsg = bean.getMessage();
                        // Code "0" finishes the screen and confirms; any other code shows the
                        // server message and keeps the form open for another try.
                        if (backCode.equals("0")) {
                            finish();
                            toastLong(ZhuJiFaBuActivity.this, "发布完成");
                        } else {
                            toastShort(ZhuJiFaBuActivity.this, backmsg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so the loading dialog
                        // is dismissed whatever the outcome.
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    private void postHttpEdit() {

        // Updates the record named by reco_no with the current form values; the response is
        // handled the same way as in postHttp.
        OkGo.<String>post("http://server.example/api/suliaogongqiuupdate")
                .params("reco_no", reco_no)
                .params("telno", preferences.getPhone())
                .params("gonggao_mc", etXinxibiaoti.getText().toString())
                .params("kind", kind)
                .params("leibie", tvXinxifenlei.getText().toString())
                .params("diqu", tvDiqu.getText().toString())
                .params("chanpin_miaoshu", etChanpinshuoming.getText().toString())
                .params("gongsimingcheng", tvGongsimingcheng.getText().toString())
                .params("lianxiren", tvLianxiren.getText().toString())
                .params("shoujihao", tvShoujihao.getText().toString())
                .params("dianhua", tvLianxidianhua.getText().toString())
                .params("pic_no", pic_no)
                .params("youxiaoqi", youxiaoqi)//有效期
                .params("dizhi", preferences.getdizhi())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String dangan_msg = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(dangan_msg, ReturnMsgBean.class);
                        String backCode = bean.getCode();
                        backmsg = bean.getMessage();
                        if (backCode.equals("0")) {
                            finish();
                            toastLong(ZhuJiFaBuActivity.this, "发布完成");
                        } else {
                            toastShort(ZhuJiFaBuActivity.this, backmsg);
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

    private void getPic_no() {

        // Requests a new picture number, sending qianzhui "JX".
        OkGo.<String>post("http://server.example/api/getpic_no")
                .params("qianzhui", "JX")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String pic_msg = response.body();
                        Gson gson = new Gson();
                        picBean = gson.fromJson(pic_msg, PicBean.class);
                        // Only code "0" stores the number; otherwise pic_no keeps its previous
                        // value.
                        if (picBean.getCode().equals("0")) {
                            pic_no = picBean.getData().getApp().getPic_no();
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
