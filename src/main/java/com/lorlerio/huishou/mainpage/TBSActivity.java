/*
 * Shows a local document inside a TbsReaderView added to rootRl, with the file name as the title.
 * filePath, destFileDir and fileName come from the intent's extras, and the reader type is taken
 * from the file name's extension. comeBack, titleTxt and rootRl are package-visible so
 * TBSActivity_ViewBinding can assign them. initView dereferences rootRl and titleTxt, so that
 * binding must have run first.
 */
package com.lorlerio.huishou.mainpage;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TBSActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    RelativeLayout comeBack;
    TextView titleTxt;
    RelativeLayout rootRl;
    private TbsReaderView mTbsReaderView;
    /**
     * This scratch folder under external storage is passed to the reader as tempPath.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
    private String destFileDir;
    private String fileName;

    @Override
    public int intiLayout() {
        return R.layout.activity_tbs;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void initView() {
        String filePath=getIntent().getExtras().getString("filePath");
        destFileDir=getIntent().getExtras().getString("destFileDir");
        fileName=getIntent().getExtras().getString("fileName");
        // The activity is its own ReaderCallback, whose onCallBackAction does nothing.
        mTbsReaderView = new TbsReaderView(this,this);
        rootRl.addView(mTbsReaderView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        displayFile(filePath,mTbsReaderView);

        titleTxt.setText(fileName);
    }

    /**
     * 通过Tbs打开文件
     */
    private void displayFile(String filePath, TbsReaderView mTbsReaderView) {
        //确保TbsReaderTemp文件夹存在
        String bsReaderTemp = tbsReaderTemp;
        File bsReaderTempFile =new File(bsReaderTemp);

        // A failed mkdir is only logged, and opening still proceeds.
        if (!bsReaderTempFile.exists()) {
            Log.d( "print", "准备创建/TbsReaderTemp！！");
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                Log.d( "print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        //加载文件
        Bundle localBundle = new Bundle();

        localBundle.putString("filePath",filePath);
        localBundle.putString("tempPath", tbsReaderTemp);

        // preOpen is given the extension; the file is opened only when it reports true.
        boolean result = mTbsReaderView.preOpen(getFileType(fileName),false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * Invoked by the generated binding when come_back is clicked.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader when the activity is destroyed.
        mTbsReaderView.onStop();
    }

    //获取文件类型
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:"+paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>"+str);
        return str;
    }
}
