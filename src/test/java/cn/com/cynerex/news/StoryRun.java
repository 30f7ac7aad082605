package cn.com.cynerex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the story screens' tests: waiting for the stand-in's answers, a story, a login. */
public class StoryRun {

    /** Runs the main looper until the condition holds (answers come back on it), at most 15 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The story as the backend serves it. */
    public static StoryObj story(String id) throws Exception {
        final StoryObj[] story = new StoryObj[1];
        HttpManager.getInstance().getStoryInfo(RequestUrl.createUrl("/api/v1/stories/" + id),
                new JsonCallback<LzyResponse<StoryObj>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StoryObj>> response) {
                        story[0] = response.body().data;
                    }
                });
        until(() -> story[0] != null);
        return story[0];
    }

    /** Logs in the way HKLoginActivity does: the tokens, then the user message it stores. */
    public static UserMessageObj login(String account, String password) throws Exception {
        final Object[] got = new Object[1];
        HttpManager.getInstance().postLoginByAccount(account, password, "", new JsonCallback<LzyResponse<LoginObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginObj>> response) {
                got[0] = response.body().data;
            }
        });
        until(() -> got[0] != null);
        SPUtilHttpLibrary.setStringShareData("access_token", ((LoginObj) got[0]).getAccess_token());
        SPUtilHttpLibrary.setStringShareData("refresh_token", ((LoginObj) got[0]).getRefresh_token());
        got[0] = null;
        HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMessageObj>> response) {
                got[0] = response.body().data;
            }
        });
        until(() -> got[0] != null);
        SPUtil.saveObject(RuntimeEnvironment.getApplication(), "sp_user_message_key", got[0]);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("broadcast_login_success"));
        return (UserMessageObj) got[0];
    }

    /** Starts the screen the way the app would with the intent, and lets its first requests answer. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        settle(500);
        return activity;
    }

    /** Runs the main looper for the wall time given, so that answers in flight arrive. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next screen the app asked to start. */
    public static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }
}
