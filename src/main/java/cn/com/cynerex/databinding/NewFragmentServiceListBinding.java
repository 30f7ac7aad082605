/*
 * Holds the views of the service list fragment layout and inflates or binds
 * R.layout.new_fragment_service_list. The views are a RelativeLayout, a WebView for the content, a
 * ProgressBar and the binding of an included top bar. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component. Those call ViewDataBinding and cast
 * the result. The fields are final and are set once by a concrete subclass.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.cynerex.R;

public abstract class NewFragmentServiceListBinding extends ViewDataBinding {
  public final RelativeLayout newRelativeLayout;

  public final WebView newServiceContent;

  public final ProgressBar progressBar;

  /**
   * viewTopBar is a LayoutBarMyBinding, not a View. The top bar is an included layout, and its
   * views are reached through the fields of that binding.
   */
  public final LayoutBarMyBinding viewTopBar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  protected NewFragmentServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout newRelativeLayout, WebView newServiceContent, ProgressBar progressBar,
      LayoutBarMyBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newRelativeLayout = newRelativeLayout;
    this.newServiceContent = newServiceContent;
    this.progressBar = progressBar;
    this.viewTopBar = viewTopBar;
  }

  public static NewFragmentServiceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFragmentServiceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (NewFragmentServiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_fragment_service_list, root, attachToRoot, component);
  }

  public static NewFragmentServiceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFragmentServiceListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated detached and without parent layout parameters.
    return (NewFragmentServiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_fragment_service_list, null, false, component);
  }

  public static NewFragmentServiceListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFragmentServiceListBinding bind(View view, Object component) {
    // The layout id selects the binding class, and the cast expects this type.
    return (NewFragmentServiceListBinding) bind(component, view, R.layout.new_fragment_service_list);
  }
}
