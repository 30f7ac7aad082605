/*
 * Application subclass that sets up app-wide services when the process starts: toasts, cache
 * files, crash handling, network listening, HTTP, EventBus, fonts, the WeChat API, Fresco image
 * caching, the database, analytics and push. Two lifecycle callbacks count started activities. One
 * logs foreground and background switches and clears the launcher badge; the other sends an
 * open_app report when the first activity starts. The static instance and context are set by the
 * constructor and onCreate and exposed through getInstance and getContext. Network status arrives
 * through onChangeListener, which stores the value that isNetConnect reads.
 */
package cn.com.cynerex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;

import cn.com.belrovio.eventbus.MessageWrap;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CacheFileUtils;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.database.DaoManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.ConstantsUtil;
import cn.com.cynerex.tools.utils.CrashHandler;
import cn.com.cynerex.tools.utils.FontsUtils;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.tools.utils.NotificationUtils;
import cn.com.cynerex.tools.utils.Util;
import cn.com.miroria.networkstatus.NetBroadcastReceiver;
import cn.com.miroria.okgo.OKGOUtils;
import cn.com.miroria.utils.ContextUtil;
import cn.jpush.android.api.JPushInterface;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.neusoft.sdk.NeuSdkApplication;
import com.neusoft.sdk.NeuService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends Application implements NetBroadcastReceiver.NetChangeListener {
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "image_cache";
    /**
     * These are byte sizes of 500, 100 and 10 MiB, used as Fresco's disk cache limits for normal,
     * low and very low free disk space.
     */
    public static final int MAX_DISK_CACHE_SIZE = 500 * 1024 * 1024;
    public static final int MAX_IMAGE_DISK_CACHE_SIZE = 100 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_VERY_SIZE = 10 * 1024 * 1024;
    private static final String TAG = "Application";
    /**
     * Number of activities that have started and not yet stopped; 0 means no activity is visible.
     */
    private int activityCount = 0;

    /**
     * Set by the first network callback, so that callback's initial state is not logged as a
     * change.
     */
    boolean isRun = false;
    boolean isEn = false;

    public int getActivityCount() {
        return activityCount;
    }

    public boolean isEn() {
        return isEn;
    }

    public void setEn(boolean en) {
        isEn = en;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JLog.e(TAG,"onCreate: 进入application :"+System.currentTimeMillis());
        // Assigned before the other initialisers, because later steps in onCreate and getContext
        // read the static context.
        mContext = getApplicationContext();
        CustomToast.INSTANCE.init(this);
        ConstantsUtil.DEVICE_ID = Util.getUniqueId(this);
        CacheFileUtils.instance.init(this);
        CrashHandler.getInstance().init(this);
        registerNetwork();
        ContextUtil.getInstance().setsContext(this);
        OKGOUtils.getInstence().init(this);
        EventBus.getDefault().register(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the change from 0 to 1 means the app is coming back to the foreground;
                // starting a second activity leaves the badge alone.
                if (activityCount == 0) {
                    JLog.e(">>>>>>>>>>>>>>>>>>>App切回前台");
                    NotificationUtils.removeShortCutBadger(activity);
                }

                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only activities that CiCustom maps to a page name are reported; a null name
                // skips the call, and onActivityPaused applies the same rule.
                String s = CiCustom.getCIPageName(activity.getClass());
                if (s != null) {
                    NeuService.onResume(activity, s);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String s = CiCustom.getCIPageName(activity.getClass());
                if (s != null) {
                    NeuService.onPause(activity, s);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is decremented before the check, so the last stopped activity brings
                // it to 0 and logs the switch to the background.
                activityCount--;
                if (activityCount == 0) {
                    JLog.e(">>>>>>>>>>>>>>>>>>>App切到后台");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        FontsUtils.setDefaultFont(this, "SERIF", "fonts/FZXYSK.TTF");
        // The returned API handle is kept in the static mWxApi for use elsewhere.
        mWxApi = initWeiXin(mContext, WEIXIN_APP_ID);
        Fresco.initialize(mContext, getFrescoConfig());
        DaoManager.getInstance().init(this);
        NeuSdkApplication.onRegister(this);

        // Analytics gets the logged-in user's uuid from the stored user object; when no one is
        // logged in, an empty user id is passed.
        String userId = "";
        if (HKLoginActivity.IsLogin(mContext)) {
            UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            userId = userMessageObj.getUuid();
        }
        CiCustom.CIWithUserId(mContext, userId);
        JPushInterface.init(this);
        UMConfigure.preInit(this, ConstantsUtil.UM_APPKEY, "");
        initBackgroundCallBack();
    }


    private ImagePipelineConfig getFrescoConfig() {
        ImagePipelineConfig config = null;
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(getApplicationContext().getCacheDir())//缓存图片基路径
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)//文件夹名
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(MAX_IMAGE_DISK_CACHE_SIZE)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERY_SIZE)//缓存的最大大小,当设备极低磁盘空间
                .build();
        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory and dropping
        // the alpha channel.
        config = ImagePipelineConfig.newBuilder(this)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
        return config;
    }

    /**
     * Zero-length array used only as the lock in getInstance.
     */
    private static final byte[] mSyncObject = new byte[0];


    private static Context mContext;
    private static App instance;

    public App() {
        // The framework constructs the Application, so instance is normally set here before
        // anything calls getInstance.
        instance = this;
    }

    public static App getInstance() {
        synchronized (mSyncObject) {
            // Creates an App only when none exists yet; the lock keeps concurrent callers from
            // each creating one.
            if (instance == null) {
                instance = new App();
            }
        }
        return instance;
    }

    public static IWXAPI mWxApi;
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";


    @Override
    public void onTerminate() {
        unregisterReceiver(netBroadcastReceiver);
        super.onTerminate();
    }


    /**
     * 注册网络广播
     */
    public void registerNetwork() {
        // The connectivity receiver is registered at runtime only on API 24 and above; on older
        // versions netBroadcastReceiver stays null and nothing here drives onChangeListener.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netBroadcastReceiver = new NetBroadcastReceiver();
            netBroadcastReceiver.setListener(this);
            registerReceiver(netBroadcastReceiver, filter);
        }
    }


    /**
     * The third argument of createWXAPI enables signature checking, and the app id is registered
     * before the handle is returned.
     */
    public static IWXAPI initWeiXin(Context context, String Wx_app_id) {
        IWXAPI iwxapi;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(context, Wx_app_id, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(Wx_app_id);
        return iwxapi;
    }


    public Context getContext() {
        return mContext;
    }

    private NetBroadcastReceiver netBroadcastReceiver;

    public boolean isNetConnect() {
        // Status 1 or 0 counts as connected and any other value as disconnected; before the first
        // callback netMobile is 0, so this reports connected.
        if (netMobile == 1) {
            return true;
        } else if (netMobile == 0) {
            return true;
        } else {
            return false;
        }
    }

    private int netMobile;

    public String getVersionName() {
        try {
            // A failed lookup is caught and yields an empty string instead of a version name.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onChangeListener(int status) {
        netMobile = status;
        // The first callback only records the state; every later one logs whether the network was
        // lost or came back.
        if (!isRun) {
            isRun = true;
        } else {
            isRun = true;
            if (!isNetConnect()) {
                JLog.e("网络异常，请检查网络");
            } else {
                JLog.e("网络恢复正常");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    //是否退出
    public boolean isDestroy(Activity mActivity) {
        // A null activity counts as destroyed, so callers can skip UI work with a single check.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kept separate from activityCount and maintained only by the callback registered in
     * initBackgroundCallBack.
     */
    private int activityStartCount = 0;

    private void initBackgroundCallBack() {
        App.this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityStartCount++;

                // Only the start that moves the count from 0 to 1 reports an app open, so moving
                // between activities sends no report.
                if (activityStartCount == 1) {
                    NewCIUtils.miniCiReport(mContext, "open", "open_app", "{}", NewCIUtils.TRACE_ID.traceId);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
