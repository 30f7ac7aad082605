/*
 * Declares typed handles for the activity_my_message layout, which holds a list, the sr_layout
 * refresh container and an included bar binding. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_message, and the bind overloads end in
 * ViewDataBinding.bind with that id. The subclass the library returns supplies the views to the
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import cn.com.cynerex.R;

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myMessageList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Holds the binding of the included bar layout rather than a view; the bar's widgets are reached
   * through it.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * Only three views are exposed; the root is kept privately by the subclass.
   */
  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myMessageList, SwipeRefreshLayout srLayout, LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myMessageList = myMessageList;
    this.srLayout = srLayout;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached until the caller places
    // getRoot().
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  public static ActivityMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this layout before the cast.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
