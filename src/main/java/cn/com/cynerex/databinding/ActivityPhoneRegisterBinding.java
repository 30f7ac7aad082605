/*
 * Holds typed references to the views of the activity_phone_register layout, including three text
 * inputs for phone and passwords, a picture code field and the agreement links, plus the included
 * top bar binding. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_phone_register. A
 * concrete subclass supplied by the runtime assigns every final field once, through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class ActivityPhoneRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final TextView agreementServiceRule;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView getcheckcodeBtn;

  @NonNull
  public final View halfLine;

  @NonNull
  public final EditText inputPasswordAgainEditText;

  @NonNull
  public final EditText inputPasswordEditText;

  @NonNull
  public final TextView inputPhone;

  @NonNull
  public final EditText inputPhoneEditText;

  @NonNull
  public final EditText inputPictureCode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * This is the binding of the layout_bar include rather than a View, so the top bar's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * A subclass must pass the views in exactly this parameter order. _localFieldCount is handed to
   * ViewDataBinding so it can size the tracking of observed local fields.
   */
  protected ActivityPhoneRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, LinearLayout agreementContainer,
      TextView agreementServiceRule, TextView and, TextView areaCode, TextView getcheckcodeBtn,
      View halfLine, EditText inputPasswordAgainEditText, EditText inputPasswordEditText,
      TextView inputPhone, EditText inputPhoneEditText, EditText inputPictureCode, View line1,
      View line2, View line3, View line4, ImageView more, TextView nextBtn, TextView privacyPolicy,
      LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreementContainer = agreementContainer;
    this.agreementServiceRule = agreementServiceRule;
    this.and = and;
    this.areaCode = areaCode;
    this.getcheckcodeBtn = getcheckcodeBtn;
    this.halfLine = halfLine;
    this.inputPasswordAgainEditText = inputPasswordAgainEditText;
    this.inputPasswordEditText = inputPasswordEditText;
    this.inputPhone = inputPhone;
    this.inputPhoneEditText = inputPhoneEditText;
    this.inputPictureCode = inputPictureCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.more = more;
    this.nextBtn = nextBtn;
    this.privacyPolicy = privacyPolicy;
    this.topBarInclude = topBarInclude;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to inflateInternal together with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneRegisterBinding>inflateInternal(inflater, R.layout.activity_phone_register, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no container layout
   * params until it is added.
   */
  @NonNull
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same fixed arguments as the single-argument overload, but with a caller-chosen
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneRegisterBinding>inflateInternal(inflater, R.layout.activity_phone_register, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_phone_register instead of inflating a new
   * one.
   */
  public static ActivityPhoneRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding.
    return (ActivityPhoneRegisterBinding)bind(component, view, R.layout.activity_phone_register);
  }
}
