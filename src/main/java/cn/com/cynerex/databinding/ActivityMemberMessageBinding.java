/*
 * Holds final, typed references to each view of R.layout.activity_member_message: the EditText
 * inputs and their labels, a RadioGroup with three RadioButton fields, two AgeSpinner views,
 * divider views, the agreement texts and the included top bar binding. Static factories create the
 * holder either by inflating that layout or by attaching to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones, which alone call ViewDataBinding. The object returned is a concrete subclass
 * whose constructor supplies every field.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.view.agespinner.AgeSpinner;

public abstract class ActivityMemberMessageBinding extends ViewDataBinding {
  @NonNull
  public final AgeSpinner ageSpinner;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final TextView agreementServiceRule;

  @NonNull
  public final TextView and;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final EditText familyNameEditText;

  @NonNull
  public final TextView familyNameTextView;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final TextView mustFillTextView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final RadioButton secretRadio;

  @NonNull
  public final EditText selfNameEditText;

  @NonNull
  public final TextView selfNameTextView;

  @NonNull
  public final RadioGroup sexChangeRadioGroup;

  @NonNull
  public final TextView sexTextView;

  @NonNull
  public final EditText showNameEditText;

  @NonNull
  public final TextView showNameTextView;

  /**
   * Binding for the included top bar layout, not a plain view; its own views and pending state are
   * reached through this object.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * Has the same AgeSpinner type as ageSpinner, so both pickers share that view class's API.
   */
  @NonNull
  public final AgeSpinner voteCategorySpinner;

  @NonNull
  public final TextView voteCategoryTextView;

  /**
   * Each argument is stored unchanged. The parameter order is fixed and must match the order in
   * which the subclass passes its casts: many parameters share a type, so a swap would still
   * compile and silently wire the wrong view.
   */
  protected ActivityMemberMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgeSpinner ageSpinner, TextView ageTextView, TextView agreement1,
      LinearLayout agreementContainer, TextView agreementServiceRule, TextView and,
      EditText emailEditText, TextView emailTextView, EditText familyNameEditText,
      TextView familyNameTextView, RadioButton femaleRadio, View line1, View line2, View line3,
      View line4, View line5, RadioButton maleRadio, TextView mustFillTextView,
      EditText phoneEditText, TextView phoneTextView, TextView privacyPolicy, TextView refreshBtn,
      RadioButton secretRadio, EditText selfNameEditText, TextView selfNameTextView,
      RadioGroup sexChangeRadioGroup, TextView sexTextView, EditText showNameEditText,
      TextView showNameTextView, LayoutBarBinding topBarInclude, AgeSpinner voteCategorySpinner,
      TextView voteCategoryTextView) {
    // _localFieldCount sizes the base class's table of observed local fields; the subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSpinner = ageSpinner;
    this.ageTextView = ageTextView;
    this.agreement1 = agreement1;
    this.agreementContainer = agreementContainer;
    this.agreementServiceRule = agreementServiceRule;
    this.and = and;
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.familyNameEditText = familyNameEditText;
    this.familyNameTextView = familyNameTextView;
    this.femaleRadio = femaleRadio;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.maleRadio = maleRadio;
    this.mustFillTextView = mustFillTextView;
    this.phoneEditText = phoneEditText;
    this.phoneTextView = phoneTextView;
    this.privacyPolicy = privacyPolicy;
    this.refreshBtn = refreshBtn;
    this.secretRadio = secretRadio;
    this.selfNameEditText = selfNameEditText;
    this.selfNameTextView = selfNameTextView;
    this.sexChangeRadioGroup = sexChangeRadioGroup;
    this.sexTextView = sexTextView;
    this.showNameEditText = showNameEditText;
    this.showNameTextView = showNameTextView;
    this.topBarInclude = topBarInclude;
    this.voteCategorySpinner = voteCategorySpinner;
    this.voteCategoryTextView = voteCategoryTextView;
  }

  @NonNull
  public static ActivityMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller that sets none gets the four-argument overload's
    // behaviour with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_member_message under the given parent and returns
    // its binding; the cast assumes that layout is bound by this type.
    return (ActivityMemberMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller must
    // add the root view to a container itself.
    return (ActivityMemberMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_message, null, false, component);
  }

  public static ActivityMemberMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one; the layout id is passed so
    // the lookup expects that view to be the root of R.layout.activity_member_message.
    return (ActivityMemberMessageBinding)bind(component, view, R.layout.activity_member_message);
  }
}
