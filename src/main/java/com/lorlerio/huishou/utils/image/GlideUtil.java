/*
 * Two unrelated static helpers: one hands a URL string to Glide to load into an ImageView, and the
 * other turns an image Uri into a file-system path according to its scheme. They share no state
 * and need no call order, and the private constructor stops other classes from creating instances.
 */
package com.lorlerio.huishou.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide图片加载工具
 */
public class GlideUtil {

    private GlideUtil() {
    }

    /**
     * 加载网络图片
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 把相册返回的Uri转成文件路径：file 和无 scheme 的 Uri 直接取路径，
     * content Uri 从媒体库查 DATA 列；查不到时为null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column, so in that
                    // case data stays null instead of the read throwing.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed after the read whatever moveToFirst returned, so an empty
                // result does not leave it open.
                cursor.close();
            }
        }
        // Any other scheme, such as http, matches neither branch and also yields null.
        return data;
    }
}
