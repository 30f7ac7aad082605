/*
 * Wraps an Android MediaPlayer in a FrameLayout that draws video through a TextureView, tracks a
 * playback state and a display mode, and reports every change to a VideoController overlay.
 * Playback opens in stages: start requests audio focus and creates the MediaPlayer and
 * TextureView; the surface callback sets the data source and calls prepareAsync; onPrepared starts
 * playback and applies any pending seek or pause; onInfo then moves the state to playing and
 * through buffering. One black inner container holds the texture and the controller, and it is
 * moved as a unit between this view, the activity content view for full screen and a system
 * overlay window for the tiny window. A background timer can end playback at a chosen position,
 * and the surface callbacks rescale the texture to the chosen aspect mode.
 */
package com.renravia.jsplayersdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renravia.jsplayersdk.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own surface, MediaPlayer and info listener, so every callback below reads and writes
 * the same fields; the synchronized methods and the end-position timer lock on this instance.
 */
public class VideoPlayer extends FrameLayout implements IVideoPlayer, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    protected Context mContext;
    /**
     * Null until start creates one or setup(MediaPlayer) injects one; releasePlayer clears it
     * before releasing, so each use checks for null.
     */
    protected MediaPlayer mMediaplayer;
    /**
     * Passed unchanged to setDataSource along with the URL, and may be null.
     */
    protected Map<String, String> mHeaders;

    protected TextureView mTextureView;

    /**
     * Black frame holding the TextureView at index 0 and the controller above it; this is the view
     * the full screen and tiny window code moves, so both children travel together.
     */
    private FrameLayout mContainer;

    private int mCurrentMode = MODE_NORMAL;

    /**
     * Never null after setup, which maps a null URL to an empty string; canPlay treats empty as
     * not playable.
     */
    protected String mUrl;

    private VideoController mController;

    /**
     * Kept across re-attachments of the TextureView and handed back in onSurfaceTextureAvailable;
     * only releasePlayer releases and clears it, after which the next available surface opens the
     * player again.
     */
    protected SurfaceTexture mSurfaceTexture;
    /**
     * Built once from mSurfaceTexture in openMediaPlayer and reused by later opens until
     * releasePlayer releases it.
     */
    private Surface mSurface;

    private int mBufferPercentage;

    private AudioManager mAudioManager;

    /**
     * Millisecond position to seek to once prepared; -1 means none, and onPrepared and
     * onCompletion set it back to -1.
     */
    private long skipToPosition = -1;
    /**
     * Millisecond end position watched by the timer from start(start, end); -1 means playback runs
     * to the end of the media.
     */
    private long stopOnPosition = -1;
    /**
     * Start and end of the current range; (-1, -1) means unset, and getCurrentPlaybackTimeRange
     * then reports 0 to the duration.
     */
    private Pair<Long, Long> playbackTimerange = new Pair<>((long) -1, (long) -1);
    /**
     * Runs the end-position check once a second on its own thread; each ranged start replaces it,
     * and release and the check itself cancel it.
     */
    private Timer stopOnPositionTimer = null;
    /**
     * Countdown of timer ticks, used up only while playing, that must pass before the end check
     * begins.
     */
    private int seeking = 0;
    /**
     * Set when pause arrives before there is playback to pause; onPrepared pauses right after its
     * start and clears it.
     */
    protected boolean pauseBeforePrepared = false;
    /**
     * 初始播放状态
     * STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED
     * STATE_BUFFERING_PLAYING, STATE_BUFFERING_PAUSED,
     * STATE_ERROR,STATE_COMPLETED
     */
    private int mCurrentState = STATE_IDLE;
    protected boolean autostart = true;

    /**
     * Video width and height filled in by onVideoSizeChanged; the auto full screen choice compares
     * them.
     */
    public MediaInfo mMediaInfo = new MediaInfo();

    //全屏的方向
    public int fullscreenOrientation = 0;
    /**
     * 普通模式
     */
    public static final int MODE_NORMAL = 10;

    /**
     * 全屏模式
     */
    public static final int MODE_FULL_SCREEN = 11;

    /**
     * 小屏模式（小窗口）
     */
    public static final int MODE_TINY_WINDOW = 12;
    /**
     * 播放器的各种状态
     */

    /**
     * 播放错误
     */
    public static final int STATE_ERROR = -1;
    /**
     * 播放未开始
     */
    public static final int STATE_IDLE = 0;
    /**
     * 播放准备中
     */
    public static final int STATE_PREPARING = 1;
    /**
     * 播放准备就绪
     */
    public static final int STATE_PREPARED = 2;
    /**
     * 正在播放
     */
    public static final int STATE_PLAYING = 3;
    /**
     * 暂停播放
     */
    public static final int STATE_PAUSED = 4;
    /**
     * 正在缓冲(播放器正在播放时，缓冲区数据不足，进行缓冲，缓冲区数据足够后恢复播放)
     */
    public static final int STATE_BUFFERING_PLAYING = 5;
    /**
     * 正在缓冲(播放器正在播放时，缓冲区数据不足，进行缓冲，此时暂停播放器，继续缓冲，缓冲区数据足够后恢复暂停)
     */
    public static final int STATE_BUFFERING_PAUSED = 6;
    /**
     * 播放完成
     */
    public static final int STATE_COMPLETED = 7;

    /**
     * Values for fullscreenOrientation, read by enterFullScreen(); 0 lets the video's shape
     * choose.
     */
    public static final int FullscreenOrientationAuto = 0;
    public static final int FullscreenOrientationLandscape = 1;
    public static final int FullscreenOrientationPortrait = 2;

    /**
     * Tracks how the device is held, so full screen can first turn to the matching landscape side.
     */
    OrientationEventListener oriListener;
    /**
     * Starts at 1, the value of ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and keeps its last value
     * while the angle sits between the bands.
     */
    int currentOrientation = 1;

    /**
     * Volume on a 0 to 100 scale; it starts at 0, so a player created by initMediaPlayer is muted
     * until setVolume is called.
     */
    private int volume = 0;

    /**
     * How adjustAspectRatio places the video: AspectFit letterboxes, AspectFill fills the view and
     * crops, and Full leaves the texture stretched over the whole view.
     */
    public enum AspectRatioMode {
        AspectFit,
        AspectFill,
        Full
    }

    private AspectRatioMode aspectMode = AspectRatioMode.AspectFit;

    public VideoPlayer(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Builds the container that every mode moves around and starts listening to the device angle;
     * both constructors run this before any playback call.
     */
    private void init() {
        Log.d("", "VideoPlayer/init", this);
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(mContainer, params);
        oriListener = new OrientationEventListener(this.getContext()) {

            @Override
            public void onOrientationChanged(int i) {
                // Unknown angles arrive as -1, which stays negative after the modulo and is
                // ignored. Angles of 335 and up or below 25 count as portrait, above 65 and below
                // 115 as reverse landscape, above 155 and below 205 as reverse portrait, and above
                // 245 and below 295 as landscape. For example 90 gives reverse landscape, 270
                // gives landscape, and 130 changes nothing.
                i = i % 360;
                if (i < 0)
                    return;
                if (!(i < 335 && i >= 25)) {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    if (i < 115 && i > 65) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (i < 205 && i > 155) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (i < 295 && i > 245) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }
                }
            }
        };
        // Enabled here and again on each attach, and disabled on detach, so the sensor listener
        // runs only while the view is in a window.
        if (oriListener.canDetectOrientation()) {
            oriListener.enable();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (oriListener.canDetectOrientation()) {
            oriListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        oriListener.disable();
    }

    /**
     * Size last applied by adjustAspectRatio; it lets an unchanged transform be skipped, and
     * setting it to 0 forces a fresh one.
     */
    private int videoAspectWidth = 0;
    private int videoAspectHeight = 0;

    /**
     * When only one side is exact, the other side is derived as 16:9 and the full-size children
     * are measured again to match. For example, an exact width of 1080 gives a height of 1080 * 9
     * / 16 = 607 in integer math, and an exact height of 600 gives a width of 1066. When both
     * sides or neither are exact, the size from FrameLayout stands.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        Boolean changed = false;

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            height = width * 9 / 16;
            changed = true;
        } else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
            width = height * 16 / 9;
            changed = true;
        }

        if (changed == true) {
            setMeasuredDimension(width, height);
            // super measured the children against the old size, so each match-parent child is
            // measured again at exactly the new size.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams.width == LayoutParams.MATCH_PARENT && layoutParams.height == LayoutParams.MATCH_PARENT) {
                    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            }
        }
    }

    /*====================================================================
     * 播放器准备
     * ===================================================================*/
    public void setup(MediaPlayer mp) {
        // Injects a player; initMediaPlayer then skips its stream, wake and volume setup, and
        // opening and preparing still happen through start.
        mMediaplayer = mp;
    }

    /**
     * Only stores the source; nothing opens until start.
     */
    @Override
    public void setup(String url, Map<String, String> headers) {
        Log.d(url, "VideoPlayer/setup", this);
        mUrl = (url == null) ? "" : url;
        mHeaders = headers;
    }

    public String currentUrl() {
        return mUrl;
    }

    /**
     * Swaps the overlay: the old controller leaves the container, and the new one is reset, linked
     * back to this player and laid over the whole container above the texture.
     */
    public void setController(VideoController controller) {
        mContainer.removeView(mController);
        mController = controller;
        mController.reset();
        mController.setVideoPlayer(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.addView(mController, params);
    }

    /**
     * Example: after start(5000, 20000) this returns (5000, 20000); after start(long) or
     * completion it returns (0, getDuration()), where the duration is 0 while no player exists.
     */
    @Override
    public Pair<Long, Long> getCurrentPlaybackTimeRange() {
        if (playbackTimerange.first == -1 || playbackTimerange.second == -1) {
            return new Pair<Long, Long>((long) 0, getDuration());
        } else {
            return playbackTimerange;
        }
    }

    public void setAutostart(boolean autostart) {
        this.autostart = autostart;
    }

    /**
     * Takes effect at once when a TextureView and a player exist; otherwise the next surface
     * callback applies it.
     */
    public void setAspectMode(AspectRatioMode ratio) {
        aspectMode = ratio;
        updateAspectRatio();
    }

    public AspectRatioMode getAspectMode() {
        return aspectMode;
    }

    /**
     * Registers this as the manager's current player, then either builds a fresh pipeline or
     * resumes. The fresh path runs when the state is idle or no player exists; it takes the start
     * position from skipToPosition or, when none is pending, from VideoPlayerManager for this
     * player. The real open waits for onSurfaceTextureAvailable, so the state stays idle until the
     * surface arrives. In every other case restart decides by the current state.
     */
    @Override
    public synchronized void start() {
        Log.i("cuurentState = " + stateStr(mCurrentState), "VideoPlayer/start", this);
        VideoPlayerManager.instance().setCurrentVideoPlayer(this);
        if (mCurrentState == STATE_IDLE || mMediaplayer == null) {
            if (skipToPosition < 0) {
                skipToPosition = VideoPlayerManager.instance().getCurrentPosition(this);
            }
            Log.i("seekToPosition = " + skipToPosition, "VideoPlayer/start", this);
            initAudioManager();
            initMediaPlayer();
            initTextureView();
        } else {
            restart();
        }
    }

    /**
     * Plays from one position with no end, so any earlier end position and range are cleared
     * before delegating.
     */
    @Override
    public synchronized void start(long fromPosition) {
        Log.i("from position = " + fromPosition, "VideoPlayer/start", this);
        skipToPosition = fromPosition;
        stopOnPosition = -1;
        playbackTimerange = new Pair<>((long) -1, (long) -1);
        start();
    }

    /**
     * Plays between two positions and arms a one-second timer that completes playback once the
     * position reaches endPosition.
     */
    @Override
    public synchronized void start(long startPosition, final long endPosition) {
        Log.i("from startPosition = " + startPosition + " endPosition = " + endPosition, "VideoPlayer/start", this);
        skipToPosition = startPosition;
        stopOnPosition = endPosition;
        playbackTimerange = new Pair<>(startPosition, stopOnPosition);
        // The first three timer ticks that find the player playing are skipped, so the end check
        // begins about three seconds into playback.
        seeking = 3;
        start();
        // If the player is not yet prepared, skipToPosition stays set, so onPrepared seeks to it
        // instead.
        if (skipToPosition >= 0 && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING && mCurrentState != STATE_ERROR) {
            seekTo(skipToPosition);
        }
        // Only one end timer runs at a time, so the timer from an earlier range is dropped.
        if (stopOnPositionTimer != null) {
            stopOnPositionTimer.cancel();
            stopOnPositionTimer = null;
        }
        stopOnPositionTimer = new Timer();
        stopOnPositionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks while paused, buffering or preparing do nothing and do not use up the
                // countdown.
                if (mCurrentState != STATE_PLAYING) {
                    return;
                }
                // A cleared end position, as after start(long) or completion, stops the timer from
                // its own thread.
                if (stopOnPosition < 0) {
                    if (stopOnPositionTimer != null) {
                        stopOnPositionTimer.cancel();
                        stopOnPositionTimer = null;
                    }
                    return;
                }
                seeking--;
                if (seeking >= 0)
                    return;
                long position;
                // Read under the player's lock because the synchronized methods may clear or
                // replace mMediaplayer at the same moment.
                synchronized (VideoPlayer.this) {
                    position = getCurrentPosition();
                }
                // Releasing removes a view, so the stop is posted to the main looper. Ticks that
                // arrive before the posted task runs can post again; the check of stopOnPosition
                // inside lets only the first post release and complete.
                if (position >= endPosition) {
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (stopOnPositionTimer != null) {
                                stopOnPositionTimer.cancel();
                                stopOnPositionTimer = null;
                            }
                            if (stopOnPosition >= 0) {
                                stopOnPosition = -1;
                                // releasePlayer clears mMediaplayer first, so onCompletion
                                // receives null; onCompletion only resets fields and reports
                                // STATE_COMPLETED, replacing the idle state that releasePlayer
                                // just set.
                                releasePlayer();
                                onCompletion(mMediaplayer);
                            }
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /*====================================================================
     * 初始化音频管理器
     * ===================================================================*/

    private void initAudioManager() {
        // The manager is fetched once and cleared by releasePlayer. Focus is requested with a null
        // listener on each fresh start, so a loss of focus is not reported back to this player.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /*====================================================================
     * 初始化MediaPlayer
     * ===================================================================*/
    private void initMediaPlayer() {
        // A player is created and configured only when none exists, so an injected player keeps
        // its own settings. FULL_WAKE_LOCK keeps the screen on while playing and needs the
        // WAKE_LOCK permission.
        if (mMediaplayer == null) {
            mMediaplayer = new MediaPlayer();
            mMediaplayer.reset();
            mMediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaplayer.setWakeMode(getContext(), PowerManager.FULL_WAKE_LOCK);
            Log.i("setVolume = " + volume, "VideoPlayer/start/initMediaPlayer", this);
            // Maps the 0 to 100 volume onto MediaPlayer's 0.0 to 1.0 gain, so 50 becomes 0.5.
            mMediaplayer.setVolume((float) volume / 100.0f, (float) volume / 100.0f);
        }
    }

    /*====================================================================
     * 初始化TextureView
     * ===================================================================*/
    private void initTextureView() {
        // The TextureView is created once and reused; its listener is this player, so adding it to
        // the container leads to onSurfaceTextureAvailable.
        if (mTextureView == null) {
            mTextureView = new TextureView(mContext);
            mTextureView.setSurfaceTextureListener(this);
        }
        addTextureView();
    }

    /*====================================================================
     * 将TextureView添加到VideoPlayer中
     * ===================================================================*/
    private void addTextureView() {
        // A view that already has a parent cannot be added again, so it is removed first; index 0
        // keeps the texture under the controller.
        mContainer.removeView(mTextureView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.addView(mTextureView, 0, params);
    }

    /*====================================================================
     * 播放器动作
     * ===================================================================*/
    @Override
    public boolean canPlay() {
        // False for the empty string that setup stores for a null URL, and false before setup is
        // called.
        return mUrl != null && !mUrl.isEmpty();
    }

    /**
     * 当播放器在某些状态下重新恢复播放调用
     */
    @Override
    public synchronized void restart() {
        // Resumes by state: paused or prepared go to playing, and buffering-paused goes to
        // buffering-playing. Completed or error reset the player to its idle state and reopen the
        // same URL. Other states, such as playing and preparing, are left as they are. The reopen
        // path needs the stored SurfaceTexture, since openMediaPlayer builds its Surface from it.
        Log.i("setVolume = " + volume, "VideoPlayer/restart", this);
        if (mMediaplayer == null) return;
        if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_PREPARED) {
            mMediaplayer.start();
            mCurrentState = STATE_PLAYING;
            mController.onPlayStateChanged(STATE_PLAYING);
            LogUtils.d("STATE_PLAYING");
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaplayer.start();
            mCurrentState = STATE_BUFFERING_PLAYING;
            mController.onPlayStateChanged(STATE_BUFFERING_PLAYING);
            LogUtils.d("STATE_BUFFERING_PLAYING");
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mMediaplayer.reset();
            // A pending skipToPosition wins; otherwise the manager's stored position is used,
            // which onCompletion sets to 0.
            if (skipToPosition < 0) {
                skipToPosition = VideoPlayerManager.instance().getCurrentPosition(this);
            }
            Log.i("skipToPosition = " + skipToPosition, "VideoPlayer/restart", this);
            openMediaPlayer();
        }
    }

    /**
     * Opens the URL on the current player and starts preparation in the background, which reaches
     * onPrepared later. Any exception, such as a bad URL or a Surface that cannot be built, sets
     * the error state instead of being thrown.
     */
    private synchronized void openMediaPlayer() {
        try {
            Log.i("mUrl = " + mUrl, "VideoPlayer/openMediaPlayer", this);
            // mSurfaceTexture must be set here; the first open runs from
            // onSurfaceTextureAvailable, which stores it just before.
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mMediaplayer.setDataSource(mContext.getApplicationContext(), Uri.parse(mUrl), mHeaders);
            // Pass TextureView's SurfaceTexture to MediaPlayer
            mMediaplayer.setSurface(mSurface);
            mMediaplayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            mController.onPlayStateChanged(STATE_PREPARING);
            LogUtils.d("STATE_PREPARING");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("打开播放器发生错误");
            mCurrentState = STATE_ERROR;
            mController.onPlayStateChanged(STATE_ERROR);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.d("打开播放器发生错误");
            mCurrentState = STATE_ERROR;
            mController.onPlayStateChanged(STATE_ERROR);
        }

        // The listeners are set on every open, even after a failed one, and each one points to
        // this player.
        mMediaplayer.setOnPreparedListener(this);
        mMediaplayer.setOnVideoSizeChangedListener(this);
        mMediaplayer.setOnCompletionListener(this);
        mMediaplayer.setOnErrorListener(this);
        mMediaplayer.setOnInfoListener(this);
        mMediaplayer.setOnBufferingUpdateListener(this);
    }

    /**
     * 暂停播放
     */
    @Override
    public synchronized void pause() {
        // Playing or prepared goes to paused, and buffering-playing goes to buffering-paused. In
        // any other state, such as idle or preparing, only pauseBeforePrepared is set, and
        // onPrepared pauses right after the start it makes.
        Log.i("", "VideoPlayer/pause", this);
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PREPARED) {
            if (mMediaplayer != null) {
                mMediaplayer.pause();
            }
            mCurrentState = STATE_PAUSED;
            mController.onPlayStateChanged(STATE_PAUSED);
            LogUtils.d("STATE_PAUSED");
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            if (mMediaplayer != null) {
                mMediaplayer.pause();
            }
            mCurrentState = STATE_BUFFERING_PAUSED;
            mController.onPlayStateChanged(STATE_BUFFERING_PAUSED);
            LogUtils.d("STATE_BUFFERING_PAUSED");
        } else {
            pauseBeforePrepared = true;
        }
    }

    /**
     * 释放播放器
     */
    @Override
    public synchronized void releasePlayer() {
        // Tears down playback but keeps the mode and the controller: audio focus, the player, the
        // texture view, the Surface and the SurfaceTexture all go, and the state returns to idle,
        // so the next start rebuilds everything.
        Log.i("", "VideoPlayer/releasePlayer", this);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        if (mMediaplayer != null) {
            // mMediaplayer is cleared before stop so other code sees no player; a stop error, as
            // from a player that was never prepared, is logged and ignored.
            final MediaPlayer player = mMediaplayer;
            mMediaplayer = null;
            try {
                player.stop();
            } catch (Throwable e) {
                Log.d("player.stop exception", "VideoPlayer/releasePlayer", this);
            }
            // release runs on a new thread so this call, often made on the main thread, does not
            // wait for it.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        player.release();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    Log.d("release done.", "VideoPlayer/releasePlayer", VideoPlayer.this);
                }
            }).start();
        }
        mContainer.removeView(mTextureView);

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        // The controller hears about idle only on a real change, so repeated releases do not
        // notify it again.
        if (mController != null && (mCurrentState != STATE_IDLE)) {
            mController.onPlayStateChanged(STATE_IDLE);
        }
        mCurrentState = STATE_IDLE;
    }

    @Override
    public synchronized void release() {
        // Full teardown: the container goes back to this view, and normal mode is forced even when
        // an exit could not move the container. The end timer is stopped, the player is released
        // and the controller reset, and then the VM is asked to collect garbage.
        Log.i("", "VideoPlayer/release", this);
        if (isFullScreen()) {
            exitFullScreen();
        }
        if (isTinyWindow()) {
            exitTinyWindow();
        }
        mCurrentMode = MODE_NORMAL;
        if (stopOnPositionTimer != null) {
            stopOnPositionTimer.cancel();
            stopOnPositionTimer = null;
        }
        releasePlayer();
        if (mController != null) mController.reset();
        Runtime.getRuntime().gc();
    }

    /**
     * 跳到指定的播放位置
     *
     * @param pos
     */
    @Override
    public synchronized void seekTo(long pos) {
        // Positions are milliseconds narrowed to int, as MediaPlayer.seekTo takes them; with no
        // player the call is ignored.
        Log.i("pos = " + pos, "VideoPlayer/seekTo", this);
        if (mMediaplayer != null) {
            mMediaplayer.seekTo((int) pos);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no player, as after releasePlayer.
        return (mMediaplayer != null) ? mMediaplayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * 设置声音
     *
     * @param pos
     */

    @Override
    public void setVolume(int pos) {
        // Stored even when there is no player, so initMediaPlayer applies it later; for example 30
        // gives a gain of 0.3 on both channels.
        Log.i("volume = " + pos, "VideoPlayer/setVolume", this);
        volume = pos;
        if (mMediaplayer != null) {
            mMediaplayer.setVolume((float) pos / 100, (float) pos / 100);
        }
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public long getDuration() {
        // Returns 0 when there is no player; onPrepared seeks only when this is positive.
        return (mMediaplayer != null) ? mMediaplayer.getDuration() : 0;
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    @Override
    public boolean isPrepared() {
        return mCurrentState == STATE_PREPARED;
    }

    @Override
    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    @Override
    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    @Override
    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    @Override
    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    @Override
    public boolean isTinyWindow() {
        return mCurrentMode == MODE_TINY_WINDOW;
    }

    @Override
    public boolean isNormal() {
        return mCurrentMode == MODE_NORMAL;
    }

    /**
     * If the device is held in one landscape side, that side is requested first. Then the given
     * orientation is requested, and the callback runs at once on the calling thread. For example,
     * with the device at 90 degrees it requests reverse landscape and then the sensor landscape
     * that enterFullScreen(true) passes.
     */
    public void rotateToFullscreen(Activity activity, int orientation, Runnable runnable) {
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        activity.setRequestedOrientation(orientation);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void enterFullScreen() {
        // Auto picks portrait only for a video taller than it is wide; equal sizes, including 0 by
        // 0 before onVideoSizeChanged, go landscape. Values other than the three constants do
        // nothing.
        switch (fullscreenOrientation) {
            case FullscreenOrientationAuto: {
                if (mMediaInfo.videoHeight > mMediaInfo.videoWidth) {
                    enterFullScreen(false);
                } else {
                    enterFullScreen(true);
                }
                break;
            }
            case FullscreenOrientationLandscape: {
                enterFullScreen(true);
                break;
            }
            case FullscreenOrientationPortrait: {
                enterFullScreen(false);
                break;
            }
        }
    }

    @Override
    public void enterFullScreen(boolean isLandscape) {
        // Does nothing if already in full screen. Needs a parent and an Activity found from the
        // parent's context; without them it returns before changing anything and the mode stays as
        // it was.
        if (mCurrentMode == MODE_FULL_SCREEN) return;
        int orientation = isLandscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Log.i("", "VideoPlayer/enterFullScreen", this);
        View parentView;
        Context ctx;
        try {
            parentView = (View) getParent();
            if (parentView == null) return;
            ctx = parentView.getContext();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Activity activity = Util.scanForActivity(ctx);
        if (activity != null) {
            rotateToFullscreen(activity, orientation, () -> {
                Util.hideActionBar(ctx);
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                // In tiny window mode the container lives in the overlay window, so it is removed
                // from the WindowManager and loses its drag listener; otherwise it is taken out of
                // this view.
                if (mCurrentMode == MODE_TINY_WINDOW) {
                    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.removeViewImmediate(mContainer);
                    mContainer.setOnTouchListener(null);
                } else {
                    this.removeView(mContainer);
                }
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // Added to the activity's content view at full size; the texture view inside is
                // attached again, and its surface callback puts back the saved SurfaceTexture.
                contentView.addView(mContainer, params);
                mCurrentMode = MODE_FULL_SCREEN;
                mController.onPlayModeChanged(mCurrentMode);
                LogUtils.d("MODE_FULL_SCREEN");
            });
        }
    }

    @Override
    public boolean exitFullScreen() {
        // Moves the container from the content view back into this view and asks for portrait.
        // Returns true only when that move happens; without a parent nothing changes, and without
        // an activity only the action bar call has run.
        if (mCurrentMode == MODE_FULL_SCREEN) {
            Log.i("", "VideoPlayer/exitFullScreen", this);
            View parentView;
            Context context;
            try {
                parentView = (View) getParent();
                if (parentView == null) return false;
                context = parentView.getContext();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            Util.showActionBar(context);
            Activity activity = Util.scanForActivity(context);
            if (activity != null) {
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                contentView.removeView(mContainer);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                this.addView(mContainer, params);
                mCurrentMode = MODE_NORMAL;
                mController.onPlayModeChanged(mCurrentMode);
                LogUtils.d("MODE_NORMAL");
                // Portrait is requested no matter which orientation the app had before full
                // screen.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }
        return false;
    }

    /**
     * TextureView SurfaceTexture监听
     * @param surfaceTexture
     * @param width
     * @param height
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first surface is kept and opens the player. When the TextureView is attached again
        // after a move it brings a new surface, and the stored one is put back instead, so the
        // player keeps drawing into the same Surface. onSurfaceTextureDestroyed returning false is
        // what keeps the stored one alive.
        Log.i("width:height = " + width + ":" + height, "VideoPlayer/onSurfaceTextureAvailable", this);
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            openMediaPlayer();
        } else {
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    private void updateAspectRatio() {
        this.adjustAspectRatio(aspectMode);
    }

    /**
     * Scales the TextureView's transform so the video keeps its shape. fit starts from the mode,
     * is forced true when a portrait view shows a landscape video, and is then flipped when the
     * view is taller than the video scaled to its width. Example with AspectFit: a 1080x1920 view
     * and a 1920x1080 video give a ratio of 0.5625; since 1080 * 0.5625 = 607 is below 1920, fit
     * flips to false and the result is 1080x607, centred with a y offset of (1920 - 607) / 2 =
     * 656.
     */
    private void adjustAspectRatio(AspectRatioMode mode) {
        if (mTextureView == null) {
            return;
        }
        if (mode == AspectRatioMode.Full) {
            videoAspectWidth = 0;
            videoAspectHeight = 0;
            mTextureView.setTransform(new Matrix());
            return;
        }
        if (mMediaplayer == null) {
            return;
        }

        int viewWidth = mTextureView.getWidth();
        int viewHeight = mTextureView.getHeight();

        int videoWidth = mMediaplayer.getVideoWidth();
        int videoHeight = mMediaplayer.getVideoHeight();

        boolean fit = mode == AspectRatioMode.AspectFit;

        // No size is known before the video reports one, so nothing changes until then, and a
        // later surface update tries again.
        if (videoWidth > 0 && videoHeight > 0) {
            if (viewWidth < viewHeight && videoWidth > videoHeight) {
                fit = true;
            }
            double aspectRatio = (double) videoHeight / videoWidth;
            int newWidth, newHeight;
            // Example with AspectFill: a 1920x1080 view and a 1440x1080 video give a ratio of
            // 0.75; 1920 * 0.75 = 1440 is not below 1080, so fit stays false and the result is
            // 1920x1440 with a y offset of -180, filling the width and cropping the top and
            // bottom. With AspectFit and the same sizes, the result is 1440x1080 with an x offset
            // of 240.
            if (viewHeight > (int) (viewWidth * aspectRatio)) {
                fit = !fit;
            }
            if (fit) {
                newHeight = viewHeight;
                newWidth = (int) (viewHeight / aspectRatio);
            } else {
                newWidth = viewWidth;
                newHeight = (int) (viewWidth * aspectRatio);
            }
            // onSurfaceTextureUpdated calls this for every frame, so an unchanged size returns
            // here without touching the transform.
            if (videoAspectWidth == newWidth && videoAspectHeight == newHeight) {
                return;
            }
            videoAspectWidth = newWidth;
            videoAspectHeight = newHeight;
            int xoff = (viewWidth - newWidth) / 2;
            int yoff = (viewHeight - newHeight) / 2;
            Log.d("video=" + videoWidth + "x" + videoHeight +
                            " view=" + viewWidth + "x" + viewHeight +
                            " newView=" + newWidth + "x" + newHeight +
                            " off=" + xoff + "," + yoff
                    , "", this);
            Matrix txform = new Matrix();
            mTextureView.getTransform(txform);
            // A TextureView stretches the video over the whole view, so scaling by the ratio of
            // target size to view size and then shifting by half the difference centres the
            // target; negative offsets crop.
            txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
            txform.postTranslate(xoff, yoff);
            mTextureView.setTransform(txform);
        }
    }

    /**
     * A new view size changes the target size, so the transform is worked out again.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateAspectRatio();
    }

    /**
     * Returning false keeps the SurfaceTexture alive when the TextureView detaches, so it can be
     * handed back in onSurfaceTextureAvailable; releasePlayer is what releases it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    /**
     * Runs for every frame; the cache in adjustAspectRatio keeps repeat calls cheap, and the
     * transform is applied once the video size is first known.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        updateAspectRatio();
    }

    /*====================================================================
     * 监听
     * ===================================================================*/
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Clears the cached size so the new video gets a fresh transform, reports prepared and
        // starts at once; the playing state comes later from onInfo. A pending skipToPosition is
        // applied only when the duration is positive, and it is cleared either way, so a later
        // restart reads the manager's position. A pending pause then stops playback right after
        // the start.
        Log.i("", "VideoPlayer/onPrepared", this);
        videoAspectHeight = 0;
        videoAspectWidth = 0;
        mCurrentState = STATE_PREPARED;
        mController.onPlayStateChanged(STATE_PREPARED);
        LogUtils.d("STATE_PREPARED");
        mediaPlayer.start();
        if (skipToPosition >= 0) {
            Log.i("skipToPosition = " + skipToPosition, "VideoPlayer/onPrepared", this);
            if (getDuration() > 0) mediaPlayer.seekTo((int) skipToPosition);
            skipToPosition = -1;
        }
        if (pauseBeforePrepared == true) {
            Log.i("Paused before prepared.", "VideoPlayer/onPrepared", this);
            mediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            mController.onPlayStateChanged(STATE_PAUSED);
            LogUtils.d("STATE_PAUSED");
            pauseBeforePrepared = false;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        String log = String.format("width is: %d,height is: %d", width, height);
        // Stored for the auto choice in enterFullScreen.
        mMediaInfo.videoHeight = height;
        mMediaInfo.videoWidth = width;
        Log.i(log, "VideoPlayer/onCompletion", this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Kept for getBufferPercentage.
        mBufferPercentage = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Clears the pending seek, pause and range, and stores 0 as this player's position in
        // VideoPlayerManager, the value start and restart read when no seek is pending. The player
        // itself is kept, so restart resets and reopens it; the end timer calls this after
        // releasing.
        Log.i("", "VideoPlayer/onCompletion", this);
        pauseBeforePrepared = false;
        skipToPosition = -1;
        stopOnPosition = -1;
        playbackTimerange = new Pair<>((long) -1, (long) -1);
        VideoPlayerManager.instance().setCurrentPosition(this, 0);
        mCurrentState = STATE_COMPLETED;
        mController.onPlayStateChanged(STATE_COMPLETED);
        LogUtils.d("onCompletion ——> STATE_COMPLETED");
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Codes equal to Integer.MIN_VALUE leave the state unchanged. Returning true marks the
        // error as handled, so MediaPlayer does not also call onCompletion.
        Log.i("what:extra = " + what + ":" + extra, "VideoPlayer/onError", this);
        if (what != Integer.MIN_VALUE && extra != Integer.MIN_VALUE) {
            mCurrentState = STATE_ERROR;
            mController.onPlayStateChanged(STATE_ERROR);
            LogUtils.d("onError ——> STATE_ERROR ———— what：" + what + ", extra: " + extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Playing begins when the first video frame renders, not when start is called. Buffering
        // start keeps the paused or playing side: paused becomes buffering-paused, and anything
        // else becomes buffering-playing; buffering end returns each one to its side. Codes 804,
        // 805 and MEDIA_INFO_BAD_INTERLEAVING are reported as buffering-playing, while 801 and any
        // other code are only logged.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mCurrentState = STATE_PLAYING;
            mController.onPlayStateChanged(mCurrentState);
            Log.d("onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING", "", this);
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
            if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
                mCurrentState = STATE_BUFFERING_PAUSED;
                Log.d("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED", "", this);
            } else {
                mCurrentState = STATE_BUFFERING_PLAYING;
                Log.d("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING", "", this);
            }
            mController.onPlayStateChanged(mCurrentState);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mCurrentState == STATE_BUFFERING_PLAYING) {
                mCurrentState = STATE_PLAYING;
                mController.onPlayStateChanged(mCurrentState);
                Log.d("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING", "", this);
            }
            if (mCurrentState == STATE_BUFFERING_PAUSED) {
                mCurrentState = STATE_PAUSED;
                mController.onPlayStateChanged(mCurrentState);
                Log.d("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED", "", this);
            }
        } else if (what == 804 || what == 805 || what == MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING) {
            Log.d("播放错误", "url=" + mUrl + ", mMediaPlayer=" + mMediaplayer.hashCode(), this);
            mCurrentState = STATE_BUFFERING_PLAYING;
            mController.onPlayStateChanged(mCurrentState);
        } else if (what == 801) {
            Log.d("视频不能seekTo，为直播视频", "", this);
        } else {
            Log.d("onInfo ——> what：" + what, "", this);
        }
        return true;
    }

    /**
     * Names for the STATE_ constants, used only in log text; unlisted values give unknown.
     */
    String stateStr(int state) {
        switch (state) {
            case STATE_ERROR:
                return "error";
            case STATE_IDLE:
                return "idle";
            case STATE_PREPARING:
                return "preparing";
            case STATE_PREPARED:
                return "prepared";
            case STATE_PLAYING:
                return "playing";
            case STATE_PAUSED:
                return "paused";
            case STATE_BUFFERING_PLAYING:
                return "buffering_playing";
            case STATE_BUFFERING_PAUSED:
                return "buffering_paused";
            case STATE_COMPLETED:
                return "completed";
            default:
                return "unknown";
        }
    }

    @Override
    public void enterTinyWindow() {
        // Moves the container into a draggable overlay window. From API 23 the app must hold
        // permission to draw over other apps; without it a toast is shown, the system settings
        // screen for this package opens and nothing else changes, so the caller must try again
        // once it is granted.
        if (this.mCurrentMode == MODE_TINY_WINDOW) {
            return;
        }

        View parentView = (View) this.getParent();
        Context ctx = parentView.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(ctx)) {
                Toast.makeText(ctx, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.getPackageName()));
                ctx.startActivity(intent);
                return;
            }

            //获取WindowManager
            exitFullScreen();
            // exitFullScreen first puts the container back in this view when in full screen, so it
            // can be removed from here in either case.
            this.removeView(mContainer);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            //设置LayoutParams相关参数
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

            android.util.Log.d("悬浮窗", "Build.VERSION.SDK_INT" + Build.VERSION.SDK_INT);
            // From API 26 the overlay type is used; earlier levels use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

            // Not focusable and not touch-modal: the overlay takes no key input, and touches
            // outside it go to the windows behind.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            // A fixed 800 by 450 pixel window, a 16:9 shape, placed 300 pixels from the left and
            // the top because the gravity is top-left.
            layoutParams.width = 800;
            layoutParams.height = 450;
            layoutParams.x = 300;
            layoutParams.y = 300;

            windowManager.addView(mContainer, layoutParams);

            this.mCurrentMode = MODE_TINY_WINDOW;
            mController.onPlayModeChanged(mCurrentMode);

            // Dragging moves the window by the change in raw screen coordinates since the last
            // event; a press and release with no movement counts as a tap and leaves the tiny
            // window.
            mContainer.setOnTouchListener(new OnTouchListener() {

                private int x;
                private int y;
                private boolean isMove = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            x = (int) event.getRawX();
                            y = (int) event.getRawY();
                            isMove = false;
                            break;

                        case MotionEvent.ACTION_MOVE: {
                            int nowX = (int) event.getRawX();
                            int nowY = (int) event.getRawY();
                            // Example: a press at (500, 500) followed by a move to (520, 490)
                            // shifts the window from (300, 300) to (320, 290).
                            int movedX = nowX - x;
                            int movedY = nowY - y;
                            android.util.Log.d("悬浮窗", "movedX = " + movedX + ", movedY =" + movedY);
                            x = nowX;
                            y = nowY;

                            // layoutParams is the same object added to the window above, so each
                            // move adds up in it.
                            layoutParams.x = layoutParams.x + movedX;
                            layoutParams.y = layoutParams.y + movedY;

                            // 更新悬浮窗控件布局
                            windowManager.updateViewLayout(v, layoutParams);

                            if (movedX != 0 || movedY != 0) isMove = true;
                            break;
                        }

                        case MotionEvent.ACTION_UP:
                            // 未拖动时点击即退出小窗
                            if (!isMove) {
                                VideoPlayer.this.exitTinyWindow();
                            }
                            break;
                    }
                    // Reports the event as handled only once the finger has moved the window.
                    return isMove;
                }
            });
        }
    }

    /**
     * 退出小屏模式
     *
     * @return true 退出小屏模式
     */
    @Override
    public boolean exitTinyWindow() {
        // Takes the container out of the overlay window, puts it back in this view at full size,
        // drops the drag listener and reports normal mode; outside tiny window mode it returns
        // false and does nothing.
        if (mCurrentMode == MODE_TINY_WINDOW) {
            //获取WindowManager
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            windowManager.removeViewImmediate(mContainer);
            this.addView(mContainer, params);
            mContainer.setOnTouchListener(null);
            mCurrentMode = MODE_NORMAL;
            mController.onPlayModeChanged(mCurrentMode);
            return true;
        }
        return false;
    }
}
