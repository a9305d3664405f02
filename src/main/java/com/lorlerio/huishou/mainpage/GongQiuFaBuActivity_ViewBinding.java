/*
 * Binds each view of GongQiuFaBuActivity's layout to the matching field by id and type, and later
 * sets every one of those fields back to null. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time.
 */
package com.lorlerio.huishou.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

/**
 * Binds the views of GongQiuFaBuActivity into its fields and clears them again; every view
 * looked up here is required, so a layout lacking any of these ids fails at bind time rather than
 * later.
 */
public class GongQiuFaBuActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same activity's fields; it is null once unbind has run.
   */
  private GongQiuFaBuActivity target;

  public GongQiuFaBuActivity_ViewBinding(GongQiuFaBuActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GongQiuFaBuActivity_ViewBinding(GongQiuFaBuActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails; several of the
    // tv-prefixed fields are bound as EditText.
    target.etXinxibiaoti = Utils.findRequiredViewAsType(source, R.id.et_xinxibiaoti, "field 'etXinxibiaoti'", EditText.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    target.tvXinxifenlei = Utils.findRequiredViewAsType(source, R.id.tv_xinxifenlei, "field 'tvXinxifenlei'", TextView.class);
    target.etChanpinshuliang = Utils.findRequiredViewAsType(source, R.id.et_chanpinshuliang, "field 'etChanpinshuliang'", EditText.class);
    target.etChanpinshuoming = Utils.findRequiredViewAsType(source, R.id.et_chanpinshuoming, "field 'etChanpinshuoming'", EditText.class);
    target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", EditText.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", EditText.class);
    target.tvGongsimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_gongsimingcheng, "field 'tvGongsimingcheng'", EditText.class);
    target.rlDiqu = Utils.findRequiredViewAsType(source, R.id.rl_diqu, "field 'rlDiqu'", RelativeLayout.class);
    target.tvYigeyue = Utils.findRequiredViewAsType(source, R.id.tv_yigeyue, "field 'tvYigeyue'", TextView.class);
    target.imYigeyue = Utils.findRequiredViewAsType(source, R.id.im_yigeyue, "field 'imYigeyue'", ImageView.class);
    target.tvSangeyue = Utils.findRequiredViewAsType(source, R.id.tv_sangeyue, "field 'tvSangeyue'", TextView.class);
    target.imSangeyue = Utils.findRequiredViewAsType(source, R.id.im_sangeyue, "field 'imSangeyue'", ImageView.class);
    target.tvBannian = Utils.findRequiredViewAsType(source, R.id.tv_bannian, "field 'tvBannian'", TextView.class);
    target.imBannian = Utils.findRequiredViewAsType(source, R.id.im_bannian, "field 'imBannian'", ImageView.class);
    target.tvYinian = Utils.findRequiredViewAsType(source, R.id.tv_yinian, "field 'tvYinian'", TextView.class);
    target.imYinian = Utils.findRequiredViewAsType(source, R.id.im_yinian, "field 'imYinian'", ImageView.class);
    target.tvChangqi = Utils.findRequiredViewAsType(source, R.id.tv_changqi, "field 'tvChangqi'", TextView.class);
    target.imChangqi = Utils.findRequiredViewAsType(source, R.id.im_changqi, "field 'imChangqi'", ImageView.class);
    target.llTupian = Utils.findRequiredViewAsType(source, R.id.ll_tupian, "field 'llTupian'", LinearLayout.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", EditText.class);
    target.etJiage = Utils.findRequiredViewAsType(source, R.id.et_jiage, "field 'etJiage'", EditText.class);
    target.addOkBtn = Utils.findRequiredViewAsType(source, R.id.add_ok_btn, "field 'addOkBtn'", TextView.class);
    target.rlLeibie = Utils.findRequiredViewAsType(source, R.id.rl_leibie, "field 'rlLeibie'", RelativeLayout.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GongQiuFaBuActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // released.
    target.etXinxibiaoti = null;
    target.tvDiqu = null;
    target.tvXinxifenlei = null;
    target.etChanpinshuliang = null;
    target.etChanpinshuoming = null;
    target.tvLianxiren = null;
    target.tvLianxidianhua = null;
    target.tvGongsimingcheng = null;
    target.rlDiqu = null;
    target.tvYigeyue = null;
    target.imYigeyue = null;
    target.tvSangeyue = null;
    target.imSangeyue = null;
    target.tvBannian = null;
    target.imBannian = null;
    target.tvYinian = null;
    target.imYinian = null;
    target.tvChangqi = null;
    target.imChangqi = null;
    target.llTupian = null;
    target.tvShoujihao = null;
    target.etJiage = null;
    target.addOkBtn = null;
    target.rlLeibie = null;
    target.picRv = null;
  }
}
