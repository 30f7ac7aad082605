package cn.com.cynerex.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.login.activity.Account;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import static org.robolectric.Shadows.shadowOf;

/** Setup shared by the My-tab tests: logging in the way HKLoginActivity does, and waiting for the app. */
public class MyJobs {

    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /** Logs in by the calls HKLoginActivity makes (no captcha fetched), storing what it stores. */
    public static UserMessageObj login(String account, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        // what Android does at process start and Robolectric leaves: Facebook's provider initialises its SDK
        if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider.class);
        final UserMessageObj[] user = new UserMessageObj[1];
        HttpManager.getInstance().postLoginByAccount(account, password, "", new JsonCallback<LzyResponse<LoginObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginObj>> response) {
                SPUtilHttpLibrary.setStringShareData("access_token", response.body().data.getAccess_token());
                SPUtilHttpLibrary.setStringShareData("refresh_token", response.body().data.getRefresh_token());
                HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMessageObj>> response) {
                        user[0] = response.body().data;
                        SPUtil.saveObject(RuntimeEnvironment.getApplication(), "sp_user_message_key", user[0]);
                    }
                });
            }
        });
        until(() -> user[0] != null);
        return user[0];
    }

    /** The home column's stories, first page then the second, as the news list loads them. */
    public static List<StoryObj> homeStories() {
        final List<StoryObj> stories = new ArrayList<>();
        final boolean[] done = new boolean[1];
        HttpManager.getInstance().getStoryList("5ee72b9be4b0cc64d0f5d574", new JsonCallback<LzyResponse<StoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryListObj>> response) {
                stories.addAll(response.body().data.getStories());
                HttpManager.getInstance().getMoreStoryList("5ee72b9be4b0cc64d0f5d574", 1, new JsonCallback<LzyResponse<List<StoryObj>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<StoryObj>>> response) {
                        stories.addAll(response.body().data);
                        done[0] = true;
                    }
                });
            }
        });
        until(() -> done[0]);
        return stories;
    }

    /** Opens the My tab of the main screen. */
    public static HKTabActivity myTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        HKTabActivity tabs = start(HKTabActivity.class, new Intent());
        tabs.findViewById(R.id.tab_layout_my).performClick();
        until(() -> tabs.findViewById(R.id.tv_version) != null && tabs.findViewById(R.id.tv_version).isShown());
        return tabs;
    }

    /** The user leaves the screens the test opened, so their page views end (analytics keeps them); their requests end. */
    public static void leave() {
        for (ActivityController<?> screen : shown) screen.pause().stop().destroy();
        shown.clear();
        Account.awaitRequests();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads), 10 s at most. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("the app never got there");
    }

    /** Runs the main looper for a while, for what should not happen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Starts the activity of the intent as a user reaches it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        shown.add(controller);
        return controller.get();
    }

    /** The row's view once the list shows it. */
    public static View row(RecyclerView list, int position) {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The class of the next screen the activity started. */
    public static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
