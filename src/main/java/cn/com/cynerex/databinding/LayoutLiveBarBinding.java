/*
 * Declares the typed view references for layout_live_bar and the static inflate and bind entry
 * points for it. The protected constructor fixes five views in final fields after building the
 * base class. Overloads without a component supply DataBindingUtil's default component and
 * delegate. The component-taking ones pass R.layout.layout_live_bar to inflateInternal or the base
 * bind, so every path produces a binding for this one layout.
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
 * View holder for R.layout.layout_live_bar.
 */
public abstract class LayoutLiveBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgRight;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBack;

  @NonNull
  public final android.widget.TextView title;

  protected LayoutLiveBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgRight,
      android.widget.ImageView ivBack,
      android.widget.RelativeLayout rlTitle,
      android.widget.RelativeLayout rlTitleBack,
      android.widget.TextView title) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rlTitleBack = rlTitleBack;
    this.title = title;
  }

  @NonNull
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component-taking variant; callers without a component use the three-argument overload.
    return ViewDataBinding.<LayoutLiveBarBinding>inflateInternal(inflater, R.layout.layout_live_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the inflated root stands alone until the caller adds it.
    return ViewDataBinding.<LayoutLiveBarBinding>inflateInternal(inflater, R.layout.layout_live_bar, null, false, component);
  }

  public static LayoutLiveBarBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLiveBarBinding)bind(component, view, R.layout.layout_live_bar);
  }
}
