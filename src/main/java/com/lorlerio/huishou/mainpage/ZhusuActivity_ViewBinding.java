/*
 * Wires ZhusuActivity to its layout. Each required view is looked up in a source view, cast to the
 * field's type and stored on the activity, and six of them also get click listeners that call back
 * into the activity. The lookups run in the constructor, so the layout must already be set and
 * must contain every id. A missing id or a view of the wrong class makes construction throw, with
 * the quoted field name in the message. The six listener views are kept in fields only so that
 * unbind can detach them, and unbind may run once per binding.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

/**
 * Binds ZhusuActivity's views by id, routes clicks on tijiao_txt, shijian_txt, zhusu_cb,
 * tingche_cb and zhu_dianhua to target.onClick, and clicks on come_back_rl to target.onBackClick.
 */
public class ZhusuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ZhusuActivity target;

  /**
   * The come_back_rl view, kept so unbind can remove its listener; the view fields below hold
   * zhu_dianhua, zhusu_cb, tingche_cb, shijian_txt and tijiao_txt in the same way.
   */
  private View view2130706624;

  private View view2130707536;

  private View view2130707544;

  private View view2130707311;

  private View view2130707255;

  private View view2130707307;

  public ZhusuActivity_ViewBinding(ZhusuActivity target) {
    // Uses the decor view as the source, so any id anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ZhusuActivity_ViewBinding(final ZhusuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.come_back_rl, "field 'comeBack' and method 'onBackClick'");
    target.comeBack = Utils.castView(view, R.id.come_back_rl, "field 'comeBack'", RelativeLayout.class);
    view2130706624 = view;
    // The listener captures the target parameter, not the field, so nulling the field in unbind
    // does not release it; only removing the listener from the view does.
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so two taps in
    // the same frame call back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.zhuPic = Utils.findRequiredViewAsType(source, R.id.zhu_pic, "field 'zhuPic'", ImageView.class);
    target.zhuDianming = Utils.findRequiredViewAsType(source, R.id.zhu_dianming, "field 'zhuDianming'", TextView.class);
    target.zhuDizhi = Utils.findRequiredViewAsType(source, R.id.zhu_dizhi, "field 'zhuDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhu_dianhua, "field 'zhuDianhua' and method 'onClick'");
    target.zhuDianhua = Utils.castView(view, R.id.zhu_dianhua, "field 'zhuDianhua'", TextView.class);
    view2130707536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's onClick can branch on its id; the checkbox and
        // text listeners below do the same.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhusu_cb, "field 'zhusuCb' and method 'onClick'");
    target.zhusuCb = Utils.castView(view, R.id.zhusu_cb, "field 'zhusuCb'", CheckBox.class);
    view2130707544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tingche_cb, "field 'tingcheCb' and method 'onClick'");
    target.tingcheCb = Utils.castView(view, R.id.tingche_cb, "field 'tingcheCb'", CheckBox.class);
    view2130707311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.juwoZuijin = Utils.findRequiredViewAsType(source, R.id.ju_wo_zuijin, "field 'juwoZuijin'", TextView.class);
    target.beizhuEdt = Utils.findRequiredViewAsType(source, R.id.beizhu_edt, "field 'beizhuEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao_txt, "field 'tijiaoTxt' and method 'onClick'");
    target.tijiaoTxt = Utils.castView(view, R.id.tijiao_txt, "field 'tijiaoTxt'", TextView.class);
    view2130707307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhusuDal = Utils.findRequiredViewAsType(source, R.id.zhusu_dal, "field 'zhusuDal'", TextView.class);
    target.tingcheDal = Utils.findRequiredViewAsType(source, R.id.tingche_dal, "field 'tingcheDal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shijian_txt, "field 'shijianTxt' and method 'onClick'");
    target.shijianTxt = Utils.castView(view, R.id.shijian_txt, "field 'shijianTxt'", TextView.class);
    view2130707255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhusuRvXi = Utils.findRequiredViewAsType(source, R.id.zhusu_rv_xi, "field 'zhusuRvXi'", RecyclerView.class);
    target.tingcheRvXi = Utils.findRequiredViewAsType(source, R.id.tingche_rv_xi, "field 'tingcheRvXi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhusuActivity target = this.target;
    // A second unbind fails here instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above catches any later call.
    this.target = null;

    // Drops the activity's references to its views; any use of these fields after unbind gets
    // null.
    target.comeBack = null;
    target.zhuPic = null;
    target.zhuDianming = null;
    target.zhuDizhi = null;
    target.zhuDianhua = null;
    target.zhusuCb = null;
    target.tingcheCb = null;
    target.juwoZuijin = null;
    target.beizhuEdt = null;
    target.tijiaoTxt = null;
    target.zhusuDal = null;
    target.tingcheDal = null;
    target.shijianTxt = null;
    target.zhusuRvXi = null;
    target.tingcheRvXi = null;

    // Removing each listener releases the captured activity from the view; each view field is then
    // nulled so the binding holds no views.
    view2130706624.setOnClickListener(null);
    view2130706624 = null;
    view2130707536.setOnClickListener(null);
    view2130707536 = null;
    view2130707544.setOnClickListener(null);
    view2130707544 = null;
    view2130707311.setOnClickListener(null);
    view2130707311 = null;
    view2130707255.setOnClickListener(null);
    view2130707255 = null;
    view2130707307.setOnClickListener(null);
    view2130707307 = null;
  }
}
