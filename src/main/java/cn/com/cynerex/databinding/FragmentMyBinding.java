/*
 * Typed handle for the my-page layout: public final fields reach two image views, fourteen text
 * views, thirteen RelativeLayout containers, a header layout, and a nested LayoutBarMyBinding for
 * the top bar. The protected constructor stores all thirty-one references once, and a subclass
 * must pass them in the declared parameter order. The static inflate overloads build a fragment_my
 * tree and the bind overloads wrap an existing one. Those lacking a component argument look up the
 * default component first.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class FragmentMyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconRightWhite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final RelativeLayout tvAboutUsContainer;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final RelativeLayout tvAccountContainer;

  @NonNull
  public final TextView tvBanned;

  @NonNull
  public final RelativeLayout tvBannedContainer;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final RelativeLayout tvChangePasswordContainer;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final RelativeLayout tvClearContainer;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final RelativeLayout tvCollectContainer;

  /**
   * Unlike the other containers, this one has no paired TextView field, so only the container
   * itself is reachable through the binding.
   */
  @NonNull
  public final RelativeLayout tvFeedbackContainer;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final RelativeLayout tvHotLineContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RelativeLayout tvMessageContainer;

  /**
   * tvName and tvPhone have no container field of their own.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RelativeLayout tvScoreContainer;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final RelativeLayout tvSysContainer;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout tvVersionContainer;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final RelativeLayout tvZanContainer;

  @NonNull
  public final RelativeLayout viewHeader;

  /**
   * This field is a binding object, not a view, so the views inside the bar are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutBarMyBinding viewTopBar;

  /**
   * Fourteen parameters are TextViews and fourteen are RelativeLayouts. Two arguments of the same
   * type can be swapped without a compile error while putting the wrong view behind a field.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconRightWhite, ImageView ivIcon, TextView tvAboutUs,
      RelativeLayout tvAboutUsContainer, TextView tvAccount, RelativeLayout tvAccountContainer,
      TextView tvBanned, RelativeLayout tvBannedContainer, TextView tvChangePassword,
      RelativeLayout tvChangePasswordContainer, TextView tvClear, RelativeLayout tvClearContainer,
      TextView tvCollect, RelativeLayout tvCollectContainer, RelativeLayout tvFeedbackContainer,
      TextView tvHotLine, RelativeLayout tvHotLineContainer, TextView tvMessage,
      RelativeLayout tvMessageContainer, TextView tvName, TextView tvPhone, TextView tvScore,
      RelativeLayout tvScoreContainer, TextView tvSys, RelativeLayout tvSysContainer,
      TextView tvVersion, RelativeLayout tvVersionContainer, TextView tvZan,
      RelativeLayout tvZanContainer, RelativeLayout viewHeader,
      LayoutBarMyBinding viewTopBar) {
    // The base class takes _localFieldCount to size its set of observed fields. The view
    // references are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRightWhite = iconRightWhite;
    this.ivIcon = ivIcon;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutUsContainer = tvAboutUsContainer;
    this.tvAccount = tvAccount;
    this.tvAccountContainer = tvAccountContainer;
    this.tvBanned = tvBanned;
    this.tvBannedContainer = tvBannedContainer;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePasswordContainer = tvChangePasswordContainer;
    this.tvClear = tvClear;
    this.tvClearContainer = tvClearContainer;
    this.tvCollect = tvCollect;
    this.tvCollectContainer = tvCollectContainer;
    this.tvFeedbackContainer = tvFeedbackContainer;
    this.tvHotLine = tvHotLine;
    this.tvHotLineContainer = tvHotLineContainer;
    this.tvMessage = tvMessage;
    this.tvMessageContainer = tvMessageContainer;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvScore = tvScore;
    this.tvScoreContainer = tvScoreContainer;
    this.tvSys = tvSys;
    this.tvSysContainer = tvSysContainer;
    this.tvVersion = tvVersion;
    this.tvVersionContainer = tvVersionContainer;
    this.tvZan = tvZan;
    this.tvZanContainer = tvZanContainer;
    this.viewHeader = viewHeader;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. If attachToRoot is true the inflated tree is added to
    // root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyBinding)ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the fragment_my tree detached and without parent layout
    // params. A call to inflate(inflater) ends up here.
    return (FragmentMyBinding)ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_my view: the layout id tells the base class which layout the view
    // came from, and the result is cast to this type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
