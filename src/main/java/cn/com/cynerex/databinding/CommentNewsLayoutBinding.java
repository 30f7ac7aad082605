/*
 * Abstract holder of typed, final references to eight views of the comment_news_layout layout:
 * four ImageViews, one LinearLayout and three TextViews. Static inflate creates the views from the
 * layout resource along with a binding, and bind wraps a view already inflated from that layout.
 * Each overload without a component forwards to the overload that takes one, passing
 * DataBindingUtil's default component. A subclass locates the views and hands all eight to the
 * constructor, which stores them once.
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
 * View holder for R.layout.comment_news_layout.
 */
public abstract class CommentNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.ImageView ivComment;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivZan;

  @NonNull
  public final android.widget.LinearLayout llInput;

  @NonNull
  public final android.widget.TextView llInputTxt;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvZan;

  /**
   * Parameters follow field-name order, not slot order, so the subclass must pass each slot to the
   * matching name, e.g. ivCollect receives bindings[7].
   */
  protected CommentNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCollect,
      android.widget.ImageView ivComment,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivZan,
      android.widget.LinearLayout llInput,
      android.widget.TextView llInputTxt,
      android.widget.TextView tvCount,
      android.widget.TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.llInput = llInput;
    this.llInputTxt = llInputTxt;
    this.tvCount = tvCount;
    this.tvZan = tvZan;
  }

  @NonNull
  public static CommentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<CommentNewsLayoutBinding>inflateInternal(inflater, R.layout.comment_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<CommentNewsLayoutBinding>inflateInternal(inflater, R.layout.comment_news_layout, null, false, component);
  }

  public static CommentNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for R.layout.comment_news_layout to this type; the view must come
    // from that layout.
    return (CommentNewsLayoutBinding)bind(component, view, R.layout.comment_news_layout);
  }
}
