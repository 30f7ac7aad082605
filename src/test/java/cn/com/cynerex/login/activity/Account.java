package cn.com.cynerex.login.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import com.lzy.okgo.OkGo;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: waiting on the stand-in, reading what it "sent", logging in through the login screen. */
public class Account {

    /** The screens resumed and not paused since {@link #track()}. */
    private static final List<Activity> showing = new ArrayList<>();

    /** Follows which screens show (each test's start). */
    public static void track() {
        showing.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                showing.add(activity);
            }

            public void onActivityPaused(Activity activity) {
                showing.remove(activity);
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * What Android does to the screens still showing when the user leaves the app (each test's end): pauses them,
     * so the analytics SDK, whose page state outlives a test, sees each page end.
     */
    public static void leave() {
        for (Activity activity : new ArrayList<>(showing)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        }
        awaitRequests();
    }

    /**
     * Lets the app's requests still under way end while the stand-in answers (before a test stops it), so that no
     * screen of this test hears of a stopped server in the next one.
     */
    public static void awaitRequests() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 500 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text on the captcha picture the screen fetched last. */
    public static String captcha(StandInServer server) throws InterruptedException {
        waitFor(() -> !server.news.captchas.isEmpty());
        synchronized (server.news.captchas) {
            List<String> issued = new ArrayList<>(server.news.captchas);
            return issued.get(issued.size() - 1);
        }
    }

    /** The code the stand-in sent last to the address. */
    public static String sent(StandInServer server, String to) throws InterruptedException {
        waitFor(() -> server.news.outbox.stream().anyMatch(o -> o.get("to").getAsString().equals(to)));
        String code = null;
        for (JsonObject o : server.news.outbox) if (o.get("to").getAsString().equals(to)) code = o.get("code").getAsString();
        return code;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * What Android does at process start and Robolectric leaves until first use: creates the manifest's providers,
     * among them Facebook's, which initialises its SDK for the login screen's LoginButton.
     */
    public static void startProviders() throws Exception {
        if (!FacebookSdk.isInitialized()) {
            StartApp.installProviders();
        }
    }

    /** Fills the login form the way a user does (agreement ticked) and presses login. */
    public static HKLoginActivity logIn(StandInServer server, String account, String password) throws Exception {
        startProviders();
        HKLoginActivity login = Robolectric.setupActivity(HKLoginActivity.class);
        type(login, R.id.input_account_edit_text, account);
        type(login, R.id.input_password_edit_text, password);
        type(login, R.id.input_picture_code, captcha(server));
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    public static boolean isLogin() {
        return HKLoginActivity.IsLogin(RuntimeEnvironment.getApplication());
    }
}
