/*
 * Looks up the two views of a GXNRActivity layout by id and stores them in the activity's
 * package-private fields. It also routes clicks on the back view to the activity's onClick, and
 * unbind reverses all of it exactly once.
 */
package com.lorlerio.huishou.minepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class GXNRActivity_ViewBinding implements Unbinder {
  private GXNRActivity target;

  private View setBackView;

  public GXNRActivity_ViewBinding(GXNRActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GXNRActivity_ViewBinding(final GXNRActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_back, "field 'setBack' and method 'onClick'");
    target.setBack = Utils.castView(view, R.id.set_back, "field 'setBack'", RelativeLayout.class);
    setBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailInfo = Utils.findRequiredViewAsType(source, R.id.detail_info, "field 'detailInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    GXNRActivity target = this.target;
    // A second unbind fails here instead of going on to touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setBack = null;
    target.detailInfo = null;

    setBackView.setOnClickListener(null);
    setBackView = null;
  }
}
