/*
 * Feeds NotificationMonitorService four posted notifications directly and reads the badge count it
 * keeps under badgeCount in SPUtilHttpLibrary. Of the four, only the two plain ones from the app's
 * own package are expected to count, giving 2.
 */
package cn.com.cynerex.service;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import cn.com.miroria.utils.SPUtilHttpLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NotificationMonitorServiceTest {

    /**
     * Builds a notification with id 1, no tag, the given package and flags, posted for the current
     * user.
     */
    private static StatusBarNotification posted(String pkg, int flags) {
        Notification notification = new Notification();
        notification.flags = flags;
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    /** The app's own notifications count on the launcher badge; an ongoing one and other apps' don't. */
    @Test
    public void theAppsNotificationsAddToTheBadge() {
        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        service.onNotificationPosted(posted(service.getPackageName(), 0));
        service.onNotificationPosted(posted(service.getPackageName(), Notification.FLAG_ONGOING_EVENT));
        service.onNotificationPosted(posted("com.example.other", 0));
        service.onNotificationPosted(posted(service.getPackageName(), 0));
        // Read with a default of 0, so a count never stored reads 0 and fails.
        assertEquals(2, SPUtilHttpLibrary.getIntShareData("badgeCount", 0));
    }
}
