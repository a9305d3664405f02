/*
 * Binds ZaixianActivity's views by id and wires its clicks. Each lookup is required and throws if
 * the id is missing from the source view. unbind nulls the activity's fields and removes both
 * listeners, and works only once per binding.
 */
package com.lorlerio.huishou.minepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class ZaixianActivity_ViewBinding implements Unbinder {
  private ZaixianActivity target;

  private View walletBackView;

  private View chongzhiView;

  public ZaixianActivity_ViewBinding(ZaixianActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZaixianActivity_ViewBinding(final ZaixianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wallet_back, "field 'walletBack' and method 'onClick'");
    target.walletBack = Utils.castView(view, R.id.wallet_back, "field 'walletBack'", RelativeLayout.class);
    walletBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zaiDatas = Utils.findRequiredViewAsType(source, R.id.zai_datas, "field 'zaiDatas'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi', method 'onChong', and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onChong runs before onClick; onClick has no case for chongzhi, so only onChong acts.
        target.onChong();
        target.onClick(p0);
      }
    });
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", WebView.class);
  }

  @Override
  public void unbind() {
    ZaixianActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBack = null;
    target.zaiDatas = null;
    target.chongzhi = null;
    target.detail = null;

    walletBackView.setOnClickListener(null);
    walletBackView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
  }
}
