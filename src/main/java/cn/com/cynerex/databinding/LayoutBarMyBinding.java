/*
 * Declares the typed view references for layout_bar_my and the static inflate and bind entry
 * points for it. Four views are fixed in final fields by the protected constructor, which a
 * concrete subclass calls. Overloads without a component supply DataBindingUtil's default
 * component and delegate. The component-taking ones call inflateInternal or the base bind with
 * R.layout.layout_bar_my.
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
 * View holder for R.layout.layout_bar_my.
 */
public abstract class LayoutBarMyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEp;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View viewBottomLine;

  protected LayoutBarMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEp,
      android.widget.RelativeLayout rlTitle,
      android.widget.TextView title,
      android.view.View viewBottomLine) {
    // The base class is built first, with the count of observed fields it should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEp = ivEp;
    this.rlTitle = rlTitle;
    this.title = title;
    this.viewBottomLine = viewBottomLine;
  }

  @NonNull
  public static LayoutBarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBarMyBinding>inflateInternal(inflater, R.layout.layout_bar_my, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBarMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<LayoutBarMyBinding>inflateInternal(inflater, R.layout.layout_bar_my, null, false, component);
  }

  public static LayoutBarMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBarMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id; the cast narrows it to this
    // type.
    return (LayoutBarMyBinding)bind(component, view, R.layout.layout_bar_my);
  }
}
