/*
 * Generated ButterKnife binder for MineSetIngActivity that looks up the two update rows in the
 * window and assigns them to the activity's fields. It routes their clicks to onGengClick through
 * debouncing listeners, which drop rapid repeated taps. unbind clears those fields and listeners
 * and can succeed only once.
 */
package com.lorlerio.huishou.minepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class MineSetIngActivity_ViewBinding implements Unbinder {
    private MineSetIngActivity target;

    /**
     * The bound views are kept so that unbind can detach their listeners.
     */
    private View view7f080060;
    private View view7f08039d;

    @UiThread
    public MineSetIngActivity_ViewBinding(MineSetIngActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSetIngActivity_ViewBinding(final MineSetIngActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from source.
        view = Utils.findRequiredView(source, R.id.banben_rl, "field 'banbenRl' and method 'onGengClick'");
        target.banbenRl = Utils.castView(view, R.id.banben_rl, "field 'banbenRl'", RelativeLayout.class);
        view7f080060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGengClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.neirong_rl, "field 'neirongRl' and method 'onGengClick'");
        target.neirongRl = Utils.castView(view, R.id.neirong_rl, "field 'neirongRl'", RelativeLayout.class);
        view7f08039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGengClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSetIngActivity target = this.target;
        // A second unbind fails here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banbenRl = null;
        target.neirongRl = null;

        view7f080060.setOnClickListener(null);
        view7f080060 = null;
        view7f08039d.setOnClickListener(null);
        view7f08039d = null;
    }
}
