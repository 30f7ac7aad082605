/*
 * Exposes a ProgressBar, the binding of the included top bar and a WebView from
 * R.layout.activity_history as final fields, which the concrete subclass sets. The static inflate
 * and bind factories resolve that layout id through ViewDataBinding. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads.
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
 * View holder for R.layout.activity_history.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * This is a nested binding, not a View, so the bar's own views are reached through its fields.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding viewTopBar;

  @NonNull
  public final android.webkit.WebView wvContent;

  /**
   * The subclass passes slots 2, 1 and 3 in field order, with a local field count of 1 for the
   * bar.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      cn.com.cynerex.databinding.LayoutBarBinding viewTopBar,
      android.webkit.WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.viewTopBar = viewTopBar;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is left unattached.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to have been inflated from R.layout.activity_history. The result is cast to
    // this type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
