/*
 * Connects WxshareActivity's WebView field and click handler to views found in a source view. The
 * constructor looks up each id and throws if one is missing or has the wrong type. It routes
 * clicks on both wallet_back and fenxiang to target.onClick, which tells them apart by view id.
 * unbind undoes this once; a second call throws IllegalStateException.
 */
package com.lorlerio.huishou.mainpage;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class WxshareActivity_ViewBinding implements Unbinder {
  private WxshareActivity target;

  private View view2131232339;

  private View view2131231143;

  @UiThread
  public WxshareActivity_ViewBinding(WxshareActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxshareActivity_ViewBinding(final WxshareActivity target, View source) {
    this.target = target;

    View view;
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.wallet_back, "method 'onClick'");
    view2131232339 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onClick'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxshareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;

    // Detaching the listeners drops the views' references back to the activity, which stops
    // further clicks from reaching it.
    view2131232339.setOnClickListener(null);
    view2131232339 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
  }
}
