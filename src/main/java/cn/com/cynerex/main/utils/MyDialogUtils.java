/*
 * Decides whether to show an app-update prompt and where to send the user from it.
 * ShowUpDateDialog compares the running version name with the server's version through
 * compareVersion and stores the result in shared preferences. Only when the server is newer does
 * it build a dialog whose confirm button calls rateGooglePlay, which opens the Play Store listing.
 * A second path downloads the APK with DownloadManager into the app's external cache, polls its
 * progress on a background thread and installs it from a completion receiver that matches the
 * download id. That path also checks the file's size before the installer is launched.
 */
package cn.com.cynerex.main.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.ScreenUtils;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.entity.UpdateBean;
import cn.com.cynerex.tools.utils.NotificationUtils;

import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

import me.yokeyword.fragmentation.SupportActivity;

public class MyDialogUtils {

    /**
     * Package that the market intent in rateGooglePlay is pinned to.
     */
    public static  String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
    /**
     * Activity class the pinned market intent must resolve to before it is launched; any other
     * resolution falls through to the web listing.
     */
    public static  String GOOGLE_PLAY_CLASS_NAME = "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity";

    /**
     * 是否显示更新dialog
     */
    public static boolean ShowUpDateDialog(final SupportActivity activity, UpdateBean updateEntity){
        // Returns false only when the versions compare equal (or the server version is null); both
        // other outcomes show some dialog and return true. Example: local "1.2.0" against server
        // "1.3" gives -1 and reaches the update dialog below.
        App app = App.getInstance();
        String currentVersionName = app.getVersionName();
        String downloadVersionName = updateEntity.getVersion();
        final int compare = compareVersion(App.getInstance().getVersionName(), updateEntity.getVersion());
        // Stored before the switch, so every outcome, including 0, is recorded under this key.
        SPUtil.put(activity,"version_compare_code",compare);
        // Only -1 (server newer) falls past this switch to the update dialog.
        switch (compare) {
            case 0: //已经是最新版本
                return false;
            case 1: //本地版本高于服务端版本
                NotificationUtils.showProtocolRuleDialog(activity);
                return true;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setOwnerActivity(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        TextView text_total_size = view.findViewById(R.id.text_total_size);
        TextView text_content = view.findViewById(R.id.text_content);
        ProgressBar pb_progress = view.findViewById(R.id.pb_progress);
        LinearLayout ll_bottom_parent = view.findViewById(R.id.ll_bottom_parent);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_confirm = view.findViewById(R.id.txt_confirm);
        View view_line = view.findViewById(R.id.view_line);
        TextView txt_title = view.findViewById(R.id.txt_title);

        // With cancel and its divider gone, confirm is the only button; together with
        // setCancelable(false) below, a forced update leaves no way to close the dialog.
        if (updateEntity.isForceUpdate()) {  //强制更新
            txt_cancel.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            txt_cancel.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        // Bytes to megabytes. Example: 5,242,880 bytes is 5.0, formatted "5.00", then parsed back
        // by Double.valueOf so the label reads "5.0MB"; 524,288 bytes gives ".50", shown as
        // "0.5MB".
        double fsize = updateEntity.getFileSize() / 1024d / 1024d;
        DecimalFormat df = new DecimalFormat("#.00");
        text_total_size.setText("更新包大小："+ Double.valueOf(df.format(fsize))+"MB");
        text_content.setText(updateEntity.getReleaseNote());
        txt_title.setText("發現新版本V" + updateEntity.getVersion());
        // Cancel closes the dialog first, then runs the notification permission check.
        txt_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            NotificationUtils.checkNotificationPermission(activity);
        });

        // Confirm leaves the dialog open and only sends the user to the store listing.
        txt_confirm.setOnClickListener(view1 -> rateGooglePlay(activity));

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Width is 88% of the screen, height wraps content. Example: a 1080 px wide screen gives
        // (int) 950.4 = 950 px.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth(activity) * .88d);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return true;
    }

    public static void rateGooglePlay(Context mContext) {
        try {
            String appPackageName = mContext.getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=" + appPackageName))
                    .setPackage(GOOGLE_PLAY_PACKAGE_NAME);
            // The null check must come first, since getClassName is called on the same resolution
            // result.
            if (marketIntent.resolveActivity(mContext.getPackageManager()) != null &&
                    marketIntent.resolveActivity(mContext.getPackageManager()).getClassName().equals(GOOGLE_PLAY_CLASS_NAME)
            ) {
                mContext.startActivity(marketIntent);
            } else {
                Intent httpIntent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if (httpIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(httpIntent);
                } else {
                    CustomToast.INSTANCE.showToast("請安裝瀏覽器或Google play");
                }
            }
        } catch (ActivityNotFoundException e) {
            CustomToast.INSTANCE.showToast("請安裝瀏覽器或Google play");
        }
    }

    /**
     * Enqueues the download to a fixed path, registers the completion receiver right after
     * enqueue, then starts the polling thread that feeds the progress bar.
     */
    private static void DownloadNewApk(final SupportActivity activity
            , UpdateBean updateEntity,final ProgressBar progressBar,LinearLayout ll_bottom_parent){

        // The receiver recomputes this same path from updateEntity through getInstallFilePath, so
        // both sides depend on getName returning the same value.
        final File file = new File(getInstallFilePath(updateEntity));  //先定个位置，在广播中会根据downloadId取出这个位置
        final DownloadManager downloadManager = (DownloadManager) activity
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(updateEntity.getFilePath());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationUri(Uri.fromFile(file));
        final long downloadId = downloadManager.enqueue(request);
        registerDownLoadFinishReceiver(activity, downloadId,updateEntity,progressBar,ll_bottom_parent);
        // Polls the download row until it reports success or failure or disappears, updating the
        // bar each pass.
        new Thread(() -> {
            boolean downloading = true;
            while (downloading) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(downloadId);
                Cursor cursor = ((DownloadManager)
                        activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(q);
                // The count is checked before any column is read, because an empty cursor has no
                // row to read from.
                cursor.moveToFirst();
                if (cursor.getCount() == 0) { //点击取消
                    cursor.close();
                    break;
                }
                int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // The pass that sees success or failure still updates the bar once before the loop
                // exits.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    downloading = false;
                }
                // The 100L makes the product a long, so large files do not overflow int. Example:
                // 30,000,000 bytes of 60,000,000 gives 3,000,000,000 / 60,000,000 = 50.
                final int progress = (int) (bytes_downloaded * 100l / bytes_total);
                // The loop runs on a worker thread, so the bar update is posted to the UI thread.
                HttpUtils.runOnUiThread(() -> progressBar.setProgress(progress));
                cursor.close();
            }
        }).start();
    }

    private static String getInstallFilePath(UpdateBean updateEntity) {
        // Path is external storage + /Android/data/<package>/cache/apk/ + the update's name; the
        // same input always yields the same path.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Android/data/" + App.getInstance().getPackageName() +
                "/cache/" +"apk/";
        String filePath = dirPath+updateEntity.getName();
        return filePath;
    }

    private static void registerDownLoadFinishReceiver(SupportActivity activity
            , final long downloadId,final UpdateBean updateEntity,final ProgressBar progressBar,LinearLayout ll_bottom_parent){
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completion broadcasts for other downloads are ignored and leave the receiver
                // registered.
                if (downloadId != id) {
                    return;
                }

                String installFilePath = getInstallFilePath(updateEntity);
                File downloadFile =new File(installFilePath);
                // getFileSize returns 0 for a missing file, so a missing download is treated as
                // too short.
                long size = getFileSize(downloadFile);
                // Installs only if the file is at least the expected size. The receiver is
                // unregistered in either case; a short file hides the bar.
                context.unregisterReceiver(this);
                if(size >= updateEntity.getFileSize()){
                    InstallAppFile(activity,downloadFile);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
                // The bottom buttons are shown again in both branches.
                ll_bottom_parent.setVisibility(View.VISIBLE);
            }
        };
        activity.registerReceiver(receiver, filter);
    }

    /**
     * Returns 1 if the current version is newer, -1 if the new one is, 0 if they are equal or the
     * new name is null. Both names are split on dots and compared number by number. Example:
     * "1.10" against "1.9" gives 10 - 9 = 1. A non-numeric part makes Integer.parseInt throw
     * NumberFormatException, which this method does not catch.
     */
    public static int compareVersion(String curVersionName, String newVersionName) {
        if (newVersionName == null) {//新版本信息错误
            return 0;
        }
        if (curVersionName.equals(newVersionName)) {//不需要升级
            return 0;
        }

        String[] versionArr1 = curVersionName.split("\\.");
        String[] versionArr2 = newVersionName.split("\\.");

        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // Stops at the first unequal part, leaving its difference in diff; if every shared part
        // matches, idx ends at minLength.
        while (idx < minLength
                && (diff = Integer.parseInt(versionArr1[idx])
                - Integer.parseInt(versionArr2[idx])) == 0) {
            ++idx;
        }
        // Shared parts are equal, so only nonzero extra parts decide. Example: "1.2" against
        // "1.2.0" gives 0, while "1.2" against "1.2.1" gives -1.
        if (diff == 0) {
            for (int i = idx; i < versionArr1.length; i++) {
                if (Integer.parseInt(versionArr1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = idx; i < versionArr2.length; i++) {
                if (Integer.parseInt(versionArr2[i]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 获取指定文件大小
     */
    private static long getFileSize(File file) {
        // Size comes from available() on a freshly opened stream; it stays 0 if the file is absent
        // or opening fails.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    private static void InstallAppFile(SupportActivity activity,File downloadFile){
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.bravatec.hk.fileprovider", downloadFile);
            openFileIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            openFileIntent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
            openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(openFileIntent);
    }
}
