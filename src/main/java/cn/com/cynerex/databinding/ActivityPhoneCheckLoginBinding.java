/*
 * Holds typed references to the views of the activity_phone_check_login layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_phone_check_login. The data binding runtime picks a concrete subclass, which
 * fills the final fields through the protected constructor. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(), so callers normally need only those. Each field is
 * assigned once at construction and never reassigned afterwards.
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

public abstract class ActivityPhoneCheckLoginBinding extends ViewDataBinding {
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
  public final EditText checkCodeEditText;

  @NonNull
  public final TextView getcheckcodeBtn;

  @NonNull
  public final View halfLine;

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
  public final TextView loginBtn;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView pictureCheckCode;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Unlike the other fields, this is the binding of the layout_bar include rather than a View, so
   * the top bar's own views are reached through it. ActivityPhoneCheckLoginBindingImpl forwards
   * invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * The parameter order must match the order in which the subclass passes views out of its
   * bindings array. _localFieldCount tells ViewDataBinding how many local fields to track;
   * ActivityPhoneCheckLoginBindingImpl passes 1, for the top bar.
   */
  protected ActivityPhoneCheckLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, LinearLayout agreementContainer,
      TextView agreementServiceRule, TextView and, TextView areaCode, EditText checkCodeEditText,
      TextView getcheckcodeBtn, View halfLine, TextView inputPhone, EditText inputPhoneEditText,
      EditText inputPictureCode, View line1, View line2, View line3, TextView loginBtn,
      ImageView more, ImageView pictureCheckCode, TextView privacyPolicy,
      LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreementContainer = agreementContainer;
    this.agreementServiceRule = agreementServiceRule;
    this.and = and;
    this.areaCode = areaCode;
    this.checkCodeEditText = checkCodeEditText;
    this.getcheckcodeBtn = getcheckcodeBtn;
    this.halfLine = halfLine;
    this.inputPhone = inputPhone;
    this.inputPhoneEditText = inputPhoneEditText;
    this.inputPictureCode = inputPictureCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loginBtn = loginBtn;
    this.more = more;
    this.pictureCheckCode = pictureCheckCode;
    this.privacyPolicy = privacyPolicy;
    this.topBarInclude = topBarInclude;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must add the
   * returned binding's root view to a parent itself.
   */
  @NonNull
  public static ActivityPhoneCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed unchanged to inflateInternal together with this layout's
   * resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneCheckLoginBinding>inflateInternal(inflater, R.layout.activity_phone_check_login, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new root view gets no layout params
   * from a container until it is added somewhere.
   */
  @NonNull
  public static ActivityPhoneCheckLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneCheckLoginBinding>inflateInternal(inflater, R.layout.activity_phone_check_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_phone_check_login instead of inflating a
   * new one.
   */
  public static ActivityPhoneCheckLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneCheckLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows the result to this binding.
    return (ActivityPhoneCheckLoginBinding)bind(component, view, R.layout.activity_phone_check_login);
  }
}
