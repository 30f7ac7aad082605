package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.renravia.jsplayersdk.JSPlayer;

/**
 * Typed holder for the views of the fragment_news_list layout. Every field is final and set once
 * in the constructor, so each one refers to the same view for the whole life of the binding.
 */
public abstract class FragmentNewsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ConstraintLayout noticeTop;
    @NonNull
    public final ImageView noticeTopImg;
    @NonNull
    public final MarqueeView noticeTopMarquee;
    @NonNull
    public final JSPlayer player;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final RelativeLayout rlNewsCount;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout srLayout;
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final ConstraintLayout toolsBottom;
    @NonNull
    public final ImageView toolsBottomBig;
    @NonNull
    public final ImageView toolsBottomMute;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final LinearLayout viewColumn;
    @NonNull
    public final ConstraintLayout viewPlayer;
    
    /**
     * Views arrive in alphabetical field order, not layout order. The subclass casts each one from
     * its own slot in the bindings array, so adding or reordering a parameter means changing those
     * casts as well. _localFieldCount is how many observable fields the base class tracks.
     */
    protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg,
        ConstraintLayout noticeTop, ImageView noticeTopImg, MarqueeView noticeTopMarquee, JSPlayer player,
        RecyclerView recycleView, RelativeLayout rlNewsCount, HorizontalScrollView scrollView,
        SwipeRefreshLayout srLayout, ImageView thumb, ConstraintLayout toolsBottom, ImageView toolsBottomBig,
        ImageView toolsBottomMute, TextView tvLevel, LinearLayout viewColumn, ConstraintLayout viewPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.noticeTop = noticeTop;
        this.noticeTopImg = noticeTopImg;
        this.noticeTopMarquee = noticeTopMarquee;
        this.player = player;
        this.recycleView = recycleView;
        this.rlNewsCount = rlNewsCount;
        this.scrollView = scrollView;
        this.srLayout = srLayout;
        this.thumb = thumb;
        this.toolsBottom = toolsBottom;
        this.toolsBottomBig = toolsBottomBig;
        this.toolsBottomMute = toolsBottomMute;
        this.tvLevel = tvLevel;
        this.viewColumn = viewColumn;
        this.viewPlayer = viewPlayer;
    }
    
    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is the path the deprecated overloads point callers
        // to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * those Activities and Fragments which specified a custom
     * DataBindingComponent in the build.gradle file.
     *
     * <p>Not recommended for ViewHolders.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for Activities and Fragments and
     * pass <code>DataBindingUtil.getDefaultComponent()</code>
     * for ViewHolders.
     */
    @NonNull
    @Deprecated
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_news_list and returns its binding. When attachToRoot is
        // false, root only supplies layout params and the view is not added to it.
        return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached and has no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * those Activities and Fragments which specified a custom
     * DataBindingComponent in the build.gradle file.
     *
     * <p>Not recommended for ViewHolders.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for Activities and Fragments and
     * pass <code>DataBindingUtil.getDefaultComponent()</code>
     * for ViewHolders.
     */
    @NonNull
    @Deprecated
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means the caller must add the view to a parent
        // itself.
        return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
    }
    
    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_news_list, or the lookup below cannot
        // produce this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * those Activities and Fragments which specified a custom
     * DataBindingComponent in the build.gradle file.
     *
     * <p>Not recommended for ViewHolders.
     * @deprecated use {@link #bind(View)} for ViewHolders and
     * pass <code>DataBindingUtil.getDefaultComponent()</code>
     * for activities
     */
    @NonNull
    @Deprecated
    public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because bind resolves the binding class from the same layout id.
        return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
    }
}
