/*
 * Holds the cancel and start icons, the player container and the title text of the news listen
 * layout, and inflates or binds R.layout.layout_news_listen. Each overload without a component
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload does the work and casts the result to this type. Callers reach the views through the
 * public final fields, which a concrete subclass fills once in its constructor.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class LayoutNewsListenBinding extends ViewDataBinding {
  public final ImageView ivCancel;

  public final ImageView ivStart;

  public final RelativeLayout rlPlayer;

  public final TextView tvTitle;

  /**
   * The views arrive in parameter order. A swapped argument between two views of the same type,
   * such as ivCancel and ivStart, would compile but bind the wrong view to each field.
   */
  protected LayoutNewsListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivStart, RelativeLayout rlPlayer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivStart = ivStart;
    this.rlPlayer = rlPlayer;
    this.tvTitle = tvTitle;
  }

  /**
   * Use this overload when a parent is at hand so that its layout parameters apply; with
   * attachToRoot false, adding the view is left to the caller.
   */
  public static LayoutNewsListenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsListenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutNewsListenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_news_listen, root, attachToRoot, component);
  }

  public static LayoutNewsListenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsListenBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root view gets no layout parameters from one and is not attached.
    return (LayoutNewsListenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_news_listen, null, false, component);
  }

  /**
   * For a view already inflated from layout_news_listen: the binding is built on it instead of
   * inflating again.
   */
  public static LayoutNewsListenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsListenBinding bind(View view, Object component) {
    return (LayoutNewsListenBinding) bind(component, view, R.layout.layout_news_listen);
  }
}
