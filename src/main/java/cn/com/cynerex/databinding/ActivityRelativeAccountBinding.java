/*
 * Abstract holder for the activity_relative_account layout. It exposes the login button, list,
 * refresh layout and included top bar as final fields, each set once by the constructor. Static
 * inflate and bind methods look up the layout by id and return the concrete binding, and the
 * shorter overloads fill in DataBindingUtil's default component.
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
 * View holder for R.layout.activity_relative_account.
 */
public abstract class ActivityRelativeAccountBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.login.widget.LoginButton loginBtnFacebook;

  @NonNull
  public final android.support.v7.widget.RecyclerView relativeAccountList;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout srLayout;

  /**
   * The included layout_bar is held as its own binding, not as a plain view.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;

  /**
   * Called by the subclass with views already resolved. _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected ActivityRelativeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.login.widget.LoginButton loginBtnFacebook,
      android.support.v7.widget.RecyclerView relativeAccountList,
      android.support.v4.widget.SwipeRefreshLayout srLayout,
      cn.com.cynerex.databinding.LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtnFacebook = loginBtnFacebook;
    this.relativeAccountList = relativeAccountList;
    this.srLayout = srLayout;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityRelativeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelativeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelativeAccountBinding>inflateInternal(inflater, R.layout.activity_relative_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelativeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelativeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout parameters on the XML root are not applied.
    return ViewDataBinding.<ActivityRelativeAccountBinding>inflateInternal(inflater, R.layout.activity_relative_account, null, false, component);
  }

  public static ActivityRelativeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelativeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view. The cast assumes the
    // view came from activity_relative_account.
    return (ActivityRelativeAccountBinding)bind(component, view, R.layout.activity_relative_account);
  }
}
