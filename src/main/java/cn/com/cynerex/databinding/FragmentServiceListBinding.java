package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;

/**
 * Holder for fragment_service_list. viewTopBar is the binding of the included layout_bar_my, not a
 * plain view.
 */
public abstract class FragmentServiceListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SwipeRefreshLayout srLayout;
    @NonNull
    public final LayoutBarMyBinding viewTopBar;
    
    /**
     * _localFieldCount includes the included binding, which the base class observes as a field.
     */
    protected FragmentServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleView, SwipeRefreshLayout srLayout, LayoutBarMyBinding viewTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.srLayout = srLayout;
        this.viewTopBar = viewTopBar;
    }
    
    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is the intended entry point for activities and
        // fragments.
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
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_service_list. With attachToRoot false, root only lends its
        // layout params.
        return ViewDataBinding.<FragmentServiceListBinding>inflateInternal(inflater, R.layout.fragment_service_list, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to attach the returned root.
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
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root gives the inflated view no layout params from a container.
        return ViewDataBinding.<FragmentServiceListBinding>inflateInternal(inflater, R.layout.fragment_service_list, null, false, component);
    }
    
    @NonNull
    public static FragmentServiceListBinding bind(@NonNull View view) {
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
    public static FragmentServiceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from fragment_service_list, since the lookup
        // is keyed by that layout id.
        return (FragmentServiceListBinding)bind(component, view, R.layout.fragment_service_list);
    }
}
