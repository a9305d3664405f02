/*
 * Assigns each of XinWeiguiActivity's fourteen bound view fields from the source view by id and
 * checks each view's type. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another type, so the layout must contain every id listed. No click listeners are attached here,
 * so unbind only has to clear the fields. Binding and unbinding go as a pair: bind through a
 * constructor, then call unbind at most once.
 */
package com.lorlerio.huishou.mainpage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class XinWeiguiActivity_ViewBinding implements Unbinder {
  private XinWeiguiActivity target;

  @UiThread
  public XinWeiguiActivity_ViewBinding(XinWeiguiActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinWeiguiActivity_ViewBinding(XinWeiguiActivity target, View source) {
    // target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    target.comeBack = Utils.findRequiredViewAsType(source, R.id.come_back, "field 'comeBack'", RelativeLayout.class);
    target.xianggmu = Utils.findRequiredViewAsType(source, R.id.xianggmu, "field 'xianggmu'", EditText.class);
    target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", EditText.class);
    target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", TextView.class);
    target.gongsiRl = Utils.findRequiredViewAsType(source, R.id.gongsi_rl, "field 'gongsiRl'", RelativeLayout.class);
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
    target.bumenRl = Utils.findRequiredViewAsType(source, R.id.bumen_rl, "field 'bumenRl'", RelativeLayout.class);
    target.kaoheren = Utils.findRequiredViewAsType(source, R.id.kaoheren, "field 'kaoheren'", TextView.class);
    target.kaoheRl = Utils.findRequiredViewAsType(source, R.id.kaohe_rl, "field 'kaoheRl'", RelativeLayout.class);
    target.kaohejin = Utils.findRequiredViewAsType(source, R.id.kaohejin, "field 'kaohejin'", EditText.class);
    target.jiancharen = Utils.findRequiredViewAsType(source, R.id.jiancharen, "field 'jiancharen'", EditText.class);
    target.weipichun = Utils.findRequiredViewAsType(source, R.id.weipichun, "field 'weipichun'", CheckBox.class);
    target.yipizhun = Utils.findRequiredViewAsType(source, R.id.yipizhun, "field 'yipizhun'", CheckBox.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    XinWeiguiActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the view fields in XinWeiguiActivity throws
    // NullPointerException until it is bound again.
    target.comeBack = null;
    target.xianggmu = null;
    target.neirong = null;
    target.gongsi = null;
    target.gongsiRl = null;
    target.bumen = null;
    target.bumenRl = null;
    target.kaoheren = null;
    target.kaoheRl = null;
    target.kaohejin = null;
    target.jiancharen = null;
    target.weipichun = null;
    target.yipizhun = null;
    target.tijiao = null;
  }
}
