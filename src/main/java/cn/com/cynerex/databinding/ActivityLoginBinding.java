/*
 * Holds typed, final references to the views of R.layout.activity_login so callers reach each one
 * directly, and offers static factories that produce such a holder. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil's default component and pass it on to their
 * deprecated counterparts. Only those counterparts call into ViewDataBinding, either to inflate
 * the layout or to attach to a view already inflated from it. The class is abstract: the object
 * handed back is a concrete subclass whose constructor supplies every field from the view tree.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

import com.facebook.login.widget.LoginButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final TextView agreementServiceRule;

  @NonNull
  public final TextView and;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView findBackPassword;

  @NonNull
  public final View gradientTransWhiteView;

  @NonNull
  public final EditText inputAccountEditText;

  @NonNull
  public final ConstraintLayout inputPasswordContainer;

  @NonNull
  public final EditText inputPasswordEditText;

  @NonNull
  public final EditText inputPictureCode;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LoginButton loginBtnFacebook;

  @NonNull
  public final TextView loginByPhoneCheck;

  @NonNull
  public final ImageView moreReletivAccount;

  @NonNull
  public final LinearLayout otherLoginImageContainer;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final ImageView pictureCheckCode;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Binding object for the included top bar layout rather than a plain view, so the bar's own
   * views and pending bindings are reached through it.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stores each view exactly as the subclass looked it up. The fields are final, so a newly
   * inflated layout needs a new binding object. _localFieldCount tells the base class how many
   * observable local fields it must track.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement1, LinearLayout agreementContainer, TextView agreementServiceRule,
      TextView and, CheckBox checkbox, TextView findBackPassword, View gradientTransWhiteView,
      EditText inputAccountEditText, ConstraintLayout inputPasswordContainer,
      EditText inputPasswordEditText, EditText inputPictureCode, ImageView ivFacebook,
      ImageView ivGoogle, ImageView ivLoginLogo, ImageView ivWx, LinearLayout line,
      TextView loginBtn, LoginButton loginBtnFacebook, TextView loginByPhoneCheck,
      ImageView moreReletivAccount, LinearLayout otherLoginImageContainer, TextView otherLoginText,
      ImageView pictureCheckCode, TextView privacyPolicy, LayoutBarBinding topBarInclude,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreementContainer = agreementContainer;
    this.agreementServiceRule = agreementServiceRule;
    this.and = and;
    this.checkbox = checkbox;
    this.findBackPassword = findBackPassword;
    this.gradientTransWhiteView = gradientTransWhiteView;
    this.inputAccountEditText = inputAccountEditText;
    this.inputPasswordContainer = inputPasswordContainer;
    this.inputPasswordEditText = inputPasswordEditText;
    this.inputPictureCode = inputPictureCode;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.ivLoginLogo = ivLoginLogo;
    this.ivWx = ivWx;
    this.line = line;
    this.loginBtn = loginBtn;
    this.loginBtnFacebook = loginBtnFacebook;
    this.loginByPhoneCheck = loginByPhoneCheck;
    this.moreReletivAccount = moreReletivAccount;
    this.otherLoginImageContainer = otherLoginImageContainer;
    this.otherLoginText = otherLoginText;
    this.pictureCheckCode = pictureCheckCode;
    this.privacyPolicy = privacyPolicy;
    this.topBarInclude = topBarInclude;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that never configure a component get the default one, so this behaves like the
    // four-argument overload given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login under the given parent and returns the
    // binding built for it; the cast assumes that layout is bound by this type.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so the caller must add the
    // returned root view to a window or container itself.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated instead of creating one. The layout id is passed
    // so the lookup expects that view to be the root of R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
