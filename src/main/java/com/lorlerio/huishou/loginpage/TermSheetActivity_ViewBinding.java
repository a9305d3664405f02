/*
 * ButterKnife binding for TermSheetActivity. It assigns the title field from the R.id.title view,
 * and unbind clears that field once.
 */
package com.lorlerio.huishou.loginpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class TermSheetActivity_ViewBinding implements Unbinder {
  private TermSheetActivity target;

  public TermSheetActivity_ViewBinding(TermSheetActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public TermSheetActivity_ViewBinding(TermSheetActivity target, View source) {
    this.target = target;

    // Throws if R.id.title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title,
        "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TermSheetActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
