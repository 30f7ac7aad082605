/*
 * Declares the operations a player offers its controller: loading a URL with request headers,
 * starting from a position or within a range, pausing, seeking, volume, release, and queries for
 * duration, position, buffering, the playback state and the display mode (normal, full screen or
 * tiny window).
 */
package com.renravia.jsplayersdk.player;

import android.util.Pair;

import java.util.Map;

/**
 * 
 * <br>类描述: 播放器接口，控制器通过它操作播放器
 *
 */
public interface IVideoPlayer {

    void setup(String url, Map<String, String> headers);

    void start();

    void start(long fromPosition);

    void start(long startPosition, long endPosition);

    void restart();

    void pause();

    void seekTo(long pos);

    void setVolume(int volume);

    int getVolume();

    void releasePlayer();

    void release();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    Pair<Long, Long> getCurrentPlaybackTimeRange();

    boolean canPlay();

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormal();

    void enterFullScreen();

    void enterFullScreen(boolean isLandscape);

    boolean exitFullScreen();

    void enterTinyWindow();

    boolean exitTinyWindow();
}
