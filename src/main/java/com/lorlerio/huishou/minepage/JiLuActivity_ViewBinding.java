/*
 * Binds JiLuActivity's views by id from a root view, which is the window's decor view when none is
 * given. It assigns the activity's fields and routes clicks on come_back to the activity's onClick
 * through a debouncing listener. unbind reverses all of it, and a second call throws.
 */
package com.lorlerio.huishou.minepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class JiLuActivity_ViewBinding implements Unbinder {
  private JiLuActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's fields are nulled.
   */
  private View view2131230961;

  @UiThread
  public JiLuActivity_ViewBinding(JiLuActivity target) {
    // Searches the whole window, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiLuActivity_ViewBinding(final JiLuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.come_back, "field 'comeBack' and method 'onClick'");
    target.comeBack = Utils.castView(view, R.id.come_back, "field 'comeBack'", RelativeLayout.class);
    view2131230961 = view;
    // The debouncing listener ignores clicks that come in too quickly after one another, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tixianTab = Utils.findRequiredViewAsType(source, R.id.tixian_tab, "field 'tixianTab'", TabLayout.class);
    target.tixianRv = Utils.findRequiredViewAsType(source, R.id.tixian_rv, "field 'tixianRv'", RecyclerView.class);
    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiLuActivity target = this.target;
    // A null target means unbind already ran. Calling it twice fails here rather than on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comeBack = null;
    target.tixianTab = null;
    target.tixianRv = null;
    target.kongLayout = null;

    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
