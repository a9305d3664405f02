/*
 * Collects a customer's review of a vehicle annual-inspection order, identified by the reco_no
 * extra. The review has two star ratings with text and up to several photos. Picked photos go into
 * selectList, and each one is Base64-encoded and URL-encoded into the matching slot of data1. On
 * submit, both ratings must be non-zero. Then two review requests are sent in parallel, and the
 * shared counters tab and isError decide when both have come back successfully. Only then are the
 * photos uploaded in one "#"-joined request, or the screen closes right away when there are none.
 * On success, an empty BaseBean is posted on EventBus and the activity finishes.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.DianPingPicAdapter;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.TypeConverter;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NianPingActivity extends BaseActivity {

    /**
     * These view fields are filled by NianPingActivity_ViewBinding and stay package-private so the
     * binding can assign them.
     */
    XLHRatingBar fuwuRatingBar;
    EditText fuwuMsg;
    RecyclerView fuwuPics;
    XLHRatingBar gaijinRatingBar;
    EditText gaijinGuwen;

    /**
     * selectList and data1 are kept index-aligned: the delete handler removes the same position
     * from both, and data1 is rebuilt from selectList after every pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private DianPingPicAdapter adapter;
    private String reco_no;
    private MySharedPreferences preferences;
    private LoadingDialog dialog;
    private List<String> data1 = new ArrayList<>();
    /**
     * Built by upKeFu from data1 and stays null until a photo upload is prepared.
     */
    private StringBuffer pic = null;
    private BaseBean uppic1;
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * 0 means not rated yet; iswanshang() refuses to submit while either score is 0.
     */
    private int type1 = 0;//服务质量评分
    private int type2 = 0;//改进建议评分
    private BaseBean baseBean;
    /**
     * Counts review responses that came back successfully for the current submission; the second
     * one (tab == 2) is the point where the outcome of both is known.
     */
    private int tab;
    /**
     * Reset to true on each submit and set to false by any failed review response, so a single
     * failure blocks the upload or finish step.
     */
    private boolean isError = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_nian_ping;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // reco_no is sent as list_no in both the review requests and the photo upload.
        reco_no = extras.getString("reco_no");
        dialog = new LoadingDialog(this);
        // Not cancelable by touch or back, so the user cannot dismiss it while requests are in
        // flight; each success or error path dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences = new MySharedPreferences(this);
        // Three thumbnails per row in the photo grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        fuwuPics.setLayoutManager(manager);

        setKefuPic();

        // The rating bars only record the chosen star count; nothing is sent until submit.
        fuwuRatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int selectedNum) {
                type1 = selectedNum;
            }
        });

        gaijinRatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int selectedNum) {
                type2 = selectedNum;
            }
        });
    }

    /**
     * The adapter shares the same selectList instance, so after changing selectList, calling
     * notifyDataSetChanged() is enough to refresh the grid.
     */
    private void setKefuPic() {
        adapter = new DianPingPicAdapter(this, selectList);
        fuwuPics.setAdapter(adapter);
        adapter.setOnSelectorPicListener(new DianPingPicAdapter.OnSelectorPicListener() {
            @Override
            public void onSelectorPic(int position) {
                //添加图片
                PictureSelector.create(NianPingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .showCropGrid(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        adapter.setOnDeletPicListener(new DianPingPicAdapter.OnDeletPicListener() {
            @Override
            public void onDeletPic(int position) {
                //删除图片
                selectList.remove(position);
                data1.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnQureyPicListener(new DianPingPicAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int position, List<LocalMedia> selectList, Context context) {
                // Rebuilds the preview list from the compressed paths of the adapter's list, then
                // sets bounds and opens the viewer at the tapped position.
                mThumbViewInfoList.clear();
                for (int j = 0; j < selectList.size(); j++) {
                    mThumbViewInfoList.add(new UserViewInfo(selectList.get(j).getCompressPath()));
                }
                computeBoundsBackward(position);
                qureypic(position, mThumbViewInfoList);
            }
        });
    }

    /**
     * For each preview entry from the given position to the end, stores a Rect filled from the
     * thumbnail's on-screen bounds when an item view is found, and leaves it empty otherwise.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            View itemView = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    private void qureypic(int position, ArrayList<UserViewInfo> mThumbViewInfoList) {
        // Opens the full-screen preview at the tapped index with a dot indicator, and with drag
        // and single-fling turned off.
        GPreviewBuilder.from(this)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(position)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();//启动
    }

    /**
     * Checks the service rating first, so when both ratings are missing only the service-quality
     * prompt is shown.
     */
    private boolean iswanshang() {
        if (type1 == 0) {
            toastShort(this, "请对服务质量评价！");
            return false;
        }
        if (type2 == 0) {
            toastShort(this, "请对改进建议评价！");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result other than RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // 如果裁剪并压缩了，拿取压缩后的地址
                    selectList.addAll(list);
                    //转为base64，与selectList一一对应
                    data1.clear();
                    // New picks are appended to selectList, and then data1 is rebuilt from the
                    // whole list. For example, 2 earlier photos plus 1 new one gives 3 encoded
                    // entries. Entries whose compressed path is empty are skipped.
                    for (int i = 0; i < selectList.size(); i++) {
                        if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                            String compressPath = selectList.get(i).getCompressPath();
                            // Accepts only paths ending in .png, .jpeg or .jpg; the empty branch
                            // means the file passes and goes on to encoding.
                            if (".png".equals(compressPath.substring(compressPath.length() - 4, compressPath.length()))
                                    || ".jpeg".equals(compressPath.substring(compressPath.length() - 5, compressPath.length()))
                                    || ".jpg".equals(compressPath.substring(compressPath.length() - 4, compressPath.length()))) {

                            } else {
                                // Removes the rejected entry and steps i back, so the element that
                                // shifted into this index is checked on the next pass.
                                selectList.remove(i);
                                toastShort(this, "格式只支持，png、jpeg、jpg");
                                i--;
                                continue;
                            }

                            String encode;

                            try {
                                // The file is read as Base64 and given a PNG data-URI prefix
                                // whatever its real extension, then URL-encoded before it is
                                // stored in data1.
                                encode = new TypeConverter().encodeBase64File(selectList.get(i).getCompressPath());//将文件转换为base64
                                //可以把头部再拼接
                                encode = "data:image/png;base64," + encode;
                                data1.add(new TypeConverter().getURLEncoderString(encode)); //URL编码
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Called only from the second successful review response, and only when data1 has entries, so
     * pic is built before it is used in the request.
     */
    private void upKeFu() {
        if (data1.size() > 0 && !data1.isEmpty()) {
            // Every entry is followed by "#", so entries a and b become "a#b#".
            pic = new StringBuffer(data1.get(0) + "#");
            for (int j = 1; j < data1.size(); j++) {
                pic.append(data1.get(j) + "#");
            }
        }
        OkGo.<String>post("http://api.example/appapi/uploadpic")
                .params("kind", "nianshendianping")
                .params("list_no", reco_no)
                .params("imagedata", pic.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "客服图片==" + body);
                        Gson gson = new Gson();
                        uppic1 = gson.fromJson(body, BaseBean.class);
                        // Both result codes close the screen and post the refresh event. Any other
                        // code leaves the dialog up and the activity open.
                        if (uppic1.getCode().equals("1141")) {
                            toastShort(NianPingActivity.this, "点评成功！");
                            dialog.dismiss();
                            EventBus.getDefault().post(new BaseBean());
                            finish();
                        } else if (uppic1.getCode().equals("1142")) {
                            toastShort(NianPingActivity.this, "图片上传失败！");
                            dialog.dismiss();
                            EventBus.getDefault().post(new BaseBean());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        Log.i("TAG", "客服图片失败==" + body);
                    }
                });
    }

    /**
     * Sends one review (a star count, text and a kind label) for this order. onClick calls it
     * twice in a row, so the two callbacks may arrive in either order and coordinate only through
     * tab and isError.
     */
    private void allDianPing(int type, String fuwuMsg, String kind) {
        dialog.show();
        OkGo.<String>post("http://api.example/appapi/dianping")
                .params("list_no", reco_no)
                .params("dianpingren", preferences.getPhone())
                .params("xingji", type)
                .params("neirong", fuwuMsg)
                .params("kind", kind)
                .params("yewukind", "车辆年审")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialog.dismiss();
                        String body = response.body();
                        Log.i("TAG", "对年审点评==" + body);
                        Gson gson = new Gson();
                        // The response body is parsed straight into BaseBean, and its code decides
                        // the outcome.
                        baseBean = gson.fromJson(body, BaseBean.class);
                        String code = baseBean.getCode();
                        // Counted for every successful HTTP response, whatever code it has. For
                        // example, if the first reply is a failure code it sets isError false and
                        // tab becomes 1. A second reply with "2002" then makes tab 2 and shows the
                        // retry toast.
                        tab++;
                        if (code.equals("2002")) {
                            if (isError) {
                                // Only the second successful reply moves on to the photo upload or
                                // to finishing, which ensures both reviews were accepted first.
                                if (tab == 2) {
                                    if (data1.size() > 0 && !data1.isEmpty()) {
                                        upKeFu();//上传图片
                                    } else {
                                        dialog.dismiss();
                                        toastShort(NianPingActivity.this, "点评成功！");
                                        EventBus.getDefault().post(new BaseBean());
                                        finish();
                                    }
                                }
                            } else {
                                // Reached when this reply succeeded but the other one had already
                                // failed.
                                toastShort(NianPingActivity.this, "提交失败，请重试！");
                                dialog.dismiss();
                            }
                        } else {
                            isError = false;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error does not increase tab, so the other reply can never
                        // reach tab == 2 and nothing is uploaded.
                        isError = false;
                        dialog.dismiss();
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_msg:
                if (iswanshang()) {
                    // Resets the shared counters before firing the two requests, so that a retry
                    // starts from a clean state.
                    tab = 0;
                    isError = true;
                    // Sends the service-quality review first and the improvement-suggestion review
                    // second, each with its own rating and text.
                    for (int i = 0; i < 2; i++) {
                        if (i == 0) {
                            allDianPing(type1, fuwuMsg.getText().toString(), "客户点评年审服务质量");
                        } else {
                            allDianPing(type2, gaijinGuwen.getText().toString(), "客户点评年审改进建议");
                        }
                    }
                }
                break;
            case R.id.dianping_back:
                finish();
                break;
        }
    }
}
