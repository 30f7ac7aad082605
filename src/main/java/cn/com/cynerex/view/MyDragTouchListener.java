/*
 * Lets a view be dragged inside its parent and, on release, snaps it to the nearer left or right
 * edge, while a short tap still counts as a click. ACTION_DOWN records the start point and time,
 * ACTION_MOVE shifts the view by the finger's raw delta, and ACTION_UP either performs a click or
 * snaps. The view must sit in a RelativeLayout, because its position is written as left and top
 * margins.
 */
package cn.com.cynerex.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.belrovio.logger.JLog;

public class MyDragTouchListener implements View.OnTouchListener {

    private int lastX , lastY ;
    private long currentMS;
    /**
     * True from ACTION_DOWN until any movement, so a press that moves even one pixel is no longer
     * a click.
     */
    private boolean isclick=false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX() ;
                lastY = (int) event.getRawY() ;
                currentMS= System.currentTimeMillis();
                isclick=true;
                break ;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the delta is not affected by the view
                // moving under the finger.
                int dx = (int) event.getRawX() - lastX ;
                int dy = (int) event.getRawY() - lastY ;
                JLog.e("dx:"+dx);
                JLog.e("dy:"+dy);
                if (Math.abs(dx)>0||Math.abs(dy)>0) {
                    isclick=false;
                    // Example: left 900, dx 200, view width 200 and parent width 1080 give 1100,
                    // which is clamped to 880.
                    int left = v.getLeft() + dx ;
                    int top = v.getTop() + dy ;
                    // 限制在父布局范围内
                    if (left>=((ViewGroup)v.getParent()).getWidth()-v.getWidth()) left=((ViewGroup)v.getParent()).getWidth()-v.getWidth();
                    if (top>=((ViewGroup)v.getParent()).getHeight()-v.getHeight()) top=((ViewGroup)v.getParent()).getHeight()-v.getHeight();
                    if (left<=0) left=0;
                    if (top<=0) top=0;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    // Width and height are pinned to the current size, so changing the margins
                    // moves the view without resizing it.
                    layoutParams.height=v.getHeight() ;
                    layoutParams.width=v.getWidth() ;
                    layoutParams.leftMargin=left;
                    layoutParams.topMargin=top;
                    v.setLayoutParams(layoutParams);
                    // The reference point is reset only after a move, so each delta is measured
                    // from the last applied position.
                    lastX = (int) event.getRawX() ;
                    lastY = (int) event.getRawY() ;
                }
                break ;
            case MotionEvent.ACTION_UP:
                // A press counts as a click only when nothing moved and it lasted under 200 ms. A
                // still press held longer falls through and snaps in place.
                if (isclick&&System.currentTimeMillis()-currentMS<200) {
                    isclick=false;
                    v.performClick();
                }else {
                    // 松手时吸附到左右两侧较近的一边
                    int left=0,top=v.getTop();
                    // For a 1080-wide parent the threshold is 540. The view's centre is compared
                    // in parent coordinates.
                    if (v.getLeft() + v.getWidth() / 2 >= ((ViewGroup) v.getParent()).getWidth() / 2) {
                        left=((ViewGroup)v.getParent()).getWidth()-v.getWidth();
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    layoutParams.height = v.getHeight();
                    layoutParams.width = v.getWidth();
                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    v.setLayoutParams(layoutParams);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break ;
        }
        // Returning true consumes every event, so the view's own click handling never sees them;
        // that is why a tap calls performClick itself.
        return true ;
    }

}
