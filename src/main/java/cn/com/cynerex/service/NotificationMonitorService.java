package cn.com.cynerex.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cn.com.cynerex.tools.utils.NotificationUtils;

/**
 * The notification listener the user grants access to (NotificationUtils asks for it and
 * re-binds it). Each notification this app posts, other than an ongoing one such as
 * DownloadService's, adds one to the launcher badge; App takes one off when the app is opened.
 */
public class NotificationMonitorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (getPackageName().equals(sbn.getPackageName()) && !sbn.isOngoing()) {
            NotificationUtils.addShortCutBadger(this);
        }
    }
}
