/*
 * Assigns the activity's keyword box, region label and title layout by id, taken either from the
 * window's decor view or from a given root view. If any of them is missing or has the wrong type,
 * the lookup fails at once; unbind clears all three fields.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class GuanJianCiAddActivity_ViewBinding implements Unbinder {
  private GuanJianCiAddActivity target;

  public GuanJianCiAddActivity_ViewBinding(GuanJianCiAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuanJianCiAddActivity_ViewBinding(GuanJianCiAddActivity target, View source) {
    this.target = target;

    target.etGuanjianci = Utils.findRequiredViewAsType(source, R.id.et_guanjianci, "field 'etGuanjianci'", EditText.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuanJianCiAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGuanjianci = null;
    target.tvDiqu = null;
    target.titleLayout = null;
  }
}
