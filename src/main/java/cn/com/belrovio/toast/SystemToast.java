/*
 * Wraps one system Toast as an IToast. The toast is made once in the constructor, empty and short,
 * and each setter changes that same toast and returns this, so calls chain as makeTextShow does.
 * show and cancel act on it too, so text or duration set later applies to the next show.
 */
package cn.com.belrovio.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * @ClassName SystemToast
 * @Description 系统Toast的IToast实现
 */
public class SystemToast implements IToast {

    /**
     * Toast.LENGTH_LONG shows for about this many milliseconds; shorter durations get LENGTH_SHORT.
     */
    private static final long LONG_MILLIS = 3500;

    private final Toast mToast;

    public SystemToast(Context context) {
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public void makeTextShow(String content, long showTime) {
        setText(content).setDuration(showTime).show();
    }

    @Override
    public void show() {
        mToast.show();
    }

    @Override
    public void cancel() {
        mToast.cancel();
    }

    @Override
    public IToast setText(String text) {
        mToast.setText(text);
        return this;
    }

    @Override
    public IToast setDuration(long duration) {
        // The threshold is inclusive: a duration of exactly 3500 gets LENGTH_LONG, while 3499,
        // 2000, zero or a negative value all get LENGTH_SHORT.
        mToast.setDuration(duration >= LONG_MILLIS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return this;
    }

    @Override
    public IToast setView(View view) {
        mToast.setView(view);
        return this;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mToast.setMargin(horizontalMargin, verticalMargin);
        return this;
    }
}
