package com.lorlerio.huishou.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open screens in a stack (BaseActivity adds each one when it is created and removes it
 * when it is destroyed), so that logout can close them all with exit.
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * Kept in creation order. An activity added twice stays in twice, and remove takes out only
     * its first occurrence.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有界面
     */
    public void exit() {
        // A copy is walked, since a finished activity removes itself from the stack when destroyed.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once because finish only schedules destruction, so the onDestroy removals
        // that follow find nothing left to remove.
        activityStack.clear();
    }
}
