package cn.com.cynerex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.com.cynerex.R;
import cn.com.cynerex.main.obj.Advertisement;
import cn.com.cynerex.tools.database.CommonDaoUtils;
import cn.com.cynerex.tools.database.DaoUtilsStore;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;

import java.io.File;
import java.util.List;

/**
 * Fetches the launch ad and its file for the welcome screen, which shows the first stored ad on a
 * later launch once download is true: the file is getExternalFilesDir(null)/tkww.mp4 for a
 * "video/mp4" ad, tkww.png otherwise. Started on every launch by WelcomePresenter; stops itself
 * when done.
 */
public class DownloadService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    /**
     * A quiet channel of its own, so that the app's default channel keeps its importance.
     */
    private static final String CHANNEL_ID = "download";

    /**
     * The server's ad record: the stored fields, plus where its file is fetched from.
     */
    static class LaunchAdvertisement extends Advertisement {
        String fileUrl;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService from O on, so it must go to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        requestAdvertisement();
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_icon)
                .setContentTitle(getString(R.string.app_name))
                .build();
    }

    /**
     * Keeps only the first ad the server gives, as the welcome screen reads only the first; none
     * clears the store. The same ad already downloaded keeps its file; any other is stored with
     * download false until its file has arrived.
     */
    private void requestAdvertisement() {
        HttpManager.getInstance().getLaunchAdvertisement(new JsonCallback<LzyResponse<List<LaunchAdvertisement>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<LaunchAdvertisement>>> response) {
                List<LaunchAdvertisement> ads = response.body().data;
                CommonDaoUtils<Advertisement> advertisementDaoUtils = DaoUtilsStore.getInstance().getAdvertisementUtils();
                if (ads == null || ads.isEmpty()) {
                    advertisementDaoUtils.deleteAll();
                    stopSelf();
                    return;
                }
                LaunchAdvertisement ad = ads.get(0);
                File file = new File(getExternalFilesDir(null), "video/mp4".equals(ad.getContentType()) ? "tkww.mp4" : "tkww.png");
                List<Advertisement> stored = advertisementDaoUtils.queryAll();
                boolean downloaded = !stored.isEmpty() && TextUtils.equals(ad.getUuid(), stored.get(0).getUuid())
                        && Boolean.TRUE.equals(stored.get(0).getDownload()) && file.exists();
                save(ad, downloaded);
                if (downloaded || TextUtils.isEmpty(ad.fileUrl)) {
                    stopSelf();
                    return;
                }
                HttpManager.getInstance().downloadPic(ad.fileUrl, new FileCallback(file.getParent(), file.getName()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        save(ad, true);
                        stopSelf();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        stopSelf();
                    }
                });
            }

            @Override
            public void onError(Response<LzyResponse<List<LaunchAdvertisement>>> response) {
                super.onError(response);
                stopSelf();
            }
        });
    }

    private void save(Advertisement ad, boolean download) {
        CommonDaoUtils<Advertisement> advertisementDaoUtils = DaoUtilsStore.getInstance().getAdvertisementUtils();
        ad.setId(null);
        ad.setDownload(download);
        advertisementDaoUtils.deleteAll();
        advertisementDaoUtils.insert(ad);
    }
}
