/*
 * Tilts ViewPager pages as they scroll: a page leaving to the left rotates counter-clockwise about
 * its bottom-right corner, a page coming in from the right rotates clockwise about its bottom-left
 * corner, up to 20 degrees, and pages fully off-screen are reset to no rotation.
 */
package com.lorlerio.huishou.dialog.viewpager;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class NoticePagerTransformer implements ViewPager.PageTransformer {
    private static final float ROX_MAX = 20.0f;
    private float mRox;

    @Override
    public void transformPage(View page, float position) {
        if(position < -1){    //[-Infinity,-1)
            //This page is way off-screen to the left.
            //相当于旋转到顶部
            ViewCompat.setRotation(page, 0);
        }else if(position < 0){    //[-1,0)
            // The angle grows linearly with position, so position -0.5 gives -10 degrees and
            // position -1 gives -20.
            mRox = position * ROX_MAX;
            ViewCompat.setPivotX(page, page.getMeasuredWidth());
            ViewCompat.setPivotY(page, page.getMeasuredHeight());
            //相当于以右下角为支点，做逆时针旋转
            ViewCompat.setRotation(page, mRox);
        }else if(position < 1){    //[0,1)
            mRox = position * ROX_MAX;
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setPivotY(page, page.getMeasuredHeight());
            //相当于以左下角为支点，做顺时针旋转
            ViewCompat.setRotation(page, mRox);
        } else{
            //相当于旋转到顶部
            ViewCompat.setRotation(page, 0);
        }
    }
}
