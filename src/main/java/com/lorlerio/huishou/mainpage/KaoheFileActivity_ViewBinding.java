/*
 * Binds the back-button layout and the file list of KaoheFileActivity to its fields and releases
 * them, using the same required-lookup and single-unbind rules as the publish screen's binder. The
 * window-based constructor searches the decor view, so it works only after the activity's layout
 * has been inflated.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class KaoheFileActivity_ViewBinding implements Unbinder {
  private KaoheFileActivity target;

  public KaoheFileActivity_ViewBinding(KaoheFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoheFileActivity_ViewBinding(KaoheFileActivity target, View source) {
    this.target = target;

    target.comeBack = Utils.findRequiredViewAsType(source, R.id.come_back, "field 'comeBack'", RelativeLayout.class);
    target.wenjianRv = Utils.findRequiredViewAsType(source, R.id.wenjian_rv, "field 'wenjianRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KaoheFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comeBack = null;
    target.wenjianRv = null;
  }
}
