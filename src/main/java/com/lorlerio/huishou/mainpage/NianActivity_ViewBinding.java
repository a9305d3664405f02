/*
 * Connects the NianActivity screen to its layout: the two-argument constructor looks up every view
 * by resource id, stores each one in the matching field of the activity, and attaches click
 * handlers to four of them. The one-argument constructor reads the views from the activity
 * window's decor view, so it can only be used once the content view has been set. The four views
 * that get listeners are also kept in this object's own fields so that unbind() can detach their
 * listeners later. unbind() nulls the activity's fields and may be called once per binding.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class NianActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private NianActivity target;

  /**
   * These four fields hold the views that received click listeners, so unbind() can remove each
   * listener without looking the view up again.
   */
  private View view2131230961;

  private View view2131231798;

  private View view2131230938;

  private View view2131231826;

  /**
   * Uses the window's decor view as the root, so every id below must be somewhere in the
   * activity's view tree.
   */
  public NianActivity_ViewBinding(NianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so a layout change that drops any of these ids fails here at bind time rather than later.
   */
  public NianActivity_ViewBinding(final NianActivity target, View source) {
    this.target = target;

    View view;
    target.chezhuming = Utils.findRequiredViewAsType(source, R.id.chezhuming, "field 'chezhuming'", TextView.class);
    target.kehudian = Utils.findRequiredViewAsType(source, R.id.kehudian, "field 'kehudian'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    // pinpai is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.pinpai, "field 'pinpai' and method 'onClick'");
    target.pinpai = Utils.castView(view, R.id.pinpai, "field 'pinpai'", TextView.class);
    view2131231798 = view;
    // The debouncing listener drops clicks that arrive too close together, which guards against
    // double taps; every bound click ends in the activity's shared onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chexing, "field 'chexing' and method 'onClick'");
    target.chexing = Utils.castView(view, R.id.chexing, "field 'chexing'", TextView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to nianzhuanke are display-only fields with no listener, so unbind()
    // only nulls them.
    target.chepai = Utils.findRequiredViewAsType(source, R.id.chepai, "field 'chepai'", TextView.class);
    target.chenianxian = Utils.findRequiredViewAsType(source, R.id.chenianxian, "field 'chenianxian'", TextView.class);
    target.fuzeming = Utils.findRequiredViewAsType(source, R.id.fuzeming, "field 'fuzeming'", TextView.class);
    target.fuzedian = Utils.findRequiredViewAsType(source, R.id.fuzedian, "field 'fuzedian'", TextView.class);
    target.chexingri = Utils.findRequiredViewAsType(source, R.id.chexingri, "field 'chexingri'", TextView.class);
    target.chexingshi = Utils.findRequiredViewAsType(source, R.id.chexingshi, "field 'chexingshi'", TextView.class);
    target.guaxingri = Utils.findRequiredViewAsType(source, R.id.guaxingri, "field 'guaxingri'", TextView.class);
    target.guaxingshi = Utils.findRequiredViewAsType(source, R.id.guaxingshi, "field 'guaxingshi'", TextView.class);
    target.cheyingri = Utils.findRequiredViewAsType(source, R.id.cheyingri, "field 'cheyingri'", TextView.class);
    target.cheyingshi = Utils.findRequiredViewAsType(source, R.id.cheyingshi, "field 'cheyingshi'", TextView.class);
    target.guayingri = Utils.findRequiredViewAsType(source, R.id.guayingri, "field 'guayingri'", TextView.class);
    target.guayingshi = Utils.findRequiredViewAsType(source, R.id.guayingshi, "field 'guayingshi'", TextView.class);
    target.cheqiangri = Utils.findRequiredViewAsType(source, R.id.cheqiangri, "field 'cheqiangri'", TextView.class);
    target.chebaoshi = Utils.findRequiredViewAsType(source, R.id.chebaoshi, "field 'chebaoshi'", TextView.class);
    target.guaqiangri = Utils.findRequiredViewAsType(source, R.id.guaqiangri, "field 'guaqiangri'", TextView.class);
    target.guabaoshi = Utils.findRequiredViewAsType(source, R.id.guabaoshi, "field 'guabaoshi'", TextView.class);
    target.cheshangri = Utils.findRequiredViewAsType(source, R.id.cheshangri, "field 'cheshangri'", TextView.class);
    target.cheshangshi = Utils.findRequiredViewAsType(source, R.id.cheshangshi, "field 'cheshangshi'", TextView.class);
    target.guashangri = Utils.findRequiredViewAsType(source, R.id.guashangri, "field 'guashangri'", TextView.class);
    target.guashangshi = Utils.findRequiredViewAsType(source, R.id.guashangshi, "field 'guashangshi'", TextView.class);
    target.chechaori = Utils.findRequiredViewAsType(source, R.id.chechaori, "field 'chechaori'", TextView.class);
    target.chechaoshi = Utils.findRequiredViewAsType(source, R.id.chechaoshi, "field 'chechaoshi'", TextView.class);
    target.guachaori = Utils.findRequiredViewAsType(source, R.id.guachaori, "field 'guachaori'", TextView.class);
    target.guachaoshi = Utils.findRequiredViewAsType(source, R.id.guachaoshi, "field 'guachaoshi'", TextView.class);
    target.cheguansuo = Utils.findRequiredViewAsType(source, R.id.cheguansuo, "field 'cheguansuo'", TextView.class);
    target.houtai = Utils.findRequiredViewAsType(source, R.id.houtai, "field 'houtai'", TextView.class);
    target.guapaizhuan = Utils.findRequiredViewAsType(source, R.id.guapaizhuan, "field 'guapaizhuan'", TextView.class);
    target.luru = Utils.findRequiredViewAsType(source, R.id.luru, "field 'luru'", TextView.class);
    target.banlishi = Utils.findRequiredViewAsType(source, R.id.banlishi, "field 'banlishi'", TextView.class);
    target.nianshenche = Utils.findRequiredViewAsType(source, R.id.nianshenche, "field 'nianshenche'", TextView.class);
    target.nianzhuanke = Utils.findRequiredViewAsType(source, R.id.nianzhuanke, "field 'nianzhuanke'", TextView.class);
    // queding follows the same pattern as pinpai and chexing: the field is stored and clicks go to
    // onClick.
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // come_back gets only a click handler and no field in the activity, so unbind() has just its
    // listener to remove.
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
    // The target is copied into a local and the field cleared before the views are released, so a
    // repeated call fails on the null check instead of clearing the views twice.
    NianActivity target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set, so the activity no longer holds onto its
    // views after unbinding.
    target.chezhuming = null;
    target.kehudian = null;
    target.dizhi = null;
    target.pinpai = null;
    target.chexing = null;
    target.chepai = null;
    target.chenianxian = null;
    target.fuzeming = null;
    target.fuzedian = null;
    target.chexingri = null;
    target.chexingshi = null;
    target.guaxingri = null;
    target.guaxingshi = null;
    target.cheyingri = null;
    target.cheyingshi = null;
    target.guayingri = null;
    target.guayingshi = null;
    target.cheqiangri = null;
    target.chebaoshi = null;
    target.guaqiangri = null;
    target.guabaoshi = null;
    target.cheshangri = null;
    target.cheshangshi = null;
    target.guashangri = null;
    target.guashangshi = null;
    target.chechaori = null;
    target.chechaoshi = null;
    target.guachaori = null;
    target.guachaoshi = null;
    target.cheguansuo = null;
    target.houtai = null;
    target.guapaizhuan = null;
    target.luru = null;
    target.banlishi = null;
    target.nianshenche = null;
    target.nianzhuanke = null;
    target.queding = null;

    // Detaching the listeners breaks the path from each view back to the activity through the
    // anonymous listener, and then the stored view is dropped.
    view2131231798.setOnClickListener(null);
    view2131231798 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
