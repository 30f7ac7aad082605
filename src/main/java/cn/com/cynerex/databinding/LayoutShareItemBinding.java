/*
 * Holds the views of the share item layout and inflates or binds R.layout.layout_share_item. The
 * views are a back container, seven LinearLayout share targets and three text labels. Overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding and cast the result. Each field is public and final and is set
 * once by the constructor. The three TextView fields carry the ll prefix like the containers, but
 * they hold text views, not layouts.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public abstract class LayoutShareItemBinding extends ViewDataBinding {
  public final RelativeLayout btnBack;

  public final LinearLayout llEmail;

  public final TextView llEmailTxt;

  public final LinearLayout llFacebook;

  public final LinearLayout llMoments;

  public final TextView llMomentsTxt;

  public final LinearLayout llPoster;

  public final LinearLayout llSystem;

  public final TextView llSystemTxt;

  public final LinearLayout llWeChat;

  public final LinearLayout llWhatsApp;

  /**
   * Eleven views follow in a fixed order: seven LinearLayouts, three TextViews and one
   * RelativeLayout. Views of the same type can be swapped without a compile error, for example
   * llEmail and llSystem, and each field would then point at the other view.
   */
  protected LayoutShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, LinearLayout llEmail, TextView llEmailTxt, LinearLayout llFacebook,
      LinearLayout llMoments, TextView llMomentsTxt, LinearLayout llPoster, LinearLayout llSystem,
      TextView llSystemTxt, LinearLayout llWeChat, LinearLayout llWhatsApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llEmail = llEmail;
    this.llEmailTxt = llEmailTxt;
    this.llFacebook = llFacebook;
    this.llMoments = llMoments;
    this.llMomentsTxt = llMomentsTxt;
    this.llPoster = llPoster;
    this.llSystem = llSystem;
    this.llSystemTxt = llSystemTxt;
    this.llWeChat = llWeChat;
    this.llWhatsApp = llWhatsApp;
  }

  public static LayoutShareItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is looked up on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutShareItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_item, root, attachToRoot, component);
  }

  public static LayoutShareItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the layout comes back detached and without parent
    // layout parameters.
    return (LayoutShareItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_item, null, false, component);
  }

  public static LayoutShareItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareItemBinding bind(View view, Object component) {
    // Binds a view already inflated from layout_share_item; the layout id chooses the binding
    // class that the cast expects.
    return (LayoutShareItemBinding) bind(component, view, R.layout.layout_share_item);
  }
}
