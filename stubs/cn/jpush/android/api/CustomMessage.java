/*
 * Stand-in for JPush's custom (in-app, not shown) message, cn.jpush.android.api.CustomMessage. The app
 * reads none of its fields: a type alone.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
