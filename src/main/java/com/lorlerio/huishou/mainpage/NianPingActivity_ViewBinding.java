/*
 * Connects NianPingActivity to its layout by assigning the rating bars, text fields and photo grid
 * to the activity's fields. It also sends clicks on the submit and back views to the activity's
 * onClick. The two views with listeners are kept here so that unbind() can detach them, and
 * unbind() may be called only once.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lorlerio.huishou.R;

public class NianPingActivity_ViewBinding implements Unbinder {
  private NianPingActivity target;

  private View view2131230967;

  private View view2131231053;

  public NianPingActivity_ViewBinding(NianPingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has a different type, so layout
   * changes show up as a failure at bind time.
   */
  public NianPingActivity_ViewBinding(final NianPingActivity target, View source) {
    this.target = target;

    View view;
    target.fuwuRatingBar = Utils.findRequiredViewAsType(source, R.id.fuwu_ratingBar, "field 'fuwuRatingBar'", XLHRatingBar.class);
    target.fuwuMsg = Utils.findRequiredViewAsType(source, R.id.fuwu_msg, "field 'fuwuMsg'", EditText.class);
    target.fuwuPics = Utils.findRequiredViewAsType(source, R.id.fuwu_pics, "field 'fuwuPics'", RecyclerView.class);
    target.gaijinRatingBar = Utils.findRequiredViewAsType(source, R.id.gaijin_ratingBar, "field 'gaijinRatingBar'", XLHRatingBar.class);
    target.gaijinGuwen = Utils.findRequiredViewAsType(source, R.id.gaijin_guwen, "field 'gaijinGuwen'", EditText.class);
    // commit_msg and dianping_back get only debounced click handlers, with no activity field;
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.commit_msg, "method 'onClick'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianping_back, "method 'onClick'");
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before releasing the views, so a second unbind() hits the null check and
    // throws.
    NianPingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuwuRatingBar = null;
    target.fuwuMsg = null;
    target.fuwuPics = null;
    target.gaijinRatingBar = null;
    target.gaijinGuwen = null;

    // Removing the listeners drops each view's reference back to the activity.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
