/*
 * Binds TixianActivity's views by id into its fields and sends clicks on the submit view and the
 * back view to the activity's onClick, which dispatches by view id. unbind nulls all six fields,
 * detaches both listeners and throws if it is called again.
 */
package com.lorlerio.huishou.minepage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  /**
   * Submit view, kept so that unbind can remove its listener.
   */
  private View view2131232001;

  /**
   * Back view, kept only for unbind, since the activity has no field for it.
   */
  private View view2131230961;

  public TixianActivity_ViewBinding(TixianActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    target.shouji = Utils.findRequiredViewAsType(source, R.id.shouji, "field 'shouji'", TextView.class);
    target.zongjine = Utils.findRequiredViewAsType(source, R.id.zongjine, "field 'zongjine'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.tixianjine = Utils.findRequiredViewAsType(source, R.id.tixianjine, "field 'tixianjine'", EditText.class);
    target.manti = Utils.findRequiredViewAsType(source, R.id.manti, "field 'manti'", TextView.class);
    // The submit view is both a field and a click source, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.shenqing, "field 'shenqing' and method 'onClick'");
    target.shenqing = Utils.castView(view, R.id.shenqing, "field 'shenqing'", TextView.class);
    view2131232001 = view;
    // The debounced listener drops rapid repeat taps, so one tap cannot send two withdrawal
    // requests back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view only gets a listener; onClick finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.come_back, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouji = null;
    target.zongjine = null;
    target.ketixian = null;
    target.tixianjine = null;
    target.manti = null;
    target.shenqing = null;

    view2131232001.setOnClickListener(null);
    view2131232001 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
