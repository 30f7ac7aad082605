/*
 * Declares the typed view holder for the settings screen: one public final field per id-bearing
 * view in activity_system_setting, plus the nested binding of the top bar include. A concrete
 * subclass supplies the views through the protected constructor, which only stores them. The
 * static inflate and bind factories are the entry points. Each routes to ViewDataBinding, which
 * inflates or wraps the layout and returns the subclass cast to this type. Overloads without a
 * component argument pass DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.cynerex.R;

/**
 * The class is abstract, so instances come only from a subclass that maps layout slots into these
 * fields before handing them to the constructor.
 */
public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutName;

  @NonNull
  public final TextView agreementServiceRule;

  @NonNull
  public final ConstraintLayout commonSettingContainer;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final RadioGroup languageChangeRadioGroup;

  @NonNull
  public final TextView languageName;

  /**
   * The fields line1 through line10 are typed as plain View, so callers get only View methods on
   * them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final ConstraintLayout listeningAndNewsSettingContainer;

  @NonNull
  public final TextView listeningAndNewsSettingName;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final RadioButton moviePlayingClose;

  @NonNull
  public final TextView moviePlayingName;

  @NonNull
  public final RadioButton moviePlayingOpen;

  @NonNull
  public final RadioGroup moviePlayingRadioGroup;

  @NonNull
  public final RadioButton oldChinese;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Typed as SeekBar, so it takes user drags and reports them through a SeekBar change listener,
   * not just a displayed value.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RadioButton pushNoticeClose;

  @NonNull
  public final TextView pushNoticeName;

  @NonNull
  public final RadioButton pushNoticeOpen;

  @NonNull
  public final RadioGroup pushNoticeRadioGroup;

  @NonNull
  public final RadioButton simplyChinese;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final ConstraintLayout textSizeContainer;

  @NonNull
  public final TextView textSizeName;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; the included top
   * bar's views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionContainer;

  /**
   * Parameters follow the field names in plain string order, which is why line10 sorts between
   * line1 and line2. Many parameters share a type, so a subclass that passes two views in swapped
   * positions still compiles and silently wires the wrong views; callers must match this exact
   * order.
   */
  protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutName, TextView agreementServiceRule, ConstraintLayout commonSettingContainer,
      ImageView ivAccount, ImageView ivChangePassword, RadioGroup languageChangeRadioGroup,
      TextView languageName, View line1, View line10, View line2, View line3, View line4, View line5,
      View line6, View line7, View line8, View line9,
      ConstraintLayout listeningAndNewsSettingContainer, TextView listeningAndNewsSettingName,
      TextView logoutBtn, RadioButton moviePlayingClose, TextView moviePlayingName,
      RadioButton moviePlayingOpen, RadioGroup moviePlayingRadioGroup, RadioButton oldChinese,
      TextView privacyPolicy, SeekBar progressBar, RadioButton pushNoticeClose,
      TextView pushNoticeName, RadioButton pushNoticeOpen, RadioGroup pushNoticeRadioGroup,
      RadioButton simplyChinese, TextView textSize, ConstraintLayout textSizeContainer,
      TextView textSizeName, LayoutBarBinding topBarInclude, TextView tvAboutUs, TextView tvAccount,
      TextView tvChangePassword, TextView tvClear, TextView tvClearData, TextView tvHotLine,
      TextView tvVersion, TextView tvVersionContainer) {
    // _bindingComponent is typed Object here and handed to ViewDataBinding unchanged.
    // _localFieldCount sets how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutName = aboutName;
    this.agreementServiceRule = agreementServiceRule;
    this.commonSettingContainer = commonSettingContainer;
    this.ivAccount = ivAccount;
    this.ivChangePassword = ivChangePassword;
    this.languageChangeRadioGroup = languageChangeRadioGroup;
    this.languageName = languageName;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.listeningAndNewsSettingContainer = listeningAndNewsSettingContainer;
    this.listeningAndNewsSettingName = listeningAndNewsSettingName;
    this.logoutBtn = logoutBtn;
    this.moviePlayingClose = moviePlayingClose;
    this.moviePlayingName = moviePlayingName;
    this.moviePlayingOpen = moviePlayingOpen;
    this.moviePlayingRadioGroup = moviePlayingRadioGroup;
    this.oldChinese = oldChinese;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.pushNoticeClose = pushNoticeClose;
    this.pushNoticeName = pushNoticeName;
    this.pushNoticeOpen = pushNoticeOpen;
    this.pushNoticeRadioGroup = pushNoticeRadioGroup;
    this.simplyChinese = simplyChinese;
    this.textSize = textSize;
    this.textSizeContainer = textSizeContainer;
    this.textSizeName = textSizeName;
    this.topBarInclude = topBarInclude;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvChangePassword = tvChangePassword;
    this.tvClear = tvClear;
    this.tvClearData = tvClearData;
    this.tvHotLine = tvHotLine;
    this.tvVersion = tvVersion;
    this.tvVersionContainer = tvVersionContainer;
  }

  /**
   * Inflates with DataBindingUtil's default component. root may be null, and attachToRoot follows
   * LayoutInflater's rules for adding the new view to root.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_system_setting and binds it in one step; this overload
    // lets a caller pass its own component instead of the default.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the later overload passes a null root and false for attach. The
    // view comes back detached, and no parent layout params are generated for its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in has to be the root of
    // activity_system_setting.
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
