/*
 * Shares a web page to WeChat through the open SDK. One instance per process holds an API object
 * registered with the app id. shareByWebchat loads a thumbnail on a background thread, then posts
 * back to the main thread, where sendWebpage builds the webpage message and request. The content
 * holder is a plain value class built by getShareContentWebpag.
 */
package com.lorlerio.huishou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享管理类：把网页分享给微信好友（shareType 0）或朋友圈（shareType 1）
 */
public class WechatShareManager {

    /**
     * The same app id the payment screens register.
     */
    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Edge length, in pixels, of the square thumbnail that thumbBytes produces.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Lazily created in getInstance; later calls return it whatever context they pass.
     */
    private static WechatShareManager mInstance;

    private Context mContext;
    private IWXAPI mWXApi;
    /**
     * Bound to the main looper so results from the worker thread are handed back to the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private WechatShareManager(Context context) {
        // Keeps the application context so the singleton holds no Activity.
        this.mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, WEIXIN_APP_ID, true);
        mWXApi.registerApp(WEIXIN_APP_ID);
    }

    /**
     * Synchronized so that two threads calling at once still create a single instance.
     */
    public static synchronized WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * 分享的网页内容
     */
    public static class ShareContentWebpage {
        private String title;
        private String content;
        private String url;
        private int pictureResource;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getURL() {
            return url;
        }

        public int getPictureResource() {
            return pictureResource;
        }
    }

    /**
     * 获取网页分享内容
     *
     * @param pictureResource 缩略图取不到网络图片时使用的本地图片
     */
    public ShareContentWebpage getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return new ShareContentWebpage(title, content, url, pictureResource);
    }

    /**
     * 分享到微信
     *
     * @param shareContent 网页内容
     * @param shareType    0 微信好友，1 朋友圈
     * @param imageUrl     缩略图地址
     */
    public void shareByWebchat(final ShareContentWebpage shareContent, final int shareType, final String imageUrl) {
        // The thumbnail is fetched off the main thread; the request is sent back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A missing, unreachable or undecodable image URL gives null, and the local
                // resource is used instead.
                Bitmap bitmap = loadBitmap(imageUrl);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), shareContent.getPictureResource());
                }
                // If both sources fail, thumbData stays null and the message goes out without a
                // thumbnail.
                final byte[] thumbData = bitmap == null ? null : thumbBytes(bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendWebpage(shareContent, shareType, thumbData);
                    }
                });
            }
        }).start();
    }

    private void sendWebpage(ShareContentWebpage shareContent, int shareType, byte[] thumbData) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();
        // Set only when present, leaving the SDK default otherwise.
        if (thumbData != null) {
            msg.thumbData = thumbData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is built from the current time in milliseconds so successive requests differ.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 and any other value send to a single chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    private Bitmap loadBitmap(String imageUrl) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connect and read each time out after 6 seconds; any exception, including a timeout
            // or a bad URL, is printed and turns into null.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the body is not an image, which the caller treats
            // like a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales the picture to a small square JPEG, small enough for WeChat's thumbnail limit.
     */
    private byte[] thumbBytes(Bitmap bitmap) {
        // Aspect ratio is not kept: a 300 by 200 picture is stretched to 150 by 150, and quality
        // 85 trades size for detail.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
