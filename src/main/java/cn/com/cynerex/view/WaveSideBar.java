/*
 * Letters come in through setIndexItems and are spread evenly over the padded height. onTouchEvent
 * turns the finger's y position into an index, and onDraw paints each letter centred in its slot
 * at the right edge. The two share currentIndex, which picks the marked letter and is -1 while
 * nothing is touched.
 */
package cn.com.cynerex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters down the side of a list. Touching or sliding over it picks the letter
 * under the finger, marks that letter, and reports it to the listener so that the list can jump
 * to its section.
 */
public class WaveSideBar extends View {
    private static final int BAR_COLOR = Color.parseColor("#969696");
    private static final int MARK_COLOR = Color.parseColor("#D81E06");

    /**
     * It starts empty so that itemHeight, touch handling and onDraw all work before setIndexItems
     * is called.
     */
    private String[] indexItems = new String[0];
    private int currentIndex = -1;
    private OnSelectIndexItemListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only the rightmost 24dp take touches and hold the letters, however wide the view is.
     */
    private final float barWidth;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        bubblePaint.setColor(MARK_COLOR);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // With no items this gives zero instead of dividing by zero; a 260px view with 10px
        // padding top and bottom and 24 letters gets 10px per letter.
        return indexItems.length == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexItems.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float barLeft = getWidth() - barWidth;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down event means this view gets no more events of that
                // gesture, so the touch is left to the views beneath.
                if (event.getX() < barLeft || indexItems.length == 0) {
                    return false;
                }
                // falls through: a touch on the bar picks at once
            case MotionEvent.ACTION_MOVE:
                // With 10px top padding and 10px items, y 57 gives (57 - 10) / 10 = 4.7, so index
                // 4; the clamp below holds a finger above or below the letters to the first or
                // last one.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                // The listener is called only on a change of letter, so sliding within one
                // letter's slot reports it once.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger clears the mark, so the next touch on the same letter is
                // reported again.
                currentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getWidth() - barWidth / 2;
        for (int i = 0; i < indexItems.length; i++) {
            // This is the middle of slot i: with 10px top padding and 10px items, letter 0 sits at
            // y 15.
            float centerY = getPaddingTop() + itemHeight * (i + 0.5f);
            if (i == currentIndex) {
                // The picked letter sits white in a round mark.
                canvas.drawCircle(centerX, centerY, Math.min(barWidth, itemHeight) / 2, bubblePaint);
            }
            textPaint.setColor(i == currentIndex ? Color.WHITE : BAR_COLOR);
            // Moving the baseline by half of ascent plus descent centres the glyphs on centerY
            // instead of standing them on it.
            canvas.drawText(indexItems[i], centerX, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
