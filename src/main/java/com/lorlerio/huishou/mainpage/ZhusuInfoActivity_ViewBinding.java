/*
 * Connects ZhusuInfoActivity's three view fields to views found by id under a root view, and makes
 * the back view call onBackClick. unbind clears those fields and the listener.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class ZhusuInfoActivity_ViewBinding implements Unbinder {
  private ZhusuInfoActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131230961;

  public ZhusuInfoActivity_ViewBinding(ZhusuInfoActivity target) {
    // With only an activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhusuInfoActivity_ViewBinding(final ZhusuInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.come_back, "field 'comeBack' and method 'onBackClick'");
    target.comeBack = Utils.castView(view, R.id.come_back, "field 'comeBack'", RelativeLayout.class);
    view2131230961 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so onBackClick is
    // not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.zhusuRv = Utils.findRequiredViewAsType(source, R.id.zhusu_rv, "field 'zhusuRv'", RecyclerView.class);
    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhusuInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comeBack = null;
    target.zhusuRv = null;
    target.kongLayout = null;

    // Removing the listener drops its reference to the activity.
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
