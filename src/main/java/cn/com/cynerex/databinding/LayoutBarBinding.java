/*
 * Declares the typed view references for the layout_bar layout and the static ways to obtain a
 * binding for it. Nine views are held in final fields set once by the protected constructor, which
 * a concrete subclass calls after mapping the hierarchy. The inflate overloads without a component
 * supply DataBindingUtil's default component and fall through to the ones that take one. Those
 * call inflateInternal with R.layout.layout_bar, and the bind overloads take the same route for a
 * view that already exists.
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
 * View holder for R.layout.layout_bar.
 */
public abstract class LayoutBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgRight;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.RelativeLayout rlLogo;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBack;

  @NonNull
  public final android.widget.RelativeLayout rlTitleRight;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvOperate;

  @NonNull
  public final android.view.View viewBottomLine;

  /**
   * _localFieldCount is the number of observed fields the base class must track; the subclass
   * passes 0.
   */
  protected LayoutBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgRight,
      android.widget.ImageView ivBack,
      android.widget.RelativeLayout rlLogo,
      android.widget.RelativeLayout rlTitle,
      android.widget.RelativeLayout rlTitleBack,
      android.widget.RelativeLayout rlTitleRight,
      android.widget.TextView title,
      android.widget.TextView tvOperate,
      android.view.View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.ivBack = ivBack;
    this.rlLogo = rlLogo;
    this.rlTitle = rlTitle;
    this.rlTitleBack = rlTitleBack;
    this.rlTitleRight = rlTitleRight;
    this.title = title;
    this.tvOperate = tvOperate;
    this.viewBottomLine = viewBottomLine;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBarBinding>inflateInternal(inflater, R.layout.layout_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<LayoutBarBinding>inflateInternal(inflater, R.layout.layout_bar, null, false, component);
  }

  public static LayoutBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against layout_bar and casts the result to this type.
    return (LayoutBarBinding)bind(component, view, R.layout.layout_bar);
  }
}
