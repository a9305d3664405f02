/*
 * Binds ZengpinActivity's RecyclerView and kongLayout fields by id and sends clicks on the
 * work_back view to onBackClick through a debouncing listener. The constructor throws if any id is
 * missing or has the wrong type. unbind clears the fields and the listener and may be called only
 * once.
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

public class ZengpinActivity_ViewBinding implements Unbinder {
  private ZengpinActivity target;

  private View view2131232362;

  @UiThread
  public ZengpinActivity_ViewBinding(ZengpinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZengpinActivity_ViewBinding(final ZengpinActivity target, View source) {
    this.target = target;

    View view;
    target.zengpinDatas = Utils.findRequiredViewAsType(source, R.id.zengpin_datas, "field 'zengpinDatas'", RecyclerView.class);
    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.work_back, "method 'onBackClick'");
    // The clicked view is kept in view2131232362 so that unbind can detach its listener.
    view2131232362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZengpinActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zengpinDatas = null;
    target.kongLayout = null;

    view2131232362.setOnClickListener(null);
    view2131232362 = null;
  }
}
