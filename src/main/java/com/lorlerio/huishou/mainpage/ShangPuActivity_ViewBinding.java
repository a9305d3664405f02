/*
 * Copies each @BindView view of ShangPuActivity into its field, and clears them again on unbind.
 * The constructor looks up every id in the source view with a required, typed lookup. unbind then
 * nulls the same fields and drops its own reference to the activity.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class ShangPuActivity_ViewBinding implements Unbinder {
  private ShangPuActivity target;

  /**
   * Uses the window's decor view, so the activity's content must be set before ButterKnife.bind is
   * called.
   */
  public ShangPuActivity_ViewBinding(ShangPuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangPuActivity_ViewBinding(ShangPuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.rlJianjie = Utils.findRequiredViewAsType(source, R.id.rl_jianjie, "field 'rlJianjie'", RelativeLayout.class);
    target.rlGongqiu = Utils.findRequiredViewAsType(source, R.id.rl_gongqiu, "field 'rlGongqiu'", RelativeLayout.class);
    target.llJianjie = Utils.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'llJianjie'", LinearLayout.class);
    target.llGongqiu = Utils.findRequiredViewAsType(source, R.id.ll_gongqiu, "field 'llGongqiu'", LinearLayout.class);
    target.tvJianjieTop = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_top, "field 'tvJianjieTop'", TextView.class);
    target.tvGongqiuTop = Utils.findRequiredViewAsType(source, R.id.tv_gongqiu_top, "field 'tvGongqiuTop'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.years = Utils.findRequiredViewAsType(source, R.id.years, "field 'years'", TextView.class);
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    target.jingyingmoshi = Utils.findRequiredViewAsType(source, R.id.jingyingmoshi, "field 'jingyingmoshi'", TextView.class);
    target.zhuying = Utils.findRequiredViewAsType(source, R.id.zhuying, "field 'zhuying'", TextView.class);
    target.lianxiren = Utils.findRequiredViewAsType(source, R.id.lianxiren, "field 'lianxiren'", TextView.class);
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
  }

  @Override
  public void unbind() {
    ShangPuActivity target = this.target;
    // A second unbind throws. The target reference is cleared first, so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared; tv_title and the views found by hand in initView are left
    // as they are.
    target.rlJianjie = null;
    target.rlGongqiu = null;
    target.llJianjie = null;
    target.llGongqiu = null;
    target.tvJianjieTop = null;
    target.tvGongqiuTop = null;
    target.jianjie = null;
    target.years = null;
    target.hangye = null;
    target.jingyingmoshi = null;
    target.zhuying = null;
    target.lianxiren = null;
    target.shoujihao = null;
    target.dianhua = null;
    target.dizhi = null;
    target.email = null;
  }
}
