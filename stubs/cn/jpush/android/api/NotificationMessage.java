/*
 * Stand-in for JPush's notification (cn.jpush.android.api.NotificationMessage): the extra key-values the
 * sender attached, as a JSON object text. Called members only.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras=" + notificationExtras + "}";
    }
}
