/*
 * Abstract holder for the activity_search layout, exposing its text view, two lists, title-back
 * layout and edit text as final fields. It holds no included bindings. Static inflate and bind
 * methods create or attach the concrete binding by layout id, and the shorter overloads fill in
 * DataBindingUtil's default component.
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
 * View holder for R.layout.activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView clearAllHistory;

  @NonNull
  public final android.support.v7.widget.RecyclerView hotSearchList;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBack;

  @NonNull
  public final android.support.v7.widget.RecyclerView searchHistoryList;

  @NonNull
  public final android.widget.EditText searchKeyWordEditText;

  /**
   * Parameters come in field order, which the subclass must match when it passes resolved views.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView clearAllHistory,
      android.support.v7.widget.RecyclerView hotSearchList,
      android.widget.RelativeLayout rlTitleBack,
      android.support.v7.widget.RecyclerView searchHistoryList,
      android.widget.EditText searchKeyWordEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAllHistory = clearAllHistory;
    this.hotSearchList = hotSearchList;
    this.rlTitleBack = rlTitleBack;
    this.searchHistoryList = searchHistoryList;
    this.searchKeyWordEditText = searchKeyWordEditText;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout parameters on the XML root are not applied.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view. The cast assumes the view came
    // from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
