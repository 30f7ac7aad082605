/*
 * Exposes the parts of R.layout.activity_feedback that callers use: two EditText inputs, a
 * TextView and the binding of the included top bar. Static inflate and bind factories produce the
 * concrete subclass, which fills these fields through the protected constructor. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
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
 * View holder for R.layout.activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText feedbackContent;

  @NonNull
  public final android.widget.TextView feedbackContentCount;

  @NonNull
  public final android.widget.EditText feedbackPhone;

  /**
   * This is the binding of the included bar layout rather than a View, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final cn.com.cynerex.databinding.LayoutBarBinding topBarInclude;

  /**
   * Parameters arrive in field order. The subclass maps them from slots 2, 3, 4 and 1, and passes
   * a local field count of 1 for the include.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText feedbackContent,
      android.widget.TextView feedbackContentCount,
      android.widget.EditText feedbackPhone,
      cn.com.cynerex.databinding.LayoutBarBinding topBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackContent = feedbackContent;
    this.feedbackContentCount = feedbackContentCount;
    this.feedbackPhone = feedbackPhone;
    this.topBarInclude = topBarInclude;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout params, if it is given.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to have been inflated from R.layout.activity_feedback. The result is cast
    // to this type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
