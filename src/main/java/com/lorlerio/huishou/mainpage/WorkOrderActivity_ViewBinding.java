/*
 * Looks up sixteen TextViews of WorkOrderActivity by id and assigns each to its field. It routes
 * debounced clicks on zengpin_rl to ZengpinClick. zengpin_rl is kept only here, not in the
 * activity, so that unbind can remove its listener after nulling all sixteen fields.
 */
package com.lorlerio.huishou.mainpage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class WorkOrderActivity_ViewBinding implements Unbinder {
  private WorkOrderActivity target;

  private View zengpinRlView;

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    // The decor view is the root, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(final WorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view is not a
    // TextView.
    target.dinggouTxt = Utils.findRequiredViewAsType(source, R.id.dinggou_txt, "field 'dinggouTxt'", TextView.class);
    target.fuwuMoneyTxt = Utils.findRequiredViewAsType(source, R.id.fuwu_money_txt, "field 'fuwuMoneyTxt'", TextView.class);
    target.peijianMoneyTxt = Utils.findRequiredViewAsType(source, R.id.peijian_money_txt, "field 'peijianMoneyTxt'", TextView.class);
    target.waichuMoneyTxt = Utils.findRequiredViewAsType(source, R.id.waichu_money_txt, "field 'waichuMoneyTxt'", TextView.class);
    target.daijinquanMoneyTxt = Utils.findRequiredViewAsType(source, R.id.daijinquan_money_txt, "field 'daijinquanMoneyTxt'", TextView.class);
    target.yingfuMoneyTxt = Utils.findRequiredViewAsType(source, R.id.yingfu_money_txt, "field 'yingfuMoneyTxt'", TextView.class);
    target.dingjinMoneyTxt = Utils.findRequiredViewAsType(source, R.id.dingjin_money_txt, "field 'dingjinMoneyTxt'", TextView.class);
    target.jiesuanMoneyTxt = Utils.findRequiredViewAsType(source, R.id.jiesuan_money_txt, "field 'jiesuanMoneyTxt'", TextView.class);
    target.qiankuanMoneyTxt = Utils.findRequiredViewAsType(source, R.id.qiankuan_money_txt, "field 'qiankuanMoneyTxt'", TextView.class);
    target.fuwuSanbao = Utils.findRequiredViewAsType(source, R.id.fuwu_sanbao, "field 'fuwuSanbao'", TextView.class);
    target.peijianSanbao = Utils.findRequiredViewAsType(source, R.id.peijian_sanbao, "field 'peijianSanbao'", TextView.class);
    // The field names here differ from the resource ids, such as order_siji and orderSijiTxt, so
    // renaming one side means updating both the id and the description string.
    target.orderSijiTxt = Utils.findRequiredViewAsType(source, R.id.order_siji, "field 'orderSijiTxt'", TextView.class);
    target.orderDianhuaTxt = Utils.findRequiredViewAsType(source, R.id.order_dianhua, "field 'orderDianhuaTxt'", TextView.class);
    target.orderLichengTxt = Utils.findRequiredViewAsType(source, R.id.order_licheng, "field 'orderLichengTxt'", TextView.class);
    target.orderRiqiTxt = Utils.findRequiredViewAsType(source, R.id.order_riqi, "field 'orderRiqiTxt'", TextView.class);
    // The id order_licheng_shang feeds the field lichengShang.
    target.lichengShang = Utils.findRequiredViewAsType(source, R.id.order_licheng_shang, "field 'lichengShang'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.zengpin_rl, "method 'ZengpinClick'");
    zengpinRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZengpinClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderActivity target = this.target;
    // unbind may run once; after target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dinggouTxt = null;
    target.fuwuMoneyTxt = null;
    target.peijianMoneyTxt = null;
    target.waichuMoneyTxt = null;
    target.daijinquanMoneyTxt = null;
    target.yingfuMoneyTxt = null;
    target.dingjinMoneyTxt = null;
    target.jiesuanMoneyTxt = null;
    target.qiankuanMoneyTxt = null;
    target.fuwuSanbao = null;
    target.peijianSanbao = null;
    target.orderSijiTxt = null;
    target.orderDianhuaTxt = null;
    target.orderLichengTxt = null;
    target.orderRiqiTxt = null;
    target.lichengShang = null;

    // Detaching the listener drops its reference to the activity held through target.
    zengpinRlView.setOnClickListener(null);
    zengpinRlView = null;
  }
}
