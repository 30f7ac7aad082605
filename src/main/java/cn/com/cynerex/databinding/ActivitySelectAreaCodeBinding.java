/*
 * Exposes the views of the activity_select_area_code layout as public final fields: a
 * RecyclerView, a WaveSideBar and the binding of an included top bar. The static inflate overloads
 * fill in DataBindingUtil's default component when none is given, then delegate to
 * ViewDataBinding.inflateInternal with R.layout.activity_select_area_code. The bind overloads
 * attach to a view tree that already exists. The root view has no field here, and the subclass
 * keeps it privately instead.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;
import cn.com.cynerex.view.WaveSideBar;

public abstract class ActivitySelectAreaCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final WaveSideBar sideBar;

  /**
   * Holds the binding of the included top-bar layout, not a view, and the subclass treats it as a
   * contained child binding.
   */
  @NonNull
  public final LayoutBarBinding topBarInclude;

  protected ActivitySelectAreaCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView areaList, WaveSideBar sideBar,
      LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaList = areaList;
    this.sideBar = sideBar;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root gives layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAreaCodeBinding>inflateInternal(inflater, R.layout.activity_select_area_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root view is left detached.
    return ViewDataBinding.<ActivitySelectAreaCodeBinding>inflateInternal(inflater, R.layout.activity_select_area_code, null, false, component);
  }

  public static ActivitySelectAreaCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the default-component path when called from the one-argument overload.
    return (ActivitySelectAreaCodeBinding)bind(component, view, R.layout.activity_select_area_code);
  }
}
