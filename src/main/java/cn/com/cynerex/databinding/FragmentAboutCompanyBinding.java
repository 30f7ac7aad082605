/*
 * Abstract holder of two views of the fragment_about_company layout, a ProgressBar and a WebView,
 * stored in final fields by the constructor. Static inflate builds the views from the layout
 * resource with a binding, bind wraps a view already inflated from that layout, and each overload
 * without a component passes DataBindingUtil's default component on.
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
 * View holder for R.layout.fragment_about_company.
 */
public abstract class FragmentAboutCompanyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.webkit.WebView wvContent;

  /**
   * A subclass finds both views by id and passes them in; this constructor only stores them.
   */
  protected FragmentAboutCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      android.webkit.WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.wvContent = wvContent;
  }

  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters for the inflated root and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<FragmentAboutCompanyBinding>inflateInternal(inflater, R.layout.fragment_about_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentAboutCompanyBinding>inflateInternal(inflater, R.layout.fragment_about_company, null, false, component);
  }

  public static FragmentAboutCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for R.layout.fragment_about_company to this type; the view must come
    // from that layout.
    return (FragmentAboutCompanyBinding)bind(component, view, R.layout.fragment_about_company);
  }
}
