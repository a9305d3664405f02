/*
 * Connects AddNewCarActivity to its views: it looks up the required riqi_rl layout and riqi_txt
 * text view under a root view, stores them in the activity's fields, and sends debounced clicks on
 * the layout to onCarRiqiClick. unbind reverses every step and may run only once per binding.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class AddNewCarActivity_ViewBinding implements Unbinder {
  private AddNewCarActivity target;

  /**
   * Keeps the clicked layout so unbind can detach its listener after the activity's own field has
   * been set to null.
   */
  private View view2131231868;

  public AddNewCarActivity_ViewBinding(AddNewCarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewCarActivity_ViewBinding(final AddNewCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.riqi_rl, "field 'riqiRl' and method 'onCarRiqiClick'");
    target.riqiRl = Utils.castView(view, R.id.riqi_rl, "field 'riqiRl'", RelativeLayout.class);
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarRiqiClick();
      }
    });
    target.riqiTxt = Utils.findRequiredViewAsType(source, R.id.riqi_txt, "field 'riqiTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewCarActivity target = this.target;
    // Setting target to null below is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riqiRl = null;
    target.riqiTxt = null;

    view2131231868.setOnClickListener(null);
    view2131231868 = null;
  }
}
