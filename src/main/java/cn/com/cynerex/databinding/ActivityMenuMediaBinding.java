/*
 * Gives typed access to the activity_menu_media layout: a tab strip, a divider view, a scrollable
 * pager and the nested binding of the included top bar. The inflate and bind overloads all reach
 * the data binding library with R.layout.activity_menu_media and cast its result to this type. The
 * variants without a component use DataBindingUtil.getDefaultComponent().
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
import cn.com.cynerex.main.viewpager.ScrollableViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityMenuMediaBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ScrollableViewPager viewPager;
    /**
     * A binding rather than a view: the top bar comes from an included layout, so its views are
     * reached through this object.
     */
    @NonNull
    public final LayoutBarBinding viewTopBar;
    /**
     * The base class records root and localFieldCount; the four references are then stored
     * unchanged.
     */
    protected ActivityMenuMediaBinding(Object bindingComponent, View root, int localFieldCount
        , SlidingTabLayout tabLayout, View viewLine, ScrollableViewPager viewPager, LayoutBarBinding viewTopBar) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
        this.viewTopBar = viewTopBar;
    }
    @NonNull
    public static ActivityMenuMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates by layout id. The cast assumes the library's binding for that id
     * extends this class.
     */
    @Deprecated
    @NonNull
    public static ActivityMenuMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMenuMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_menu_media, root, attachToRoot, component);
    }
    /**
     * No parent and attachToRoot false, so the caller must add the returned root view.
     */
    @NonNull
    public static ActivityMenuMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMenuMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMenuMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_menu_media, null, false, component);
    }
    @NonNull
    public static ActivityMenuMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from activity_menu_media, or the cast fails.
     */
    @Deprecated
    @NonNull
    public static ActivityMenuMediaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMenuMediaBinding)bind(component, view, R.layout.activity_menu_media);
    }
}
