package com.renravia.jsplayersdk.player;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <br>类描述: 播放器管理，同一时间只有一个播放器在播放；记录每个视频地址的续播位置
 *
 */
public class VideoPlayerManager {

    private static VideoPlayerManager sInstance;

    private VideoPlayer mVideoPlayer;
    /**
     * Resume positions in ms, by the player's url, kept while the app runs.
     */
    private final Map<String, Long> mPositions = new HashMap<>();

    private VideoPlayerManager() {
    }

    public static synchronized VideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new VideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * A player that starts becomes the current one; the one before it is released.
     */
    public synchronized void setCurrentVideoPlayer(VideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            if (mVideoPlayer != null) {
                mVideoPlayer.releasePlayer();
            }
            mVideoPlayer = videoPlayer;
        }
    }

    public synchronized long getCurrentPosition(VideoPlayer videoPlayer) {
        Long position = mPositions.get(videoPlayer.currentUrl());
        return position == null ? 0 : position;
    }

    public synchronized void setCurrentPosition(VideoPlayer videoPlayer, long position) {
        mPositions.put(videoPlayer.currentUrl(), position);
    }
}
