/*
 * Binds the six views of the bank card change layout into a GaikaActivity. Clicks on the back and
 * confirm views go to the activity's single onClick, which tells them apart by id. Only the two
 * clickable views are kept here, because unbind must detach their listeners.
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

public class GaikaActivity_ViewBinding implements Unbinder {
  private GaikaActivity target;

  private View walletBackView;

  private View quedingView;

  public GaikaActivity_ViewBinding(GaikaActivity target) {
    // Searches from the window's decor view, so call this only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public GaikaActivity_ViewBinding(final GaikaActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the layout lacks the id;
    // castView throws the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.wallet_back, "field 'walletBack' and method 'onClick'");
    target.walletBack = Utils.castView(view, R.id.wallet_back, "field 'walletBack'", RelativeLayout.class);
    walletBackView = view;
    // The debouncing listener drops clicks that arrive before an earlier one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiukahao = Utils.findRequiredViewAsType(source, R.id.jiukahao, "field 'jiukahao'", TextView.class);
    target.kahao = Utils.findRequiredViewAsType(source, R.id.kahao, "field 'kahao'", TextView.class);
    target.xinkahao = Utils.findRequiredViewAsType(source, R.id.xinkahao, "field 'xinkahao'", EditText.class);
    target.quekahao = Utils.findRequiredViewAsType(source, R.id.quekahao, "field 'quekahao'", EditText.class);
  }

  @Override
  public void unbind() {
    GaikaActivity target = this.target;
    // Unbinding twice is rejected rather than treated as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBack = null;
    target.queding = null;
    target.jiukahao = null;
    target.kahao = null;
    target.xinkahao = null;
    target.quekahao = null;

    walletBackView.setOnClickListener(null);
    walletBackView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
