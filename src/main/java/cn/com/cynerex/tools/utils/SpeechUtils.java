/*
 * Singleton that plays one audio URL at a time on a single reused MediaPlayer and reports each
 * state change to a SpeechListener. initSpeechOption resets or creates the player, sets the
 * source, registers the callbacks and prepares asynchronously, and playback starts by itself once
 * preparation ends. start resumes a prepared player or runs initialization again; stop, completion
 * and errors release the player and null it. isPrepare records whether the current source has
 * finished preparing, and start and pause branch on it.
 */
package cn.com.cynerex.tools.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import cn.com.belrovio.utils.CustomToast;

import java.io.IOException;

public class SpeechUtils {

    private String playUrl;
    private MediaPlayer mediaPlayer;
    private SpeechListener speechListener;
    /**
     * Set true only in the prepared callback and cleared at the start of each initialization.
     */
    private boolean isPrepare;


    private SpeechUtils() {
    }

    public static SpeechUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call; class initialization makes this creation
         * thread-safe.
         */
        private static final SpeechUtils instance = new SpeechUtils();
    }


    public void initSpeechOption(String playUrl, SpeechListener listener) {
        // Cleared first so that start and pause treat the player as unprepared until onPrepared
        // fires for the new source.
        isPrepare = false;
        this.playUrl = playUrl;
        this.speechListener = listener;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
        }

        try {
            mediaPlayer.setDataSource(playUrl);
        } catch (IOException e) {
            e.printStackTrace();
            CustomToast.INSTANCE.showToast("不支持的語音格式");
            // Returning here skips prepareAsync, so the listener gets no callbacks and isPrepare
            // stays false.
            return;
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 监听准备完成事件
        mediaPlayer.setOnPreparedListener(player -> {
            isPrepare = true;
            mediaPlayer.start();
            listener.onPrepareFinished();
        });
        // 语音播报结束的监听方法
        mediaPlayer.setOnCompletionListener(player -> {
            CustomToast.INSTANCE.showToast("語音播報已完成");
            // After completion the player is released, so replaying needs a new initSpeechOption
            // call.
            stop();
        });

        // 设置播放错误监听事件
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            CustomToast.INSTANCE.showToast("語音播報錯誤，請重新嘗試");
            player.release();
            mediaPlayer = null;
            speechListener.onStop();
            // Returning false lets the platform also call the completion listener. By then the
            // player has been nulled, so stop() does nothing.
            return false;
        });

        //准备
        mediaPlayer.prepareAsync();
        // onPrepare fires as soon as preparation begins, before onPrepareFinished.
        listener.onPrepare();
    }

    public void start() {
        // After stop or an error the player is null, so start does nothing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (isPrepare) {
                mediaPlayer.start();
                speechListener.onStart();
            } else {
                // If preparation has not finished, start begins it again with the last URL and
                // listener.
                initSpeechOption(playUrl, speechListener);
            }
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            speechListener.onStop();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            if (isPrepare) {
                mediaPlayer.pause();
            }else {
                // Pausing before preparation finishes resets the player to idle and isPrepare
                // stays false, so the next start prepares again.
                mediaPlayer.reset();
                speechListener.onPrepareFinished();
            }
            speechListener.onPause();
        }

    }


    public interface SpeechListener {
        void onPrepare();

        void onPrepareFinished();

        void onStart();

        void onPause();

        void onStop();
    }
}
