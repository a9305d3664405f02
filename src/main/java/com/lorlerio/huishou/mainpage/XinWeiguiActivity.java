/*
 * Sets up a form screen whose input, picker and checkbox views are bound to fields by
 * XinWeiguiActivity_ViewBinding. initView only creates the preferences helper and a loading dialog
 * that cannot be dismissed by touch or the back key. getDialogWidth sizes a given dialog from the
 * width reported by ToolUtil.getWindowWidth.
 */
package com.lorlerio.huishou.mainpage;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.ToolUtil;

public class XinWeiguiActivity extends BaseActivity {
    @BindView(R.id.come_back)
    RelativeLayout comeBack;
    @BindView(R.id.xianggmu)
    EditText xianggmu;
    @BindView(R.id.neirong)
    EditText neirong;
    @BindView(R.id.gongsi)
    TextView gongsi;
    @BindView(R.id.gongsi_rl)
    RelativeLayout gongsiRl;
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.bumen_rl)
    RelativeLayout bumenRl;
    @BindView(R.id.kaoheren)
    TextView kaoheren;
    @BindView(R.id.kaohe_rl)
    RelativeLayout kaoheRl;
    @BindView(R.id.kaohejin)
    EditText kaohejin;
    @BindView(R.id.jiancharen)
    EditText jiancharen;
    @BindView(R.id.weipichun)
    CheckBox weipichun;
    @BindView(R.id.yipizhun)
    CheckBox yipizhun;
    @BindView(R.id.tijiao)
    TextView tijiao;
    private MySharedPreferences preferences;
    private LoadingDialog dialog;

    @Override
    public void initView() {

        preferences = new MySharedPreferences(this);
        dialog = new LoadingDialog(this);
        // Neither outside touches nor the back key close this dialog, so any code that shows it
        // must dismiss it itself.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public int intiLayout() {
        return R.layout.act_xin_weigui;
    }

    /**
     * Sets the dialog window's width to 90% of ToolUtil.getWindowWidth(context). For example, 1080
     * gives 972.0f, and the int cast truncates that to 972. A width of 1000 gives 900.
     */
    private void getDialogWidth(Dialog addAlertDialog, Context context) {
        Window addDialogWindow = addAlertDialog.getWindow();
        int width = (int) (ToolUtil.getWindowWidth(context) * 0.9f);
        addDialogWindow.getAttributes().width = width;
    }
}
