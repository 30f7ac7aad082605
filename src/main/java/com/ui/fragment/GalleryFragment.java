/*
 * Shows a list of picture URLs in a ViewPager with one PhotoView per page, inside a PullLayout
 * that sees every touch before the pager does. newInstance puts the paths and start index in the
 * arguments and onCreate copies them; after that, mIndex follows the selected page. setCurrIndex,
 * resetData and the scroll methods store their values and move the pager only while the view
 * exists. PullLayout calls isZoomed, which reads the current page from mPages, to decide whether a
 * downward drag pulls the pages or is left to the PhotoView. Tap, long press, page and pull events
 * go to the listener, which may be null.
 */
package com.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.widget.PhotoView;
import com.widget.pull.OnPullProgressListener;

import java.util.ArrayList;

/**
 * Pages through a list of pictures (URLs), one zoomable picture a page. Taps, long presses, page
 * changes and a pull down on an unzoomed picture are reported to the OnAlbumEventListener.
 */
public class GalleryFragment extends Fragment {

    private static final String KEY_PATHS = "paths";
    private static final String KEY_INDEX = "index";

    /**
     * A pull counts as finished when it is let go past this share of the view's height.
     */
    private static final float PULL_FINISH = 0.25f;

    public interface OnAlbumEventListener {
        void onClick();

        void onLongClick();

        void onPageChanged(int page);

        void onStartPull();

        void onPullFinished();

        void onPullCancel();
    }

    /**
     * Starts empty, so getCount gives 0 and no page is made when no list arrives in the arguments.
     */
    private ArrayList<String> mPaths = new ArrayList<>();
    /**
     * Kept in step by onPageSelected, so a view made again by onCreateView opens at the page last
     * selected, not the first one given.
     */
    private int mIndex = 0;
    private int mBackgroundColor = Color.BLACK;
    private OnAlbumEventListener mListener;
    private PullLayout mRoot;
    private ViewPager mViewPager;
    /**
     * The pages made, by position.
     */
    private final SparseArray<PhotoView> mPages = new SparseArray<>();

    /**
     * onCreate copies the list into a new ArrayList, so changes the caller makes to its list after
     * onCreate do not reach the pager.
     */
    public static GalleryFragment newInstance(ArrayList<String> paths, int index) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PATHS, paths);
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or without a list, the empty list and index 0 stay.
        if (getArguments() != null && getArguments().getStringArrayList(KEY_PATHS) != null) {
            mPaths = new ArrayList<>(getArguments().getStringArrayList(KEY_PATHS));
            mIndex = getArguments().getInt(KEY_INDEX, 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = new PullLayout(inflater.getContext());
        mRoot.setBackgroundColor(mBackgroundColor);
        mViewPager = new ViewPager(inflater.getContext());
        mViewPager.setAdapter(new ImagePagerAdapter());
        // false jumps to the page without a scroll animation.
        mViewPager.setCurrentItem(mIndex, false);
        // Added after the first page is set, so only the user's or the caller's later moves are
        // reported.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                if (mListener != null) {
                    mListener.onPageChanged(position);
                }
            }
        });
        mRoot.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.setOnPullProgressListener(new OnPullProgressListener() {
            @Override
            public void startPull() {
                if (mListener != null) {
                    mListener.onStartPull();
                }
            }

            // The pull distance is not passed on; the listener learns only the start and the end
            // of a pull.
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void stopPull(boolean determine) {
                // determine is true only for a release past PULL_FINISH, as
                // PullLayout.onTouchEvent computes it.
                if (mListener == null) {
                    return;
                }
                if (determine) {
                    mListener.onPullFinished();
                } else {
                    mListener.onPullCancel();
                }
            }
        });
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are dropped with the view, so the setters and scroll methods only store
        // their values until onCreateView runs again. mPages is cleared because its PhotoViews
        // belonged to the destroyed pager.
        mRoot = null;
        mViewPager = null;
        mPages.clear();
    }

    public void setOnAlbumEventListener(OnAlbumEventListener listener) {
        this.mListener = listener;
    }

    /**
     * May be called before the view exists; it is then used when the view is made.
     */
    public void setmBackgroundColor(int color) {
        this.mBackgroundColor = color;
        if (mRoot != null) {
            mRoot.setBackgroundColor(color);
        }
    }

    public void setCurrIndex(int index) {
        mIndex = index;
        if (mViewPager != null) {
            // This call animates, unlike the one in onCreateView, and onPageSelected reports the
            // move to the listener.
            mViewPager.setCurrentItem(index);
        }
    }

    public void scrollNextPage() {
        // Stops at the last page. With an empty list the bound is -1, so the pager never moves.
        if (mViewPager != null && mViewPager.getCurrentItem() < mPaths.size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    public void scrollPrePage() {
        if (mViewPager != null && mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Shows another list of pictures from the given index.
     */
    public void resetData(ArrayList<String> paths, int index) {
        // getItemPosition returns POSITION_NONE, so notifyDataSetChanged drops the old pages and
        // every position is made again from the new list.
        mPaths = new ArrayList<>(paths);
        mIndex = index;
        if (mViewPager != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
            mViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * True while the shown picture is zoomed in: PhotoView then draws through its own matrix, and
     * a drag moves the picture instead of pulling.
     */
    private boolean isZoomed() {
        // Gives false before the view exists and while the current page has not yet been made.
        ImageView page = mViewPager == null ? null : mPages.get(mViewPager.getCurrentItem());
        // PhotoView sets MATRIX only while its scale is above 1 and goes back to FIT_CENTER at 1x,
        // so the scale type tells whether the picture is zoomed.
        return page != null && page.getScaleType() == ImageView.ScaleType.MATRIX;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a new PhotoView; loadImage resets its zoom, so a page that comes back
            // starts unzoomed.
            PhotoView photoView = new PhotoView(container.getContext());
            mPages.put(position, photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.loadImage(Uri.parse(mPaths.get(position)));
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // An entry is removed only if it is this very view, so destroying an old page never
            // drops a newer page stored under the same position.
            if (mPages.get(position) == object) {
                mPages.remove(position);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is made again on notifyDataSetChanged, so a new list shows.
            return POSITION_NONE;
        }
    }

    /**
     * Sees every touch first: a tap or a long press goes to the listener, and a downward drag of
     * one finger on an unzoomed picture moves the pages down with it. Let go past PULL_FINISH of
     * the height, the pull is finished; short of it, cancelled. The pages go back in both cases.
     */
    private class PullLayout extends FrameLayout {

        /**
         * How far a finger must move down before the move can start a pull.
         */
        private final int touchSlop;
        private final GestureDetector gestureDetector;
        private OnPullProgressListener pullListener;
        private float downX;
        private float downY;
        /**
         * True from the move that starts a pull until the up or cancel that ends it; while it is
         * set, a long press is not reported.
         */
        private boolean pulling = false;

        PullLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (mListener != null) {
                        mListener.onClick();
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (mListener != null && !pulling) {
                        mListener.onLongClick();
                    }
                }
            });
        }

        void setOnPullProgressListener(OnPullProgressListener listener) {
            this.pullListener = listener;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The detector sees every event, including those a child uses, so a tap is reported
            // wherever on the page it lands.
            gestureDetector.onTouchEvent(ev);
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    pulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - downY;
                    // Needs one finger, so a pinch stays with the PhotoView, and a mostly vertical
                    // move: with a slop of 16 px, 40 down and 15 across starts a pull (40 > 16 and
                    // 40 > 30), while 40 down and 25 across does not (40 < 50). The pull listener
                    // must already be set; onCreateView sets it.
                    if (ev.getPointerCount() == 1 && dy > touchSlop && dy > 2 * Math.abs(ev.getX() - downX) && !isZoomed()) {
                        pulling = true;
                        pullListener.startPull();
                        // Returning true takes the rest of the gesture from the pager; later
                        // events of the gesture come to onTouchEvent.
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!pulling) {
                // Outside a pull the event is taken and nothing moves.
                return true;
            }
            // Floored at 0, so moving the finger back above the start point leaves the pages at
            // rest instead of lifting them.
            float dy = Math.max(0, ev.getY() - downY);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mViewPager.setTranslationY(dy);
                    // The share of the height pulled: with a height of 1000 px and dy 300, it is
                    // 0.3.
                    pullListener.onProgress(dy / getHeight());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pulling = false;
                    mViewPager.setTranslationY(0);
                    // With a height of 1000 px, a release at dy 300 is past 250 and finishes the
                    // pull; a release at 200, or any cancel, cancels it. The pages are put back
                    // first in both cases.
                    pullListener.stopPull(ev.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() * PULL_FINISH);
                    break;
            }
            return true;
        }
    }
}
