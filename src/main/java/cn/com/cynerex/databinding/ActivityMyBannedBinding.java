/*
 * Gives typed access to the activity_my_banned layout: a refreshable list, a bottom operation bar
 * with two divider lines and two text actions, the root container, and the binding of the included
 * top bar. The inflate and bind overloads all reach the data binding library with
 * R.layout.activity_my_banned and cast its result to this type. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMyBannedBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView bannedList;
    @NonNull
    public final View bottomLayoutTopLine;
    @NonNull
    public final View bottomMiddleLine;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomOperateContainer;
    @NonNull
    public final android.widget.TextView deleteTextView;
    @NonNull
    public final android.widget.TextView selectAllTextView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srLayout;
    /**
     * Binding of the included top bar layout, not a view; the bar's views are reached through it.
     */
    @NonNull
    public final LayoutBarBinding topBarInclude;
    /**
     * The layout's root container; the concrete binding passes slot 0 here.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout view;
    /**
     * Stores each argument unchanged. Several arguments share a type (two Views, two TextViews,
     * two ConstraintLayouts), so the subclass must pass them in exactly this order.
     */
    protected ActivityMyBannedBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView bannedList, View bottomLayoutTopLine, View bottomMiddleLine
        , android.support.constraint.ConstraintLayout bottomOperateContainer, android.widget.TextView deleteTextView
        , android.widget.TextView selectAllTextView, android.support.v4.widget.SwipeRefreshLayout srLayout
        , LayoutBarBinding topBarInclude, android.support.constraint.ConstraintLayout view) {
        super(bindingComponent, root, localFieldCount);
        this.bannedList = bannedList;
        this.bottomLayoutTopLine = bottomLayoutTopLine;
        this.bottomMiddleLine = bottomMiddleLine;
        this.bottomOperateContainer = bottomOperateContainer;
        this.deleteTextView = deleteTextView;
        this.selectAllTextView = selectAllTextView;
        this.srLayout = srLayout;
        this.topBarInclude = topBarInclude;
        this.view = view;
    }
    @NonNull
    public static ActivityMyBannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates by layout id and returns the library's binding for it, which is
     * cast here.
     */
    @Deprecated
    @NonNull
    public static ActivityMyBannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMyBannedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_banned, root, attachToRoot, component);
    }
    /**
     * No parent and attachToRoot false, so the returned root is not in any hierarchy yet.
     */
    @NonNull
    public static ActivityMyBannedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyBannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMyBannedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_banned, null, false, component);
    }
    @NonNull
    public static ActivityMyBannedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from activity_my_banned for the cast to succeed.
     */
    @Deprecated
    @NonNull
    public static ActivityMyBannedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyBannedBinding)bind(component, view, R.layout.activity_my_banned);
    }
}
