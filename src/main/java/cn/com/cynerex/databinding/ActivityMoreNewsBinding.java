/*
 * Gives typed access to the activity_more_news layout: a RecyclerView and the binding of the
 * included top bar. The inflate and bind overloads all end in the data binding library for
 * R.layout.activity_more_news, and the result is cast to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;

public abstract class ActivityMoreNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;
    /**
     * Binding of the included bar layout, not a view; the bar's views are reached through it.
     */
    @NonNull
    public final LayoutBarBinding viewTopBar;
    /**
     * The base class records root and localFieldCount; the two references are then stored
     * unchanged.
     */
    protected ActivityMoreNewsBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recycleView, LayoutBarBinding viewTopBar) {
        super(bindingComponent, root, localFieldCount);
        this.recycleView = recycleView;
        this.viewTopBar = viewTopBar;
    }
    @NonNull
    public static ActivityMoreNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMoreNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_more_news, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
     */
    @NonNull
    public static ActivityMoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMoreNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_more_news, null, false, component);
    }
    @NonNull
    public static ActivityMoreNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for a view inflated from activity_more_news and casts it; a view from
     * another layout fails the cast.
     */
    @Deprecated
    @NonNull
    public static ActivityMoreNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMoreNewsBinding)bind(component, view, R.layout.activity_more_news);
    }
}
