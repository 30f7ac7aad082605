/*
 * Singleton that captures the current activity's screen and sends it. connectServer stores the
 * activity, hands this object's handler to the socket class and to CreateDeviceViewNeu, and starts
 * the connection. When the socket asks for a snapshot, the handler renders the decor view and
 * skips identical frames. It then publishes the image in static fields that SnapShotView reads,
 * builds the view JSON and sends it as a type 3 message.
 */
package com.neusoft.sdk.codeless;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.neusoft.sdk.NeuSdkApplication;
import com.neusoft.sdk.util.Utils;

import org.json.JSONObject;

public class ViewInfoNeu {
    Activity activity;
    public static View rootViewBase = null;
    View rootView = null;
    public Bitmap bitmapOld = null;

    /**
     * Base64 image and its pixel size, which SnapShotView.snapshotView copies into the screenshot
     * JSON.
     */
    public static String imge;
    public static int imgeWidth;
    public static int imgeHeight;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    static ViewInfoNeu g_viewInfo;

    synchronized static ViewInfoNeu getViewInfo() {
        if (null == g_viewInfo) {
            g_viewInfo = new ViewInfoNeu();

        }
        return g_viewInfo;
    }

    void connectServer(Activity activity) {
        try {
            this.activity = activity;
            CreateDeviceViewNeu.handler_ = handler;
            WebSocketServerC.m_handler = handler;
            WebSocketServerC._run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument Handler, so its messages run on the looper of the thread that
     * first creates the singleton.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An arg1 of 1 is the snapshot request posted by the socket's onMessage.
            if (msg.arg1 == 1) {
                try {
                    rootViewBase = activity.getWindow().getDecorView().getRootView();
                    // The view tree starts at the decor's first child, while the bitmap covers the
                    // whole decor view.
                    rootView = ((ViewGroup) rootViewBase).getChildAt(0);
                    Bitmap bm = ImgCompressNeu.getViewBitmap(rootViewBase);
                    if (null != bitmapOld) {
                        // An unchanged frame sends nothing, not even the view tree.
                        if ((bitmapOld.sameAs(bm)))
                            return;
                    }
                    bitmapOld = bm;
                    imge = ImgCompressNeu.bitmapToBase64(bm);
                    imgeWidth = bm.getWidth();
                    imgeHeight = bm.getHeight();
                    String activityName = activity.getClass().getName();
                    SnapShotView.initHWT();
                    int titleBar = SnapShotView.getDeviceTitleBar(activity);
                    SnapShotView.snapshotView(rootView, activity);
                    Context mcontext = NeuSdkApplication.neuSdkContext();
                    String appId = null;
                    appId = mcontext.getApplicationContext().getPackageManager().getApplicationInfo(mcontext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA)
                            .metaData.getString("NeuSoftSDK_APP_ID");
                    // App ids of at most 8 characters get a suffix, so abc12345 becomes
                    // abc12345android. Missing meta-data throws here, and the catch drops this
                    // snapshot.
                    if (appId != null && appId.length() <= 8 ) {
                        appId = appId + "android";
                    }
                    JSONObject responseObject = new JSONObject();
                    responseObject.put("type", "3");
                    responseObject.put("appkey", appId);
                    JSONObject viewinfo = SnapShotView.g_jsonObject;
                    responseObject.put("viewinfo", viewinfo);
                    String responseJSON = responseObject.toString();
                    WebSocketServerC.webSocketClient.send(responseJSON);
                    Utils.logger("i", "web socket recieve and send");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    void dispatchLayout() {
        Window window = activity.getWindow();
        View origin = window.getDecorView().getRootView();
        ViewTreeObserver viewTreeObserver = origin.getViewTreeObserver();
        // Dispatching on a dead observer would throw, so only a live one runs its global layout
        // listeners.
        if (viewTreeObserver.isAlive())
            viewTreeObserver.dispatchOnGlobalLayout();
    }
}
