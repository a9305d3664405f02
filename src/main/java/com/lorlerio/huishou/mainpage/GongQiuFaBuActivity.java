/*
 * Lets a logged-in user fill in a buy or sell listing, then either create it or, when started with
 * neworedit "edit", load an existing record by reco_no and update it. initView sets up the loading
 * dialog, the picture grid and the click listeners, then initdata picks kind and picKind from the
 * temp extra. In new mode initdata requests a fresh pic_no; in edit mode it fetches the old record
 * and then its pictures. The grid always ends in an add tile: Matisse picks append local paths,
 * and every grid change rebuilds imgResps from the local paths only. On submit the form is
 * validated and posted, and each local image is compressed with Luban and uploaded separately,
 * tagged with picKind and pic_no.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseUrlData;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.TuPianAdapter;
import com.lorlerio.huishou.mainpage.bean.DanganTuResp;
import com.lorlerio.huishou.mainpage.bean.PicBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.GongQiuBean;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.image.GlideUtil;
import com.lorlerio.huishou.utils.view.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布废旧求购/供应，也用于修改自己发布的信息（同 SuLiaoGongQiuFaBuActivity）
 * temp 0 为求购，1 为供应；neworedit 为 "edit" 时按 reco_no 取回原信息修改，否则（首页不传）新发布
 */
public class GongQiuFaBuActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    EditText etXinxibiaoti;
    TextView tvDiqu;
    TextView tvXinxifenlei;
    EditText etChanpinshuliang;
    EditText etChanpinshuoming;
    EditText tvLianxiren;
    EditText tvLianxidianhua;
    EditText tvGongsimingcheng;
    RelativeLayout rlDiqu;
    TextView tvYigeyue;
    ImageView imYigeyue;
    TextView tvSangeyue;
    ImageView imSangeyue;
    TextView tvBannian;
    ImageView imBannian;
    TextView tvYinian;
    ImageView imYinian;
    TextView tvChangqi;
    ImageView imChangqi;
    LinearLayout llTupian;
    EditText tvShoujihao;
    EditText etJiage;
    TextView addOkBtn;
    RelativeLayout rlLeibie;
    RecyclerView picRv;

    /**
     * Matched in onActivityResult so that only the Matisse result started by gotoMatisse is
     * handled.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量

    private RelativeLayout newcar_back;
    private TextView title;
    private MySharedPreferences preferences;
    private LoadingDialog loadingDialog;
    private TuPianAdapter picAdapter;
    /**
     * Holds the list most recently passed to getKucunPic.
     */
    private List<DanganTuResp> tuResps = new ArrayList<>();
    /**
     * Local images waiting for upload, rebuilt on every grid change and sent by compressList when
     * the submit button is pressed.
     */
    List<DanganTuResp> imgResps;
    private ReturnMsgBean bean;
    private PicBean picBean;
    private DownPicBean picBeanOld;
    private GongQiuBean beanEdit;

    /**
     * Only "edit" switches to update mode; any other value, including the null returned when the
     * extra is absent, means a new listing.
     */
    private String neworedit = "";
    private String reco_no = "";
    /**
     * 0 selects the buy texts; any other value selects the sale texts.
     */
    private int temp;
    String kind = "";//求购 供应
    /**
     * Sent as the "kind" parameter to both the upload and the picture download endpoints.
     */
    String picKind = "";//图片种类 buy sale
    /**
     * Sent as-is unless selectYouxiaoqi replaces it.
     */
    String youxiaoqi = "长期";
    /**
     * Links uploaded pictures to the listing; it is filled by getPic_no in new mode or by
     * UpdateData in edit mode, and stays empty until then.
     */
    String pic_no = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_suliaogongqiu_fabu;
    }

    @Override
    public void initView() {
        newcar_back = findViewById(R.id.newcar_back);
        title = findViewById(R.id.title);
        preferences = new MySharedPreferences(this);
        loadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by the user, so it stays up until FaBuCallback.onFinish
        // closes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // Must run before initdata, because downBeanner's result goes through getDangan into
        // picAdapter.
        initRecyclerView();
        initListener();
        initdata();
    }

    //初始化图片选择列表
    private void initRecyclerView() {
        picAdapter = new TuPianAdapter();
        // Three columns per row, which matches the height steps in getKucunPic at 3 and 6 entries.
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.setHasFixedSize(true);
        picRv.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.adp_newscar_img:
                        // Only the trailing add tile opens the picker; taps on picture tiles do
                        // nothing.
                        if (((DanganTuResp) adapter.getData().get(position)).isAdd()) {
                            gotoMatisse();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Starting from an empty list leaves the grid with just the add tile.
        getDangan(new ArrayList<DanganTuResp>(), false);
    }

    //图片列表末尾加上添加按钮
    public void getDangan(List<DanganTuResp> list, boolean isAdd) {
        DanganTuResp tuResp = new DanganTuResp();
        tuResp.setImgRes(R.mipmap.car_zhaopian);
        tuResp.setAdd(true);
        list.add(tuResp);
        getKucunPic(list, isAdd);
    }

    //图片列表更改，更改recyclerView大小
    public void getKucunPic(List<DanganTuResp> list, boolean isAdd) {
        tuResps = list;
        if (isAdd) {
            List<DanganTuResp> replist = picAdapter.getData();
            replist.remove(picAdapter.getData().size() - 1);
            picAdapter.replaceData(replist);
            picAdapter.addData(list);
        } else {
            picAdapter.replaceData(tuResps);
        }
        ViewGroup.LayoutParams mParams = llTupian.getLayoutParams();
        // The height only grows: 3 or more entries give 600 px, 6 or more give 900 px, and fewer
        // than 3 keep the layout's own height.
        if (picAdapter.getData().size() >= 3) {
            mParams.height = 600;
        }
        if (picAdapter.getData().size() >= 6) {
            mParams.height = 900;
        }
        llTupian.setLayoutParams(mParams);

        // Trims from the end until at most 9 entries remain, so the add tile goes first. For
        // example, 8 pictures plus the tile, with 3 new picks, make 12 entries; removing the tile
        // and the last two picks leaves 9 pictures and no add tile.
        while (picAdapter.getData().size() > 9) {
            List<DanganTuResp> rePlist = picAdapter.getData();
            rePlist.remove(picAdapter.getData().size() - 1);
            picAdapter.replaceData(rePlist);
        }
        //需要上传的本地图片
        imgResps = new ArrayList<>();
        for (int i = 0; i < picAdapter.getData().size(); i++) {
            String url = picAdapter.getData().get(i).getImgUrl();
            // Skips entries without a url, such as the add tile, which is built with only an image
            // resource. It also skips http urls, which are pictures loaded back from the server by
            // downBeanner.
            if (TextUtils.isEmpty(url) || url.startsWith("http")) {
                continue;
            }
            DanganTuResp resp = new DanganTuResp();
            resp.setImgUrl(url);
            imgResps.add(resp);
        }
    }

    //图片压缩
    public void compressList(List<DanganTuResp> imglist) {
        for (int i = 0; i < imglist.size(); i++) {
            File file = new File(imglist.get(i).getImgUrl());
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // GIFs and empty paths are excluded from compression.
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

    //上传图片
    public void upImageList(File file) {
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        OkGo.<String>post(BaseUrlData.upload_url)
                .isMultipart(true)
                .params("kind", picKind)
                .params("list_no", pic_no)
                .params("us_name", preferences.getPhone())
                .addFileParams("file", fileList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ReturnMsgBean retMsgBean = new Gson().fromJson(response.body(), ReturnMsgBean.class);
                        if (!retMsgBean.getCode().equals("0")) {
                            toastShort(GongQiuFaBuActivity.this, retMsgBean.getMessage());
                        }
                    }
                });
    }

    //打开图片选择
    public void gotoMatisse() {
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(false)
                .maxSelectable(9)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.lorlerio.huishou.fileprovider"))
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void initdata() {
        //未登录时跳转到登录界面
        if (TextUtils.isEmpty(preferences.getPhone())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        Intent intent = getIntent();
        neworedit = intent.getStringExtra("neworedit");
        temp = intent.getIntExtra("temp", 0);
        if (temp == 0) {
            kind = "求购";
            picKind = "buy";
            title.setText("发布废旧求购");
        } else {
            kind = "供应";
            picKind = "sale";
            title.setText("发布废旧供应");
        }

        // New listings prefill the contact fields from preferences; edit mode instead fills every
        // field from the server record.
        if (!"edit".equals(neworedit)) {
            getPic_no();
            tvLianxiren.setText(preferences.getLianXiRen());
            tvLianxidianhua.setText(preferences.getdianhua());
            tvShoujihao.setText(preferences.getshoujihao());
            tvGongsimingcheng.setText(preferences.getgongsimingcheng());
        } else {
            reco_no = intent.getStringExtra("reco_no");
            postHttpEditInfo();
        }
    }

    //获取新的图片编号
    private void getPic_no() {
        // pic_no is set only when the reply code is "0"; otherwise it stays as it was.
        OkGo.<String>post(BaseUrlData.getpic_no_url)
                .params("qianzhui", "GQ")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        picBean = new Gson().fromJson(response.body(), PicBean.class);
                        if (picBean.getCode().equals("0")) {
                            pic_no = picBean.getData().getApp().getPic_no();
                        }
                    }
                });
    }

    //修改时取回原来发布的信息
    private void postHttpEditInfo() {
        OkGo.<String>post(BaseUrlData.getgongqiuallbyid_url)
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG", "getgongqiuallbyid_url==" + result);
                        beanEdit = new Gson().fromJson(result, GongQiuBean.class);
                        String code = beanEdit.getCode();
                        // Only the first record of the reply is used, and only when count is
                        // non-zero. Code "100" shows the server message; any other code is
                        // ignored.
                        if (code.equals("0")) {
                            if (beanEdit.getData().getCount() != 0) {
                                UpdateData(beanEdit.getData().getData().get(0));
                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(GongQiuFaBuActivity.this, beanEdit.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Copies the record into the form and takes its pic_no before calling downBeanner, so the
     * picture download uses the listing's own number. An exception stops the filling and skips
     * downBeanner.
     */
    public void UpdateData(GongQiuBean.DataBeanX.DataBean dataBean) {
        try {
            etXinxibiaoti.setText(dataBean.getGonggao_mc());
            tvXinxifenlei.setText(dataBean.getLeibie());
            tvDiqu.setText(dataBean.getDiqu());
            etChanpinshuliang.setText(dataBean.getChanpin_shuliang());
            etJiage.setText(dataBean.getJiage());
            etChanpinshuoming.setText(dataBean.getChanpin_miaoshu());
            pic_no = dataBean.getPic_no();
            tvGongsimingcheng.setText(dataBean.getGongsimingcheng());
            tvLianxiren.setText(dataBean.getLianxiren());
            tvShoujihao.setText(dataBean.getShoujihao());
            tvLianxidianhua.setText(dataBean.getDianhua());
            downBeanner();
        } catch (Exception e) {
        }
    }

    //根据pic_no获取原来图片
    private void downBeanner() {
        // Rebuilds the grid from the server picture urls, passing isAdd false so they replace the
        // grid, with the add tile appended by getDangan.
        OkGo.<String>post(BaseUrlData.getdownpic_url)
                .params("kind", picKind)
                .params("list_no", pic_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        picBeanOld = new Gson().fromJson(response.body(), DownPicBean.class);
                        if (picBeanOld.getCode().equals("0") && picBeanOld.getData() != null) {
                            try {
                                List<DanganTuResp> picUrls = new ArrayList<>();
                                for (int i = 0; i < picBeanOld.getData().getData().size(); i++) {
                                    DanganTuResp tuResp = new DanganTuResp();
                                    tuResp.setImgUrl(picBeanOld.getData().getData().get(i).getPic_url());
                                    picUrls.add(tuResp);
                                }
                                getDangan(picUrls, false);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Every listed view routes to onClick, which tells them apart by view id.
     */
    private void initListener() {
        addOkBtn.setOnClickListener(this);
        newcar_back.setOnClickListener(this);
        tvXinxifenlei.setOnClickListener(this);
        tvDiqu.setOnClickListener(this);
        tvYigeyue.setOnClickListener(this);
        tvSangeyue.setOnClickListener(this);
        tvBannian.setOnClickListener(this);
        tvYinian.setOnClickListener(this);
        tvChangqi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is shown before the request that dismisses it starts. compressList runs
            // in both modes and uploads only local images, alongside the form post.
            case R.id.add_ok_btn://发布到服务器
                if (checkinfo()) {
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        if (!"edit".equals(neworedit)) {
                            postHttp();
                        } else {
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
                // The activity is passed as the ILeiBieView, whose getLeiBie and getDiQu write the
                // chosen values back into the form.
                new PopupLeiBie(this, "gongqiuleibie").showPopupWindow(this, rlLeibie.getWidth(), rlLeibie);
                break;
            case R.id.tv_diqu://选择地区
                new PopupLeiBie(this, "diqu").showPopupWindow(this, rlDiqu.getWidth(), rlDiqu);
                break;
            case R.id.tv_yigeyue://选择有效期
                selectYouxiaoqi("一个月", tvYigeyue, imYigeyue);
                break;
            case R.id.tv_sangeyue:
                selectYouxiaoqi("三个月", tvSangeyue, imSangeyue);
                break;
            case R.id.tv_bannian:
                selectYouxiaoqi("半年", tvBannian, imBannian);
                break;
            case R.id.tv_yinian:
                selectYouxiaoqi("一年", tvYinian, imYinian);
                break;
            case R.id.tv_changqi:
                selectYouxiaoqi("长期", tvChangqi, imChangqi);
                break;
            default:
                break;
        }
    }

    //有效期单选：选中的一项绿框并显示对勾，其余灰框
    private void selectYouxiaoqi(String value, TextView selTv, ImageView selIm) {
        // Every option is first reset to the grey frame with its tick hidden, and then the chosen
        // one is marked, so only one appears selected. Both arrays list the options in the same
        // order.
        youxiaoqi = value;
        Resources resources = getBaseContext().getResources();
        Drawable greenDrawable = resources.getDrawable(R.drawable.input_kuang_lvse_zhijiao);
        TextView[] tvs = {tvYigeyue, tvSangeyue, tvBannian, tvYinian, tvChangqi};
        ImageView[] ims = {imYigeyue, imSangeyue, imBannian, imYinian, imChangqi};
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setBackground(resources.getDrawable(R.drawable.input_kuang_huise_zhijiao));
            ims[i].setVisibility(View.GONE);
        }
        selTv.setBackground(greenDrawable);
        selIm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片返回
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<DanganTuResp> dugList = new ArrayList<>();
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (int i = 0; i < mSelected.size(); i++) {
                DanganTuResp tuResp = new DanganTuResp();
                tuResp.setImgUrl(GlideUtil.getRealFilePath(this, mSelected.get(i)));
                dugList.add(tuResp);
            }
            getDangan(dugList, true);
        }
    }

    /**
     * Checks the required fields in order and toasts only the first one that is missing; text made
     * only of whitespace counts as empty.
     */
    private boolean checkinfo() {
        if (TextUtils.isEmpty(tvXinxifenlei.getText().toString().trim())) {
            toastShort(this, "请选择类别！");
            return false;
        }
        if (TextUtils.isEmpty(etXinxibiaoti.getText().toString().trim())) {
            toastShort(this, "请输入信息标题！");
            return false;
        }
        if (TextUtils.isEmpty(tvDiqu.getText().toString().trim())) {
            toastShort(this, "请选择所属地区！");
            return false;
        }
        return true;
    }

    //新发布
    private void postHttp() {
        // Field texts are sent exactly as typed, without trimming; dizhi comes from preferences
        // rather than from the form.
        OkGo.<String>post(BaseUrlData.gongqiufabu_url)
                .params("telno", preferences.getPhone())
                .params("gonggao_mc", etXinxibiaoti.getText().toString())
                .params("kind", kind)
                .params("leibie", tvXinxifenlei.getText().toString())
                .params("diqu", tvDiqu.getText().toString())
                .params("chanpin_shuliang", etChanpinshuliang.getText().toString())
                .params("jiage", etJiage.getText().toString())
                .params("chanpin_miaoshu", etChanpinshuoming.getText().toString())
                .params("gongsimingcheng", tvGongsimingcheng.getText().toString())
                .params("lianxiren", tvLianxiren.getText().toString())
                .params("shoujihao", tvShoujihao.getText().toString())
                .params("dianhua", tvLianxidianhua.getText().toString())
                .params("pic_no", pic_no)
                .params("youxiaoqi", youxiaoqi)
                .params("dizhi", preferences.getdizhi())
                .execute(new FaBuCallback());
    }

    //修改（废旧没有自己的修改接口，同助剂、机械发布，用塑料供求的修改接口）
    private void postHttpEdit() {
        // Sends the same fields as postHttp, plus reco_no to name the record being updated.
        OkGo.<String>post(BaseUrlData.suliaogongqiuupdate_url)
                .params("reco_no", reco_no)
                .params("telno", preferences.getPhone())
                .params("gonggao_mc", etXinxibiaoti.getText().toString())
                .params("kind", kind)
                .params("leibie", tvXinxifenlei.getText().toString())
                .params("diqu", tvDiqu.getText().toString())
                .params("chanpin_shuliang", etChanpinshuliang.getText().toString())
                .params("jiage", etJiage.getText().toString())
                .params("chanpin_miaoshu", etChanpinshuoming.getText().toString())
                .params("gongsimingcheng", tvGongsimingcheng.getText().toString())
                .params("lianxiren", tvLianxiren.getText().toString())
                .params("shoujihao", tvShoujihao.getText().toString())
                .params("dianhua", tvLianxidianhua.getText().toString())
                .params("pic_no", pic_no)
                .params("youxiaoqi", youxiaoqi)
                .params("dizhi", preferences.getdizhi())
                .execute(new FaBuCallback());
    }

    //发布和修改共用的返回处理："0"成功关闭页面，其余提示服务器消息
    private class FaBuCallback extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            bean = new Gson().fromJson(response.body(), ReturnMsgBean.class);
            if (bean.getCode().equals("0")) {
                finish();
                toastLong(GongQiuFaBuActivity.this, "发布完成");
            } else {
                toastShort(GongQiuFaBuActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getLeiBie(String leibie, String id) {
        tvXinxifenlei.setText(leibie);
        etXinxibiaoti.setText(kind + leibie);
    }

    @Override
    public void getDiQu(String diqu, String id) {
        tvDiqu.setText(diqu);
    }

    @Override
    public void getRiQi(String riqi) {

    }
}
