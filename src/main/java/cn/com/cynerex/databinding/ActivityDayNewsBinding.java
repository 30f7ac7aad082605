/*
 * Gives callers typed handles for three parts of R.layout.activity_day_news: a RecyclerView, a
 * SwipeRefreshLayout and the binding of the included top bar. Static factories either inflate the
 * layout or bind an existing view. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. The concrete subclass fills the fields through the protected
 * constructor.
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
 * View holder for R.layout.activity_day_news.
 */
public abstract class ActivityDayNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout srLayout;

  /**
   * This field is the bar's binding object, not a View, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding viewTopBar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass supplies 1 for the
   * included bar.
   */
  protected ActivityDayNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView,
      android.support.v4.widget.SwipeRefreshLayout srLayout,
      cn.com.cynerex.databinding.LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.viewTopBar = viewTopBar;
  }

  @NonNull
  public static ActivityDayNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root supplies layout params and, when
    // attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<ActivityDayNewsBinding>inflateInternal(inflater, R.layout.activity_day_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityDayNewsBinding>inflateInternal(inflater, R.layout.activity_day_news, null, false, component);
  }

  public static ActivityDayNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to have been inflated from R.layout.activity_day_news. The result is cast
    // to this type.
    return (ActivityDayNewsBinding)bind(component, view, R.layout.activity_day_news);
  }
}
