/*
 * Stand-in for JPush's alias/tag operation result, cn.jpush.android.api.JPushMessage. The app reads none of
 * its fields: a type alone.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
