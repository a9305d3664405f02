/*
 * Fills FourthFragment's tvZiChan, tvZhaoBiao, tvZiChanDi, tvZhaoBiaoDi and llGongqiu from the
 * given view by id, failing if any is missing or of the wrong type. unbind sets those same fields
 * back to null. A second unbind throws, because the first one clears target.
 */
package com.lorlerio.huishou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class FourthFragment_ViewBinding implements Unbinder {
    private FourthFragment target;

    public FourthFragment_ViewBinding(FourthFragment target, View source) {
        this.target = target;

        target.tvZiChan = Utils.findRequiredViewAsType(source, R.id.tv_zichan, "field 'tvZiChan'", TextView.class);
        target.tvZhaoBiao = Utils.findRequiredViewAsType(source, R.id.tv_zhaobiao, "field 'tvZhaoBiao'", TextView.class);
        target.tvZiChanDi = Utils.findRequiredViewAsType(source, R.id.tv_zichan_di, "field 'tvZiChanDi'", TextView.class);
        target.tvZhaoBiaoDi = Utils.findRequiredViewAsType(source, R.id.tv_zhaobiao_di, "field 'tvZhaoBiaoDi'", TextView.class);
        target.llGongqiu = Utils.findRequiredViewAsType(source, R.id.ll_gongqiu, "field 'llGongqiu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FourthFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZiChan = null;
        target.tvZhaoBiao = null;
        target.tvZiChanDi = null;
        target.tvZhaoBiaoDi = null;
        target.llGongqiu = null;
    }
}
