/*
 * Logging helper that prefixes each message with the player's hash code, room ID and method name.
 * It then sends the message to android.util.Log under one tag at the chosen level. v, d, i, w and
 * e only fix the level.
 */
package com.renravia.jsplayersdk.util;

import com.renravia.jsplayersdk.JSPlayer;
import com.renravia.jsplayersdk.player.VideoPlayer;

/**
 * 
 * <br>类描述: 日志工具
 *
 */
public class Log {

    /**
     * Log打印级别
     *
     */
    public static final int VERBOSE = 0x2, DEBUG = 0x3, INFO = 0x4, WARN = 0x5, ERROR = 0x6;

    static final String TAG="JSPlayer";

    public static void log(int logType, String msg, String method, VideoPlayer videoPlayer) {
        long roomId = 0;
        if (videoPlayer != null){
            // The cast requires any non-null player passed here to be a JSPlayer; any other
            // VideoPlayer subclass throws ClassCastException.
            JSPlayer jsPlayer = (JSPlayer)videoPlayer;
            roomId = jsPlayer.getRoomID();
        }
        // Example: a null player with method "play" and msg "start" gives "#PATH#(0:0:play)
        // start", since the hash code and room ID both fall back to 0.
        msg = "#PATH#(" + (videoPlayer != null ? videoPlayer.hashCode() : 0) + ":" + roomId + ":" + method + ") " + msg;
        // A level outside 2 to 6 matches no case, so nothing is logged.
        switch (logType) {
            case VERBOSE:
                android.util.Log.v(TAG,msg);
                break;
            case DEBUG:
                android.util.Log.d(TAG,msg);
                break;
            case INFO:
                android.util.Log.i(TAG,msg);
                break;
            case WARN:
                android.util.Log.w(TAG,msg);
                break;
            case ERROR:
                android.util.Log.e(TAG,msg);
                break;
        }
    }

    public static void v(String msg, String method, VideoPlayer videoPlayer) {
        log(VERBOSE, msg, method, videoPlayer);
    }

    public static void d(String msg, String method, VideoPlayer videoPlayer) {
        log(DEBUG, msg, method, videoPlayer);
    }

    public static void i(String msg, String method, VideoPlayer videoPlayer) {
        log(INFO, msg, method, videoPlayer);
    }

    public static void w(String msg, String method, VideoPlayer videoPlayer) {
        log(WARN, msg, method, videoPlayer);
    }

    public static void e(String msg, String method, VideoPlayer videoPlayer) {
        log(ERROR, msg, method, videoPlayer);
    }
}
