/*
 * Builds a JSON description of an activity's visible view tree for a remote snapshot. snapshotView
 * replaces the shared static g_jsonObject and fills it with the activity name, the image scale,
 * the root hash and the screenshot fields already stored in ViewInfoNeu. snapshotViewH then walks
 * the tree and appends one entry per visible view to a flat views array, and each entry names its
 * visible children by hashCode. The size helpers read display and status-bar values into static
 * fields, and initHWT must run before getDeviceTitleBar because that method subtracts
 * m_istatusBar.
 */
package com.neusoft.sdk.codeless;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.neusoft.sdk.NeuSdkApplication;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SnapShotView {
    static int m_istatusBar;
    public static int m_istitleBar;
    static int m_iheight;
    static int m_iwidth;
    public static JSONObject g_jsonObject;

    public SnapShotView() {
    }

    public static void initHWT(){
        m_iheight = getDeviceHeight();
        m_iwidth = getDeviceWidth();
        m_istatusBar=getDeviceStatusBar();
    }

    public static void snapshotView(View root, Activity activity) throws IOException {
        // An INVISIBLE root returns before g_jsonObject is replaced, so readers still see the
        // previous snapshot. A GONE root gets a fresh object but an empty views array, since
        // snapshotViewH only accepts VISIBLE views.
        if(root.getVisibility()==View.INVISIBLE){
            return;
        }

        g_jsonObject = new JSONObject();
        String packageName = activity.getPackageName();
        JSONArray layoutViews = new JSONArray();
        try {
            String activityName = activity.getClass().getCanonicalName();
            g_jsonObject.put("activity", activityName);
            String img_scale=ImgCompressNeu.scale+"";
            g_jsonObject.put("scale",img_scale);
            g_jsonObject.put("views", layoutViews);
            // This equals the hashCode of the first views entry, because the root is the first
            // view the walk appends.
            g_jsonObject.put("rootid",root.hashCode());
            JSONObject simageJson = new JSONObject();
            g_jsonObject.put("screenshot",simageJson);
            simageJson.put("width",ViewInfoNeu.imgeWidth);
            simageJson.put("height",ViewInfoNeu.imgeHeight);
            simageJson.put("image",ViewInfoNeu.imge);
        }catch (Exception e){
            ;
        }
        snapshotViewH(layoutViews,root,activity);
    }
    public static void snapshotViewH(JSONArray layoutArray, View layoutBase, Activity activity) {
        if(layoutBase.getVisibility()!=View.VISIBLE){
            return;
        }
        try {
            JSONObject layoutObj = new JSONObject();
            // The entry joins the array before it is filled, so an exception later in this view
            // leaves a partial entry and skips that view's children.
            layoutArray.put(layoutObj);
            int layoutId = layoutBase.getId();
            String packageName = activity.getPackageName();
            ResourceIds layoutIds = new ResourceReader.Ids(packageName, activity);
            String layoutName = null;
            // For NO_ID the name stays null, and org.json's put with a null value stores no
            // mapping, so idName is absent from the entry.
            if (View.NO_ID != layoutId) {
                layoutName = layoutIds.nameForId(layoutId);
            }
            layoutObj.put("hashCode", layoutBase.hashCode());
            layoutObj.put("idName", layoutName);
            layoutObj.put("id", layoutId);
            if (layoutBase.getContentDescription() == null){
                layoutObj.put("contentDescription", "");
            } else {
                layoutObj.put("contentDescription", layoutBase.getContentDescription().toString());
            }
            Object tag = layoutBase.getTag();
            if (tag == null){
                layoutObj.put("tag", "");
            } else if (tag instanceof CharSequence){
                layoutObj.put("tag", tag.toString());
            }
            layoutObj.put("top", layoutBase.getTop());
            layoutObj.put("left", layoutBase.getLeft());
            layoutObj.put("width", layoutBase.getWidth());
            layoutObj.put("height", layoutBase.getHeight());
            layoutObj.put("scrollX", layoutBase.getScrollX());
            layoutObj.put("scrollY", layoutBase.getScrollY());
            layoutObj.put("visibility", layoutBase.getVisibility());
            float translationX = 0f;
            float translationY = 0f;
            // Translation properties exist only from API 11, so older devices report 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                translationX = layoutBase.getTranslationX();
                translationY = layoutBase.getTranslationY();
            }
            layoutObj.put("translationX", translationX);
            layoutObj.put("translationY", translationY);

            JSONArray classArray = new JSONArray();
            Class clas = layoutBase.getClass();
            // Records the class chain up to but not including Object; a Button yields
            // android.widget.Button, android.widget.TextView and android.view.View.
            do {
                classArray.put(clas.getName());
                clas = clas.getSuperclass();
            } while (clas != Object.class && clas != null);
            layoutObj.put("classes", classArray);

            //set views
            JSONArray viewsArray = new JSONArray();
            layoutObj.put("subviews", viewsArray);
            // Only VISIBLE children are listed, matching the recursion below, so each listed hash
            // has its own entry in the flat array.
            if (layoutBase instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) layoutBase;
                int subviewCount = group.getChildCount();
                for (int i = 0; i < subviewCount; i++) {
                    View child = group.getChildAt(i);
                    if (null != child) {
                        if(child.getVisibility()==View.VISIBLE){
                            viewsArray.put(child.hashCode());
                        }
                    }
                }
            }

            // Recursing after the parent's entry is stored gives pre-order, so a parent precedes
            // its descendants in the array.
            if (layoutBase instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) layoutBase;
                int subviewCount = group.getChildCount();
                for (int i = 0; i < subviewCount; i++) {
                    View child = group.getChildAt(i);
                    if (null != child) {
                        if(child.getVisibility()==View.VISIBLE) {
                            snapshotViewH(layoutArray, child, activity);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    //getDeviceHeight
    public static int getDeviceHeight(){
        WindowManager wm = (WindowManager) NeuSdkApplication.neuSdkContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
    //getDeviceWidth
    public static int getDeviceWidth(){
        WindowManager wm = (WindowManager) NeuSdkApplication.neuSdkContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getDeviceStatusBar(){
        // Stays -1 when the platform has no status_bar_height dimen.
        int statusBarHeight = -1;
        int resourceId = NeuSdkApplication.neuSdkContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = NeuSdkApplication.neuSdkContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    //getDeviceTitleBar
    public static int getDeviceTitleBar(Activity activity){
        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // Distance from the status bar to the top of the content view; for example, a content top
        // of 210 with a status bar of 63 gives 147.
        m_istitleBar=activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop() -m_istatusBar;
        return m_istitleBar;
    }
}
