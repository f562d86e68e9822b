/*
 * Shares text, images, web links and mini-program cards to WeChat through the Tencent open SDK,
 * using one lazily created shared instance. Call getInstance first: it stores the application
 * context and registers a fresh IWXAPI, and every share method and isSupportWX then use that
 * IWXAPI. Each public share method wraps its content in an SDK media object and passes it to one
 * private share method. That method fills a WXMediaMessage and shrinks the optional thumbnail
 * through compressScale, compressImage and bmpToByteArray. It then sends a SendMessageToWX request
 * to the chosen scene. The two compress methods are static and can also be called on their own.
 */
package com.jaltevel.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * @desction 微信分享
 */
public class WeChatShareUtils {
    /**
     * Single shared instance, built on the first getInstance call and reused by every later call.
     */
    public static WeChatShareUtils weChatShareUtils;
    private final static String id = "xxxxxx";//小程序ID
    private final static String pageUrl = "xxxxxx";//小程序相关路径
    private static final int TIMELINE_SUPPORTED_VERSION = 654314752;//朋友圈
    /**
     * SDK handle built by regToWx; it stays null until the first getInstance, and each later
     * getInstance replaces it with a fresh one.
     */
    private IWXAPI api;
    private Context context;

    /**
     * One shared instance serves every caller. Each call unregisters the previous api, keeps the
     * newest caller's application context and registers again, so only that application context is held.
     */
    public static WeChatShareUtils getInstance(Context context) {
        if (weChatShareUtils == null) {
            weChatShareUtils = new WeChatShareUtils();
        }

        // The old handle is unregistered first, so its registration is undone before regToWx
        // overwrites the field.
        if (weChatShareUtils.api != null) {
            weChatShareUtils.api.unregisterApp();
        }
        weChatShareUtils.context = context.getApplicationContext();
        // Must follow the context assignment, because regToWx builds the API from the context
        // field.
        weChatShareUtils.regToWx();
        return weChatShareUtils;
    }

    private void regToWx() {
        // The third argument turns on the SDK's signature check of the WeChat app.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    // 分享文字
    public boolean shareText(String str, int scene) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = str;
        // The text is also passed on as the message description, so no title or thumbnail is set.
        return share(textObj, str, scene);
    }

    // 分享图片
    public boolean sharePic(Bitmap inbm, Bitmap thumb, int scene) {
        WXImageObject picObj = new WXImageObject(inbm);
        // Only the thumbnail is shrunk for the message; the full-size bitmap travels inside the
        // image object.
        return share(picObj, thumb, scene);
    }

    // 分享URL
    public boolean shareUrl(String url, String title, Bitmap incon, String description, int scene) {
        WXWebpageObject urlObj = new WXWebpageObject();
        urlObj.webpageUrl = url;
        // The fixed 150x150 target ignores aspect ratio, so a 300x100 icon is stretched into a
        // square.
        Bitmap scaled = Bitmap.createScaledBitmap(incon, 150, 150, true);
        // createScaledBitmap may hand back the source itself
        if (scaled != incon) {
            // After this the caller's bitmap is unusable, so callers must not draw or reuse it.
            incon.recycle();
        }
        return share(urlObj, title, scaled, description, scene);
    }

    // 小程序
    public boolean shareMiniProgram(String url, String title, Bitmap incon, String description, int scene) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = pageUrl;
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
        miniProgramObject.userName = id;
        // The url argument becomes the page path inside the mini program; the webpage URL and
        // program id come from the constants above.
        miniProgramObject.path=url;

        // A larger 300x300 square than the web-link thumbnail, again stretched to fit.
        Bitmap scaled = Bitmap.createScaledBitmap(incon, 300, 300, true);
        // createScaledBitmap may hand back the source itself
        if (scaled != incon) {
            incon.recycle();
        }
        return share(miniProgramObject, title, scaled, description, scene);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, Bitmap thumb, int scene) {
        // Image path: no title or description, only a thumbnail.
        return share(mediaObject, null, thumb, null, scene);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, String description, int scene) {
        // Text path: there is no thumbnail, so compressScale gets null and thumbData stays unset.
        return share(mediaObject, null, null, description, scene);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb, String description, int scene) {
        // 初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // 设置一些属性
        msg.mediaObject = mediaObject;
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        // compressScale returns a newly decoded bitmap, so recycling it below leaves the caller's
        // thumb intact; a null thumb yields null and skips thumbData.
        Bitmap s = compressScale(thumb);
        if (s != null) {
            msg.thumbData = bmpToByteArray(s, true);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        // 上文的WXMediaMessage对象的实例
        req.message = msg;
        // 发送给朋友圈,SendMessageToWX.Req.WXSceneTimeline; 发送给好友,SendMessageToWX.Req.WXSceneSession
        req.scene = scene;
        // 调用api接口发送数据到微信
        return api.sendReq(req);
    }

    public boolean isSupportWX() {
        // Compares the API level reported by the installed WeChat with the constant above; it
        // needs the api created by getInstance.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    // 压缩图片质量
    public static Bitmap compressScale(Bitmap image) {
        Bitmap bitmap = null;
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            // Sizes are counted in whole KB, so the 80% pass only runs above 3072 KB of JPEG
            // output.
            if (baos.toByteArray().length / 1024 > 3 * 1024) { // 当图片大于3M的时候在进行质量压缩
                baos.reset(); // 重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, 80, baos); // 这里压缩到80%，把压缩后的数据存放到baos中
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // 只读取图片尺寸
            newOpts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this decode fills only outWidth and outHeight and
            // allocates no pixels.
            bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
            newOpts.inJustDecodeBounds = false;
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            int size = 1;
            float hh = 512f;//这里设置高度为512f
            float ww = 512f;//这里设置宽度为512f
            // The sample size is the longer side divided by 512, truncated: 1200x800 gives
            // 1200/512 = 2, while 400x300 keeps 1.
            if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                size = (int) (newOpts.outWidth / ww);
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                size = (int) (newOpts.outHeight / hh);
            }
            if (size <= 0) {
                size = 1;
            }
            // BitmapFactory rounds inSampleSize down to a power of two, so 1600/512 = 3 decodes at
            // half size.
            newOpts.inSampleSize = size;// 设置缩放比例
            // A fresh stream is needed because the bounds-only decode already consumed isBm.
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
            // compressImage then trims the downsampled bitmap to roughly 25 KB of JPEG.
            bitmap = compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
        }
        return bitmap;
    }

    // 质量压缩到24KB以内
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Integer division, so the loop stops once the output is below 25,600 bytes (25 KB),
        // or once quality 0 has been tried.
        // Quality goes 100, then 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 24 && options >= 0) {
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ALog.D("压缩后图片大小>>>" + (baos.toByteArray().length));
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap is decoded from the last JPEG bytes written; the input bitmap is not
        // recycled.
        image = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return image;
    }

    private byte[] bmpToByteArray(final Bitmap bmp,
                                  final boolean needRecycle) {
        int i;
        int j;
        // The side of the square is the shorter dimension, so an 800x600 bitmap gives 600x600.
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            // Copies only the top-left square, with no scaling; RGB_565 drops any alpha channel.
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            // Encodes at full quality, because the earlier compressImage pass already bounded the
            // size.
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
            }
            i = bmp.getHeight();
            j = bmp.getHeight();
        }
    }
}
