/*
 * Presents the views of R.layout.activity_gallery that callers work with as final typed fields.
 * The nineteen fields are a FrameLayout, five ImageViews, a custom linear layout, two
 * LinearLayouts, four RelativeLayouts and six TextViews. The layout has no include. The concrete
 * subclass passes the views in through the protected constructor. The static inflate and bind
 * factories resolve the layout id and return that subclass, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * View holder for R.layout.activity_gallery.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor. None of them is ever reassigned.
   */
  @NonNull
  public final android.widget.FrameLayout content;

  /**
   * The five ImageView fields are filled from slots 17, 13, 19, 18 and 15 in the order they are
   * declared here.
   */
  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.ImageView ivComment;

  @NonNull
  public final android.widget.ImageView ivDownload;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivZan;

  @NonNull
  public final com.ui.MyLinearLayout ll;

  @NonNull
  public final android.widget.LinearLayout llInput;

  /**
   * The RelativeLayout fields rlTitleBack, rlTitleRight, rlTools and rlTop come from slots 3, 5,
   * 10 and 2.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitleBack;

  @NonNull
  public final android.widget.RelativeLayout rlTitleRight;

  @NonNull
  public final android.widget.RelativeLayout rlTools;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  @NonNull
  public final android.widget.LinearLayout tools;

  /**
   * The six TextView fields come from slots 12, 8, 14, 4, 9 and 16 in declaration order.
   */
  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.TextView tvZan;

  /**
   * The nineteen view parameters follow alphabetical field order. The subclass's super call must
   * pass them in exactly this order, whatever slot each view occupies.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout content,
      android.widget.ImageView ivCollect,
      android.widget.ImageView ivComment,
      android.widget.ImageView ivDownload,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivZan,
      com.ui.MyLinearLayout ll,
      android.widget.LinearLayout llInput,
      android.widget.RelativeLayout rlTitleBack,
      android.widget.RelativeLayout rlTitleRight,
      android.widget.RelativeLayout rlTools,
      android.widget.RelativeLayout rlTop,
      android.widget.LinearLayout tools,
      android.widget.TextView tvComment,
      android.widget.TextView tvContent,
      android.widget.TextView tvCount,
      android.widget.TextView tvNum,
      android.widget.TextView tvText,
      android.widget.TextView tvZan) {
    // _localFieldCount is 0 from the subclass, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.ll = ll;
    this.llInput = llInput;
    this.rlTitleBack = rlTitleBack;
    this.rlTitleRight = rlTitleRight;
    this.rlTools = rlTools;
    this.rlTop = rlTop;
    this.tools = tools;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvNum = tvNum;
    this.tvText = tvText;
    this.tvZan = tvZan;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it. With attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor sized by one.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    // Supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to have been inflated from R.layout.activity_gallery. The result is cast to
    // this type.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
