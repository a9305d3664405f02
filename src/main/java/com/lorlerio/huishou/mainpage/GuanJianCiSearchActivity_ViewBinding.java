/*
 * Copies five views of a GuanJianCiSearchActivity layout into the activity's fields, and clears
 * them again on unbind. The constructors look up each view by id under a root view and cast it to
 * its declared type. unbind can run once: it releases the target and nulls every field it set.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class GuanJianCiSearchActivity_ViewBinding implements Unbinder {
    private GuanJianCiSearchActivity target;

    public GuanJianCiSearchActivity_ViewBinding(GuanJianCiSearchActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GuanJianCiSearchActivity_ViewBinding(GuanJianCiSearchActivity target, View source) {
        this.target = target;

        target.tvZiChan = Utils.findRequiredViewAsType(source, R.id.tv_zichan, "field 'tvZiChan'", TextView.class);
        target.tvZhaoBiao = Utils.findRequiredViewAsType(source, R.id.tv_zhaobiao, "field 'tvZhaoBiao'", TextView.class);
        target.tvZiChanDi = Utils.findRequiredViewAsType(source, R.id.tv_zichan_di, "field 'tvZiChanDi'", TextView.class);
        target.tvZhaoBiaoDi = Utils.findRequiredViewAsType(source, R.id.tv_zhaobiao_di, "field 'tvZhaoBiaoDi'", TextView.class);
        target.llGongqiu = Utils.findRequiredViewAsType(source, R.id.ll_gongqiu, "field 'llGongqiu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuanJianCiSearchActivity target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZiChan = null;
        target.tvZhaoBiao = null;
        target.tvZiChanDi = null;
        target.tvZhaoBiaoDi = null;
        target.llGongqiu = null;
    }
}
