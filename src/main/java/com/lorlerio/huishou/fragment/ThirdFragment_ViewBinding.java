/*
 * Looks up the three plan images by id and stores them in ThirdFragment's fields, throwing at
 * construction if any is missing or of the wrong type. unbind first sets the target reference to
 * null, so a second call throws IllegalStateException, and then sets the three image fields to
 * null.
 */
package com.lorlerio.huishou.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class ThirdFragment_ViewBinding implements Unbinder {
    private ThirdFragment target;

    public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
        this.target = target;

        target.imgYin = Utils.findRequiredViewAsType(source, R.id.img_yin, "field 'imgYin'", ImageView.class);
        target.imgJin = Utils.findRequiredViewAsType(source, R.id.img_jin, "field 'imgJin'", ImageView.class);
        target.imgPinpai = Utils.findRequiredViewAsType(source, R.id.img_pinpai, "field 'imgPinpai'", ImageView.class);
    }

    @Override
    public void unbind() {
        ThirdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.imgYin = null;
        target.imgJin = null;
        target.imgPinpai = null;
    }
}
