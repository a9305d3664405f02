/*
 * Wires the form controls of JiXieFaBuActivity into its fields and clears them again, following
 * ButterKnife's Unbinder contract. One constructor looks up each view by resource id under a given
 * root view and casts it to the declared widget type. The other constructor uses the activity
 * window's decor view as that root. The single target reference is the shared state: binding sets
 * it and unbind reads it, then nulls it, so the two must run in that order and unbind only once.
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

public class JiXieFaBuActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private JiXieFaBuActivity target;

  public JiXieFaBuActivity_ViewBinding(JiXieFaBuActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any supplied root view; each lookup is required, so a missing id or a view of
   * another class stops binding with an exception whose message names the field.
   */
  public JiXieFaBuActivity_ViewBinding(JiXieFaBuActivity target, View source) {
    this.target = target;

    target.etXinxibiaoti = Utils.findRequiredViewAsType(source, R.id.et_xinxibiaoti, "field 'etXinxibiaoti'", EditText.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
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
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiXieFaBuActivity target = this.target;
    // A second unbind call fails here rather than silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be released, and the fields nulled below stop it
    // holding its old views.
    this.target = null;

    target.etXinxibiaoti = null;
    target.tvDiqu = null;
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
    target.picRv = null;
  }
}
