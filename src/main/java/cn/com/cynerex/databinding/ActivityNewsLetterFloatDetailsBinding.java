/*
 * Holds the view handles for the news letter float details layout and the static ways to obtain a
 * binding for it. The fields cover a scroll container; text views for title, column, time and
 * content; a listen image; a list; a content frame; and two nested bindings for included layouts.
 * The inflate overloads create the view tree from activity_news_letter_float_details together with
 * its binding, and bind attaches a binding to a tree already inflated from that layout. Overloads
 * without a component forward with DataBindingUtil's default component, so every path ends in
 * ViewDataBinding's inflateInternal or bind.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class ActivityNewsLetterFloatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgListen;

  /**
   * listenLayout and viewTopBar are bindings of included layouts. The top bar here is a
   * LayoutBarBinding, a different type from the LayoutBarNewBinding used on the news details
   * screen.
   */
  @NonNull
  public final LayoutNewsListenBinding listenLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Each argument is stored as given; the subclass decides which mapped slot supplies each one.
   */
  protected ActivityNewsLetterFloatDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView containerScroll, FrameLayout flContent,
      ImageView imgListen, LayoutNewsListenBinding listenLayout, RecyclerView recyclerView,
      TextView tvColumn, TextView tvContent, TextView tvTime, TextView tvTitle,
      LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerScroll = containerScroll;
    this.flContent = flContent;
    this.imgListen = imgListen;
    this.listenLayout = listenLayout;
    this.recyclerView = recyclerView;
    this.tvColumn = tvColumn;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityNewsLetterFloatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsLetterFloatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityNewsLetterFloatDetailsBinding>inflateInternal(inflater, R.layout.activity_news_letter_float_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsLetterFloatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsLetterFloatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached and lacks parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ActivityNewsLetterFloatDetailsBinding>inflateInternal(inflater, R.layout.activity_news_letter_float_details, null, false, component);
  }

  public static ActivityNewsLetterFloatDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsLetterFloatDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewsLetterFloatDetailsBinding)bind(component, view, R.layout.activity_news_letter_float_details);
  }
}
