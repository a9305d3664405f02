/*
 * Drives a TextView from a CountDownTimer: every tick shows the remaining whole seconds and keeps
 * the view unclickable, and the finish restores the label and makes it clickable again. Nothing
 * runs until the caller calls start().
 */
package com.lorlerio.huishou.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复可点
 */
public class MyCountDownTimer extends CountDownTimer {

    private TextView textView;

    /**
     * @param textView          显示倒计时的按钮
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public MyCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates: with 59,999 ms left it shows 59, so with a 60,000 ms timer
        // the first tick may already read 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }
}
