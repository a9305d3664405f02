/*
 * Binds FenXiaoActivity's QR image field and attaches debounced click listeners to six views. All
 * six forward to the activity's onClick, which tells them apart by view id. Each listener view is
 * kept in its own field so unbind can detach it later.
 */
package com.lorlerio.huishou.minepage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class FenXiaoActivity_ViewBinding implements Unbinder {
  private FenXiaoActivity target;

  /**
   * There is one field per clicked view; each is set in the constructor and cleared in unbind.
   */
  private View view2131230961;

  private View view2131231143;

  private View view2131231142;

  private View view2131232108;

  private View view2131232135;

  private View view2131231470;

  @UiThread
  public FenXiaoActivity_ViewBinding(FenXiaoActivity target) {
    // Looks up views from the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiaoActivity_ViewBinding(final FenXiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not an ImageView.
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.come_back, "method 'onClick'");
    view2131230961 = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onClick'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fensi, "method 'onClick'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticheng, "method 'onClick'");
    view2131232108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    view2131232135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jilu, "method 'onClick'");
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenXiaoActivity target = this.target;
    // Throws if unbind is called a second time, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erweima = null;

    // Detaching each listener drops the anonymous listener that still refers to the activity.
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131232108.setOnClickListener(null);
    view2131232108 = null;
    view2131232135.setOnClickListener(null);
    view2131232135 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
  }
}
