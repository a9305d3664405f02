/*
 * Helpers for uploads: one reads a whole file and returns its bytes as single-line Base64, and the
 * other URL-encodes a string as UTF-8.
 */
package com.lorlerio.huishou.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 图片上传用的转换：文件转base64字符串，字符串做URL编码
 */
public class TypeConverter {

    /**
     * 将文件内容转成base64字符串（不换行）
     *
     * @param path 文件路径
     */
    public String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from the file length taken before reading, so the whole file lands
        // in one array.
        byte[] buffer = new byte[(int) file.length()];
        try {
            int read = 0;
            // A single read may return fewer bytes than asked, so it loops until the buffer is
            // full or the stream reports its end with -1.
            while (read < buffer.length) {
                int n = inputFile.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            inputFile.close();
        }
        // NO_WRAP leaves out the line breaks Base64 would otherwise insert every 76 characters.
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * URL编码（UTF-8），编码失败时返回空串
     */
    public String getURLEncoderString(String str) {
        String result = "";
        // Null input returns the empty string rather than throwing.
        if (str == null) {
            return result;
        }
        try {
            // Form encoding: a space becomes +, e.g. "a b" gives "a+b".
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
