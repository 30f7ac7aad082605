/*
 * Holds the header text and the RecyclerView of the service row layout, and inflates or binds
 * R.layout.layout_service_row. Overloads without a component pass DataBindingUtil's default one on
 * to the deprecated overloads. Those call ViewDataBinding and cast the binding to this type. The
 * RecyclerView is exposed as is; no adapter or layout manager is set on it here.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class LayoutServiceRowBinding extends ViewDataBinding {
  public final RecyclerView recycleView;

  public final TextView tvHeader;

  /**
   * recycleView and tvHeader are stored exactly as given, with no check.
   */
  protected LayoutServiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.tvHeader = tvHeader;
  }

  public static LayoutServiceRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root at once; with false, it only takes
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutServiceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_service_row, root, attachToRoot, component);
  }

  public static LayoutServiceRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent and no attachment, so the row is returned detached.
    return (LayoutServiceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_service_row, null, false, component);
  }

  public static LayoutServiceRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceRowBinding bind(View view, Object component) {
    // The cast assumes view was inflated from layout_service_row, so the helper builds a binding
    // of this type for it.
    return (LayoutServiceRowBinding) bind(component, view, R.layout.layout_service_row);
  }
}
