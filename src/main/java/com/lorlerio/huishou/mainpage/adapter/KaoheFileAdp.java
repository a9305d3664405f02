/*
 * Lists files by title. A tap on a row's download button either opens a ".jpg" file in a
 * full-screen image viewer or downloads any other file into a fixed folder on external storage and
 * opens it in TBSActivity. A download is refused when the file name would resolve outside that
 * folder, which isInsideDir checks on canonical paths. The preview list and the last downloaded
 * file are fields shared by all rows.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Response;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.TBSActivity;
import com.lorlerio.huishou.mainpage.bean.GetFilesBean;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class KaoheFileAdp extends BaseQuickAdapter<GetFilesBean.DataBean, BaseViewHolder> {

    /**
     * Download folder: the external storage root, then the library's target folder constant, then
     * myAppDownload and a trailing separator. Both the path check and FileCallback use it.
     */
    private String destFileDir = Environment.getExternalStorageDirectory() + FileConvert.DM_TARGET_FOLDER + "myAppDownload" + File.separator;
    /**
     * Overwritten on each successful download with the file just written.
     */
    private File apkFile;
    /**
     * Cleared and refilled on every preview, so it holds only the one image being shown.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    public KaoheFileAdp() {
        super(R.layout.adp_kaohe_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetFilesBean.DataBean item) {
        helper.setText(R.id.file_name, item.getFileTitle());
        helper.getView(R.id.file_xiazai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension must match exactly, so ".JPG" or ".jpeg" goes to the download
                // branch.
                if (item.getFileExtension().equals(".jpg")) {
                    // preview only the image that was clicked
                    mThumbViewInfoList.clear();
                    mThumbViewInfoList.add(new UserViewInfo(item.getUrl()));
                    computeBoundsBackward();
                    qureypic(mThumbViewInfoList);
                } else {
                    download(item.getUrl(), item.getFileTitle() + item.getFileExtension());
                }
            }
        });
    }

    /**
     * Gives each preview entry a bounds Rect. An entry whose view lookup returns null keeps an
     * empty Rect.
     */
    private void computeBoundsBackward() {
        for (int i = 0; i < mThumbViewInfoList.size(); i++) {
            View itemView = new LinearLayoutManager(mContext).findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * Opens the viewer at the first image with dot indicators, and with single-fling and drag both
     * off.
     */
    private void qureypic(ArrayList<UserViewInfo> images) {
        GPreviewBuilder.from((Activity) mContext)
                .setData(images)
                .setCurrentIndex(0)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * Both paths are resolved canonically, so "..", "." and symbolic links are followed before the
     * prefix test. Example: dir "/d/" with name "../x" resolves to "/x", which does not start with
     * "/d/", so the result is false. "a.pdf" resolves to "/d/a.pdf", so the result is true. An
     * empty name resolves to the folder itself and fails, because the trailing separator is
     * required. An IOException also counts as outside.
     */
    private boolean isInsideDir(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void download(String url, String fileTitle) {
        // Appending "" turns a null title into the text "null". A name outside the folder ends the
        // call silently and no request is sent.
        if (!isInsideDir(destFileDir + "", fileTitle + "")) {
            return;
        }
        OkGo.<File>get(url).execute(new FileCallback(destFileDir + "", fileTitle + "") {
            @Override
            public void onSuccess(Response<File> response) {

                // onSuccess gets the file that was written, so its path, its name and the folder
                // can be passed to the viewer screen.
                apkFile = response.body().getAbsoluteFile();
                String path = apkFile.getPath();
                Intent intent = new Intent(mContext, TBSActivity.class);
                intent.putExtra("filePath", path);
                intent.putExtra("fileName", apkFile.getName());
                intent.putExtra("destFileDir", destFileDir);
                mContext.startActivity(intent);


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });


    }

}
