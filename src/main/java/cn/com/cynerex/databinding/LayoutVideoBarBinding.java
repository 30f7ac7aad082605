/*
 * Holds the views of the video bar layout and inflates or binds R.layout.layout_video_bar. The
 * views are a back icon, the title bar container, its back and right areas, and the title text.
 * Overloads without a component forward to the deprecated overloads with DataBindingUtil's default
 * component. Those call ViewDataBinding and cast the result to this type. The public final fields
 * are set once in the constructor from views that a concrete subclass resolves.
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

public abstract class LayoutVideoBarBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RelativeLayout rlRight;

  public final RelativeLayout rlTitle;

  public final RelativeLayout rlTitleBack;

  public final TextView title;

  /**
   * rlRight, rlTitle and rlTitleBack are all RelativeLayouts, so the type checker cannot catch a
   * mix-up among them. The order of the arguments alone decides which view each field gets.
   */
  protected LayoutVideoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlRight, RelativeLayout rlTitle, RelativeLayout rlTitleBack,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlRight = rlRight;
    this.rlTitle = rlTitle;
    this.rlTitleBack = rlTitleBack;
    this.title = title;
  }

  public static LayoutVideoBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, not cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutVideoBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_bar, root, attachToRoot, component);
  }

  public static LayoutVideoBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoBarBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the bar is inflated detached and without parent layout parameters.
    return (LayoutVideoBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_bar, null, false, component);
  }

  public static LayoutVideoBarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoBarBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, and the cast expects
    // this type.
    return (LayoutVideoBarBinding) bind(component, view, R.layout.layout_video_bar);
  }
}
