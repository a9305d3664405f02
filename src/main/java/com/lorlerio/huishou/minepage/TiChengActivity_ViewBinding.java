/*
 * Binds TiChengActivity's views by id into its fields and sends clicks on the category bar and the
 * back view to the activity's onClick, which tells them apart by view id. unbind clears every
 * field and detaches both listeners, and it may run only once.
 */
package com.lorlerio.huishou.minepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class TiChengActivity_ViewBinding implements Unbinder {
  private TiChengActivity target;

  /**
   * Category bar view, kept so that unbind can remove its click listener.
   */
  private View view2131231524;

  /**
   * Back view, kept only for unbind, because the activity has no field for it.
   */
  private View view2131230961;

  public TiChengActivity_ViewBinding(TiChengActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TiChengActivity_ViewBinding(final TiChengActivity target, View source) {
    this.target = target;

    View view;
    target.tichengRv = Utils.findRequiredViewAsType(source, R.id.ticheng_rv, "field 'tichengRv'", RecyclerView.class);
    // The category bar is both a field and a click source, so it is looked up once as a View and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.leibie, "field 'leibie' and method 'onClick'");
    target.leibie = Utils.castView(view, R.id.leibie, "field 'leibie'", LinearLayout.class);
    view2131231524 = view;
    // The debounced listener drops rapid repeat taps before passing the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leibieTxt = Utils.findRequiredViewAsType(source, R.id.leibie_txt, "field 'leibieTxt'", TextView.class);
    target.weitixian = Utils.findRequiredViewAsType(source, R.id.weitixian, "field 'weitixian'", TextView.class);
    target.zongticheng = Utils.findRequiredViewAsType(source, R.id.zongticheng, "field 'zongticheng'", TextView.class);
    target.yitixian = Utils.findRequiredViewAsType(source, R.id.yitixian, "field 'yitixian'", TextView.class);
    // The back view is bound only for its click; onClick finishes the activity when it sees this
    // id.
    view = Utils.findRequiredView(source, R.id.come_back, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiChengActivity target = this.target;
    // Throws on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tichengRv = null;
    target.leibie = null;
    target.leibieTxt = null;
    target.weitixian = null;
    target.zongticheng = null;
    target.yitixian = null;

    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
