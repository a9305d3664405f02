/*
 * Wires two TextView fields of the order-query activity to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. unbind nulls both fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class QureyYuYueOrderActivity_ViewBinding implements Unbinder {
  private QureyYuYueOrderActivity target;

  public QureyYuYueOrderActivity_ViewBinding(QureyYuYueOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QureyYuYueOrderActivity_ViewBinding(QureyYuYueOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another view type, so the layout
    // must hold both ids.
    target.dinggouTxt = Utils.findRequiredViewAsType(source, R.id.dinggou_txt, "field 'dinggouTxt'", TextView.class);
    target.orderLicheng = Utils.findRequiredViewAsType(source, R.id.order_licheng, "field 'orderLicheng'", TextView.class);
  }

  @Override
  public void unbind() {
    QureyYuYueOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dinggouTxt = null;
    target.orderLicheng = null;
  }
}
