/*
 * Declares the typed handle for the e-paper layout: one public final field per view, filled once
 * by the protected constructor, plus static factories that inflate or bind that layout. Every
 * inflate and bind overload without a component argument looks up the default component and
 * forwards to the overload that takes one. That overload passes the fixed layout id to the base
 * class and casts the result back. A subclass must supply each view in the constructor's parameter
 * order, because fields are matched by position.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

import com.applandeo.materialcalendarview.CalendarView;

public abstract class FragmentEPaperBinding extends ViewDataBinding {

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final RelativeLayout containerFloatView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout datePickerContainer;

  @NonNull
  public final RelativeLayout framePage;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recyclerViewFloat;

  @NonNull
  public final ConstraintLayout suspensionData;

  @NonNull
  public final LinearLayout suspensionLy;

  @NonNull
  public final ConstraintLayout suspensionPager;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final TextView tvPagerName;

  @NonNull
  public final TextView txtIdentifyQrcode;

  @NonNull
  public final TextView txtListBottom;

  @NonNull
  public final TextView txtSaveBottom;

  @NonNull
  public final TextView txtShareBottom;

  @NonNull
  public final RelativeLayout weekFl;

  /**
   * Several parameters share a type (nine TextViews, four RelativeLayouts, two RecyclerViews, two
   * ImageViews, two ConstraintLayouts, two LinearLayouts). Swapping two arguments of the same type
   * still compiles but puts the wrong view behind a field.
   */
  protected FragmentEPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, LinearLayout containerBottom, RelativeLayout containerFloatView,
      FrameLayout content, DatePicker datePicker, RelativeLayout datePickerContainer,
      RelativeLayout framePage, ImageView ivArrow, ImageView ivArrow2, RecyclerView recycleView,
      RecyclerView recyclerViewFloat, ConstraintLayout suspensionData, LinearLayout suspensionLy,
      ConstraintLayout suspensionPager, AppBarLayout topBar, TextView tvConfirm, TextView tvData,
      TextView tvName, TextView tvPager, TextView tvPagerName, TextView txtIdentifyQrcode,
      TextView txtListBottom, TextView txtSaveBottom, TextView txtShareBottom,
      RelativeLayout weekFl) {
    // The local field count goes to the base class, which tracks that many observable fields for
    // this binding. The views are assigned only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.containerBottom = containerBottom;
    this.containerFloatView = containerFloatView;
    this.content = content;
    this.datePicker = datePicker;
    this.datePickerContainer = datePickerContainer;
    this.framePage = framePage;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.recycleView = recycleView;
    this.recyclerViewFloat = recyclerViewFloat;
    this.suspensionData = suspensionData;
    this.suspensionLy = suspensionLy;
    this.suspensionPager = suspensionPager;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvData = tvData;
    this.tvName = tvName;
    this.tvPager = tvPager;
    this.tvPagerName = tvPagerName;
    this.txtIdentifyQrcode = txtIdentifyQrcode;
    this.txtListBottom = txtListBottom;
    this.txtSaveBottom = txtSaveBottom;
    this.txtShareBottom = txtShareBottom;
    this.weekFl = weekFl;
  }

  @NonNull
  public static FragmentEPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is true the inflated tree is added to
    // root; otherwise root only supplies layout params, and with a null root none are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the fragment_e_paper tree
    // whatever the caller passes.
    return (FragmentEPaperBinding)ViewDataBinding.<FragmentEPaperBinding>inflateInternal(inflater, R.layout.fragment_e_paper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached view tree and
    // must add it to a container itself. A call to inflate(inflater) reaches this point through
    // the default component.
    return (FragmentEPaperBinding)ViewDataBinding.<FragmentEPaperBinding>inflateInternal(inflater, R.layout.fragment_e_paper, null, false, component);
  }

  public static FragmentEPaperBinding bind(@NonNull View view) {
    // bind skips inflation: the given view must already be the root of a fragment_e_paper tree,
    // and the base class builds the binding around it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEPaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEPaperBinding)bind(component, view, R.layout.fragment_e_paper);
  }
}
