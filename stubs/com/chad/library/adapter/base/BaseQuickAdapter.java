package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): a RecyclerView
 * adapter over a list that binds each row through convert(), with header views, item and child
 * click listeners, and a load-more row at the end that asks its listener for the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    /**
     * Starts null here, unlike the library, which begins with its own simple load-more view; until
     * setLoadMoreView is called, getLoadMoreViewCount stays 0 and no load-more row appears.
     */
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private boolean mOpenAnimationEnable = false;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Rows fade in the first time they come on screen. */
    public void openLoadAnimation() {
        mOpenAnimationEnable = true;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadingView) {
        mLoadMoreView = loadingView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || mLoadMoreView == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** The page asked for has arrived: the next one may be asked for. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There is nothing more to load; gone hides the end row instead of showing it. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Shows the loading row again, which asks for the next page once it is bound. */
    public void notifyLoadMoreToLoading() {
        if (mLoadMoreView == null || mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Only header, data and load-more rows are counted; the library also counts empty-view and
        // footer rows, which this stub does not have.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headers;
        return adjPosition < mData.size() ? getDefItemViewType(adjPosition) : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(parent, mLoadMoreView.getLayoutId());
            holder.itemView.setOnClickListener(v -> {
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    notifyLoadMoreToLoading();
                }
            });
        } else if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            holder = createBaseViewHolder(mHeaderLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            final K row = holder;
            // The listener is looked up at click time, so one set after the rows were created
            // still works; the library wires the click only when a listener is already set as the
            // holder is made.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, row.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always builds a plain BaseViewHolder and casts it, where the library creates the
        // adapter's own K subclass by reflection; a K with extra members therefore fails with a
        // ClassCastException once code uses it as that subclass.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                autoLoadMore();
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (mOpenAnimationEnable && type != HEADER_VIEW && type != LOADING_VIEW
                && holder.getLayoutPosition() > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The header and load-more rows span the whole width.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
