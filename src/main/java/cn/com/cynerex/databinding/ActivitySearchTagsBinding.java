/*
 * Exposes the views of the activity_search_tags layout as public final fields and provides static
 * factories that either inflate that layout or attach to an existing view tree. Each inflate
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to the overload that passes R.layout.activity_search_tags to ViewDataBinding.inflateInternal.
 * bind follows the same path through ViewDataBinding.bind and casts the result to this type. The
 * fields are filled only by the subclass constructor, through the protected constructor here.
 */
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
import android.widget.RelativeLayout;

import cn.com.cynerex.R;

public abstract class ActivitySearchTagsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final RelativeLayout view;

  /**
   * Holds the binding of the included top-bar layout rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  protected ActivitySearchTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchResultList, SwipeRefreshLayout srLayout, RelativeLayout view,
      LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultList = searchResultList;
    this.srLayout = srLayout;
    this.view = view;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivitySearchTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchTagsBinding>inflateInternal(inflater, R.layout.activity_search_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root has no parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivitySearchTagsBinding>inflateInternal(inflater, R.layout.activity_search_tags, null, false, component);
  }

  public static ActivitySearchTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchTagsBinding)bind(component, view, R.layout.activity_search_tags);
  }
}
