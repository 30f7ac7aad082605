/*
 * Receives JPush callbacks, most of which are only logged. Opening a notification reads its JSON
 * extras into a StoryObj and opens the story's detail screen, starting HKTabActivity first if it
 * is not already open. When the connection state is reported, the device registration ID is sent
 * to the server through HttpManager, together with the user's nickname or username when the user
 * is logged in.
 */
package cn.com.cynerex.jpush.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.belrovio.base.AppUtils;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyReceiver";

    /**
     * 收到自定义消息
     *
     * @param context
     * @param customMessage
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        JLog.e(TAG, "onMessage");
    }

    /**
     * 用户点击打开了通知
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        JLog.e(TAG, "onNotifyMessageOpened:" + "点击消息进行页面跳转");

        JsonParser parser = new JsonParser();
        // Gson's getAsJsonObject throws if the extras are valid JSON but not an object, so a
        // notification without a JSON object payload fails here before any checks.
        JsonObject jsonObject = parser.parse(message.notificationExtras).getAsJsonObject();
        JsonElement storyId = jsonObject.get("storyId");//多的key-value
        JsonElement contentType = jsonObject.get("contentType");//多的key-value
        JsonElement storyType = jsonObject.get("storyType");//多的key-value
        JsonElement jsonUrl = jsonObject.get("jsonUrl");//多的key-value
        // All four keys are required. If any is missing, the method logs and returns without
        // navigating, while url is optional and is set only when present.
        if (storyId == null || contentType == null || storyType == null || jsonUrl == null) {
            JLog.e(TAG, "onNotifyMessageOpened: missing extras");
            return;
        }

        StoryObj mStoryObj = new StoryObj();
        mStoryObj.setId(storyId.getAsString());
        // contentType must be numeric because it is read as an int, while the other fields are
        // read as strings.
        mStoryObj.setContentType(contentType.getAsInt());
        mStoryObj.setStoryType(storyType.getAsString());
        mStoryObj.setJsonUrl(jsonUrl.getAsString());
        if (jsonObject.get("url") != null) {
            JsonElement url = jsonObject.get("url");//多的key-value
            mStoryObj.setUrl(url.getAsString());
        }
        // 当前已运行的 Activity 实例
        if (!AppUtils.instance.isActivityExist(HKTabActivity.class)) {
            // 如果未运行，先打开 HKTabActivity
            Intent launch = new Intent(context, HKTabActivity.class);
            // NEW_TASK is needed because the receiver's Context is not an Activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
        // Runs whether or not the tab activity was just started, passing a new empty Intent
        // together with the story built above.
        ActivityRequest.goDetailsIntent(new Intent(), context, mStoryObj);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        JLog.e(TAG, "onNotifyMessageArrived:" + "接收到推送消息" + message);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        JLog.e(TAG, "onRegister");
    }

    /**
     * 极光推送连接状态
     *
     * @param context
     * @param isConnected
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        // This runs on every connection callback, including when isConnected is false, so the ID
        // is uploaded again on each state change.
        String registrationID = JPushInterface.getRegistrationID(context);
        JLog.e(TAG, "onConnected:" + "极光注册成功" + registrationID);
        //上传服务器
        String nikename = "";
        boolean login = HKLoginActivity.IsLogin(context);
        if (login) {
            // Being logged in is taken to mean that a UserMessageObj is stored under this key. The
            // nickname is used first and the username is the fallback.
            UserMessageObj userMessage = (UserMessageObj) SPUtil.getObject(context, "sp_user_message_key");

            if (!TextUtils.isEmpty(userMessage.getNickname())) nikename = userMessage.getNickname();
            else if (!TextUtils.isEmpty(userMessage.getUsername())) nikename = userMessage.getUsername();
        }


        // Sends the registration ID, the name and the constant "0". Success and failure are only
        // logged, and a failed upload is not retried.
        HttpManager.getInstance()
                .deviceInfosAdd(registrationID, nikename, "0",
                new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        JLog.e(TAG,"registrationID上传成功" + registrationID);
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        JLog.e(TAG,"registrationID上传失败" + registrationID);
                    }
                });
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        super.onAliasOperatorResult(context, message);
        JLog.e(TAG, "onAliasOperatorResult");
    }
}
