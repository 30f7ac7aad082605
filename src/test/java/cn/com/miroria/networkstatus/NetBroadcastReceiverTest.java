/*
 * Registers NetBroadcastReceiver for connectivity broadcasts and feeds it three states in turn:
 * Wi-Fi, mobile and no network. Before each broadcast it sets the shadow ConnectivityManager's
 * active network. The listener must get exactly one status per broadcast, in the order sent.
 */
package cn.com.miroria.networkstatus;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {

    @Test
    public void reportsEachConnectivityChange() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> statuses = new ArrayList<>();
        NetBroadcastReceiver receiver = new NetBroadcastReceiver();
        // Each status the receiver reports is added to the list, so the final assert checks both
        // the values and their order.
        receiver.setListener(statuses::add);
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so it is idled before the next state is
        // set. Without this the receiver could read a later network instead of this one.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A null active network is the disconnected case.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Wi-Fi reports 1, mobile 0 and no network -1.
        assertEquals(Arrays.asList(1, 0, -1), statuses);
    }
}
