/*
 * Wraps the base video player as a live-room player. ready(roomID) registers a connectivity
 * receiver, then either polls the room through a LiveRoomPlayerHelper or, in list mode, fetches
 * the room once; the room data that comes back decides whether live or replay can play. Api
 * receives the helper's events and stores roomData, and Logic applies the vod status on the main
 * thread by resetting the player, setting poster text and switching the controller's view mode.
 * start(fromUI) checks the BeforePlay callback, waits for room data, asks before using mobile
 * data, and turns a play address into an HLS url before starting the base player. end() clears the
 * room state and should be called before the view is removed.
 */
package com.renravia.jsplayersdk;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renravia.jsplayersdk.liveapi.LiveRoomPlayerHelper;
import com.renravia.jsplayersdk.liveapi.ServerApiController;
import com.renravia.jsplayersdk.liveapi.service.ServerAPI;
import com.renravia.jsplayersdk.liveapi.service.ServerAPIService;
import com.renravia.jsplayersdk.liveapi.service.model.server.LiveRoomGetResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.LiveTaskEntity;
import com.renravia.jsplayersdk.liveapi.service.model.server.PlayAddressResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.Const;
import com.renravia.jsplayersdk.player.SmallModeListener;
import com.renravia.jsplayersdk.player.VideoPlayer;
import com.renravia.jsplayersdk.util.Log;
import com.renravia.jsplayersdk.util.NetWorkStateReceiver;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

public class JSPlayer extends VideoPlayer {
    /**
     * Poster texts used by Logic.updateVodStatus: the first for VodOff, the other two while replay
     * has no recorded lives yet, with the shorter one used in portrait mode.
     */
    private final String POST_TEXT_VOD_OFF = "直播已結束";
    private final String POST_TEXT_VOD_ON_PROGRESS = "視頻正在準備中\n文字直播也精彩";
    private final String POST_TEXT_VOD_ON_PROGRESS2 = "視頻準備中，請稍後...";

    /**
     * Server host read from a system property with a fallback. It is only used when Api.getApi
     * first builds the server controller, so a host set after that build is not picked up.
     */
    private final String DEFAULT_SERVER = System.getProperty("cynerex.host", "http://liveapi.example");
    /**
     * Polling interval in seconds that ready() passes to the helper's startPooling in single-room
     * mode.
     */
    public static final int POOLING_DURATION_SEC = 3;

    /**
     * Zero means no room. Many posted callbacks test roomID > 0, and end() resets it to 0, so
     * results that arrive after end() are dropped.
     */
    long roomID = 0;
    boolean isMultiplayer = false;
    boolean isPortraitMode = false;
    /**
     * Set by start() when room data has not arrived yet; startFromAuto reads it in list mode.
     */
    boolean startWhenReady = false; //多人模式，ready之前已经触发start则在ready之后执行
    /**
     * True until ready() has run for the current room, and set back to true when the room fetch
     * returns null so that the next start() calls ready() again.
     */
    boolean needReady = true;
    /**
     * Tells start() to stop and ask before playing off Wi-Fi. The dialog's continue button clears
     * it, and each new showWifiTip sets it again.
     */
    Boolean needCheckWifi = true;
    JSPlayerController controller = null;
    private boolean isEn = false;

    Network network = new Network();
    Api api = new Api();
    Logic logic = new Logic();
    EventCallback eventCallback = null;
    /**
     * Set by uiPause only when something was playing, so uiResume restarts only playback that it
     * paused itself.
     */
    boolean resumeOnUIResume = false;


    /**
     * Value sent with the Ready event. It is derived in Api.onEvent from the room's vod status
     * and, for VodOn, from whether the room already has recorded lives.
     */
    public enum ReadyStatus {
        Unknown,
        LiveReady,  //直播状态
        VodReady,   //回看已有直播
        VodProgress,//回看未生成直播
        VodOff,     //直播结束
    }

    /**
     * Events delivered to EventCallback. The return value only matters for BeforePlay, where
     * returning true cancels start or restart.
     */
    public enum Event {
        LiveWillStart,
        LiveWillStop,
        LiveDidStart,
        LiveDidStop,
        Pause,
        BeforePlay,
        Play,
        Stop,
        Finished,
        BufferBegin,
        BufferFinish,
        Error,
        ControlsHide, //当自动隐藏、手动收起时回调
        ControlsShow, //当收起control区域在显示时回调
        Ready,  //when calling ready successfully, the room status is specified
        EnterFullScreen,
        ExitFullScreen,
        Mute,
        Unmute,
    }

    /**
     * Selects the English strings for the Wi-Fi dialog and, on each UI start(), for the
     * controller; false keeps the Chinese texts.
     */
    public void setTextResource(boolean isEn) {
        this.isEn = isEn;
    }

    /**
     * Receives LiveRoomPlayerHelper events, holds the current room data, and lazily builds the
     * server controller used for room and play-address requests.
     */
    class Api implements LiveRoomPlayerHelper.EventCallback {
        LiveRoomPlayerHelper helper = null;
        ServerApiController api = null;
        LiveRoomGetResponse roomData;
        String server = DEFAULT_SERVER;

        /**
         * Builds the controller once, from the current server value and two empty strings; every
         * later call returns the same instance.
         */
        ServerApiController getApi() {
            if (api == null) {
                api = new ServerApiController(new ServerAPI(server), "", "", JSPlayer.this.getContext());
            }
            return api;
        }

        @Override
        public void onEvent(LiveRoomPlayerHelper.Event event, final Object data) {
            // A LiveStart is acted on only when the room's vod status is already Live. In that
            // case the room status becomes Live, the url is cleared, and the player is released
            // and switched to live view on the main thread. Any other LiveStart matches none of
            // the branches below and is ignored.
            if (event == LiveRoomPlayerHelper.Event.LiveStart) {
                if (roomData != null && roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal()) {
                    sendEvent(Event.LiveWillStart, null);
                    if (roomData != null) {
                        roomData.setStatus(Const.RoomStatus.Live.ordinal());
                    }
                    // Clearing the url makes the next start() request a fresh play address instead
                    // of reusing the old stream.
                    setup(null, null);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            releasePlayer();
                            logic.updateViewMode(JSPlayerController.ViewMode.Live);
                        }
                    });

                    return;
                }
            }

            // LiveStop only notifies the callback and does not touch the player.
            if (event == LiveRoomPlayerHelper.Event.LiveStop) {
                sendEvent(Event.LiveWillStop, null);
            } else if (event == LiveRoomPlayerHelper.Event.VodStatus) {
                // The vod status arrives as a Byte payload. The work is posted to the main thread
                // because it releases the player and updates views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        releasePlayer();
                        final Byte vodStatus = (Byte) data;
                        logic.updateVodStatus(vodStatus.byteValue());
                        // For VodOn the room is fetched again so that its list of lives is
                        // current. The room is then marked as Vod, the status is applied again
                        // with the new data, and playback starts if allowed. A null response
                        // reports Error and shows the timeout dialog.
                        if (vodStatus.byteValue() == LiveRoomPlayerHelper.VodStatus.VodOn.ordinal()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    api.getLiveRoom(roomID, new ServerAPIService.ServerAPICallback<LiveRoomGetResponse>() {
                                        @Override
                                        public void complete(final LiveRoomGetResponse liveRoomGetResponse, CallbackStatus callbackStatus, String msg) {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (liveRoomGetResponse != null) {
                                                        roomData = liveRoomGetResponse;
                                                        roomData.setStatus(Const.RoomStatus.Vod.ordinal());
                                                        logic.updateVodStatus(vodStatus.byteValue());
                                                        startFromAuto();
                                                    } else {
                                                        sendEvent(Event.Error, null);
                                                        controller.showBufferingTimeoutDlg();
                                                    }
                                                }
                                            });

                                        }
                                    });
                                }
                            });
                        } else {
                            logic.updateVodStatus(vodStatus.byteValue());
                        }
                    }
                });
            } else if (event == LiveRoomPlayerHelper.Event.RoomInfo) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Room info is ignored once end() has set roomID to 0. Example: vod status
                        // VodOn with an empty lives list gives VodProgress, and with one or more
                        // lives it gives VodReady.
                        if (roomID > 0) {
                            roomData = (LiveRoomGetResponse) data;
                            if (roomData != null) {
                                ReadyStatus readyStatus = ReadyStatus.Unknown;
                                if (roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal())
                                    readyStatus = ReadyStatus.LiveReady;
                                else if (roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.VodOff.ordinal())
                                    readyStatus = ReadyStatus.VodOff;
                                else if (roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.VodOn.ordinal())
                                    readyStatus = roomData.getLives().size() > 0 ? ReadyStatus.VodReady : ReadyStatus.VodProgress;

                                sendEvent(Event.Ready, readyStatus);

                                loadPoster();

                                // Ready is sent before the view mode changes. startFromAuto then
                                // plays only when autostart is on and, in list mode, only when
                                // start() was already requested.
                                logic.updateVodStatus(((LiveRoomGetResponse) data).getVodStatus());
                                startFromAuto();
                            } else {
                                // A null room response shows the timeout dialog and sets
                                // needReady, so the next start() calls ready() again.
                                controller.showBufferingTimeoutDlg();
                                needReady = true;
                            }
                        }
                    }
                });
            }
        }

        /**
         * Downloads the room picture on a new thread with 5 s connect and read timeouts, decodes
         * it, and posts it to the controller as the poster. Errors are only printed and leave the
         * poster unchanged.
         */
        void loadPoster() {
            if (roomData == null) {
                return;
            }
            final String picUrl = roomData.getRoomPic();
            if (picUrl != null && picUrl.length() > 0) {
                new Thread() {
                    public void run() {
                        try {
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            URL url = new URL(picUrl);
                            URLConnection connection = url.openConnection();
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);
                            InputStream in = connection.getInputStream();
                            final Bitmap bm;
                            try {
                                bm = BitmapFactory.decodeStream(in, null, opt);
                            } finally {
                                in.close();
                            }
                            final BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the poster if end() ran while the download was in
                                    // progress.
                                    if (roomID > 0)
                                        controller.setPoster(drawable);
                                }
                            });
                        } catch (SocketTimeoutException e) {
                            e.printStackTrace();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }


    /**
     * Applies room state to the controller. In list mode every view-mode change re-adds view flag
     * 1 before the mode is set.
     */
    class Logic {
        void updateViewMode(JSPlayerController.ViewMode vm) {
            if (isMultiplayer) {
                controller.addViewFLags(1);
            }
            controller.setViewMode(vm);
        }

        /**
         * Posts to the main thread, so it can be called from any thread. The int is used as an
         * index into VodStatus.values(), so it must be one of that enum's ordinals.
         */
        void updateVodStatus(final int vodStatus) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LiveRoomPlayerHelper.VodStatus status = LiveRoomPlayerHelper.VodStatus.values()[vodStatus];
                    // A player that is not idle is released first, so each status starts from a
                    // stopped player.
                    if (!isIdle()) {
                        releasePlayer();
                    }
                    // Statuses without a case here only leave the player released.
                    switch (status) {
                        case Live:
                            setup(null, null);
                            controller.setPosterText("");
                            updateViewMode(JSPlayerController.ViewMode.Live);
                            break;
                        case VodOn:
                            setup(null, null);

                            // When the room already has lives, replay can play, so the poster text
                            // is cleared and status polling is stopped. Otherwise a waiting text
                            // is shown and polling is left running.
                            if (api.roomData != null && api.roomData.getLives().size() > 0) {
                                controller.setPosterText("");
                                if (api.helper != null)
                                    api.helper.stopPooling();
                            } else {
                                controller.setPosterText(isPortraitMode ? POST_TEXT_VOD_ON_PROGRESS2 : POST_TEXT_VOD_ON_PROGRESS);
                            }
                            updateViewMode(JSPlayerController.ViewMode.Vod);
                            break;
                        case VodOff:
                            controller.setPosterText(POST_TEXT_VOD_OFF);
                            updateViewMode(JSPlayerController.ViewMode.Vod);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Asks before using mobile data and listens for connectivity changes while a room is ready.
     */
    class Network {
        /**
         * Pauses playback and asks before using mobile data. The continue button clears
         * needCheckWifi and calls start(), which then passes the Wi-Fi check.
         */
        void showWifiTip() {
            needCheckWifi = true;
            pause();

            if(isEn) {
                controller.showDialog("No-wifi environment, play will consume traffic", "Continue", true, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needCheckWifi = false;
                        start();
                    }
                });
            }
            else {
                controller.showDialog("當前非Wi-Fi環境，繼續播放將消耗流量", "繼續播放", true, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needCheckWifi = false;
                        start();
                    }
                });
            }
        }

        /**
         * Non-null only while registered; the null tests below keep a second register or
         * unregister from running.
         */
        NetWorkStateReceiver netWorkStateReceiver;

        /**
         * Synchronized, so concurrent ready() and end() calls cannot both register or both
         * unregister the same receiver.
         */
        synchronized void registerReceiverWifi(boolean isReg) {
            if (isReg && netWorkStateReceiver == null) {
                netWorkStateReceiver = new NetWorkStateReceiver();
                netWorkStateReceiver.setNetWorkStateEventListener(new NetWorkStateReceiver.NetWorkStateEventListener() {
                    @Override
                    public void onNetWorkStateEvent(NetWorkStateReceiver.Event state) {
                        switch (state) {
                            // Connecting to Wi-Fi resumes the automatic start on the main thread.
                            // Connecting to mobile data does the same in tiny mode; otherwise it
                            // pauses and shows the Wi-Fi tip.
                            case WIFI_CONNECTED:
                                Log.i("WIFI connected", "network", JSPlayer.this);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        startFromAuto();
                                    }
                                });
                                break;
                            case MOBILE_CONNECTED:
                                Log.i("移动网络 connected", "network", JSPlayer.this);
                                if (controller.isTinyMode()) //小窗模式不用提示
                                {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            startFromAuto();
                                        }
                                    });
                                } else {
                                    showWifiTip();
                                }

                                break;
                            default:
                        }
                    }
                });
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Registered on mContext; end() unregisters it through the same context.
                mContext.registerReceiver(netWorkStateReceiver, filter);
            } else if (!isReg && netWorkStateReceiver != null) {
                mContext.unregisterReceiver(netWorkStateReceiver);
                netWorkStateReceiver = null;
            }
        }

        /**
         * Returns the active network, or null when there is none.
         */
        NetworkInfo getNetworkInfo(Context context) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            return mNetworkInfo;
        }

        /**
         * A missing network counts as Wi-Fi, so with no connection at all start() does not show
         * the mobile-data dialog.
         */
        boolean isWifi(Context context) {
            NetworkInfo info = getNetworkInfo(context);
            if (info != null) {
                return info.getType() == ConnectivityManager.TYPE_WIFI ? true : false;
            }
            return true;
        }
    }

    /**
     * Single listener for all player events; returning true for BeforePlay cancels the start.
     */
    public interface EventCallback {
        boolean onLiveVideoEvent(Event event, Object data);
    }

    public void setEventCallback(EventCallback callback) {
        eventCallback = callback;
    }

    /**
     * Returns false when no callback is set, so by default nothing is cancelled.
     */
    boolean sendEvent(Event event, Object data) {
        if (eventCallback != null) {
            return eventCallback.onLiveVideoEvent(event, data);
        }
        return false;
    }

    public JSPlayer(Context context) {
        super(context);
        this.init();
    }

    public JSPlayer(Context context, AttributeSet attrs) {
        // When the layout sets the res-auto attribute "global" to true, the base view is built
        // with the application context instead of the given one.
        super(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "global", false) ? context.getApplicationContext() : context, attrs);
        Log.d("Global:" + attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "global", false), "Construct", this);
        this.init();
    }

    /**
     * Both constructors call this after super, so the controller exists before any other method
     * uses it.
     */
    void init() {
        controller = new JSPlayerController(mContext);
        setController(controller);
    }

    @Override
    public long getDuration() {
        // Live rooms report a duration of zero, whatever the stream reports.
        if (api.roomData != null && api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal())
            return 0;
        return super.getDuration();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The first rendered frame hides any dialog and reports LiveDidStart. The base handler
        // still runs for every info code.
        if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            controller.hideDialog();
            sendEvent(Event.LiveDidStart, null);
        } else if (701 == what)  //IMediaPlayer.MEDIA_INFO_BUFFERING_START
        {
            sendEvent(Event.BufferBegin, null);
        } else if (what == 702)//IMediaPlayer.MEDIA_INFO_BUFFERING_END
        {
            sendEvent(Event.BufferFinish, null);
        }
        return super.onInfo(mp, what, extra);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A live room that completes reports LiveDidStop. A replay room re-applies its vod status,
        // which releases the player and resets the view. Finished is sent after the base
        // completion handling in every case.
        if (api.roomData != null && api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal()) {
            sendEvent(Event.LiveDidStop, null);
        } else if (api.roomData != null) {
            logic.updateVodStatus(api.roomData.getVodStatus());
        }
        super.onCompletion(mp);
        sendEvent(Event.Finished, null);
    }

    @Override
    public boolean canPlay() {
        // Playable when the room is live in both status fields, or when it is in replay with at
        // least one recorded live; otherwise the base rule decides. Example: status Vod, vod
        // status VodOn and no lives gives false here.
        return (api.roomData != null
                && ((api.roomData.getStatus() == Const.RoomStatus.Live.ordinal() && api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal())
                || (api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.VodOn.ordinal() && api.roomData.getLives().size() > 0)))
                || super.canPlay();
    }

    public void setPoster(BitmapDrawable drawable) {
        controller.setPoster(drawable);
    }

    /**
     * Same download as the room poster, but for any url and without the roomID check, so it also
     * works before ready().
     */
    public void setPoster(final String picUrl) {
        if (picUrl != null && picUrl.length() > 0) {
            new Thread() {
                public void run() {
                    try {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        URL url = new URL(picUrl);
                        URLConnection connection = url.openConnection();
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        InputStream in = connection.getInputStream();
                        final Bitmap bm;
                        try {
                            bm = BitmapFactory.decodeStream(in, null, opt);
                        } finally {
                            in.close();
                        }
                        final BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                controller.setPoster(drawable);
                            }
                        });
                    } catch (SocketTimeoutException e) {
                        e.printStackTrace();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Receives the size of a downloaded cover image.
     */
    public interface CoverImageCallback {
        void onCoverImageDownloaded(int w, int h);
    }

    /**
     * 下载封面图并显示，将封面图的w和h回调给用户
     *
     * @param picUrl
     * @param listener
     */
    public void setPoster(final String picUrl, final CoverImageCallback listener) {
        if (picUrl != null && picUrl.length() > 0) {
            new Thread() {
                public void run() {
                    try {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        URL url = new URL(picUrl);
                        URLConnection connection = url.openConnection();
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        InputStream in = connection.getInputStream();
                        final Bitmap bm;
                        try {
                            bm = BitmapFactory.decodeStream(in, null, opt);
                        } finally {
                            in.close();
                        }
                        // Called on the download thread, before the poster is posted to the main
                        // thread, so the listener runs off the main thread.
                        listener.onCoverImageDownloaded(bm.getWidth(), bm.getHeight());
                        final BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                controller.setPoster(drawable);
                            }
                        });
                    } catch (SocketTimeoutException e) {
                        e.printStackTrace();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }.start();
        }
    }

    public void setPortraitMode(Boolean isPortrait) {
        // Portrait fills the view and landscape fits it. Portrait also switches the VodProgress
        // text to the shorter variant; view flag 4 is added either way.
        isPortraitMode = isPortrait;
        if (isPortrait)
            setAspectMode(AspectRatioMode.AspectFill);
        else
            setAspectMode(AspectRatioMode.AspectFit);
        controller.addViewFLags(4);
    }

    /**
     * 如果设置必须在ready之前调用才有效果。<br/>
     * 如果为true则为列表功能显示占位图，且在ready里领取封面或状态
     *
     * @param isList
     */
    public void setListMode(Boolean isList) {
        // In list mode, ready() fetches room info once instead of polling, and startFromAuto waits
        // for an explicit start().
        isMultiplayer = isList;
        if (isList)
            controller.addViewFLags(1);
        else
            controller.removeViewFLags(1);
    }

    /**
     * 多人模式下使用指定的ServerAPIHost进入ready状态
     *
     * @param roomID
     */
    public void readyForMultiplayer(long roomID, String serverAPIHost) {
        Log.i("", "/readyForMultiplayer", this);
        isMultiplayer = true;
        controller.addViewFLags(1);
        // The host is set before ready(), so getApi uses it if the server controller has not been
        // built yet.
        this.api.server = serverAPIHost;
        ready(roomID);
    }

    public void ready(long roomID, String serverAPIHost) {
        this.api.server = serverAPIHost;
        ready(roomID);
    }

    public void ready(long roomID) {
        // A repeated call for the same room is ignored once ready has run; needReady only becomes
        // true again after a failed room fetch.
        if (roomID == this.roomID && !this.needReady) {
            Log.i("已经在ready状态，无需重复调用", "/ready", this);
            return;
        }
        Log.i("", "/ready", this);

        this.roomID = roomID;

        // Registration is skipped if a receiver is already present.
        network.registerReceiverWifi(true);

        // Cleared before the requests go out, so a start() issued meanwhile waits for room data
        // instead of calling ready() again.
        needReady = false;

        try {
            // The previous room's polling is stopped before a helper is made for the new room.
            if (api.helper != null)
                api.helper.stopPooling();
            api.helper = new LiveRoomPlayerHelper(roomID, api.getApi());
            // List mode fetches the room once and feeds the result through the same RoomInfo path
            // that polling uses. Single mode polls every POOLING_DURATION_SEC seconds, with the
            // helper reporting to Api.
            if (isMultiplayer) {
                this.api.getApi().getLiveRoom(roomID, new ServerAPIService.ServerAPICallback<LiveRoomGetResponse>() {
                    @Override
                    public void complete(LiveRoomGetResponse liveRoomGetResponse, CallbackStatus callbackStatus, String s) {
                        api.onEvent(LiveRoomPlayerHelper.Event.RoomInfo, liveRoomGetResponse);
                    }
                });
            } else {
                api.helper.setEventCallback(api);
                api.helper.startPooling(POOLING_DURATION_SEC, false);
            }
        } catch (Exception e) {
            // Any setup failure is reported as Error and shown as the timeout dialog on the main
            // thread.
            sendEvent(Event.Error, null);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    controller.showBufferingTimeoutDlg();
                }
            });
            e.printStackTrace();
        }
    }

    public void setIsVip(boolean isVip) {
        // View flag 2 is changed only when a controller exists.
        if (this.controller != null) {
            if (isVip) {
                this.controller.addViewFLags(2);
            } else {
                this.controller.removeViewFLags(2);
            }
        }
    }

    void startFromAuto() {
        Log.i("", "/startFromAuto", this);
        // Automatic start after room info, vod changes and network changes. It always applies in
        // single mode, and in list mode only if start() was requested before ready.
        // pauseBeforePrepared is saved and restored because start(false) clears it.
        if (!isMultiplayer || startWhenReady) {
            if (autostart) {
                boolean tmpBool = pauseBeforePrepared;
                start(false);
                this.pauseBeforePrepared = tmpBool;
            }
        }
    }

    @Override
    public void restart() {
        // BeforePlay is sent with true; a callback that returns true cancels the restart.
        if (sendEvent(Event.BeforePlay, true)) {
            Log.i("被 beforeplay 回调取消", "/restart", this);
            return;
        }
        super.restart();
    }

    @Override
    public void start() {
        // The controller's text language is refreshed, then start runs with fromUI true, so
        // BeforePlay receives true.
        controller.setTextResource(isEn);
        start(true);
    }

    public void start(boolean fromUI) {
        Log.i("", "/start", this);

        // BeforePlay receives fromUI; returning true cancels this start.
        if (sendEvent(Event.BeforePlay, fromUI)) {
            Log.i("被 beforeplay 回调取消", "/start", this);
            return;
        }

        pauseBeforePrepared = false;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                controller.showControls(true);
            }
        });

        // With a room but no room data yet, the start is deferred: startWhenReady makes
        // startFromAuto play once room info arrives, and ready() is only called if it has not run.
        if (!(api.roomData != null || roomID <= 0)) {
            startWhenReady = true;

            if (needReady && roomID > 0) {
                ready(roomID);

            }
            return;
        }
        startWhenReady = false;

        // Off Wi-Fi, the tip is shown and this start stops here until the user taps continue.
        if (!network.isWifi(mContext) && needCheckWifi) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    network.showWifiTip();
                }
            });
            return;
        }

        // Without a url, the room's play address is requested; a preset url skips this.
        if (mUrl == null || mUrl.isEmpty()) {
            if (roomID > 0 && api.roomData != null) {
                // liveID picks the stream: 0 for a live room, the first recorded live's id for
                // replay, and -1 when replay has no lives. Example: vod status VodOn with a first
                // live of id 42 gives 42, and the request uses the Vod play type.
                long liveID = -1; //default

                if (api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal()) {
                    liveID = 0; //for live
                } else {
                    liveID = api.roomData.getLives().size() > 0 ? ((LiveTaskEntity) api.roomData.getLives().get(0)).getLiveID() : -1; //for vod
                }

                // The request goes out only when the room status agrees. Live needs both status
                // fields to be live, and replay needs VodOn with a positive id; otherwise this
                // start does nothing.
                if ((liveID == 0 && api.roomData.getStatus() == Const.RoomStatus.Live.ordinal() && api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.Live.ordinal())
                        || (liveID > 0 && api.roomData.getVodStatus() == LiveRoomPlayerHelper.VodStatus.VodOn.ordinal())) {
                    // The current player is released before the new address arrives. A busy player
                    // goes through stop(), so the Stop event and the stopped view state are
                    // applied.
                    if (isIdle())
                        super.releasePlayer();
                    else
                        stop();
                    final long finalLiveID = liveID;
                    api.api.playAddress(roomID, liveID, (liveID > 0) ? Const.PlayType.Vod : Const.PlayType.Live, new ServerAPIService.ServerAPICallback<PlayAddressResponse>() {
                        @Override
                        public void complete(final PlayAddressResponse playAddressResponse, CallbackStatus callbackStatus, String s) {
                            if (playAddressResponse != null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The response is dropped if end() ran, or room data was
                                        // cleared, while waiting.
                                        if (roomID > 0 && api.roomData != null) {
                                            String hls = playAddressResponse.getHls();
                                            setup(hls, null);
                                            if (finalLiveID > 0)
                                                logic.updateViewMode(JSPlayerController.ViewMode.Vod);
                                            else if (finalLiveID == 0)
                                                logic.updateViewMode(JSPlayerController.ViewMode.Live);

                                            Log.i("hls = " + hls + ", needReady=" + needReady, "/start/playAddressLoaded", JSPlayer.this);

                                            // JSPlayer.super.start() calls the base start
                                            // directly, skipping this method's checks.
                                            if (!needReady)
                                                JSPlayer.super.start();
                                        }
                                    }
                                });
                            } else {
                                sendEvent(Event.Error, null);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        controller.showBufferingTimeoutDlg();
                                    }
                                });
                            }
                        }
                    });
                }
            } else if (roomID > 0) {
                ready(roomID);
            } else if (!needReady || mUrl != null) {
                super.start();
            }
        } else if (!needReady || mUrl != null)
            super.start();
    }


    public MediaPlayer getMediaPlayer() {
        return mMediaplayer;
    }

    @Override
    public void releasePlayer() {
        // Stop is sent only when a media player exists; afterwards the controller shows the
        // stopped state.
        if (mMediaplayer != null)
            sendEvent(Event.Stop, null);
        super.releasePlayer();

        if (controller != null)
            controller.setViewState(JSPlayerController.ViewState.Stop);
    }

    public void stop() {
        releasePlayer();
    }

    public void mute() {
        // isMute() reads the volume back, so any other zero volume also counts as muted.
        setVolume(0);
        controller.setMute(true);
    }

    public void unmute() {
        // Unmuting sets the volume to 100 rather than the volume from before muting.
        setVolume(100);
        controller.setMute(false);
    }

    public boolean isMute() {
        return getVolume() == 0 ? true : false;
    }

    public long getRoomID() {
        return roomID;
    }

    public FrameLayout getControllerView() {
        return (FrameLayout) controller.findViewById(R.id.overlay);
    }

    public RelativeLayout getControllerLayoutView() {
        return (RelativeLayout) controller.findViewById(R.id.root);
    }


    public void uiPause() {
        // Pauses playback and status polling when the UI goes away; uiResume undoes both.
        Log.i("", "/uipause", this);
        if (isPlaying()) {
            resumeOnUIResume = true;
            pause();
        }
        if (api.helper != null)
            api.helper.pausePooling();
    }


    /**
     * 从多人列表页返回/从后台切回时调用，恢复之前的播放和轮询。
     */
    public void uiResume() {
        Log.i("", "/uiresume", this);
        if (resumeOnUIResume) {
            resumeOnUIResume = false;
            // restart sends BeforePlay, so the callback can still cancel the resume.
            restart();
        }
        if (api.helper != null)
            api.helper.resumePooling();
    }

    /**
     * 结束并清除相关数据，在播放器即将移除之前调用此方法。
     * <p>
     * release and clean variables
     */
    public void end() {
        Log.i("", "/end", this);
        // Clearing roomData and roomID first makes pending requests, posted callbacks and poster
        // downloads drop their results.
        api.roomData = null;
        roomID = 0;
        setup(null, null);
        controller.setPoster(null);
        release();
        // Unregisters the connectivity receiver that ready() registered.
        network.registerReceiverWifi(false);

        if (api.helper != null) {
            api.helper.stopPooling();
            // Set to null so that a later ready() creates a new helper.
            api.helper = null;
        }
    }

    public void setSmallMode(SmallModeListener smallModeListener) {
        controller.setSmallMode(smallModeListener);
    }

    public void setTinyMode(boolean tinyMode) {
        controller.setTinyMode(tinyMode);
    }

    public boolean isTinyMode() {
        return controller.isTinyMode();
    }

    @Override
    public boolean exitFullScreen() {
        // The callback and the controller are told after the base has left fullscreen; the base
        // result is returned unchanged.
        boolean result = super.exitFullScreen();
        sendEvent(Event.ExitFullScreen, null);
        controller.onFullscreenDidChange(false);
        return result;
    }

    @Override
    public void enterFullScreen() {
        super.enterFullScreen();
        sendEvent(Event.EnterFullScreen, null);
        controller.onFullscreenDidChange(true);
    }

    void onControllerEvent(JSPlayerController.ControllerEvent event) {
        // Maps controller events one to one onto player events; the callback's return value is
        // ignored here.
        switch (event) {
            case ControlsShow:
                sendEvent(Event.ControlsShow, null);
                break;
            case ControlsHide:
                sendEvent(Event.ControlsHide, null);
                break;
            case Play:
                sendEvent(Event.Play, null);
                break;
            case Pause:
                sendEvent(Event.Pause, null);
                break;
            case Mute:
                sendEvent(Event.Mute, null);
                break;
            case Unmute:
                sendEvent(Event.Unmute, null);
                break;
        }
    }
}
