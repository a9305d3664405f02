/*
 * Connects NianlieActivity's annotated fields and click handler to views in its layout, and
 * releases them again in unbind. The constructor looks up each required view by id and casts it to
 * the field type. It also gives come_back a debouncing click listener that forwards to
 * target.onClick. unbind clears the fields and the listener, and a second call throws because
 * target is already null.
 */
package com.lorlerio.huishou.mainpage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class NianlieActivity_ViewBinding implements Unbinder {
    private NianlieActivity target;
    private View view2131230961;

    @UiThread
    public NianlieActivity_ViewBinding(NianlieActivity target) {
        // The decor view is used as the search root, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NianlieActivity_ViewBinding(final NianlieActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.come_back, "field 'comeBack' and method 'onClick'");
        target.comeBack = Utils.castView(view, R.id.come_back, "field 'comeBack'", RelativeLayout.class);
        // Keeping the clicked view lets unbind remove its listener after the field on the target
        // has been cleared.
        view2131230961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nianDatas = Utils.findRequiredViewAsType(source, R.id.nian_datas, "field 'nianDatas'", RecyclerView.class);
        target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NianlieActivity target = this.target;
        // A cleared target marks the binding as already released, which makes repeated unbind
        // calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comeBack = null;
        target.nianDatas = null;
        target.kongLayout = null;

        view2131230961.setOnClickListener(null);
        view2131230961 = null;
    }
}
