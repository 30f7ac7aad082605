/*
 * Holds typed handles for R.layout.activity_instagram_login: a ProgressBar, the binding of the
 * included top bar and a WebView, all assigned once by the concrete subclass. The static inflate
 * and bind factories resolve that layout id through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * View holder for R.layout.activity_instagram_login.
 */
public abstract class ActivityInstagramLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * This is a nested binding object rather than a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding viewTopBar;

  @NonNull
  public final android.webkit.WebView wvContent;

  /**
   * The parameters arrive in field order. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityInstagramLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      cn.com.cynerex.databinding.LayoutBarBinding viewTopBar,
      android.webkit.WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.viewTopBar = viewTopBar;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. With attachToRoot true the view is also added to root.
    return ViewDataBinding.<ActivityInstagramLoginBinding>inflateInternal(inflater, R.layout.activity_instagram_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstagramLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view stays detached and gets no layout params from one.
    return ViewDataBinding.<ActivityInstagramLoginBinding>inflateInternal(inflater, R.layout.activity_instagram_login, null, false, component);
  }

  public static ActivityInstagramLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstagramLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to have been inflated from R.layout.activity_instagram_login. The result is
    // cast to this type.
    return (ActivityInstagramLoginBinding)bind(component, view, R.layout.activity_instagram_login);
  }
}
