/*
 * Binds the five views of the password change layout into a GaimiActivity and forwards clicks on
 * the back and confirm views to its onClick. The clickable views are also held here so unbind can
 * remove their listeners, after which this binding cannot be reused.
 */
package com.lorlerio.huishou.minepage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class GaimiActivity_ViewBinding implements Unbinder {
  private GaimiActivity target;

  private View walletBackView;

  private View quedingView;

  public GaimiActivity_ViewBinding(GaimiActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GaimiActivity_ViewBinding(final GaimiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, and
    // castView does the same if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.wallet_back, "field 'walletBack' and method 'onClick'");
    target.walletBack = Utils.castView(view, R.id.wallet_back, "field 'walletBack'", RelativeLayout.class);
    walletBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiumima = Utils.findRequiredViewAsType(source, R.id.jiumima, "field 'jiumima'", EditText.class);
    target.xinmima = Utils.findRequiredViewAsType(source, R.id.xinmima, "field 'xinmima'", EditText.class);
    target.quemima = Utils.findRequiredViewAsType(source, R.id.quemima, "field 'quemima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    // Debounced, so a quick double tap on confirm triggers one onClick instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GaimiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBack = null;
    target.jiumima = null;
    target.xinmima = null;
    target.quemima = null;
    target.queding = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    walletBackView.setOnClickListener(null);
    walletBackView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
