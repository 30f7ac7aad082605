/*
 * Abstract binding for R.layout.activity_change_password. It holds as final fields the TextViews
 * accountNum and forgetOldPassword, the EditTexts oldPasswordEt, newPasswordEt and
 * confinePasswordEt, and the included top bar, all set once by the constructor from views that the
 * subclass finds. The static inflate and bind methods are the entry points: the shorter ones pass
 * DataBindingUtil's default component on to the longer ones, which hand this layout's id to
 * ViewDataBinding.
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
 * View holder for R.layout.activity_change_password.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountNum;

  @NonNull
  public final android.widget.EditText confinePasswordEt;

  @NonNull
  public final android.widget.TextView forgetOldPassword;

  @NonNull
  public final android.widget.EditText newPasswordEt;

  @NonNull
  public final android.widget.EditText oldPasswordEt;

  /**
   * The included top bar is held as its own binding, not as a view, so its views are reached
   * through it.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accountNum,
      android.widget.EditText confinePasswordEt,
      android.widget.TextView forgetOldPassword,
      android.widget.EditText newPasswordEt,
      android.widget.EditText oldPasswordEt,
      cn.com.cynerex.databinding.LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNum = accountNum;
    this.confinePasswordEt = confinePasswordEt;
    this.forgetOldPassword = forgetOldPassword;
    this.newPasswordEt = newPasswordEt;
    this.oldPasswordEt = oldPasswordEt;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the inflated
    // layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_change_password layout, since the binding is looked
    // up by that layout id and then cast to this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
