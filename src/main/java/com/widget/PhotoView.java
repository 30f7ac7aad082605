/*
 * Shows one picture loaded with Glide; a pinch zooms it between 1x and 4x, and a drag moves it
 * while zoomed. scale holds the zoom factor, and zoom is the matrix drawn once scale is above 1.
 * At 1x the view goes back to FIT_CENTER, and GalleryFragment reads that as unzoomed. loadImage
 * resets both fields, so each picture it loads starts unzoomed.
 */
package com.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bumptech.glide.Glide;

/**
 * An image view for a picture to look at closely: pinch to zoom (1x to 4x), drag to move the
 * zoomed picture.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped so scale stays between 1 and 4: at scale 3, a pinch factor of 2 is cut
                // to 4/3; at scale 1.2, a factor of 0.5 is raised to 1/1.2, which brings scale
                // back to exactly 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    public void loadImage(Uri uri) {
        zoom.reset();
        scale = 1f;
        setScaleType(ScaleType.FIT_CENTER);
        Glide.with(getContext()).load(uri).fitCenter().into(this);
    }

    private void applyZoom() {
        if (scale <= 1f) {
            zoom.reset();
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // The zoom acts on the picture as fitted to the view.
        Matrix fitted = new Matrix(getImageMatrix());
        // On the first zoom step, the matrix that fits the picture becomes the base and the zoom
        // is applied after it, so the picture grows from where it is shown instead of jumping to
        // the view's corner.
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
            fitted.postConcat(zoom);
            zoom.set(fitted);
        }
        setImageMatrix(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The picture moves only while zoomed and not during a pinch. The last point is
                // updated in every case, so the next drag does not jump.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoom);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking goes on from the other of the first two pointers:
                // if pointer 0 lifts, pointer 1 is used, otherwise pointer 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        // Taking every event lets the scale detector see the whole gesture.
        return true;
    }
}
