/*
 * Declares the binding type for the activity_my_score layout, whose only exposed member is the
 * included bar binding. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_score, and the bind overloads end in ViewDataBinding.bind with the same id.
 * Forms without a component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMyScoreBinding extends ViewDataBinding {
  /**
   * The included bar binding, through which the bar's widgets are reached.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * The subclass passes 1 for _localFieldCount, the bar being the only observed field.
   */
  protected ActivityMyScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyScoreBinding>inflateInternal(inflater, R.layout.activity_my_score, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is unattached, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityMyScoreBinding>inflateInternal(inflater, R.layout.activity_my_score, null, false, component);
  }

  public static ActivityMyScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_my_score layout, which the library
    // checks through the layout id.
    return (ActivityMyScoreBinding)bind(component, view, R.layout.activity_my_score);
  }
}
