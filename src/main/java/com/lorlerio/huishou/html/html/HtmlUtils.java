/*
 * Works out the size at which an image drawable should be drawn, based on the device screen width
 * and the drawable's intrinsic size. defaultBounds reads the screen width from MyApplication and
 * picks one of four width bands. Within that band it walks an ordered if/else chain of
 * intrinsic-size ranges, and the first match wins. The result is a Rect at the origin, scaled by a
 * whole factor through the private helpers or by inline offsets. No state is kept between calls,
 * so each call depends only on the current screen width and the drawable passed in.
 */
package com.lorlerio.huishou.html.html;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lorlerio.huishou.application.MyApplication;

/**
 * 自适应展示HTML标签中的图片
 */
public class HtmlUtils {

    /**
     * 设置固定范围的的bounds  *******（可能存在变形）
     */
    public static Rect defaultBounds(Drawable drawable) {
        //屏幕宽度
        int screenWidth = MyApplication.getScreenWidth();
        // Widest band, screens 1080 or more wide. It uses the largest multipliers (×3 to ×5), so
        // small inline images are enlarged the most here; larger or unmatched images keep their
        // intrinsic size.
        if (screenWidth >= 1080) {
            // A drawable that reports -1 for an unknown intrinsic size also passes these ≤50
            // tests, so it lands in this first branch and gets a negative-sized rect (for example
            // -5 × -5). The ≤50 test must come before the ≤100 test; otherwise a 40×40 icon would
            // get ×4 instead of ×5.
            if (drawable.getIntrinsicWidth() <= 50 && drawable.getIntrinsicHeight() <= 50) {
                // The "格式N" tags only name the branch that matched; the same tags repeat in every
                // band, so a log line alone does not show which band was used.
                Log.d("HrUtils", "格式1");
                // Example: a 40×30 drawable becomes 200×150.
                return scale5(drawable);
            } else if (drawable.getIntrinsicWidth() <= 100 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式2");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式3");
                return scale5(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicHeight() > 200 &&
                    drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 300) {
                Log.d("HrUtils", "格式4");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式5");
                return scale5(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式6");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 350 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式7");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式8");
                return scale5(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式9");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式10");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式11");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式12");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() > 400 && drawable.getIntrinsicWidth() <= 450 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式13");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() >= 600 && drawable.getIntrinsicHeight() >= 400) {
                Log.d("HrUtils", "格式14");
                return scale(drawable);
            } else {
                return scale(drawable);
            }

        } else if (screenWidth > 768 && screenWidth < 1080) {
            if (drawable.getIntrinsicWidth() <= 50 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式1");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() <= 100 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式2");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式3");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicHeight() > 200 &&
                    drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 300) {
                Log.d("HrUtils", "格式4");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式5");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式6");
                // Width is tripled then reduced by 100; e.g. 250×80 becomes 650×240, so the aspect
                // ratio is not kept.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 3 - 100, drawable.getIntrinsicHeight() * 3);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 350 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式7");
                // Example: 320×90 becomes 540×180.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 100, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式8");
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 3, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式9");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式10");
                // Width gets a fixed +100 while height doubles; e.g. 350×150 becomes 450×300.
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 100, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式11");
                // Example: 380×90 becomes 560×180.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 200, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式12");
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 200, drawable.getIntrinsicHeight() * 2 - 80);
            } else if (drawable.getIntrinsicWidth() > 400 && drawable.getIntrinsicWidth() <= 450 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式13");
                // Example: 420×40 becomes 450×80.
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 30, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() >= 600 && drawable.getIntrinsicHeight() >= 400) {
                Log.d("HrUtils", "格式14");
                // Large images are halved with integer division, which truncates; e.g. 801×601
                // becomes 400×300.
                return new Rect(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            } else {
                // Unmatched sizes, e.g. a 100×500 tall image, keep their intrinsic size.
                return scale(drawable);
            }

        } else if (screenWidth > 480 && screenWidth <= 768) {
            if (drawable.getIntrinsicWidth() <= 50 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式1");
                return scale4(drawable);
            } else if (drawable.getIntrinsicWidth() <= 100 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式2");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式3");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicHeight() > 200 &&
                    drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 300) {
                Log.d("HrUtils", "格式4");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式5");
                return scale3(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式6");
                // Example: 250×80 becomes 500×160.
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 350 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式7");
                // Example: 320×90 becomes 540×180.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 100, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式8");
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 3, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式9");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式10");
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 100, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式11");
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 200, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式12");
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 200, drawable.getIntrinsicHeight() * 2 - 80);
            } else if (drawable.getIntrinsicWidth() > 400 && drawable.getIntrinsicWidth() <= 450 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式13");
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 30, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() >= 600 && drawable.getIntrinsicHeight() >= 400) {
                Log.d("HrUtils", "格式14");
                // Example: 640×480 becomes 320×240.
                return new Rect(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            } else {
                return scale(drawable);
            }

        } else if (screenWidth <= 480) {
            if (drawable.getIntrinsicWidth() <= 50 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式1");
                // Icons up to 50 share ×2 with the next two ranges; e.g. 40×40 becomes 80×80.
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() <= 100 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式2");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式3");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicHeight() > 200 &&
                    drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() <= 300) {
                Log.d("HrUtils", "格式4");
                // Example: 250×250 becomes 350×350.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 150, drawable.getIntrinsicHeight() * 2 - 150);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() < 100) {
                Log.d("HrUtils", "格式5");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() < 100) {
                Log.d("HrUtils", "格式6");
                // Example: 250×80 becomes 320×160. With width over 200 the result stays positive.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 180, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() >= 300 && drawable.getIntrinsicWidth() <= 350 && drawable.getIntrinsicHeight() < 100) {
                Log.d("HrUtils", "格式7");
                // Example: 320×80 becomes 390×160.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 250, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 100 && drawable.getIntrinsicWidth() <= 200 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式8");
                return scale2(drawable);
            } else if (drawable.getIntrinsicWidth() > 200 && drawable.getIntrinsicWidth() <= 300 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式9");
                // Example: 250×150 becomes 350×300.
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 100, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 300 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() > 100 &&
                    drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式10");
                // Width 300 with height 101–200 was taken by the previous branch, so this starts
                // just above 300; e.g. 350×150 becomes 430×300.
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 80, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 100) {
                Log.d("HrUtils", "格式11");
                // Example: 380×90 becomes 460×180.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 300, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() > 350 && drawable.getIntrinsicWidth() <= 400 && drawable.getIntrinsicHeight() <= 200) {
                Log.d("HrUtils", "格式12");
                // Height is left at its intrinsic value while width is doubled minus 300.
                return new Rect(0, 0, drawable.getIntrinsicWidth() * 2 - 300, drawable.getIntrinsicHeight());
            } else if (drawable.getIntrinsicWidth() > 400 && drawable.getIntrinsicWidth() <= 450 && drawable.getIntrinsicHeight() <= 50) {
                Log.d("HrUtils", "格式13");
                // Example: 420×40 becomes 440×80.
                return new Rect(0, 0, drawable.getIntrinsicWidth() + 20, drawable.getIntrinsicHeight() * 2);
            } else if (drawable.getIntrinsicWidth() >= 480 && drawable.getIntrinsicHeight() >= 300) {
                Log.d("HrUtils", "格式14");
                return new Rect(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            } else {
                // Unmatched sizes keep their intrinsic size, as in the other bands.
                return scale(drawable);
            }

        } else {
            return scale(drawable);
        }

    }

    /**
     * Doubles both intrinsic sides. Left and top are 0, so right and bottom equal the scaled width
     * and height; e.g. 60×40 gives 120×80.
     */
    private static Rect scale2(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth() * 2, drawable.getIntrinsicHeight() * 2);
    }

    /**
     * Factor one: returns the intrinsic size unchanged. Every band uses it as its fallback.
     */
    private static Rect scale(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Triples both sides; e.g. 100×50 gives 300×150. The aspect ratio is kept because both sides
     * use the same factor.
     */
    private static Rect scale3(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth() * 3, drawable.getIntrinsicHeight() * 3);
    }

    /**
     * Quadruples both sides; e.g. 80×60 gives 320×240.
     */
    private static Rect scale4(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth() * 4, drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Multiplies both sides by five; e.g. 40×30 gives 200×150. Only the widest band uses it, for
     * the smallest images.
     */
    private static Rect scale5(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth() * 5, drawable.getIntrinsicHeight() * 5);
    }


}
