/*
 * Declares typed handles to the views of the activity_my_favorite layout, together with the static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_favorite, and every bind overload ends in ViewDataBinding.bind with the
 * same id. The runtime object is therefore whatever subclass the binding library maps to that
 * layout. The constructor only copies views that the subclass has already located into public
 * final fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they match the deprecated forms called with the
 * default.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class ActivityMyFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLayoutTopLine;

  @NonNull
  public final View bottomMiddleLine;

  @NonNull
  public final ConstraintLayout bottomOperateContainer;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final TextView selectAllTextView;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Holds the binding of the included bar layout rather than a plain view, so the bar's own
   * widgets are reached through this object's fields.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  /**
   * The layout's root ConstraintLayout, which the subclass takes from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * _localFieldCount sizes the base class's table of observed local fields; the subclass passes 1,
   * for the included bar.
   */
  protected ActivityMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLayoutTopLine, View bottomMiddleLine, ConstraintLayout bottomOperateContainer,
      TextView deleteTextView, RecyclerView favoriteList, TextView selectAllTextView,
      SwipeRefreshLayout srLayout, LayoutBarBinding topBarInclude, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutTopLine = bottomLayoutTopLine;
    this.bottomMiddleLine = bottomMiddleLine;
    this.bottomOperateContainer = bottomOperateContainer;
    this.deleteTextView = deleteTextView;
    this.favoriteList = favoriteList;
    this.selectAllTextView = selectAllTextView;
    this.srLayout = srLayout;
    this.topBarInclude = topBarInclude;
    this.view = view;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Has the same effect as the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFavoriteBinding>inflateInternal(inflater, R.layout.activity_my_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left detached, so the caller has
    // to add getRoot() to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityMyFavoriteBinding>inflateInternal(inflater, R.layout.activity_my_favorite, null, false, component);
  }

  public static ActivityMyFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library matching the view to R.layout.activity_my_favorite, so view
    // should be the root of that layout.
    return (ActivityMyFavoriteBinding)bind(component, view, R.layout.activity_my_favorite);
  }
}
