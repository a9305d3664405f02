/*
 * Butter Knife binding for MineOrderDetailsActivity. The constructor finds three views under the
 * given root and assigns them to the activity's fields. unbind clears those fields and the target.
 */
package com.lorlerio.huishou.minepage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

/**
 * Sets the after-sale note box, its submit text and the consult row.
 */
public class MineOrderDetailsActivity_ViewBinding implements Unbinder {
  private MineOrderDetailsActivity target;

  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.shouhouEdt = Utils.findRequiredViewAsType(source, R.id.shouhou_edt, "field 'shouhouEdt'", EditText.class);
    target.commitTxt = Utils.findRequiredViewAsType(source, R.id.commit_txt, "field 'commitTxt'", TextView.class);
    target.zixunRl = Utils.findRequiredViewAsType(source, R.id.zixun_layout, "field 'zixunRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouhouEdt = null;
    target.commitTxt = null;
    target.zixunRl = null;
  }
}
