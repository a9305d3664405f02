/*
 * Binds the repair-shop activity's one EditText field to the view with id licheng and releases it
 * again. Without a given root view, the window's decor view is searched. unbind clears the field
 * once and throws IllegalStateException if it is called a second time.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class RepairShopActivity_ViewBinding implements Unbinder {
  private RepairShopActivity target;

  public RepairShopActivity_ViewBinding(RepairShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairShopActivity_ViewBinding(RepairShopActivity target, View source) {
    this.target = target;

    target.lichengEdt = Utils.findRequiredViewAsType(source, R.id.licheng, "field 'lichengEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    RepairShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lichengEdt = null;
  }
}
