/*
 * Drives the on-screen controls drawn over a video player: it inflates the controller layout,
 * turns the player's numeric play states into a ViewState, and lets setViewState decide which
 * views show for list, portrait, tiny or normal layouts. Touches go through the inner Ges
 * listener, where a vertical drag on the left half sets window brightness, one on the right half
 * sets media volume, and a horizontal drag seeks (Vod only). A 15 s buffering timeout releases the
 * player, sets it up again and either offers a retry dialog or restarts at once. Most methods use
 * mVideoPlayer without a null check and cast it to JSPlayer, so a JSPlayer must be attached
 * through setVideoPlayer before events arrive.
 */
package com.renravia.jsplayersdk;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravia.jsplayersdk.player.IVideoPlayer;
import com.renravia.jsplayersdk.player.LogUtils;
import com.renravia.jsplayersdk.player.SmallModeListener;
import com.renravia.jsplayersdk.player.Util;
import com.renravia.jsplayersdk.player.VideoController;
import com.renravia.jsplayersdk.player.VideoPlayerManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for all of its buttons and as the seek bar listener, so onClick tells
 * the sources apart by comparing the view reference.
 */
public class JSPlayerController extends VideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private IVideoPlayer mVideoPlayer;
    /**
     * Last state given to setViewState; flag, mode and tiny-mode changes pass it back into
     * setViewState to redraw with the new settings.
     */
    private ViewState mViewState = ViewState.Stop;
    private SmallModeListener smallModeListener;

    // View list
    private ImageButton mSmallButton;
    private View mExitBtn;
    private View mTip;
    private View mTipLoading;
    private TextView mTipMsg;
    private Button mTipBtn;
    private View mLoading;
    private TextView mLoadingMsg;
    private ImageView mPoster;
    private TextView postText;
    private TextView vodTipView;
    private ImageButton mPauseButton;
    private ImageButton mZoomButton;
    private View mBufferView;
    private View mToolbar;
    private View mBack;
    private View mRefresh;
    private View mToolbar2;
    private View mLiveIcon_live;
    private View mLiveIcon_stop;
    private View mVodIcon;
    private SeekBar mProgress;
    private TextView mEndTime;
    private TextView mCurrentTime;
    private ImageButton mMute;
    private ImageButton mMute2;

    // Status object
    private ViewMode mViewMode = ViewMode.NotReady;
    private boolean mIsPortraitMode = false;
    private boolean mIsListMode = false;
    private boolean mIsSmallMode = false;
    private boolean mIsTinyMode = false;
    /**
     * Bitmask of ViewFlagsList, ViewFlagsVip and ViewFlagsPortrait; setViewFLags updates it at
     * once, while the view changes it implies run later on the main thread.
     */
    private int mViewFlags = 0;
    /**
     * Set by onFullscreenDidChange; the next real visibility change in showControls then runs with
     * the root layout transition switched off, after which it is restored and this flag cleared.
     */
    private boolean mHackShowControlOnce = false;
    /**
     * Chooses English or the other language for the loading label and for the buffering-timeout
     * dialog text.
     */
    private boolean isEn = false;

    // Timeout handling for buffering
    Handler bufferTimeoutTmr = new Handler();
    Runnable bufferTimeoutCb = null;
    /**
     * In seconds; multiplied by 1000 where it is passed to postDelayed, so the delay is 15000 ms.
     */
    final int BUFFERING_TIMEOUT_SEC = 15;

    // Timer to dismiss toolbar
    private CountDownTimer mDismissToolbarCountDownTimer;

    private TextView vodLoadingView;
    /**
     * Raw player position from the latest updateProgress while playing; the retry dialog resumes
     * from it and it is saved to VideoPlayerManager.
     */
    long lastPosition = 0;
    /**
     * Start point for the live clock; -1 means not yet captured. The first live updateProgress
     * sets it to the position (or 0 if that is 1000 ms or less), so the live time shown counts
     * from then. States 2 and 7 reset it to -1.
     */
    long positionOffset = -1;
    /**
     * Records whether a seek-bar drag paused a playing video, so onStopTrackingTouch resumes only
     * in that case.
     */
    boolean restartOnEnd = false;

    GestureDetector ges;
    Ges gesListener;

    public JSPlayerController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // Attaches the inflated layout as children of this view, which the findViewById calls
        // below rely on.
        LayoutInflater.from(mContext).inflate(R.layout.junshi_media_controller, this, true);

        // vodLoadingView and mLoadingMsg both refer to R.id.loading_txt, and mBufferView and
        // mLoading both refer to R.id.loading, so changing one changes the other.
        vodLoadingView = (TextView) findViewById(R.id.loading_txt);
        mViewState = ViewState.Stop;

        // View access
        mTip = findViewById(R.id.tip);
        mTipLoading = findViewById(R.id.tip_loading);
        mTipMsg = (TextView) findViewById(R.id.tip_msg);
        mTipBtn = (Button) findViewById(R.id.tip_btn);
        mLoading = findViewById(R.id.loading);
        mLoadingMsg = (TextView) findViewById(R.id.loading_txt);
        mPoster = (ImageView) findViewById(R.id.poster);
        postText = (TextView) findViewById(R.id.postText);
        vodTipView = (TextView) findViewById(R.id.postText2);
        mPauseButton = (ImageButton) findViewById(R.id.pause);
        mZoomButton = (ImageButton) findViewById(R.id.zoomButton);
        mBufferView = findViewById(R.id.loading);
        mToolbar = findViewById(R.id.toolbar);
        mBack = findViewById(R.id.backBtn);
        mRefresh = findViewById(R.id.refreshBtn);
        mToolbar2 = findViewById(R.id.toolbar2);
        mLiveIcon_live = findViewById(R.id.liveicon);
        mLiveIcon_stop = findViewById(R.id.liveicon_stop);
        mVodIcon = findViewById(R.id.vodicon);

        mProgress = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mEndTime = (TextView) findViewById(R.id.time);
        mCurrentTime = (TextView) findViewById(R.id.time_current);
        mMute = (ImageButton) findViewById(R.id.mute);
        mMute2 = (ImageButton) findViewById(R.id.mute2);
        mSmallButton = (ImageButton) findViewById(R.id.smallBtn);
        mExitBtn = findViewById(R.id.exitBtn);

        // Init view listeners
        mTipBtn.setOnClickListener(this);
        mPauseButton.setOnClickListener(this);
        mZoomButton.setOnClickListener(this);
        mProgress.setOnSeekBarChangeListener(this);
        mMute.setOnClickListener(this);
        mMute2.setOnClickListener(this);
        mRefresh.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSmallButton.setOnClickListener(this);
        mExitBtn.setOnClickListener(this);
        setClickable(false);
        // In list mode touches get the plain view handling and no gestures; otherwise ACTION_UP is
        // passed to Ges.onUp by hand, because the gesture listener has no general finger-up
        // callback, and the rest goes to the GestureDetector.
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsListMode)
                    return JSPlayerController.super.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    gesListener.onUp(event);
                }
                return ges.onTouchEvent(event);
            }
        });
        // The touch listener reads ges and gesListener when an event arrives, not when it is
        // registered, so setting them here, still inside the constructor, is enough.
        ges = new GestureDetector(mContext, gesListener = new Ges());
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Set the bars' scaling origin at their bottom
        findViewById(R.id.lightBarProgress).setPivotY(findViewById(R.id.lightBar).getHeight());
        findViewById(R.id.soundBarProgress).setPivotY(findViewById(R.id.soundBar).getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void setVideoPlayer(IVideoPlayer videoPlayer) {
        super.setVideoPlayer(videoPlayer);
        mVideoPlayer = videoPlayer;
    }



    /**
     * Requires the attached player to be a JSPlayer; any other IVideoPlayer makes the cast throw.
     */
    protected void sendControllerEvent(ControllerEvent e) {
        ((JSPlayer) mVideoPlayer).onControllerEvent(e);
    }

    @Override
    public void setPoster(Drawable poster) {
        mPoster.setImageDrawable(poster);
    }

    /**
     * OR-ing adds bits; for example current flags 1 plus 4 gives 5, list and portrait together.
     */
    public void addViewFLags(int viewFLags) {
        setViewFLags((viewFLags | mViewFlags));
    }

    /**
     * Clears only the given bits; with flags 5, removeViewFLags(4) gives ~4 & 5 = 1, leaving list
     * mode on.
     */
    public void removeViewFLags(int viewFLags) {
        setViewFLags(~viewFLags & mViewFlags);
    }

    /**
     * Captures the old flags before mViewFlags is overwritten below, so the posted runnable
     * compares the exact old and new pair of this call. XOR marks the changed bits: old 1 and new
     * 3 give 2, so only the VIP branch runs.
     */
    public void setViewFLags(final int viewFlags) {
        final int oldFlags = mViewFlags;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // VIP mode
                if (((oldFlags ^ viewFlags) & ViewFlagsVip) != 0) {
                    boolean vip = (viewFlags & ViewFlagsVip) != 0;
                    ((TextView) mLiveIcon_stop).setText(vip? "精品直播" : "直播");
                    ((TextView) mLiveIcon_live.findViewById(R.id.liveicon_live)).setText(vip? "精品直播" : "直播");
                }

                // Portrait mode
                if (((oldFlags ^ viewFlags) & ViewFlagsPortrait) != 0) {
                    mIsPortraitMode = (viewFlags & ViewFlagsPortrait) != 0;
                    // The zoom-button update is posted once more, so it runs on a later pass of
                    // the main loop than the rest of this block.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mZoomButton != null) {
                                mZoomButton.setVisibility(mIsPortraitMode ? View.GONE : View.VISIBLE);
                            }
                        }
                    });
                }

                // List mode
                if (((oldFlags ^ viewFlags) & ViewFlagsList) != 0) {
                    mIsListMode = (viewFlags & ViewFlagsList) != 0;
                    // List mode removes the root layout transition so visibility switches are
                    // instant; leaving it installs a fresh LayoutTransition. setViewState then
                    // redraws with the new mode.
                    if (mIsListMode) {
                        ((ViewGroup) findViewById(R.id.root)).setLayoutTransition(null);
                    } else {
                        ((ViewGroup) findViewById(R.id.root)).setLayoutTransition(new LayoutTransition());
                    }
                    setViewState(mViewState);
                }
            }
        });
        // Updated before the posted work runs, so getViewFlags already returns the new value while
        // the views may still show the old one.
        mViewFlags = viewFlags;
    }

    public int getViewFlags() {
        return mViewFlags;
    }

    // Set the view mode and refresh the UI
    public void setViewMode(ViewMode vm) {
        mViewMode = vm;
        setViewState(mViewState);
    }

    public ViewMode getViewMode() {
        return mViewMode;
    }

    public void setPosterText(String text) {
        postText.setText(text);
    }

    /**
     * Ignored when either the URL or the player is null.
     */
    public void setUrl(String url) {
        if (url != null && mVideoPlayer != null) {
            mVideoPlayer.setup(url, null);
        }
    }

    /**
     * Cancels any running countdown and reuses the same CountDownTimer, so each call restarts the
     * full 8 s; the 800 ms ticks do nothing. When it finishes, the controls hide unless list mode
     * is on.
     */
    private void startDismissToolbarTimer() {
        cancelDismissToolbarTimer();
        if (mDismissToolbarCountDownTimer == null) {
            // Auto dismiss toolbar after 8 seconds
            mDismissToolbarCountDownTimer = new CountDownTimer(8000, 800) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (!mIsListMode)
                        showControls(false);
                }
            };
        }
        mDismissToolbarCountDownTimer.start();
    }

    private void cancelDismissToolbarTimer() {
        if (mDismissToolbarCountDownTimer != null) {
            mDismissToolbarCountDownTimer.cancel();
        }
    }

    /**
     * Muting only swaps both icons; unmuting also sets volume 100. Callers that mute, such as
     * onClick, set volume 0 themselves.
     */
    public void setMute(boolean mute) {
        if (mute) {
            mMute.setImageResource(R.drawable.junshi_mute_icon);
            mMute2.setImageResource(R.drawable.junshi_mute_icon);
        } else {
            mVideoPlayer.setVolume(100);
            mMute.setImageResource(R.drawable.junshi_unmute_icon);
            mMute2.setImageResource(R.drawable.junshi_unmute_icon);
        }
    }

    /**
     * Acts only when the wanted state differs: showing needs the toolbar or pause button to be
     * GONE, hiding needs either not GONE. So ControlsShow and ControlsHide go out only on a real
     * change. The dismiss timer is handled after that check on every call.
     */
    public void showControls(boolean visible) {
        if (mIsListMode)       // Disable showing controls in list mode
            return;

        if (mTip.getVisibility() == View.VISIBLE)       // Do nothing when error dialog is shown
            return;

        if (visible && (mToolbar.getVisibility() == View.GONE || mPauseButton.getVisibility() == View.GONE)
                || !visible && (mToolbar.getVisibility() != View.GONE || mPauseButton.getVisibility() != View.GONE)) {
            sendControllerEvent(visible ? ControllerEvent.ControlsShow : ControllerEvent.ControlsHide);
            if (mHackShowControlOnce)   // Skip the layout transition once after a fullscreen change
                ((ViewGroup) findViewById(R.id.root)).setLayoutTransition(null);
            mToolbar.setVisibility(visible ? VISIBLE : GONE);
            // The back button can show only in fullscreen; outside it, it is hidden in both
            // directions.
            if (mVideoPlayer.isFullScreen()) {
                mBack.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                mBack.setVisibility(View.GONE);
            }
            showPlayBtn(visible);
            if (mHackShowControlOnce)
                ((ViewGroup) findViewById(R.id.root)).setLayoutTransition(new LayoutTransition());
            mHackShowControlOnce = false;
        }

        if (visible) {
            // Controls auto-hide after 8 s only while playing or in portrait mode; paused controls
            // stay until a tap hides them.
            if (mVideoPlayer.isPlaying() || mIsPortraitMode)
                startDismissToolbarTimer();
        } else {
            cancelDismissToolbarTimer();
        }
    }

    /**
     * Only arms the one-time skip of the layout transition and sets the back button; the controls
     * themselves change on the next showControls call.
     */
    public void onFullscreenDidChange(boolean isFullscreen) {
        mHackShowControlOnce = true;

        // Show back button only in fullscreen
        mBack.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void reset() {
        cancelUpdateProgressTimer();
        cancelDismissToolbarTimer();

        // Hide UI elements
        mToolbar.setVisibility(View.GONE);
        mLiveIcon_live.setVisibility(View.GONE);
        mToolbar2.setVisibility(View.GONE);
        postText.setVisibility(View.GONE);
        vodTipView.setVisibility(View.GONE);
        mPoster.setVisibility(View.VISIBLE);

        // Reset UI elements
        mPauseButton.setImageResource(R.drawable.junshi_play);
        mPauseButton.setVisibility(View.GONE);
        mProgress.setProgress(0);
        mCurrentTime.setText("");
        mEndTime.setText("");
        mEndTime.setVisibility(INVISIBLE);
        mProgress.setVisibility(INVISIBLE);

        // Hide loading and tip icon
        mTip.setVisibility(GONE);
        mLoading.setVisibility(GONE);
    }

    /**
     * The buffering spinner takes priority: while mBufferView is visible the pause button stays
     * hidden whatever show asks.
     */
    private void showPlayBtn(boolean show) {
        show = (mBufferView.getVisibility() == View.VISIBLE) ? false : show;
        mPauseButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Hides the loading text in tiny mode. When buffering ends, the play button comes back only if
     * the toolbar is visible, so a hidden toolbar leaves no lone button behind.
     */
    private void showBuffer(boolean show) {
        vodLoadingView.setVisibility(mIsTinyMode ? View.GONE : View.VISIBLE);
        mBufferView.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            if (mToolbar.getVisibility() == View.VISIBLE)
                showPlayBtn(true);
        } else {
            showPlayBtn(false);
        }
    }

    /**
     * Two layouts are kept: list mode shows toolbar2 with a live or Vod badge and never the play
     * button, other modes use the main toolbar. Dialog has no case in the non-list switch, so only
     * the shared steps before and after it apply. A visible tip dialog overrides everything at the
     * end.
     */
    void setViewState(ViewState vs) {
        LogUtils.i("ViewState changed:" + vs.toString());
        mViewState = vs;

        // Updating UI visibility for different view modes
        if (mIsListMode) {
            mToolbar.setVisibility(View.GONE);
            postText.setVisibility(View.GONE);
            vodTipView.setVisibility(View.GONE);
            if (mViewMode == ViewMode.Live) {
                mVodIcon.setVisibility(View.GONE);
                mLiveIcon_live.setVisibility(View.VISIBLE);
            } else if (mViewMode == ViewMode.Vod) {
                mVodIcon.setVisibility(View.VISIBLE);
                mLiveIcon_live.setVisibility(View.GONE);
            } else {
                mVodIcon.setVisibility(View.GONE);
                mLiveIcon_live.setVisibility(View.GONE);
            }
            mToolbar2.setVisibility(View.VISIBLE);
            mMute2.setVisibility(View.VISIBLE);
            // mMute2 stays visible only for Play and Buffering; every other state makes it
            // INVISIBLE.
            switch (vs) {
                case Play:
                    showBuffer(false);
                    break;
                case Pause:
                    mMute2.setVisibility(View.INVISIBLE);
                    showBuffer(false);
                    break;
                case Stop:
                    mMute2.setVisibility(View.INVISIBLE);
                    showBuffer(false);
                    break;
                case Buffering:
                    showBuffer(true);
                    break;
                case BufferingTimeout:
                    mMute2.setVisibility(View.INVISIBLE);
                    showBuffer(false);
                    break;
                case Dialog:
                    mMute2.setVisibility(View.INVISIBLE);
                    showBuffer(false);
                    break;
            }
            // Runs after the switch because showBuffer(false) there may have shown the play button
            // again.
            showPlayBtn(false);

        } else {
            // In portrait the zoom button becomes INVISIBLE, keeping its space in the toolbar.
            if (mIsPortraitMode)
                mZoomButton.setVisibility(View.INVISIBLE);
            else
                mZoomButton.setVisibility(View.VISIBLE);

            mPauseButton.setClickable(true);
            mToolbar2.setVisibility(View.GONE);
            switch (vs) {
                case Play:
                    mPauseButton.setImageResource(R.drawable.junshi_pause);
                    postText.setVisibility(View.GONE);
                    vodTipView.setVisibility(View.GONE);
                    showBuffer(false);
                    if (!mIsPortraitMode)
                        mToolbar.setVisibility(View.VISIBLE);
                    break;
                case Pause:
                    mPauseButton.setImageResource(R.drawable.junshi_play);
                    postText.setVisibility(View.GONE);
                    vodTipView.setVisibility(View.GONE);
                    showBuffer(false);
                    if (!mIsPortraitMode)
                        mToolbar.setVisibility(View.VISIBLE);
                    break;
                case Buffering:
                    postText.setVisibility(View.GONE);
                    vodTipView.setVisibility(View.GONE);
                    showBuffer(true);
                    if (!mIsPortraitMode)
                        mToolbar.setVisibility(View.VISIBLE);
                    break;
                case Stop:
                    // If the buffer view is still visible at this point, this leaves the button
                    // hidden; showBuffer(false) below then hides the spinner and brings the button
                    // back only when the toolbar is visible.
                    showPlayBtn(true);
                    // When the player cannot play, the button keeps its place but shows no icon
                    // and ignores taps.
                    if (mVideoPlayer.canPlay()) {
                        mPauseButton.setImageResource(R.drawable.junshi_play);
                        mPauseButton.setClickable(true);
                    } else {
                        mPauseButton.setImageDrawable(null);
                        mPauseButton.setClickable(false);
                    }

                    switch (mViewMode) {
                        // NotReady leaves postText as it was; Live hides it.
                        case NotReady:
                            vodTipView.setVisibility(View.GONE);
                            showBuffer(false);
                            break;
                        case Live:
                            postText.setVisibility(View.GONE);
                            vodTipView.setVisibility(View.GONE);
                            showBuffer(false);
                            break;
                        case Vod:
                            // In Vod the poster text shows only when it has content.
                            if (postText.getText().toString().isEmpty())
                                postText.setVisibility(View.GONE);
                            else
                                postText.setVisibility(View.VISIBLE);
                            showBuffer(false);
                            break;
                    }
                    break;
                case BufferingTimeout:
                    postText.setVisibility(View.GONE);
                    vodTipView.setVisibility(View.GONE);
                    showBuffer(false);
                    if (!mIsPortraitMode)
                        mToolbar.setVisibility(View.VISIBLE);
                    break;
            }
        }
        if (mIsPortraitMode) {
            vodTipView.setVisibility(View.GONE);
        }

        // A visible error dialog wins over the state drawn above: poster text, spinner, play
        // button and toolbar are all hidden.
        if (mTip.getVisibility() == VISIBLE) {      // Hide some components when error dialog is shown
            postText.setVisibility(View.GONE);
            showBuffer(false);
            showPlayBtn(false);
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Arms the buffering timeout through showBuffering(true). The runnable is stored in the same
     * bufferTimeoutCb field onPlayStateChanged uses, so removals there cancel whichever runnable
     * was stored last.
     */
    void showBuffering() {
        showBuffering(true);
    }

    /**
     * Also stores the language choice for showBufferingTimeoutDlg.
     */
    public void setTextResource(boolean isenglish) {
        isEn = isenglish;
        if (isenglish) {
            vodLoadingView.setText("Loading...");
        } else {
            vodLoadingView.setText("視頻加載中，請稍後...");
        }
    }

    /**
     * Passing false does nothing. When the timer fires, the dialog appears only if the player
     * still reports buffering, paused or playing, and bufferTimeoutCb is not cleared here.
     */
    void showBuffering(boolean show) {
        if (show) {
            bufferTimeoutTmr.postDelayed(bufferTimeoutCb = new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoPlayer.isBufferingPaused() || mVideoPlayer.isBufferingPlaying()) {
                                showBufferingTimeoutDlg();
                            }
                        }
                    });

                }
            }, BUFFERING_TIMEOUT_SEC * 1000);
        }
    }

    /**
     * Play states -1, 5 and 6 are all shown as buffering. The 15 s timeout is armed only when none
     * is pending, so repeated buffering reports do not push the deadline back. States 0, 3, 4 and
     * 7 disarm it.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        // Outside portrait, every state change stops the auto-hide countdown; case 3 starts it
        // again through showControls(true).
        if (!mIsPortraitMode)
            cancelDismissToolbarTimer();
        switch (playState) {
            case -1:
            case 5:
            case 6:
                // Show the timeout dialog if buffering doesn't end in time
                if (bufferTimeoutCb == null) {
                    bufferTimeoutTmr.postDelayed(bufferTimeoutCb = new Runnable() {
                        @Override
                        public void run() {
                        // The posted runnable shows the dialog and then clears bufferTimeoutCb, so
                        // a later buffering report can arm a new timeout.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showBufferingTimeoutDlg();
                                bufferTimeoutTmr.removeCallbacks(bufferTimeoutCb);
                                bufferTimeoutCb = null;
                            }
                        });
                        }
                    }, BUFFERING_TIMEOUT_SEC * 1000);
                }
                setViewState(ViewState.Buffering);
                break;
            // State 0 stops the timeout and progress updates and shows the poster again.
            case 0:
                if (bufferTimeoutCb != null) {
                    bufferTimeoutTmr.removeCallbacks(bufferTimeoutCb);
                    bufferTimeoutCb = null;
                }
                setViewState(ViewState.Stop);
                cancelUpdateProgressTimer();
                mPoster.setVisibility(View.VISIBLE);
                break;
            // State 1 shows buffering with the poster but arms no timeout.
            case 1:
                setViewState(ViewState.Buffering);
                mPoster.setVisibility(View.VISIBLE);
                break;
            // State 3 reports Play, disarms the timeout, shows the controls (which starts the 8 s
            // dismiss timer while playing) and hides the poster.
            case 3:
                sendControllerEvent(ControllerEvent.Play);
                setViewState(ViewState.Play);
                if (bufferTimeoutCb != null) {
                    bufferTimeoutTmr.removeCallbacks(bufferTimeoutCb);
                    bufferTimeoutCb = null;
                }
                showControls(true);
                mPoster.setVisibility(View.GONE);
                break;
            // State 4 disarms the timeout and shows the paused view over the video frame rather
            // than the poster.
            case 4:
                if (bufferTimeoutCb != null) {
                    bufferTimeoutTmr.removeCallbacks(bufferTimeoutCb);
                    bufferTimeoutCb = null;
                }
                sendControllerEvent(ControllerEvent.Pause);
                setViewState(ViewState.Pause);
                mPoster.setVisibility(View.GONE);
                break;
            // State 2 starts progress updates, shows buffering and clears the live clock start so
            // the next live tick sets it again.
            case 2:
                startUpdateProgressTimer();
                setViewState(ViewState.Buffering);
                positionOffset = -1;
                mPoster.setVisibility(View.VISIBLE);
                break;
            // State 7 does what state 0 does and also clears positionOffset.
            case 7:
                if (bufferTimeoutCb != null) {
                    bufferTimeoutTmr.removeCallbacks(bufferTimeoutCb);
                    bufferTimeoutCb = null;
                }
                setViewState(ViewState.Stop);
                cancelUpdateProgressTimer();
                mPoster.setVisibility(View.VISIBLE);
                positionOffset = -1;
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void updateProgress() {
        // A completed video resets the bar and time to zero; the method still returns below if the
        // player is not playing.
        if (mVideoPlayer.isCompleted()) {   // Vod has completed
            mProgress.setProgress(0);
            mCurrentTime.setText("00:00");
        }

        if (!mVideoPlayer.isPlaying()) {
            return;
        }
        // Every tick while playing dismisses the tip dialog, so it disappears once playback runs.
        hideDialog();

        Pair<Long, Long> range = mVideoPlayer.getCurrentPlaybackTimeRange();
        long duration = mVideoPlayer.getDuration();
        long len = range.second - range.first;
        long pos = mVideoPlayer.getCurrentPosition();
        lastPosition = pos;
        pos = pos - range.first;
        long shownLen = len;

        // Once the mode is Live it stays Live, because shownLen is forced to 0 and the check below
        // picks Live again.
        if (mViewMode == ViewMode.Live)     // Don't change ViewMode while it's Live
            shownLen = 0;

        // Otherwise a positive range length means Vod; the refresh button is shown only for live.
        if (shownLen <= 0) {   // Mark as live stream if playback time range length is not positive
            mViewMode = ViewMode.Live;
            mRefresh.setVisibility(View.VISIBLE);
        } else {
            mViewMode = ViewMode.Vod;
            mRefresh.setVisibility(View.GONE);
        }

        // Live example: the first tick at pos 5000 sets positionOffset to 5000 and the label shows
        // 0; a tick at 15000 shows 10000 ms.
        if (mViewMode == ViewMode.Live && positionOffset < 0) {
            if (pos > 1000)
                positionOffset = pos;
            else
                positionOffset = 0;
        }

        // Buffered percent turned into a share of the range. Example: range 0 to 600000, duration
        // 600000, 50% buffered gives (300000 - 0) * 100 / 600000 = 50.
        int position =
                (int) ((mVideoPlayer.getBufferPercentage() / 100.0 * duration - range.first) * 100 / len);
        mProgress.setSecondaryProgress(position);

        // Same example with pos 150000: 150000 * 100 / 600000 = 25 on a 0-100 bar.
        position = (int) ((float) pos * 100 / shownLen);
        mProgress.setProgress(position);

        if (mViewMode == ViewMode.Live) {
            mEndTime.setText(Util.formatTime(pos - positionOffset));
        } else {
            // Vod current time is pos minus positionOffset, never more than the range length.
            pos = Math.min(pos - positionOffset, shownLen);
            mCurrentTime.setText(Util.formatTime(pos));
            mEndTime.setText(Util.formatTime(shownLen));
        }

        mEndTime.setVisibility(View.VISIBLE);

        if (mViewMode == ViewMode.Live) {
            mCurrentTime.setVisibility(INVISIBLE);
            mProgress.setVisibility(INVISIBLE);
        } else {
            mCurrentTime.setVisibility(VISIBLE);
            mProgress.setVisibility(VISIBLE);
        }

        // Saves the resume point only for non-live video of known length and more than 10 s before
        // the end; with duration 600000, positions up to 589999 are saved.
        if (mViewMode != ViewMode.Live && duration > 0 && lastPosition < duration - 10000) {
            VideoPlayerManager.instance().setCurrentPosition((JSPlayer) mVideoPlayer, lastPosition);
        }
    }

    /**
     * newPositionProgress is a percent of duration: duration 600000 and 25 seek to 150000 ms.
     */
    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        showControls(true);
        mVideoPlayer.seekTo((long) (duration * newPositionProgress / 100f));
        updateProgress();
    }

    @Override
    protected void hideChangePosition() {
    }

    @Override
    public void onClick(View v) {
        if (v == mPauseButton) {
            // The same play/pause cycle as a double tap: idle or prepared starts, playing pauses,
            // paused or completed restarts.
            if (mVideoPlayer.isIdle() || mVideoPlayer.isPrepared()) {
                mVideoPlayer.start();
            } else if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else if (mVideoPlayer.isPaused() || mVideoPlayer.isCompleted()) {
                mVideoPlayer.restart();
            }
        } else if (v == mZoomButton) {
            if (mVideoPlayer.isNormal() || mVideoPlayer.isTinyWindow()) {
                mVideoPlayer.enterFullScreen();
            } else if (mVideoPlayer.isFullScreen()) {
                mVideoPlayer.exitFullScreen();
            }
        } else if (v == mMute || v == mMute2) {
            // Toggles by current volume: above 0 mutes, otherwise sets 100; both icons and a Mute
            // or Unmute event follow.
            if (mVideoPlayer.getVolume() > 0) {
                mVideoPlayer.setVolume(0);
                setMute(true);
                sendControllerEvent(ControllerEvent.Mute);
            } else {
                mVideoPlayer.setVolume(100);
                setMute(false);
                sendControllerEvent(ControllerEvent.Unmute);
            }
        } else if (v == mTipBtn) {
            // Runs the listener given to showDialog, then closes the dialog in both cases.
            if (mTipBtnListener != null) {
                mTipBtnListener.onClick(mTipBtn);
            }
            hideDialog();
        } else if (v == mBack) {
            mVideoPlayer.exitFullScreen();
        } else if (v == mSmallButton && smallModeListener != null) {
            smallModeListener.onSmallClick();
        } else if (v == mExitBtn && smallModeListener != null) {
            smallModeListener.onExitClick();
        } else if (v == mRefresh) {
            // With a room ID above 0 the player is only released; otherwise the current URL is
            // read before release and set up again afterwards. Both paths then call start.
            if (((JSPlayer) mVideoPlayer).roomID > 0) {
                mVideoPlayer.releasePlayer();
            } else {
                String url = ((JSPlayer) mVideoPlayer).currentUrl();
                mVideoPlayer.releasePlayer();
                if (url != null && !url.isEmpty())
                    mVideoPlayer.setup(url, null);
            }
            mVideoPlayer.start();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set by updateProgress is ignored here.
        if (!fromUser)
            return;

        Pair<Long, Long> range = mVideoPlayer.getCurrentPlaybackTimeRange();
        long len = range.second - range.first;
        // Percent of the playback range, offset by its start: range 60000 to 660000 at 50 seeks to
        // 60000 + 300000 = 360000. A seek happens on each change during a drag.
        long freshPosition = (long) (len * seekBar.getProgress() / 100f);
        mVideoPlayer.seekTo(range.first + freshPosition);
        showControls(true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Assigns and tests in one step: the flag records whether playback was running before the
        // drag paused it.
        if (restartOnEnd = mVideoPlayer.isPlaying())
            mVideoPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (restartOnEnd)
            mVideoPlayer.restart();
    }

    @Override
    public void setLength(long length) {
    }

    /**
     * Set by each showDialog call and run by the tip button in onClick.
     */
    View.OnClickListener mTipBtnListener = null;

    public enum ViewState {
        Play, Pause, Stop, Buffering, BufferingTimeout, Dialog
    }

    public enum ViewMode {
        NotReady, Live, Vod
    }

    public enum ControllerEvent {
        ControlsHide, ControlsShow, Play, Pause, Mute, Unmute
    }

    /**
     * Distinct powers of two, so they combine with OR and are tested with AND.
     */
    public final static int ViewFlagsList = 1;
    public final static int ViewFlagsVip = 2;
    public final static int ViewFlagsPortrait = 4;

    /**
     * back picks a black or transparent tip background; loading shows the small spinner inside the
     * tip.
     */
    public void showDialog(String msg, String btn, Boolean back, Boolean loading, OnClickListener tipBtnListener) {
        mTipBtnListener = tipBtnListener;
        mTipMsg.setText(msg);
        mTipBtn.setText(btn);
        mTipLoading.setVisibility(loading ? VISIBLE : GONE);
        mTip.setVisibility(VISIBLE);
        mTip.setBackgroundColor(back ? Color.BLACK : Color.TRANSPARENT);
    }

    public void hideDialog() {
        if (mTip.getVisibility() != GONE) {
            mTip.setVisibility(GONE);
        }
    }

    /**
     * Nothing in this class sets mIsSmallMode back to false; once set, buffering timeouts restart
     * playback instead of showing a dialog. The buttons appear at once only outside tiny mode.
     */
    public void setSmallMode(SmallModeListener listener) {
        mIsSmallMode = true;
        smallModeListener = listener;
        if (!mIsTinyMode) {
            mSmallButton.setVisibility(View.VISIBLE);
            mExitBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setTinyMode(boolean tiny) {
        // Entering tiny mode hides controls before the flag is set, and leaving it clears the flag
        // before showing controls. While tiny, gestures are ignored and the loading text stays
        // hidden.
        if (tiny) {
            showControls(false);
            mIsTinyMode = true;
        } else {
            mIsTinyMode = false;
            showControls(true);
        }
        // The small-mode buttons show only outside tiny mode, as setSmallMode shows them.
        if (mIsSmallMode) {
            mSmallButton.setVisibility(tiny ? View.GONE : View.VISIBLE);
            mExitBtn.setVisibility(tiny ? View.GONE : View.VISIBLE);
        }
        setViewState(mViewState);
    }

    public boolean isTinyMode() {
        return mIsTinyMode;
    }

    /**
     * Per-gesture state: direction below 0 means a vertical drag and above 0 a horizontal one,
     * side below 0 means it began on the left half, and cache holds the starting brightness,
     * volume fraction or position in ms. Each bar hides 3 s after the finger lifts.
     */
    class Ges extends GestureDetector.SimpleOnGestureListener {
        AudioManager am;
        float direction = 0;
        float side = 0;
        float cache = 0;
        long newTimePosition = 0;
        Timer lightTmr;
        Timer soundTmr;
        Timer timeTmr;

        Ges() {
            am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }

        public boolean onUp(MotionEvent e) {
            if (mIsTinyMode)
                return true;
            // Every finger lift outside tiny mode toggles the controls, including the end of a
            // drag.
            showControls(mToolbar.getVisibility() == GONE);

            if (direction < 0) {
                if (side < 0) {
                    if (lightTmr != null) {
                        lightTmr.cancel();
                        lightTmr = null;
                    }
                    final Timer lt = new Timer();
                    lightTmr = lt;
                    lightTmr.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the task ends its timer
                            // and posts the view change to the main thread.
                            lt.cancel();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.lightBar).setVisibility(GONE);
                                }
                            });
                        }
                    }, 3 * 1000);
                } else {
                    if (soundTmr != null) {
                        soundTmr.cancel();
                        soundTmr = null;
                    }
                    final Timer st = new Timer();
                    soundTmr = st;
                    soundTmr.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            st.cancel();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.soundBar).setVisibility(GONE);
                                }
                            });
                        }
                    }, 3 * 1000);
                }
            } else if (direction > 0) {
                // The seek is applied once on release, to the position shown during the drag.
                mVideoPlayer.seekTo(newTimePosition);

                if (timeTmr != null) {
                    timeTmr.cancel();
                    timeTmr = null;
                }
                final Timer tt = new Timer();
                timeTmr = tt;
                timeTmr.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        tt.cancel();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.timeBar).setVisibility(GONE);
                            }
                        });
                    }
                }, 3 * 1000);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Clears the last gesture so the first scroll of this one decides its direction again.
            // Returning true keeps the detector receiving the rest of the gesture.
            direction = 0;
            side = 0;
            cache = 0;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Drags are ignored while the error dialog shows, the player is idle or tiny mode is
            // on.
            if (mTip.getVisibility() == View.VISIBLE)       // Do nothing when error dialog is shown
                return true;

            if (mVideoPlayer.isIdle())
                return true;

            if (mIsTinyMode)
                return true;

            if (direction == 0) {
                // Decided once per gesture: dx 8 and dy 2 give 6, horizontal; dx 2 and dy 8 give
                // -6, vertical. side is the start x measured from the middle.
                direction = Math.abs(distanceX) - Math.abs(distanceY);
                side = e1.getX() - JSPlayerController.this.getWidth() / 2;

                // Horizontal seeking is for Vod only; in other modes direction goes back to 0 and
                // the next scroll event decides again.
                if (mViewMode != ViewMode.Vod && direction > 0)
                    direction = 0;

                if (direction < 0) {
                    if (side < 0) {
                        // The Activity comes from the context of the view three parents up, so
                        // this needs that depth of view hierarchy. BRIGHTNESS_OVERRIDE_NONE means
                        // no window value, so the system setting (0-255) is scaled to 0-1: 128
                        // gives about 0.5.
                        cache = ((Activity) ((View) getParent().getParent().getParent()).getContext())
                                .getWindow().getAttributes().screenBrightness;
                        if (cache == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                            try {
                                cache = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        if (lightTmr != null) {
                            lightTmr.cancel();
                            lightTmr = null;
                        }
                        findViewById(R.id.lightBar).setVisibility(VISIBLE);
                    } else {
                        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        cache = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
                        if (soundTmr != null) {
                            soundTmr.cancel();
                            soundTmr = null;
                        }
                        findViewById(R.id.soundBar).setVisibility(VISIBLE);
                    }
                } else if (direction > 0) {
                    cache = mVideoPlayer.getCurrentPosition();
                    if (timeTmr != null) {
                        timeTmr.cancel();
                        timeTmr = null;
                    }
                    findViewById(R.id.timeBar).setVisibility(VISIBLE);
                }
            }

            if (direction < 0) {
                if (side < 0) {
                    View progress = findViewById(R.id.lightBarProgress);
                    View base = findViewById(R.id.lightBar);
                    // Dragging up raises the value by the distance over the bar height: start 0.4,
                    // bar 500 px, finger 100 px higher gives 0.6, then clamped to 0-1.
                    float value = (cache + (e1.getY() - e2.getY()) / (float) base.getHeight());
                    value = Math.min(1, Math.max(0, value));
                    progress.setScaleY(value);
                    Activity act = ((Activity) ((View) getParent().getParent().getParent()).getContext());
                    WindowManager.LayoutParams lp = act.getWindow().getAttributes();
                    lp.screenBrightness = value;
                    act.getWindow().setAttributes(lp);
                } else {
                    View progress = findViewById(R.id.soundBarProgress);
                    View base = findViewById(R.id.soundBar);
                    float value = (cache + (e1.getY() - e2.getY()) / (float) base.getHeight());
                    value = Math.min(1, Math.max(0, value));
                    progress.setScaleY(value);

                    // Zero mutes the player and anything above zero unmutes it; the stream volume
                    // is max * value truncated, so max 15 at 0.6 sets 9.
                    if (value > 0)
                        ((JSPlayer) mVideoPlayer).unmute();
                    else
                        ((JSPlayer) mVideoPlayer).mute();

                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (max * value), 0);
                }
            } else if (direction > 0) {
                TextView timeText = (TextView) findViewById(R.id.timeBar);
                long duration = mVideoPlayer.getDuration();

                // A drag the full width of the view moves 300 s: width 1000 px, 500 px to the
                // right from 60000 gives 210000 ms, then clamped to 0 to duration.
                newTimePosition = (long) (cache + (e2.getX() - e1.getX()) / getWidth() * 300 * 1000);
                newTimePosition = Math.max(0, newTimePosition);
                newTimePosition = Math.min(duration, newTimePosition);

                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // GMT keeps the time zone offset out, so a position in ms formats as elapsed
                // hours, minutes and seconds.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
                timeText.setText(Html.fromHtml("<font color='#ff0000'>" + formatter.format(new Date(newTimePosition)) +
                        "</font><font color='#ffffff'>/" + formatter.format(new Date(duration)) + "</font>"));
            }
            // Returns false for every scroll it handles.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Each tap also reaches onUp, so a double tap toggles the controls as well as
            // playback.
            if (mTip.getVisibility() == View.VISIBLE)       // Do nothing when error dialog is shown
                return true;
            if (mVideoPlayer.isIdle() || mVideoPlayer.isPrepared()) {
                mVideoPlayer.start();
            } else if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else if (mVideoPlayer.isPaused() || mVideoPlayer.isCompleted()) {
                mVideoPlayer.restart();
            }
            return super.onDoubleTap(e);
        }
    }

    public void showBufferingTimeoutDlg() {
        // Recovers the same way as the refresh button: a room player is only released, a URL
        // player is released and set up again with its URL.
        if (((JSPlayer) mVideoPlayer).roomID > 0) {
            mVideoPlayer.releasePlayer();
        } else {
            String url = ((JSPlayer) mVideoPlayer).currentUrl();
            mVideoPlayer.releasePlayer();
            if (url != null && !url.isEmpty())
                mVideoPlayer.setup(url, null);
        }

        // Only Vod outside small mode gets a retry dialog whose button starts from lastPosition;
        // live, not-ready and small-mode players restart at once.
        if (!mIsSmallMode && mViewMode != ViewMode.Live && mViewMode != ViewMode.NotReady) {
            if (isEn) {
                showDialog("Failed to load. Please try again.", "Reload", true, false, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoPlayer.start(lastPosition);
                    }
                });
            } else {
                showDialog("視頻加載失敗，請稍後重試。", "重新加載", true, false, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoPlayer.start(lastPosition);
                    }
                });
            }

            setViewState(ViewState.BufferingTimeout);
        } else {
            mVideoPlayer.start();
        }
    }
}
