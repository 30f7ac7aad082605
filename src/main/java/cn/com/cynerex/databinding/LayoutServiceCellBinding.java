/*
 * Holds the icon, name text and item container of the service cell layout, and inflates or binds
 * R.layout.layout_service_cell. Every overload without a component gets DataBindingUtil's default
 * component and forwards to its deprecated twin. The twin calls the ViewDataBinding helpers and
 * casts the result. The fields match those of the menu item binding, but the two are separate
 * types tied to different layouts.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class LayoutServiceCellBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvName;

  public final LinearLayout viewItem;

  /**
   * The fields are final, so they are assigned once here and never changed.
   */
  protected LayoutServiceCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName, LinearLayout viewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.viewItem = viewItem;
  }

  public static LayoutServiceCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, not stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutServiceCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_service_cell, root, attachToRoot, component);
  }

  public static LayoutServiceCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceCellBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the cell comes back detached, and adding it to a
    // parent is up to the caller.
    return (LayoutServiceCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_service_cell, null, false, component);
  }

  public static LayoutServiceCellBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceCellBinding bind(View view, Object component) {
    // bind(Object, View, int) is the ViewDataBinding helper; the layout id tells it which binding
    // to build for view.
    return (LayoutServiceCellBinding) bind(component, view, R.layout.layout_service_cell);
  }
}
