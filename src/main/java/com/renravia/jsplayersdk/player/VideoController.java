/*
 * Abstract base for a video controller view. Subclasses implement the display callbacks, while
 * this class holds the bound player and runs a timer that calls updateProgress once a second on
 * the UI thread. startUpdateProgressTimer and cancelUpdateProgressTimer share the timer and task
 * fields, so each start replaces any earlier timer.
 */
package com.renravia.jsplayersdk.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * <br>类描述:视频播放控制器
 *
 */
public abstract class VideoController extends FrameLayout {
    private static final int THRESHOLD = 80;
    private IVideoPlayer mVideoPlayer;
    private Timer mUpdateProgressTimer;
    private TimerTask mUpdateProgressTimerTask;
    private Context mContext;

    protected VideoController(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 将控制器与播放器绑定
     * @param videoPlayer
     */
    protected void setVideoPlayer(IVideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    protected abstract void updateProgress();

    /**
     * 设置时长
     * @param length
     */
    public abstract void setLength(long length);

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    protected abstract void reset();

    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    /**
     * 设置封面
     * @param drawable
     */
    public abstract void setPoster(Drawable drawable);

    /**
     * 开启更新进度的计时器。
     */
    protected void startUpdateProgressTimer() {
        // Cancelling first means a second start never leaves two timers running. A cancelled Timer
        // cannot be rescheduled, so the null checks below always build a fresh timer and task.
        cancelUpdateProgressTimer();
        if (mUpdateProgressTimer == null) {
            mUpdateProgressTimer = new Timer();
        }
        if (mUpdateProgressTimerTask == null) {
            mUpdateProgressTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's background thread, so post hands updateProgress
                    // to the view's UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateProgress();
                        }
                    });
                }
            };
        }
        // The first run is immediate, then one every 1000 ms.
        mUpdateProgressTimer.schedule(mUpdateProgressTimerTask, 0, 1000);
    }

    /**
     * 取消更新进度的计时器。
     */
    protected void cancelUpdateProgressTimer() {
        if (mUpdateProgressTimer != null) {
            mUpdateProgressTimer.cancel();
            mUpdateProgressTimer = null;
            // When a running timer is stopped, updateProgress is called one last time on the
            // caller's thread.
            updateProgress();
        }
        if (mUpdateProgressTimerTask != null) {
            mUpdateProgressTimerTask.cancel();
            mUpdateProgressTimerTask = null;
        }
    }
}
