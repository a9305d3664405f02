/*
 * Supplies the second_fragment layout and creates a MySharedPreferences for its activity in
 * initViews. Its listener and click hooks are empty, and buttn is never assigned.
 */
package com.lorlerio.huishou.fragment;

import android.view.View;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseFragment;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class SecondFragment extends BaseFragment{
    private TextView buttn;
    private MySharedPreferences preferences;

    @Override
    public int getLayoutID() {
        return R.layout.second_fragment;
    }

    @Override
    public void registerListener() {

    }

    @Override
    public void viewsClick(View view) {

    }

    @Override
    public void initViews() {
        preferences = new MySharedPreferences(getActivity());
    }
}
