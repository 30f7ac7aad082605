/*
 * A single shared instance is wired in by init, which has to run before a crash can be recorded,
 * because buildReport and saveReport both read the application context it stores. Each crash goes
 * from uncaughtException through buildReport into one text report. That report is sent to logcat
 * and then to a file before the earlier handler sees the crash.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: logs each with the device and app version, writes it to
 * files/crash/crash-yyyyMMdd-HHmmss.log, then hands it on to the handler that was there before
 * (which ends the process as usual).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context instead of the one passed in means this long-lived
        // instance holds on to no activity.
        mContext = context.getApplicationContext();
        // Without this check a second init would record this handler as its own predecessor, and
        // uncaughtException would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String report = buildReport(thread, ex);
        Log.e(TAG, report);
        saveReport(report);
        // The field is null when no default handler was set before init; then the crash is only
        // logged and saved, and nothing is passed on.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private String buildReport(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        // If the package lookup fails, the empty string stays, so the report still has a line
        // reading "version: ".
        String version = "";
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // the report goes out without the version
        }
        printer.println("version: " + version);
        printer.println("device: " + Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        printer.println("thread: " + thread.getName());
        ex.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    private void saveReport(String report) {
        File dir = new File(mContext.getFilesDir(), "crash");
        // Locale.US keeps the digits of the file name ASCII whatever the device language is.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
        try {
            // The result of mkdirs is not checked; if the folder can't be made, the FileWriter
            // throws and the catch below logs it.
            dir.mkdirs();
            FileWriter writer = new FileWriter(new File(dir, name));
            writer.write(report);
            writer.close();
        } catch (Exception e) {
            // Saving must not throw out of the handler, so a failure is only logged and the crash
            // still goes on to the earlier handler.
            Log.e(TAG, "crash report not saved", e);
        }
    }
}
