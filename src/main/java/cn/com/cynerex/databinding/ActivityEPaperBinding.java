/*
 * Gives typed access to the views of the activity_e_paper layout: a sliding tab strip, an app bar,
 * the binding of the included bar layout, and a pager. Instances come from an inflate overload,
 * which inflates the layout and binds it, or from bind, which wraps a view already inflated from
 * that layout. Overloads without a component pass DataBindingUtil's default component through to
 * the overload that takes one.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityEPaperBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final LayoutBarBinding topBarInclude;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Subclasses pass views they have already located, and each one is stored once in a final field.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityEPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, AppBarLayout topBar, LayoutBarBinding topBarInclude,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.topBarInclude = topBarInclude;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityEPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_e_paper under root, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityEPaperBinding>inflateInternal(inflater, R.layout.activity_e_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated hierarchy stays detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityEPaperBinding>inflateInternal(inflater, R.layout.activity_e_paper, null, false, component);
  }

  public static ActivityEPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against activity_e_paper and casts it to this type.
    return (ActivityEPaperBinding)bind(component, view, R.layout.activity_e_paper);
  }
}
