/*
 * Binds the rescue activity's EditText field to the view with id licheng and releases it. The
 * one-argument constructor searches the decor view of the activity's window. unbind nulls the
 * field and drops its target, so calling it again throws IllegalStateException.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class RescueActivity_ViewBinding implements Unbinder {
  private RescueActivity target;

  public RescueActivity_ViewBinding(RescueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueActivity_ViewBinding(RescueActivity target, View source) {
    this.target = target;

    target.lichengEdt = Utils.findRequiredViewAsType(source, R.id.licheng, "field 'lichengEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    RescueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lichengEdt = null;
  }
}
