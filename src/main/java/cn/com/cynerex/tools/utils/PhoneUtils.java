/*
 * Static helpers that ask a Context's PackageManager about installed apps: list them, check
 * whether one package is present, and read an app's label or icon. For an unknown package, the
 * lookups return false or null rather than throwing.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;

public class PhoneUtils {

    //获取设备上安装应用列表(多条)
    public static List<PackageInfo> getAllAppPackageList(Context mContext){
        PackageManager packageManager=mContext.getPackageManager();
        // Flag 0 asks for basic package info only, with no activities, services or permissions
        // filled in.
        List<PackageInfo> packages=packageManager.getInstalledPackages(0);
        return packages;
    }
    //通过包名判断该应用是否安装
    public static boolean hasInstalledApp(Context mContext,String packageName){
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo=null;
        try {
            // GET_GIDS only makes the lookup valid; whether the app is installed depends on
            // whether NameNotFoundException is thrown.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo=null;
        }
        if(packageInfo!=null){
            return true;
        }else{
            return false;
        }
    }


    //从Context中获取ApplicationInfo后，得到应用名(有地区,需要后期处理)
    public static String getAppNameByApplicationInfo(Context mContext, ApplicationInfo applicationInfo){
        PackageManager packageManager=mContext.getPackageManager();
        // The label is loaded from the app's resources, so it follows the current locale.
        String name=packageManager.getApplicationLabel(applicationInfo).toString();
        return name;
    }


    //从Context中获取packageName得到应用图标
    public static Drawable getAppIconByApplicationInfo(Context mContext,String packageName){
        PackageManager packageManager=mContext.getPackageManager();
        Drawable drawable=null;
        try {
            // Returns null when no package has this name.
            drawable=packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            drawable=null;
        }
        return drawable;
    }
}
