/*
 * Shows the loading_dialog layout in a dialog with the MyDialog style and starts load_animation on
 * its img view when the dialog is created.
 */
package com.lorlerio.huishou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lorlerio.huishou.R;

public class LoadingDialog extends Dialog {

    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog,null);
        this.setContentView(view);
        ImageView img = view.findViewById(R.id.img);
        // The animation starts in onCreate, so it runs from the dialog's first showing, and a
        // dialog that is never created runs nothing.
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.load_animation);
        img.startAnimation(animation);
    }
}
