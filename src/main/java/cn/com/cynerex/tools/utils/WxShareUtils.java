/*
 * Builds share requests for the WeChat Open SDK and sends them through App.mWxApi.
 * shareBitmapSession sends an image to a chat with a 50x50 thumbnail. shareWebSession and
 * shareWebTimeline send a link with a title, a description cut to 100 characters, and an optional
 * thumbnail. For that thumbnail, zoomBitmap center-crops and scales the image to 120x150, then
 * Util.bmpToByteArray squares it to 120x120 and encodes it as a JPEG. The two web methods differ
 * only in their scene, chat or timeline.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import cn.com.cynerex.App;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WxShareUtils {
  /**
   * Used as the target height in zoomBitmap calls, with THUMB_W_SIZE as the width.
   */
  public static final int  THUMB_SIZE=150;



  public static final String WX_SHARE="wx_share";
  public static final String WX_TIME_LINE_SHARE="wx_time_line_share";
  public static final int  THUMB_W_SIZE=120;
  public static void shareBitmapSession(Context mContext,
                                        Bitmap bmp) {
    WXImageObject imageObject = new WXImageObject(bmp);

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imageObject;
    // Scaled straight to 50x50, so a non-square image is stretched in the thumbnail.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 50, 50, true);
    // The caller's bitmap is recycled here, so callers must not use it after sharing.
    bmp.recycle();
    // bmpToByteArray also recycles thumbBmp after encoding it.
    msg.thumbData = Util.bmpToByteArray(thumbBmp,true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction id, unlike the fixed "webpage"
    // used by the link shares.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    App.mWxApi.sendReq(req);
  }

  /**
   * 微信分享到聊天界面
   * @param url
   * @param title
   * @param content
   * @param bitmap
   */
  public static void shareWebSession(String url, String title, String content, Bitmap bitmap) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    if (bitmap != null){
      // For example, a 400x200 bitmap is cropped to a 160x200 center strip and scaled to 120x150,
      // then squared to 120x120.
      msg.thumbData = Util.bmpToByteArray(zoomBitmap(bitmap,THUMB_W_SIZE,THUMB_SIZE), true);
    }
    msg.title = title;
    // The description is content cut to its first 100 characters, or the URL when content is empty
    // or null.
    if (msg.description != null){
      msg.description = content.length()>100?content.substring(0,100): content;
    }else if (TextUtils.isEmpty(content)){
      msg.description = url;
    }else {
      msg.description = (content.length()>100)?content.substring(0,100):content;
    }
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Every link share uses the same transaction string.
    req.transaction = String.valueOf("webpage");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    App.mWxApi.sendReq(req);
  }
  /**
   * Function1:微信分享到朋友圈
   */
  public static void shareWebTimeline(String url, String title, String content, Bitmap bitmap) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    if (bitmap != null) {
      msg.thumbData = Util.bmpToByteArray(zoomBitmap(bitmap, THUMB_W_SIZE, THUMB_SIZE),true);
    }
    msg.title = title;
    if (msg.description != null) {
      msg.description = content.length() > 100 ? content.substring(0, 100) : content;
    } else if (TextUtils.isEmpty(content)) {
      msg.description = url;
    } else {
      msg.description = (content.length() > 100 ? content.substring(0, 100) : content);
    }
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = String.valueOf("webpage");
    req.message = msg;
    // The timeline scene is the only difference from shareWebSession.
    req.scene = SendMessageToWX.Req.WXSceneTimeline;
    App.mWxApi.sendReq(req);
  }
  /**
   * @Function1:Bitmap缩放工具类
   */
  public static Bitmap zoomBitmap(Bitmap bmp, int scaleWidth, int scaleHeight) {
    int imgWidth = bmp.getWidth();
    int imgHeight = bmp.getHeight();
    Bitmap bitmap = null;
    Matrix matrix = new Matrix();
    float x = 0;
    float y = 0;
    float scale = 0;

    // A wide image is scaled to the target height and cropped evenly on its left and right sides;
    // a tall image is scaled to the target width and cropped on its top and bottom.
    if (imgWidth > imgHeight) {
      scale = (float) scaleHeight / imgHeight;
      // For 400x200 with a 120x150 target: t = (400 - 120*200/150)/2 = 120, leaving a
      // 160-pixel-wide strip.
      int t = (imgWidth - scaleWidth * imgHeight / scaleHeight) / 2;
      x = t > 0 ? t : 0;
    } else if (imgWidth < imgHeight) {
      scale = (float) scaleWidth / imgWidth;
      int t = (imgHeight - scaleHeight * imgWidth / scaleWidth) / 2;
      y = t > 0 ? t : 0;
    } else {
      // A square image is scaled by width only, for example 300x300 becomes 120x120.
      scale = (float) scaleWidth / imgWidth;
    }
    matrix.postScale(scale, scale);
    try {
      // The crop keeps the center region, and the matrix scales it in the same call.
      bitmap = Bitmap.createBitmap(bmp, (int) x, (int) y, (int) (imgWidth - 2 * x), (int) (imgHeight - 2 * y), matrix, true);
      return bitmap;
    } catch (Exception e) {
      e.printStackTrace();
      // Returns null if cropping or scaling throws.
      return null;
    }
  }
}
