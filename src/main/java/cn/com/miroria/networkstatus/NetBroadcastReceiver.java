/*
 * One listener is held; onReceive ignores other actions, and ignores every broadcast while no
 * listener is set. Each connectivity broadcast asks ConnectivityManager again for the active
 * network.
 */
package cn.com.miroria.networkstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports each connectivity change to its listener as a status: 1 Wi-Fi, 0 other connected
 * network, -1 no connection.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetChangeListener listener;

    public void setListener(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            listener.onChangeListener(status(context));
        }
    }

    private static int status(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected yet, such as one still connecting, also gives
        // -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than Wi-Fi, such as mobile data, gives 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    public interface NetChangeListener {
        void onChangeListener(int status);
    }
}
