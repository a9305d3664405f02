package com.lorlerio.huishou.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.lorlerio.huishou.base.event.DialogEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认对话框。The answer goes out as an EventBus event: pressing the confirm button posts
 * DialogEvent.HANDLE_CONFIRM, which the screen's @Subscribe onDialogEvent receives (BaseActivity
 * registers such screens); 取消 only closes the dialog.
 */
public class DialogUtil {

    private DialogUtil() {
    }

    /**
     * @param context     当前界面
     * @param message     提示内容
     * @param confirmText 确认按钮文字
     */
    public static void plainStyle(Context context, String message, String confirmText) {
        // context must be an Activity with an AppCompat theme, since a dialog cannot be shown from
        // an application context.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Every registered subscriber to DialogEvent receives this, not only the
                        // screen that opened the dialog, so each open screen listening for it can
                        // react.
                        EventBus.getDefault().post(DialogEvent.HANDLE_CONFIRM);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
