/*
 * Waits three seconds, then sends the View to the main screen on the first run or to the launch
 * advertisement on later runs, and starts DownloadService in the meantime. The "user_first" flag
 * defaults to true and is cleared only when the delay completes on a first run. The Disposable
 * kept in subscribe lets onDestroy stop the delay, so no navigation happens after the View is
 * gone.
 */
package cn.com.cynerex.main;

import android.content.Intent;
import android.os.Build;

import cn.com.belrovio.base.RxPresenter;
import cn.com.cynerex.service.DownloadService;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    @Override
    public void initData() {
        // Read once, before the delay, so the value at start decides the route.
        boolean isUserFirst = SPUtilHttpLibrary.getBooleanShareData("user_first",true);
        // 3000 ms splash delay. Observable.timer emits on RxJava's computation scheduler; the
        // View callbacks are handed to the main thread.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that both onComplete and onDestroy can dispose it.
                        subscribe =d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The first run clears the flag and skips the advertisement.
                        if (isUserFirst){
                            SPUtilHttpLibrary.setBooleanShareData("user_first",false);
                            mView.toMainActivity();
                        }else {
                            mView.toLaunchActivity();
                        }
                        subscribe.dispose();
                    }
                });
        // 启动Service
        Intent intent = new Intent(mContext, DownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // From API 26 the service must be started in the foreground and must then call
            // startForeground soon after.
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }
    Disposable subscribe;

    @Override
    public void onDestroy() {
        if (subscribe != null){
            // Nulled after disposal, so repeated calls do nothing.
            subscribe.dispose();
            subscribe = null;
        }
    }
}
