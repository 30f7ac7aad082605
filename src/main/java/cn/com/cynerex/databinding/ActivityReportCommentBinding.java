/*
 * Abstract holder for the activity_report_comment layout, exposing its list and its included top
 * bar binding as final fields. Static inflate and bind methods create or attach the concrete
 * binding by layout id, with the shorter overloads supplying DataBindingUtil's default component.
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
 * View holder for R.layout.activity_report_comment.
 */
public abstract class ActivityReportCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding viewTopBar;

  /**
   * The subclass supplies views already resolved. _localFieldCount is its number of observed
   * fields.
   */
  protected ActivityReportCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView,
      cn.com.cynerex.databinding.LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_report_comment and returns its binding. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityReportCommentBinding>inflateInternal(inflater, R.layout.activity_report_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters on the XML root are not applied.
    return ViewDataBinding.<ActivityReportCommentBinding>inflateInternal(inflater, R.layout.activity_report_comment, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  public static ActivityReportCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_report_comment.
    return (ActivityReportCommentBinding)bind(component, view, R.layout.activity_report_comment);
  }
}
