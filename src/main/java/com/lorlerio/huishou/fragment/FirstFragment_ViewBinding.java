/*
 * Fills the fragment's four view fields from the inflated layout in the constructor and clears
 * them again in unbind. A binding can be unbound only once.
 */
package com.lorlerio.huishou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Sets the two refresh layouts and the two lists of the home feed.
 */
public class FirstFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FirstFragment target;

    public FirstFragment_ViewBinding(FirstFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the given field if the id is missing from the
        // layout or the view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.refreshLayoutzhipinchang = Utils.findRequiredViewAsType(source, R.id.refreshLayoutzhipinchang, "field 'refreshLayoutzhipinchang'", SmartRefreshLayout.class);
        target.rvZichanchuzhi = Utils.findRequiredViewAsType(source, R.id.rv_zichanchuzhi, "field 'rvZichanchuzhi'", RecyclerView.class);
        target.rvZhiPinChang = Utils.findRequiredViewAsType(source, R.id.rv_zhipinchang, "field 'rvZhiPinChang'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FirstFragment target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the fragment holds no views once its layout is gone.
        target.refreshLayout = null;
        target.refreshLayoutzhipinchang = null;
        target.rvZichanchuzhi = null;
        target.rvZhiPinChang = null;
    }
}
