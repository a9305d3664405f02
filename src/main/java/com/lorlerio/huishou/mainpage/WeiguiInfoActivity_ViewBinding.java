/*
 * Looks up each view of WeiguiInfoActivity under a root view and writes it into the activity's
 * fields. It attaches debounced click listeners: back goes to onBackClick, and the search and add
 * images go to onClick with the clicked view. The views carrying listeners are also kept here so
 * that unbind can detach them before clearing every field.
 */
package com.lorlerio.huishou.mainpage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.utils.view.ClearEditText;

public class WeiguiInfoActivity_ViewBinding implements Unbinder {
  private WeiguiInfoActivity target;

  private View tbarBackTxtView;

  private View tbarSuosouImgView;

  private View tbarTianjiaImgView;

  @UiThread
  public WeiguiInfoActivity_ViewBinding(WeiguiInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiguiInfoActivity_ViewBinding(final WeiguiInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when the
    // id is not found.
    view = Utils.findRequiredView(source, R.id.tbar_back_txt, "field 'tbarBackTxt' and method 'onBackClick'");
    target.tbarBackTxt = Utils.castView(view, R.id.tbar_back_txt, "field 'tbarBackTxt'", RelativeLayout.class);
    tbarBackTxtView = view;
    // Debouncing drops a second click posted before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The search edit text is bound as a field only and gets no listener.
    target.tbarSuosouEdt = Utils.findRequiredViewAsType(source, R.id.tbar_suosou_edt, "field 'tbarSuosouEdt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tbar_suosou_img, "field 'tbarSuosouImg' and method 'onClick'");
    target.tbarSuosouImg = Utils.castView(view, R.id.tbar_suosou_img, "field 'tbarSuosouImg'", ImageView.class);
    tbarSuosouImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbar_tianjia_img, "field 'tbarTianjiaImg' and method 'onClick'");
    target.tbarTianjiaImg = Utils.castView(view, R.id.tbar_tianjia_img, "field 'tbarTianjiaImg'", ImageView.class);
    tbarTianjiaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.weiguiRv = Utils.findRequiredViewAsType(source, R.id.weigui_rv, "field 'weiguiRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeiguiInfoActivity target = this.target;
    // unbind can run once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbarBackTxt = null;
    target.tbarSuosouEdt = null;
    target.tbarSuosouImg = null;
    target.tbarTianjiaImg = null;
    target.titleLayout = null;
    target.weiguiRv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    tbarBackTxtView.setOnClickListener(null);
    tbarBackTxtView = null;
    tbarSuosouImgView.setOnClickListener(null);
    tbarSuosouImgView = null;
    tbarTianjiaImgView.setOnClickListener(null);
    tbarTianjiaImgView = null;
  }
}
