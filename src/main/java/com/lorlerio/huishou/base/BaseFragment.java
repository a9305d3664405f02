package com.lorlerio.huishou.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab fragments: onCreateView inflates getLayoutID, then calls initViews and
 * registerListener. Views passed to setOnclick send their clicks to viewsClick.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutID(), container, false);
        // mRootView is set before initViews and registerListener, so findView works inside them.
        // Called before onCreateView, findView throws a NullPointerException.
        initViews();
        registerListener();
        return mRootView;
    }

    /**
     * 布局id
     */
    public abstract int getLayoutID();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 设置监听
     */
    public abstract void registerListener();

    /**
     * 点击事件
     */
    public abstract void viewsClick(View view);

    @Override
    public void onClick(View v) {
        viewsClick(v);
    }

    /**
     * Finds a view in this fragment's layout, typed as the caller needs it.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The cast is unchecked, so asking for the wrong type fails with a ClassCastException at
        // the caller's assignment, not here.
        return (T) mRootView.findViewById(id);
    }

    public void setOnclick(View view) {
        view.setOnClickListener(this);
    }
}
