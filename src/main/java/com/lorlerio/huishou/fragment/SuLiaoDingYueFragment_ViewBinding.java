/*
 * Connects SuLiaoDingYueFragment's tab labels, tab underlines and llGongqiu to views looked up by
 * id in the given layout, and clears them again on unbind. The constructor throws if any id is
 * missing or has the wrong type, with a message naming the field. unbind may run only once,
 * because it first sets its target reference to null and a second call then throws
 * IllegalStateException.
 */
package com.lorlerio.huishou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class SuLiaoDingYueFragment_ViewBinding implements Unbinder {
    private SuLiaoDingYueFragment target;

    public SuLiaoDingYueFragment_ViewBinding(SuLiaoDingYueFragment target, View source) {
        this.target = target;

        target.tvZiChan = Utils.findRequiredViewAsType(source, R.id.tv_zichan, "field 'tvZiChan'", TextView.class);
        target.tvZhaoBiao = Utils.findRequiredViewAsType(source, R.id.tv_zhaobiao, "field 'tvZhaoBiao'", TextView.class);
        target.tvZiChanDi = Utils.findRequiredViewAsType(source, R.id.tv_zichan_di, "field 'tvZiChanDi'", TextView.class);
        target.tvZhaoBiaoDi = Utils.findRequiredViewAsType(source, R.id.tv_zhaobiao_di, "field 'tvZhaoBiaoDi'", TextView.class);
        target.llGongqiu = Utils.findRequiredViewAsType(source, R.id.ll_gongqiu, "field 'llGongqiu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SuLiaoDingYueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvZiChan=null;
        target.tvZhaoBiao=null;
        target.tvZiChanDi=null;
        target.tvZhaoBiaoDi=null;
        target.llGongqiu=null;
    }
}
