/*
 * Wraps AudioManager focus for speech playback. requestFocus asks for focus, the system then calls
 * onAudioFocusChange, which forwards each change to the caller's listener, and releaseAudioFocus
 * gives focus up. It uses AudioFocusRequest from Android O on and the older stream-based calls
 * below that, and pairs each release with the same kind of request.
 */
package cn.com.cynerex.tools.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds the music stream's audio focus while the app reads a story aloud and passes the system's
 * focus changes (AudioManager.AUDIOFOCUS_*) on to the listener, e.g. to pause when a call comes in.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }

    private AudioManager mAudioManager;
    private AudioFocusRequest mFocusRequest;
    private OnAudioFocusChangeListener mListener;

    public AudioFocusManager(Context context) {
        // The application context keeps the manager from holding on to an activity.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        mListener = listener;
    }

    /** Asks for lasting focus; returns AudioManager.AUDIOFOCUS_REQUEST_GRANTED or _FAILED. */
    public int requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once and reused, so releaseAudioFocus abandons the very request that was
            // granted.
            if (mFocusRequest == null) {
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build())
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            return mAudioManager.requestAudioFocus(mFocusRequest);
        }
        return mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Gives the focus back. */
    public void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Null when requestFocus never ran on O and up; then there is nothing to abandon.
            if (mFocusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mFocusRequest);
            }
        } else {
            // The old API matches the focus holder by listener, so this object, passed to
            // requestAudioFocus, must be passed here again.
            mAudioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // With no listener set, focus changes are dropped.
        if (mListener != null) {
            mListener.onAudioFocusChange(focusChange);
        }
    }
}
