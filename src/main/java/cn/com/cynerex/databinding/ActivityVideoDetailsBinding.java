/*
 * Abstract holder of typed, final references to the views of the activity_video_details layout,
 * two of which are nested bindings for included layouts rather than plain views. Callers get an
 * instance from the static inflate methods, which build the views from the layout resource, or
 * from bind, which wraps a view already inflated from that layout. Each overload without a
 * component forwards to its component overload, passing DataBindingUtil's default component. The
 * fields are set once in the constructor, so a subclass must hand over every view it located.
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
 * View holder for R.layout.activity_video_details.
 */
public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final cn.com.cynerex.databinding.LayoutNewsListenBinding listenLayout;

  @NonNull
  public final com.renravia.jsplayersdk.JSPlayer player;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.support.v7.widget.RecyclerView recycleView;

  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarNewBinding viewTopBar;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * ActivityVideoDetailsBindingImpl passes 2, one for each nested binding.
   */
  protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent,
      cn.com.cynerex.databinding.LayoutNewsListenBinding listenLayout,
      com.renravia.jsplayersdk.JSPlayer player,
      android.widget.ProgressBar progressBar,
      android.support.v7.widget.RecyclerView recycleView,
      cn.com.cynerex.databinding.LayoutBarNewBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.listenLayout = listenLayout;
    this.player = player;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
  }

  public static ActivityVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to look up or create for the view; the cast
    // is needed because the base returns a general ViewDataBinding.
    return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
  }
}
