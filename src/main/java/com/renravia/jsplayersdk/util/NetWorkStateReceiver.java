/*
 * Broadcast receiver that logs Wi-Fi state, Wi-Fi connection and general connectivity changes. On
 * a connectivity change it reports a mobile or Wi-Fi connection to an optional listener. onReceive
 * checks the three actions independently. getConnectionType both picks the label for the log line
 * and fires the listener, and it drops the first call made on this instance, returning an empty
 * label and notifying nobody.
 */
package com.renravia.jsplayersdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 
 * <br>类描述:网络连接的广播接收器
 *
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private static final String TAG = NetWorkStateReceiver.class.getName();

    /** 跳过第一次接收广播 */
    boolean skipOnce = true;

    /** 网络变化事件的枚举 */
    public enum Event {
        //此处的网络不分4G3G2G
        /** 移动网络连接 */
        MOBILE_CONNECTED,
        /** WIFI网络连接 */
        WIFI_CONNECTED;
    }

    /**
     * 类描述：网络变化的监听。一般用于显示一些提示信息
     */
    public interface NetWorkStateEventListener {
        void onNetWorkStateEvent(Event event);
    }

    /**
     * This stays null until it is set, and each notification checks for null first.
     */
    private NetWorkStateEventListener eventCallback;

    public void setNetWorkStateEventListener(NetWorkStateEventListener netWorkStateEventListener) {
        this.eventCallback = netWorkStateEventListener;
    }

    /**
     * Returns an empty label for types other than mobile and Wi-Fi. The listener is called only
     * when isConnected is true, so disconnects produce a log line but no event.
     */
    private String getConnectionType(int type, boolean isConnected) {
        if (skipOnce) {// 将系统的首次连接广播屏蔽掉
            skipOnce = false;
            return "";
        }
        String connectionType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            if (isConnected) {
                if (eventCallback != null)
                    eventCallback.onNetWorkStateEvent(Event.MOBILE_CONNECTED);
            }
            connectionType = "4G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            if (isConnected) {
                if (eventCallback != null)
                    eventCallback.onNetWorkStateEvent(Event.WIFI_CONNECTED);
            }

            connectionType = "WIFI网络";
        }
        return connectionType;
    }

    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // This defaults to 0 when the extra is absent.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            android.util.Log.i(TAG, "wifiState = " + wifiState);
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {// 监听wifi的连接状态
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                boolean isConnected = (info.getState() == NetworkInfo.State.CONNECTED);
                android.util.Log.i(TAG, "isConnected:" + isConnected);

            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {// 监听网络连接状态的变化

            NetworkInfo netInfo = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (netInfo != null) {
                // A network that is connected but not available takes the disconnect branch, as
                // does one that is not connected at all.
                if (NetworkInfo.State.CONNECTED == netInfo.getState() && netInfo.isAvailable()) {
                    // Connected networks of any other type are neither logged nor passed to
                    // getConnectionType, so they do not use up skipOnce.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        android.util.Log.i(TAG, getConnectionType(netInfo.getType(), true) + "连上");
                    }
                } else {
                    // Any network type reaches this call. For types other than mobile and Wi-Fi,
                    // and for the skipped first call, the log shows only "断开".
                    android.util.Log.i(TAG, getConnectionType(netInfo.getType(), false) + "断开");
                }
            }
        }
    }
}
