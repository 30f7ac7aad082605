package cn.com.cynerex;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.cynerex.main.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the stand-in server and the manifest's providers, launches WelcomeActivity (or -Dstart.activity with
 * -Dstart.extras=k=v,...) on the manifest's App, runs the main looper until the screen reached settles,
 * prints that activity with its visible texts and writes target/start.png. Not a test: surefire's default
 * patterns leave it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** What a user grants when HKTabActivity asks. */
    public static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(0).start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("start.activity", WelcomeActivity.class.getName()));
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity activity = launch(intent, 5000);
        System.out.println("Reached " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * What Android does at the app's start and Robolectric leaves out: create the manifest's content
     * providers (the Facebook SDK initialises itself in its own).
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name));
        }
    }

    /**
     * Starts the intent's activity, then follows every activity it starts in turn (and runs the services
     * started on the way), running the main
     * looper (and its clock) for millis of wall time after the last start (the splash's 3 s more); the
     * activity shown then.
     */
    public static Activity launch(Intent intent, long millis) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        long end = System.currentTimeMillis() + millis + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(serviceClass(service), service).create().startCommand(0, 1);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(intentClass(next), next).setup().get();
                end = System.currentTimeMillis() + millis;
            } else if (activity.isFinishing()) {
                break;
            }
            Thread.sleep(50);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
