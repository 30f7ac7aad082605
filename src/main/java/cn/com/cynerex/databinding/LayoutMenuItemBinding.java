/*
 * Holds the icon, name text and item container views of the menu item layout, and offers static
 * ways to inflate or bind R.layout.layout_menu_item. Each overload without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component. That twin calls
 * the ViewDataBinding helper and casts the result to this type. The fields are final and are set
 * once from the views a concrete subclass finds.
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

public abstract class LayoutMenuItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvName;

  public final LinearLayout viewItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  protected LayoutMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName, LinearLayout viewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.viewItem = viewItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the new view is not added
   * to it.
   */
  public static LayoutMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item, root, attachToRoot, component);
  }

  public static LayoutMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the view is inflated without parent layout parameters and stays
    // detached.
    return (LayoutMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item, null, false, component);
  }

  public static LayoutMenuItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuItemBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast assumes
    // that binding is of this type.
    return (LayoutMenuItemBinding) bind(component, view, R.layout.layout_menu_item);
  }
}
