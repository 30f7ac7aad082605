/*
 * Declares the typed view references for layout_main_bar and the static inflate and bind entry
 * points for it. Four RelativeLayouts are fixed in final fields by the protected constructor,
 * which a concrete subclass calls after mapping the views. Overloads without a component supply
 * DataBindingUtil's default component and delegate to those that take one. Those pass
 * R.layout.layout_main_bar to inflateInternal or the base bind.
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
 * View holder for R.layout.layout_main_bar.
 */
public abstract class LayoutMainBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlLogo;

  @NonNull
  public final android.widget.RelativeLayout rlRight;

  @NonNull
  public final android.widget.RelativeLayout rlSearchBtn;

  @NonNull
  public final android.widget.RelativeLayout viewTopSearchBar;

  protected LayoutMainBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlLogo,
      android.widget.RelativeLayout rlRight,
      android.widget.RelativeLayout rlSearchBtn,
      android.widget.RelativeLayout viewTopSearchBar) {
    // The base class takes the binding component, the root view and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLogo = rlLogo;
    this.rlRight = rlRight;
    this.rlSearchBtn = rlSearchBtn;
    this.viewTopSearchBar = viewTopSearchBar;
  }

  @NonNull
  public static LayoutMainBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_main_bar and returns its binding; root and attachToRoot pass through.
    return ViewDataBinding.<LayoutMainBarBinding>inflateInternal(inflater, R.layout.layout_main_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return ViewDataBinding.<LayoutMainBarBinding>inflateInternal(inflater, R.layout.layout_main_bar, null, false, component);
  }

  public static LayoutMainBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout's id and narrows the result to this type.
    return (LayoutMainBarBinding)bind(component, view, R.layout.layout_main_bar);
  }
}
