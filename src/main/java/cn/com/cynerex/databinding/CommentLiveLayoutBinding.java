/*
 * Abstract holder of two views of the comment_live_layout layout, a LinearLayout and a TextView,
 * kept in final fields set by the constructor. Static inflate builds the layout and its binding
 * from the resource, and bind wraps a view already inflated from it. Each overload without a
 * component forwards DataBindingUtil's default component to the overload that takes one.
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
 * View holder for R.layout.comment_live_layout.
 */
public abstract class CommentLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llInput;

  @NonNull
  public final android.widget.TextView llInputTxt;

  /**
   * The subclass supplies both views after locating them by id; this constructor only stores them.
   */
  protected CommentLiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llInput,
      android.widget.TextView llInputTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInput = llInput;
    this.llInputTxt = llInputTxt;
  }

  @NonNull
  public static CommentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated root its layout parameters and, if attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<CommentLiveLayoutBinding>inflateInternal(inflater, R.layout.comment_live_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentLiveLayoutBinding>inflateInternal(inflater, R.layout.comment_live_layout, null, false, component);
  }

  public static CommentLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentLiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to look up or create for the view; the
    // result is then narrowed to this type.
    return (CommentLiveLayoutBinding)bind(component, view, R.layout.comment_live_layout);
  }
}
