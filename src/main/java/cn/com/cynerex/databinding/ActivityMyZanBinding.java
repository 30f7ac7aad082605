/*
 * Declares typed handles for the activity_my_zan layout: a list, the sr_layout refresh container,
 * a bottom bar with two text views and two divider views, the root, and an included bar binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_my_zan,
 * and every bind overload ends in ViewDataBinding.bind with that id. The subclass the library
 * returns finds the views and hands them to the protected constructor, which only stores them.
 * Forms without a component use DataBindingUtil.getDefaultComponent().
 */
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
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class ActivityMyZanBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLayoutTopLine;

  @NonNull
  public final View bottomMiddleLine;

  @NonNull
  public final ConstraintLayout bottomOperateContainer;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView selectAllTextView;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Holds the included bar's binding rather than a view, so its widgets are reached through this
   * object.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * The root ConstraintLayout, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * The list sits last in the parameter order even though the subclass reads it from slot 3.
   */
  @NonNull
  public final RecyclerView zanList;

  /**
   * _localFieldCount sizes the base class's observed-field table; the subclass passes 1 for the
   * bar.
   */
  protected ActivityMyZanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLayoutTopLine, View bottomMiddleLine, ConstraintLayout bottomOperateContainer,
      TextView deleteTextView, TextView selectAllTextView, SwipeRefreshLayout srLayout,
      LayoutBarBinding topBarInclude, ConstraintLayout view, RecyclerView zanList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutTopLine = bottomLayoutTopLine;
    this.bottomMiddleLine = bottomMiddleLine;
    this.bottomOperateContainer = bottomOperateContainer;
    this.deleteTextView = deleteTextView;
    this.selectAllTextView = selectAllTextView;
    this.srLayout = srLayout;
    this.topBarInclude = topBarInclude;
    this.view = view;
    this.zanList = zanList;
  }

  @NonNull
  public static ActivityMyZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyZanBinding>inflateInternal(inflater, R.layout.activity_my_zan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached until the caller
    // adds getRoot().
    return ViewDataBinding.<ActivityMyZanBinding>inflateInternal(inflater, R.layout.activity_my_zan, null, false, component);
  }

  public static ActivityMyZanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyZanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can match the view before the cast.
    return (ActivityMyZanBinding)bind(component, view, R.layout.activity_my_zan);
  }
}
