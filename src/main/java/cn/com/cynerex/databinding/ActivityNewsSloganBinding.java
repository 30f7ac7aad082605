/*
 * Declares the view handles for the news slogan layout, along with the static factories that
 * produce its binding. The handles are a web view, a progress bar, a full screen play frame and an
 * included top bar. Overloads of inflate and bind without a component add DataBindingUtil's
 * default component and forward. Each path therefore ends in ViewDataBinding's inflateInternal or
 * bind with the activity_news_slogan layout id.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.cynerex.R;

public abstract class ActivityNewsSloganBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFullScreenPlay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * viewTopBar is the binding of an included layout, so the bar's views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  @NonNull
  public final WebView wvContent;

  /**
   * Each argument is stored unchanged in a final field; _localFieldCount sizes the parent's table
   * of observable fields.
   */
  protected ActivityNewsSloganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFullScreenPlay, ProgressBar progressBar, LayoutBarBinding viewTopBar,
      WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFullScreenPlay = flFullScreenPlay;
    this.progressBar = progressBar;
    this.viewTopBar = viewTopBar;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityNewsSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsSloganBinding>inflateInternal(inflater, R.layout.activity_news_slogan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsSloganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsSloganBinding>inflateInternal(inflater, R.layout.activity_news_slogan, null, false, component);
  }

  public static ActivityNewsSloganBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsSloganBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_news_slogan.
    return (ActivityNewsSloganBinding)bind(component, view, R.layout.activity_news_slogan);
  }
}
