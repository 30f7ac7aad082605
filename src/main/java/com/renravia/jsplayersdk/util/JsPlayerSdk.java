/*
 * Application subclass that stores itself in a static field during onCreate, so sharedApplication
 * returns null until that has run.
 */
package com.renravia.jsplayersdk.util;

import android.app.Application;

/**
 * 
 * <br>类描述: 项目启动类，保存全局的Application实例
 *
 */
public class JsPlayerSdk extends Application {

    private static JsPlayerSdk mSharedApplication = null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        mSharedApplication = this;
    }

    public static JsPlayerSdk sharedApplication(){
        return mSharedApplication;
    }
}
