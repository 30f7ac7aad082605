/*
 * Gives typed access to the views of activity_email_findback_password: an email label and edit
 * text, a picture check-code image with its input field, two divider views, a next button, and the
 * binding of the included bar layout. An instance comes from an inflate overload, which inflates
 * the layout and binds it, or from bind, which wraps a view already inflated from it. Overloads
 * without a component delegate to those that take DataBindingUtil's default component.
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

public abstract class ActivityEmailFindbackPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View halfLine;

  @NonNull
  public final TextView inputEmail;

  @NonNull
  public final EditText inputEmailEditText;

  @NonNull
  public final EditText inputPictureCode;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView pictureCheckCode;

  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * A subclass supplies the located views, and each one is stored once in a final field.
   */
  protected ActivityEmailFindbackPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View halfLine, TextView inputEmail, EditText inputEmailEditText,
      EditText inputPictureCode, View line1, TextView nextBtn, ImageView pictureCheckCode,
      LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.halfLine = halfLine;
    this.inputEmail = inputEmail;
    this.inputEmailEditText = inputEmailEditText;
    this.inputPictureCode = inputPictureCode;
    this.line1 = line1;
    this.nextBtn = nextBtn;
    this.pictureCheckCode = pictureCheckCode;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityEmailFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_email_findback_password under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEmailFindbackPasswordBinding>inflateInternal(inflater, R.layout.activity_email_findback_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailFindbackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<ActivityEmailFindbackPasswordBinding>inflateInternal(inflater, R.layout.activity_email_findback_password, null, false, component);
  }

  public static ActivityEmailFindbackPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailFindbackPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view against this layout and casts it to this type.
    return (ActivityEmailFindbackPasswordBinding)bind(component, view, R.layout.activity_email_findback_password);
  }
}
