/*
 * Connects FenXiangActivity's grid and empty-layout fields, and its come_back click, to views in a
 * layout, and undoes all of it in unbind.
 */
package com.lorlerio.huishou.minepage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class FenXiangActivity_ViewBinding implements Unbinder {
  private FenXiangActivity target;

  private View view2131230961;

  @UiThread
  public FenXiangActivity_ViewBinding(FenXiangActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiangActivity_ViewBinding(final FenXiangActivity target, View source) {
    this.target = target;

    View view;
    target.fenxiangRv = Utils.findRequiredViewAsType(source, R.id.fenxiang_rv, "field 'fenxiangRv'", RecyclerView.class);
    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.come_back, "method 'onClick'");
    view2131230961 = view;
    // Clicks pass through the debouncing listener and reach the activity's onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenXiangActivity target = this.target;
    // unbind works only once; a second call throws because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenxiangRv = null;
    target.kongLayout = null;

    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
