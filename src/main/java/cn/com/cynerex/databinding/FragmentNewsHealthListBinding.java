/*
 * Abstract binding for fragment_news_health_list, whose only referenced view is a WebView. The
 * static inflate and bind overloads all resolve R.layout.fragment_news_health_list through
 * ViewDataBinding, using the default component when none is given.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.cynerex.R;

public abstract class FragmentNewsHealthListBinding extends ViewDataBinding {
  /**
   * The only id-referenced view in this layout; it is set once by the constructor.
   */
  public final WebView wvContent;

  /**
   * The subclass provides the field count and the mapped WebView.
   */
  protected FragmentNewsHealthListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  public static FragmentNewsHealthListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsHealthListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot works as in LayoutInflater: true adds the inflated view to root.
    return ViewDataBinding.<FragmentNewsHealthListBinding>inflateInternal(inflater, R.layout.fragment_news_health_list, root, attachToRoot, bindingComponent);
  }

  public static FragmentNewsHealthListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsHealthListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent, so the view is detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentNewsHealthListBinding>inflateInternal(inflater, R.layout.fragment_news_health_list, null, false, bindingComponent);
  }

  public static FragmentNewsHealthListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsHealthListBinding bind(View view,
      Object bindingComponent) {
    // The cast holds only if the view came from fragment_news_health_list.
    return (FragmentNewsHealthListBinding)bind(bindingComponent, view, R.layout.fragment_news_health_list);
  }
}
