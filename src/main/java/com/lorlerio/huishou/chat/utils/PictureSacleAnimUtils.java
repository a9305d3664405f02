/*
 * Animates a picture from its thumbnail's spot on the previous screen to full screen width,
 * centred vertically, and back again. Each method reads the same four extras from the activity's
 * intent: the thumbnail's left and top as an int array, its width and height, and the image URI.
 * The launching screen must put all four. copyImageView or setUpImageView first places an image
 * view exactly over the thumbnail's rectangle. enterAnimation or enterAnimator then enlarges it,
 * and exitAnimation or exitAnimator play the reverse and finish the activity. The Animation pair
 * swaps between a small copy and a full view, while the Animator pair transforms one view.
 */
package com.lorlerio.huishou.chat.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片缩放动画工具
 */
public class PictureSacleAnimUtils {



    /**
     * Intent extra keys. LOCATIONS must hold an int array whose first two entries are the
     * thumbnail's left and top in pixels. WIDTH and HEIGHT read as 0 when absent.
     */
    public final static String LOCATIONS = "locations";
    public final static String WIDTH = "width";
    public final static String HEIGHT = "height";
    public final static String PICTUREURI = "picture_uri";
    /**
     * Length in milliseconds of each scale, move and fade below. The exit fades start 75 ms later,
     * so a whole exit lasts 375 ms.
     */
    private static final int DURATION = 300;

    /**
     * Builds a new image view the size of the thumbnail, placed by margins at the thumbnail's left
     * and top. It loads the picture at that size, adds the view on top of the activity's content
     * and returns it as the small view for enterAnimation and exitAnimation.
     */
    public static ImageView copyImageView (Activity mActivity) {

        Intent intent = mActivity.getIntent();
        int[] locations = intent.getIntArrayExtra(LOCATIONS);
        int mWidth = intent.getIntExtra(WIDTH, 0);
        int mHeight = intent.getIntExtra(HEIGHT, 0);
        String imageUri = intent.getStringExtra(PICTUREURI);

        // The copy is added to this content container, and its FrameLayout margins act as offsets
        // from the container's top-left corner.
        View contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        //复制图片
        ImageView copyIv = new ImageView(mActivity);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth,mHeight);
        layoutParams.leftMargin = locations[0];
        layoutParams.topMargin = locations[1];
        copyIv.setLayoutParams(layoutParams);
//        设置尺寸
        RequestOptions requestOptions = new RequestOptions().override(mWidth, mHeight);

        // Decoding at the thumbnail size keeps the copy's bitmap small; a larger load happens only
        // when an enter animation ends.
        Glide.with(mActivity.getApplicationContext()).load(imageUri).apply(requestOptions).into(copyIv);
        ((ViewGroup)contentView).addView(copyIv);

        return copyIv;
    }

    /**
     * Same placement and thumbnail-sized load as copyImageView, but applied to a view the caller
     * already owns; it is not added to any parent here.
     */
    public static void setUpImageView (Activity mActivity, ImageView imageview) {
        Intent intent = mActivity.getIntent();
        int[] locations = intent.getIntArrayExtra(LOCATIONS);
        int mWidth = intent.getIntExtra(WIDTH, 0);
        int mHeight = intent.getIntExtra(HEIGHT, 0);
        String imageUri = intent.getStringExtra(PICTUREURI);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth,mHeight);
        layoutParams.leftMargin = locations[0];
        layoutParams.topMargin = locations[1];
        imageview.setLayoutParams(layoutParams);
//        设置尺寸
        RequestOptions requestOptions = new RequestOptions().override(mWidth, mHeight);

        Glide.with(mActivity.getApplicationContext()).load(imageUri).apply(requestOptions).into(imageview);

        return;
    }

    /**
     * 进入页面，进行图片的缩放动画
     */
    public static void enterAnimation (final Activity mActivity, final ImageView smallImageview, final ImageView imageview) {

        // smallImageview must start at the thumbnail's spot, as copyImageView leaves it. It is
        // scaled and moved to full width and the vertical centre, then hidden in favour of
        // imageview.
        Intent intent = mActivity.getIntent();
        int[] locations = intent.getIntArrayExtra(LOCATIONS);
        int mWidth = intent.getIntExtra(WIDTH, 0);
        int mHeight = intent.getIntExtra(HEIGHT, 0);
        final String imageUri = intent.getStringExtra(PICTUREURI);

        // Target scale is screen width over thumbnail width. For a 1080×1920 screen and a 270×180
        // thumbnail at left 100, top 900, toScaleX = 1080 / 270 = 4.0.
        float toScaleX = Utils.getScreenWidth(mActivity) / (float) mWidth;
        // (screenWidth × height / width) / height works out to screenWidth / width, so toScaleY
        // equals toScaleX and the aspect ratio is kept; in the example it is also 4.0.
        float toScaleY = (Utils.getScreenWidth(mActivity) * mHeight / (float)mWidth ) / mHeight;
        // Height of the picture once stretched to full width: 1080 × 180 / 270 = 720.
        float toHeight = Utils.getScreenWidth(mActivity) * mHeight / (float) mWidth;
        // Distance from the thumbnail's top to the top of a centred picture: 900 − (1920 − 720) /
        // 2 = 300. Moving by −300 puts the top at 600, leaving 600 pixels above and below.
        float transY = locations[1] - ((Utils.getScreenHeight(mActivity) - toHeight) / 2);

        // Pivot at the view's own top-left corner (fraction 0), so scaling grows right and down
        // and the translation alone decides where that corner ends up.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, toScaleX, 1, toScaleY,
                                                            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // Moving by −left and −transY brings the top-left corner to the screen's left edge at the
        // centred top, here by (−100, −300).
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -locations[0], 0, -transY);

        View contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Black backdrop behind the enlarged picture. The exit methods fade this content view out
        // rather than restore the colour.
        contentView.setBackgroundColor(Color.BLACK);


        // true makes scale and translation share one interpolator. fillAfter keeps the small view
        // enlarged after 300 ms instead of snapping back.
        AnimationSet animationset = new AnimationSet(true);
        animationset.setDuration(DURATION);
        animationset.setFillAfter(true);

        animationset.addAnimation(scaleAnimation);
        animationset.addAnimation(translateAnimation);

        smallImageview.startAnimation(animationset);
        animationset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
//                移除CopyIv，添加正常的imageview
                imageview.setVisibility(View.VISIBLE);
                // The full view is shown and loaded with no size override, so Glide sizes the
                // image for that view. The small copy is then hidden so only one picture shows.
                Glide.with(mActivity.getApplicationContext()).load(imageUri).into(imageview);

                smallImageview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * 进入页面，进行图片的缩放动画
     */
    public static void enterAnimator (final Activity mActivity, final ImageView imageview) {

        // Same scale and offsets as enterAnimation, but set as properties of one view. imageview
        // is expected to start on the thumbnail rectangle, for example after setUpImageView.
        Intent intent = mActivity.getIntent();
        final int[] locations = intent.getIntArrayExtra(LOCATIONS);
        int mWidth = intent.getIntExtra(WIDTH, 0);
        int mHeight = intent.getIntExtra(HEIGHT, 0);
        final String imageUri = intent.getStringExtra(PICTUREURI);

        float toScaleX = Utils.getScreenWidth(mActivity) / (float) mWidth;
        float toScaleY = (Utils.getScreenWidth(mActivity) * mHeight / (float)mWidth ) / mHeight;
        final float toHeight = Utils.getScreenWidth(mActivity) * mHeight / (float) mWidth;
        float transY = locations[1] - ((Utils.getScreenHeight(mActivity) - toHeight) / 2);
        // Scale 1 is the view's natural thumbnail size and the start of both scale animators. It
        // is passed as an Integer, which FloatEvaluator accepts as a Number.
        final int position = 1;

//        设置中心点
        imageview.setPivotX(0);
        // A top-left pivot matches the view-animation version, so translation alone places the
        // corner. With the default centre pivot the same offsets would land elsewhere.
        imageview.setPivotY(0);
        FloatEvaluator floatEvaluator = new FloatEvaluator();

        ObjectAnimator scaleXAnima = ObjectAnimator.ofObject(imageview, "scaleX",
                floatEvaluator, position, toScaleX);

        ObjectAnimator scaleYAnima = ObjectAnimator.ofObject(imageview, "scaleY",
                floatEvaluator, position, toScaleY);

        ObjectAnimator translationXAnima = ObjectAnimator.ofObject(imageview, "translationX",
                floatEvaluator, 0, -locations[0]);

        ObjectAnimator translationYAnima = ObjectAnimator.ofObject(imageview, "translationY",
                floatEvaluator, 0, -transY);


        View contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setBackgroundColor(Color.BLACK);

        AnimatorSet animationset = new AnimatorSet();
        animationset.setDuration(DURATION);
        // All four animators run together for the shared 300 ms, and the properties keep their end
        // values afterwards.
        animationset.playTogether(scaleXAnima, scaleYAnima, translationXAnima, translationYAnima);

        animationset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view keeps its 270×180 layout size and 4× scale. Reloading decoded at screen
                // width by the rounded centred height, e.g. 1080 × 720, gives a bitmap sized to
                // what is on screen rather than to the thumbnail.
                Glide.with(mActivity.getApplicationContext()).load(imageUri)
                        .apply(new RequestOptions().override(Utils.getScreenWidth(mActivity), Math.round(toHeight)))
                        .into(imageview);
            }
        });
        animationset.start();

    }

    /**
     * 图片属性动画
     * @param mActivity
     * @param imageview
     */
    public static void exitAnimator (final Activity mActivity, final ImageView imageview) {

        // Reverse of enterAnimator, from the full-width values back to scale 1 and zero offsets.
        // It assumes the view still holds enterAnimator's end state.
        Intent intent = mActivity.getIntent();
        final int[] locations = intent.getIntArrayExtra(LOCATIONS);
        int mWidth = intent.getIntExtra(WIDTH, 0);
        int mHeight = intent.getIntExtra(HEIGHT, 0);
        final String imageUri = intent.getStringExtra(PICTUREURI);

        float toScaleX = Utils.getScreenWidth(mActivity) / (float) mWidth;
        float toScaleY = (Utils.getScreenWidth(mActivity) * mHeight / (float) mWidth) / mHeight;
        float toHeight = Utils.getScreenWidth(mActivity) * mHeight / (float) mWidth;
        float transY = locations[1] - ((Utils.getScreenHeight(mActivity) - toHeight) / 2);
        final int position = 1;

//        设置中心点
        imageview.setPivotX(0);
        imageview.setPivotY(0);
        FloatEvaluator floatEvaluator = new FloatEvaluator();

        ObjectAnimator scaleXAnima = ObjectAnimator.ofObject(imageview, "scaleX",
                floatEvaluator, toScaleX, position);

        ObjectAnimator scaleYAnima = ObjectAnimator.ofObject(imageview, "scaleY",
                floatEvaluator, toScaleY, position);

        ObjectAnimator translationXAnima = ObjectAnimator.ofObject(imageview, "translationX",
                floatEvaluator, -locations[0], 0);

        ObjectAnimator translationYAnima = ObjectAnimator.ofObject(imageview, "translationY",
                floatEvaluator, -transY, 0);


        final ViewGroup contentView = (ViewGroup)mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Fades the whole content view, picture included, from opaque to transparent.
        ObjectAnimator alphaAnima = ObjectAnimator.ofObject(contentView, "alpha",
                floatEvaluator, 1.0f, 0.0f);


        AnimatorSet animationset = new AnimatorSet();
        animationset.setDuration(DURATION);
        // Child durations come from the set, so the fade runs from 75 ms to 375 ms and outlasts
        // the 300 ms shrink. The set's end, and so finish(), waits for the fade.
        alphaAnima.setStartDelay(75);
        animationset.playTogether(scaleXAnima, scaleYAnima, translationXAnima, translationYAnima, alphaAnima);
        animationset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
//在所有的动画结束后，才移除掉view，使用finish();退出页面
                contentView.removeAllViews();
                mActivity.finish();
            }
        });
        animationset.start();

    }


    /**
     * 退出页面，进行图片动画
     */
    public static void exitAnimation (final Activity mActivity, final ImageView smallImageview, final ImageView imageview) {

        // View-animation counterpart of exitAnimator, run on smallImageview. It starts from the
        // enlarged transform and returns to the thumbnail spot while the full view is hidden.
        Intent intent = mActivity.getIntent();
        int[] locations = intent.getIntArrayExtra(LOCATIONS);
        int mWidth = intent.getIntExtra(WIDTH, 0);
        int mHeight = intent.getIntExtra(HEIGHT, 0);
        String imageUri = intent.getStringExtra(PICTUREURI);

        // Same values as the enter methods, now used as starting points: in the example, scale 4.0
        // and offsets (−100, −300) go back to 1.0 and (0, 0).
        float fromScaleX = Utils.getScreenWidth(mActivity) / (float) mWidth;
        float fromScaleY = (Utils.getScreenWidth(mActivity) * mHeight / (float)mWidth ) / mHeight;
        float fromHeight = Utils.getScreenWidth(mActivity) * mHeight / (float) mWidth;
        float transY = locations[1] - ((Utils.getScreenHeight(mActivity) - fromHeight) / 2);
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScaleX, 1, fromScaleY, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(-locations[0],0,-transY, 0);

        final ViewGroup contentView = (ViewGroup)mActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        // Fade of the whole content view from 75 ms to 375 ms, ending after the 300 ms shrink.
        // fillAfter keeps it transparent until its listener clears the content and finishes the
        // activity.
        Animation backGroudAlpha = new AlphaAnimation(1.0f, 0.0f);
        backGroudAlpha.setFillAfter(true);
        backGroudAlpha.setDuration(DURATION);
        backGroudAlpha.setStartOffset(75);
        backGroudAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.removeAllViews();
                mActivity.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentView.startAnimation(backGroudAlpha);
        AnimationSet animationset = new AnimationSet(true);
        animationset.setDuration(DURATION);
        animationset.setFillAfter(true);

        animationset.addAnimation(scaleAnimation);
        animationset.addAnimation(translateAnimation);

        smallImageview.startAnimation(animationset);
        // The swap happens on start rather than end: the small view must be visible while it
        // shrinks, and the full view is hidden so the two do not overlap.
        animationset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
//                显示小图，隐藏大图
                smallImageview.setVisibility(View.VISIBLE);
                imageview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


}
