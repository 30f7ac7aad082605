package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;

/**
 * Holder for fragment_video_list. viewTopBar is the binding of the included layout_main_bar, and
 * topView is the AppBarLayout that contains it.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SwipeRefreshLayout srLayout;
    @NonNull
    public final AppBarLayout topView;
    @NonNull
    public final LayoutMainBarBinding viewTopBar;
    
    /**
     * _localFieldCount counts the included binding as one observed field.
     */
    protected FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleView, SwipeRefreshLayout srLayout, AppBarLayout topView,
        LayoutMainBarBinding viewTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.srLayout = srLayout;
        this.topView = topView;
        this.viewTopBar = viewTopBar;
    }
    
    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is what the deprecated overloads tell callers to pass.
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
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_video_list. When attachToRoot is false, root is used only for
        // layout params.
        return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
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
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root, nothing supplies layout params and the view is left detached.
        return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
    }
    
    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View view) {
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
    public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from fragment_video_list, because the binding class
        // is looked up by that layout id.
        return (FragmentVideoListBinding)bind(component, view, R.layout.fragment_video_list);
    }
}
