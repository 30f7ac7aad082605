/*
 * Abstract holder of typed, final references to seven views of the activity_welcome layout, among
 * them a VideoView, an ImageView and two TextViews. The static inflate methods build the views
 * from the layout resource together with a binding, while bind wraps a view already inflated from
 * that layout. Each overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. Every field is filled once by the constructor and never reassigned.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;

/**
 * View holder for R.layout.activity_welcome.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottom;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.RelativeLayout launchView;

  @NonNull
  public final android.widget.RelativeLayout rlVideo;

  @NonNull
  public final android.widget.TextView tvBtnSkip;

  @NonNull
  public final android.widget.TextView tvVideoBtnSkip;

  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields; the view
   * arguments arrive in field-name order, not in slot order.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottom,
      android.widget.ImageView ivBg,
      android.widget.RelativeLayout launchView,
      android.widget.RelativeLayout rlVideo,
      android.widget.TextView tvBtnSkip,
      android.widget.TextView tvVideoBtnSkip,
      android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivBg = ivBg;
    this.launchView = launchView;
    this.rlVideo = rlVideo;
    this.tvBtnSkip = tvBtnSkip;
    this.tvVideoBtnSkip = tvVideoBtnSkip;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root view and, when attachToRoot is true,
    // also becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for R.layout.activity_welcome to this type; the view passed in must
    // come from that layout.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
