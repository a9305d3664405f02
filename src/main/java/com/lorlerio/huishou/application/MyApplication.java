package com.lorlerio.huishou.application;

import android.app.Application;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.lorlerio.huishou.getui.DemoIntentService;

/**
 * The manifest's application class: starts the push service and keeps the application context
 * for the static helpers.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate and read by getScreenWidth; calling getScreenWidth before the application is
     * created throws a NullPointerException.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 个推推送初始化，透传消息和cid交给DemoIntentService
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
