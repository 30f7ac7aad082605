/*
 * Holds typed references to the views of the activity_phone_findback_password layout and provides
 * static factories that inflate that layout or wrap an existing view from it. Every factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_phone_findback_password. The runtime's concrete subclass fills the final
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class ActivityPhoneFindbackPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final EditText checkCodeEditText;

  @NonNull
  public final TextView inputPhone;

  @NonNull
  public final EditText inputPhoneEditText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView sendCheckCode;

  /**
   * This is the binding of the layout_bar include, not a View; the top bar's views are reached
   * through it.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * The parameter order must match the order in which ActivityPhoneFindbackPasswordBindingImpl
   * passes views from its bindings array. That subclass passes 1 as _localFieldCount, for the top
   * bar.
   */
  protected ActivityPhoneFindbackPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaCode, EditText checkCodeEditText, TextView inputPhone,
      EditText inputPhoneEditText, View line1, View line2, View line3, ImageView more,
      TextView nextBtn, TextView sendCheckCode, LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.checkCodeEditText = checkCodeEditText;
    this.inputPhone = inputPhone;
    this.inputPhoneEditText = inputPhoneEditText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.more = more;
    this.nextBtn = nextBtn;
    this.sendCheckCode = sendCheckCode;
    this.topBarInclude = topBarInclude;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityPhoneFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneFindbackPasswordBinding>inflateInternal(inflater, R.layout.activity_phone_findback_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied.
   */
  @NonNull
  public static ActivityPhoneFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneFindbackPasswordBinding>inflateInternal(inflater, R.layout.activity_phone_findback_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_phone_findback_password instead of inflating a new
   * one.
   */
  public static ActivityPhoneFindbackPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneFindbackPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by bind to this binding type.
    return (ActivityPhoneFindbackPasswordBinding)bind(component, view, R.layout.activity_phone_findback_password);
  }
}
