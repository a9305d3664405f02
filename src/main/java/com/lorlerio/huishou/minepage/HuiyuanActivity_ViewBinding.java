/*
 * Binds the back button, tab bar, fan list and empty-state layout of the fans screen into a
 * HuiyuanActivity. Only the back view gets a click listener, which forwards to the activity's
 * onClick. unbind clears the four fields and that listener, and may be called once.
 */
package com.lorlerio.huishou.minepage;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class HuiyuanActivity_ViewBinding implements Unbinder {
  private HuiyuanActivity target;

  private View comeBackView;

  public HuiyuanActivity_ViewBinding(HuiyuanActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuiyuanActivity_ViewBinding(final HuiyuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.come_back, "field 'comeBack' and method 'onClick'");
    target.comeBack = Utils.castView(view, R.id.come_back, "field 'comeBack'", RelativeLayout.class);
    comeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.huiyuanTab = Utils.findRequiredViewAsType(source, R.id.huiyuan_tab, "field 'huiyuanTab'", TabLayout.class);
    target.huiyuanRv = Utils.findRequiredViewAsType(source, R.id.huiyuan_rv, "field 'huiyuanRv'", RecyclerView.class);
    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HuiyuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comeBack = null;
    target.huiyuanTab = null;
    target.huiyuanRv = null;
    target.kongLayout = null;

    // Detaching the listener drops its reference to the activity.
    comeBackView.setOnClickListener(null);
    comeBackView = null;
  }
}
