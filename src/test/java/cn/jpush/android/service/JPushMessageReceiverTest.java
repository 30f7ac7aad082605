/*
 * Checks that JPush callbacks reach an app subclass of JPushMessageReceiver. The Receiver records
 * what onRegister, onConnected and onNotifyMessageOpened are given. The test registers it for the
 * receive-message action, runs init, and then sends an opened-notification broadcast carrying
 * story extras.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JPushMessageReceiverTest {

    /**
     * Each field keeps the last value its callback was given and stays null or false until that
     * callback runs.
     */
    static class Receiver extends JPushMessageReceiver {
        String registered;
        boolean connected;
        String openedExtras;

        @Override
        public void onRegister(Context context, String registrationId) {
            registered = registrationId;
        }

        @Override
        public void onConnected(Context context, boolean isConnected) {
            connected = isConnected;
        }

        @Override
        public void onNotifyMessageOpened(Context context, NotificationMessage message) {
            openedExtras = message.notificationExtras;
        }
    }

    @Test
    public void registrationAndAnOpenedNotificationReachTheAppsReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        Receiver receiver = new Receiver();
        // Registered at run time for ACTION_RECEIVE_MESSAGE, so the broadcasts below reach this
        // receiver.
        context.registerReceiver(receiver, new IntentFilter(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE));

        // App.onCreate: the device registers and the receiver uploads the id once connected
        JPushInterface.init(context);
        // The results of init come in on the main looper, and idling it lets onRegister and
        // onConnected run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(JPushInterface.getRegistrationID(context).isEmpty());
        assertEquals(JPushInterface.getRegistrationID(context), receiver.registered);
        assertEquals(true, receiver.connected);

        // the user taps a story's notification
        String extras = "{\"storyId\":\"s1\",\"contentType\":1,\"storyType\":\"ARTICLE\",\"jsonUrl\":\"http://127.0.0.1/s1.json\"}";
        // broadcast builds the intent for the opened-notification type, and the extras JSON put
        // under EXTRA_EXTRA must come back unchanged as notificationExtras.
        context.sendBroadcast(JPushMessageReceiver.broadcast(context, JPushMessageReceiver.TYPE_NOTIFICATION_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(extras, receiver.openedExtras);
    }
}
