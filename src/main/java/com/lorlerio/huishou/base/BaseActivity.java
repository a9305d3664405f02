package com.lorlerio.huishou.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorlerio.huishou.utils.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen: sets the layout from intiLayout, binds the ButterKnife fields and clicks
 * of the screen's *_ViewBinding (if it has one), then calls initView. Each screen is kept in
 * ActivityManager until it is destroyed, so logout can close them all.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True while this class holds the EventBus registration made in onStart.
     */
    private boolean registeredHere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so ActivityManager holds each screen from
        // creation until it is destroyed.
        ActivityManager.getInstance().addActivity(this);
        setContentView(intiLayout());
        // Bound before initView, which already reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Screens with @Subscribe methods (for example for the DialogEvent that DialogUtil posts) are
     * registered while they are on screen. A screen that registered itself in onCreate is left to
     * manage its own registration.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a screen that registered itself in onCreate from being
        // registered twice, which EventBus rejects with an exception. registeredHere then stays
        // false, so onStop leaves that registration alone.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            registeredHere = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the registration made in onStart is undone, so the screen gets no events while
        // stopped and is registered again on its next onStart.
        if (registeredHere) {
            EventBus.getDefault().unregister(this);
            registeredHere = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 布局id
     */
    public abstract int intiLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    public void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 手机是否联网：Wi-Fi或移动网络已连接时为true
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline.
        if (info == null) {
            return false;
        }
        // Only Wi-Fi and mobile count; any other network type, such as Ethernet, returns false.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * 打开拨号界面并填入号码（不直接拨出）
     */
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
