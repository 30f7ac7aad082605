/*
 * Abstract holder for the activity_search_result layout. It exposes nine views as final fields:
 * back and search icons, two RelativeLayouts, an edit text, the result list, a refresh layout and
 * two ConstraintLayouts. The constructor stores views that a subclass has already resolved. Static
 * inflate and bind methods create or attach the concrete binding by layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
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
 * View holder for R.layout.activity_search_result.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.RelativeLayout rlSearchBtn;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBack;

  @NonNull
  public final android.support.v7.widget.AppCompatEditText searchKeyWordEditText;

  @NonNull
  public final android.support.v7.widget.RecyclerView searchResultList;

  @NonNull
  public final android.support.constraint.ConstraintLayout searchTopBar;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout srLayout;

  /**
   * The field named view is a ConstraintLayout, not android.view.View.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout view;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments must
   * come in this order.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivSearch,
      android.widget.RelativeLayout rlSearchBtn,
      android.widget.RelativeLayout rlTitleBack,
      android.support.v7.widget.AppCompatEditText searchKeyWordEditText,
      android.support.v7.widget.RecyclerView searchResultList,
      android.support.constraint.ConstraintLayout searchTopBar,
      android.support.v4.widget.SwipeRefreshLayout srLayout,
      android.support.constraint.ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlSearchBtn = rlSearchBtn;
    this.rlTitleBack = rlTitleBack;
    this.searchKeyWordEditText = searchKeyWordEditText;
    this.searchResultList = searchResultList;
    this.searchTopBar = searchTopBar;
    this.srLayout = srLayout;
    this.view = view;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_search_result and returns the binding made for
    // it.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the layout parameters on the XML root are not applied.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_search_result.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
