/*
 * Abstract binding for R.layout.activity_comment_details. It exposes the LinearLayout llInput, the
 * TextView llInputTxt, the RecyclerView recycleView, the SwipeRefreshLayout srLayout and the
 * included top bar viewTopBar as final fields, set once by the constructor from views that the
 * subclass finds. Callers get it through the static inflate and bind methods; those without a
 * component pass DataBindingUtil's default one to the overloads that give this layout's id to
 * ViewDataBinding.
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
 * View holder for R.layout.activity_comment_details.
 */
public abstract class ActivityCommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llInput;

  @NonNull
  public final android.widget.TextView llInputTxt;

  @NonNull
  public final android.support.v7.widget.RecyclerView recycleView;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout srLayout;

  /**
   * Unlike the other screens' topBarInclude, the included top bar here is named viewTopBar; it is
   * a LayoutBarBinding, and its views are reached through it.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding viewTopBar;

  protected ActivityCommentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llInput,
      android.widget.TextView llInputTxt,
      android.support.v7.widget.RecyclerView recycleView,
      android.support.v4.widget.SwipeRefreshLayout srLayout,
      cn.com.cynerex.databinding.LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInput = llInput;
    this.llInputTxt = llInputTxt;
    this.recycleView = recycleView;
    this.srLayout = srLayout;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentDetailsBinding>inflateInternal(inflater, R.layout.activity_comment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned detached, with no parent to take layout parameters from.
    return ViewDataBinding.<ActivityCommentDetailsBinding>inflateInternal(inflater, R.layout.activity_comment_details, null, false, component);
  }

  public static ActivityCommentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by this layout's id and cast to this type, so view should be the
    // root of an activity_comment_details layout.
    return (ActivityCommentDetailsBinding)bind(component, view, R.layout.activity_comment_details);
  }
}
