/*
 * Gives typed access to the views of activity_email_findback_input_password: a title, three edit
 * texts for a check code and a password entered twice, three divider views, a next button, and the
 * binding of the included bar layout. Callers get an instance from an inflate overload, which
 * inflates the layout and binds it, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component route through the ones that take DataBindingUtil's
 * default component.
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
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class ActivityEmailFindbackInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePasswordTitle;

  @NonNull
  public final EditText checkCodeEditText;

  @NonNull
  public final EditText inputPasswordAgainEditText;

  @NonNull
  public final EditText inputPasswordEditText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * Called by a subclass once the views are found; fields are assigned once and never change
   * afterwards.
   */
  protected ActivityEmailFindbackInputPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePasswordTitle, EditText checkCodeEditText,
      EditText inputPasswordAgainEditText, EditText inputPasswordEditText, View line1, View line2,
      View line3, TextView nextBtn, LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordTitle = changePasswordTitle;
    this.checkCodeEditText = checkCodeEditText;
    this.inputPasswordAgainEditText = inputPasswordAgainEditText;
    this.inputPasswordEditText = inputPasswordEditText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nextBtn = nextBtn;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityEmailFindbackInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's choice of parent and attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailFindbackInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_email_findback_input_password under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEmailFindbackInputPasswordBinding>inflateInternal(inflater, R.layout.activity_email_findback_input_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailFindbackInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailFindbackInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityEmailFindbackInputPasswordBinding>inflateInternal(inflater, R.layout.activity_email_findback_input_password, null, false, component);
  }

  public static ActivityEmailFindbackInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailFindbackInputPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view against this layout and casts it to this type.
    return (ActivityEmailFindbackInputPasswordBinding)bind(component, view, R.layout.activity_email_findback_input_password);
  }
}
