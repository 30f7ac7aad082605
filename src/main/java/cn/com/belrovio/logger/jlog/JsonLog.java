/*
 * Formats a message that starts with '{' or '[' as JSON indented by four spaces, keeping the raw
 * text when parsing fails or no bracket leads, then logs the header and every line at debug level
 * between two border lines.
 */
package cn.com.belrovio.logger.jlog;

import android.util.Log;

import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.logger.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLog {

  public static void printJson(String tag, String msg, String headString) {

    String message;

    try {
      if (msg.startsWith("{")) {
        JSONObject jsonObject = new JSONObject(msg);
        message = jsonObject.toString(4);
      } else if (msg.startsWith("[")) {
        JSONArray jsonArray = new JSONArray(msg);
        message = jsonArray.toString(4);
      } else {
        message = msg;
      }
    } catch (JSONException e) {
      message = msg;
    }

    Util.printLine(tag, true);
    message = headString + JLog.LINE_SEPARATOR + message;
    // The header is prepended before splitting, so the header and each JSON line get their own log
    // call with the '║ ' prefix.
    String[] lines = message.split(JLog.LINE_SEPARATOR);
    for (String line : lines) {
      Log.d(tag, "\u2551 " + line);
    }
    Util.printLine(tag, false);
  }
}
