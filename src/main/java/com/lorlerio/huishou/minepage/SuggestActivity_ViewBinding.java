/*
 * Wires a SuggestActivity to its layout. The constructor looks up the banner and the web view into
 * the activity's fields and puts a debounced click handler on the back view that calls
 * onBackClick. unbind reverses both steps, clearing the fields and removing the listener.
 */
package com.lorlerio.huishou.minepage;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;
import com.stx.xhb.xbanner.XBanner;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Keeps the back view so that unbind can detach its listener; it stays set until unbind clears
   * it.
   */
  private View view2131231747;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.bannerSuggest = Utils.findRequiredViewAsType(source, R.id.banner_suggest, "field 'bannerSuggest'", XBanner.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.part_back, "method 'onBackClick'");
    view2131231747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerSuggest = null;
    target.detail = null;

    view2131231747.setOnClickListener(null);
    view2131231747 = null;
  }
}
