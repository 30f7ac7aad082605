/*
 * Gives typed access to the views of activity_email_register: email, password, repeated password
 * and picture check-code inputs with a check-code image, a button to get a check code, divider
 * views, an AgeSpinner with a companion text view, agreement and privacy texts inside a linear
 * container, a login button, and the binding of the included bar layout. An instance comes from an
 * inflate overload, which inflates the layout and binds it, or from bind, which wraps a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * through to those that take one.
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
import cn.com.cynerex.view.agespinner.AgeSpinner;

public abstract class ActivityEmailRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final TextView agreementServiceRule;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView getcheckcodeBtn;

  @NonNull
  public final View halfLine;

  @NonNull
  public final TextView inputEmail;

  @NonNull
  public final EditText inputEmailEditText;

  @NonNull
  public final EditText inputPasswordAgainEditText;

  @NonNull
  public final EditText inputPasswordEditText;

  @NonNull
  public final EditText inputPictureCode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView pictureCheckCode;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LayoutBarBinding topBarInclude;

  @NonNull
  public final AgeSpinner voteCategorySpinner;

  @NonNull
  public final TextView voteCategoryTextView;

  /**
   * A subclass passes the located views in this parameter order; each is stored once and the set
   * of references cannot change afterwards.
   */
  protected ActivityEmailRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, LinearLayout agreementContainer,
      TextView agreementServiceRule, TextView and, TextView getcheckcodeBtn, View halfLine,
      TextView inputEmail, EditText inputEmailEditText, EditText inputPasswordAgainEditText,
      EditText inputPasswordEditText, EditText inputPictureCode, View line1, View line2,
      View line3, TextView loginBtn, ImageView pictureCheckCode, TextView privacyPolicy,
      LayoutBarBinding topBarInclude, AgeSpinner voteCategorySpinner,
      TextView voteCategoryTextView) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreementContainer = agreementContainer;
    this.agreementServiceRule = agreementServiceRule;
    this.and = and;
    this.getcheckcodeBtn = getcheckcodeBtn;
    this.halfLine = halfLine;
    this.inputEmail = inputEmail;
    this.inputEmailEditText = inputEmailEditText;
    this.inputPasswordAgainEditText = inputPasswordAgainEditText;
    this.inputPasswordEditText = inputPasswordEditText;
    this.inputPictureCode = inputPictureCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loginBtn = loginBtn;
    this.pictureCheckCode = pictureCheckCode;
    this.privacyPolicy = privacyPolicy;
    this.topBarInclude = topBarInclude;
    this.voteCategorySpinner = voteCategorySpinner;
    this.voteCategoryTextView = voteCategoryTextView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_email_register under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityEmailRegisterBinding>inflateInternal(inflater, R.layout.activity_email_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent and nothing is attached, the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityEmailRegisterBinding>inflateInternal(inflater, R.layout.activity_email_register, null, false, component);
  }

  public static ActivityEmailRegisterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_email_register, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against activity_email_register and casts it to this
    // type.
    return (ActivityEmailRegisterBinding)bind(component, view, R.layout.activity_email_register);
  }
}
