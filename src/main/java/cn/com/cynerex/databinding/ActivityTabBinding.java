/*
 * Exposes the tab screen layout as two typed fields, stored by the protected constructor: a
 * FrameLayout named content and the nested binding of the bottom tab bar. The static inflate and
 * bind factories hand the work to ViewDataBinding with layout activity_tab and return a concrete
 * subclass. Overloads without a component argument pass DataBindingUtil's default one.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.cynerex.R;

public abstract class ActivityTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * This is a nested binding rather than a view; the bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final TabBottomBarBinding viewBottomBar;

  protected ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, TabBottomBarBinding viewBottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.viewBottomBar = viewBottomBar;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBinding>inflateInternal(inflater, R.layout.activity_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and false for attach, so the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBinding>inflateInternal(inflater, R.layout.activity_tab, null, false, component);
  }

  public static ActivityTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_tab for the cast to this type to succeed.
    return (ActivityTabBinding)bind(component, view, R.layout.activity_tab);
  }
}
