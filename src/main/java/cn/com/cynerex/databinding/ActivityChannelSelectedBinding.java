/*
 * Abstract binding for R.layout.activity_channel_selected. It exposes the three RecyclerViews
 * recycleView, rvFunc and rvGroupActivity and the included top bar as final fields, each set once
 * by the constructor from views that the subclass finds. The static inflate and bind methods
 * create it; those without a component pass DataBindingUtil's default one to the overloads that
 * hand this layout's id to ViewDataBinding.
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

/**
 * View holder for R.layout.activity_channel_selected.
 */
public abstract class ActivityChannelSelectedBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recycleView;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvFunc;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvGroupActivity;

  /**
   * The top bar comes from an included layout, so it is a LayoutBarBinding, and its own views are
   * reached through it.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;

  protected ActivityChannelSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recycleView,
      android.support.v7.widget.RecyclerView rvFunc,
      android.support.v7.widget.RecyclerView rvGroupActivity,
      cn.com.cynerex.databinding.LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.rvFunc = rvFunc;
    this.rvGroupActivity = rvGroupActivity;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityChannelSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated layout;
    // when true, the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelSelectedBinding>inflateInternal(inflater, R.layout.activity_channel_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and carries no parent layout parameters.
    return ViewDataBinding.<ActivityChannelSelectedBinding>inflateInternal(inflater, R.layout.activity_channel_selected, null, false, component);
  }

  public static ActivityChannelSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout's id and cast to this type, so view should be the root
    // of an activity_channel_selected layout.
    return (ActivityChannelSelectedBinding)bind(component, view, R.layout.activity_channel_selected);
  }
}
