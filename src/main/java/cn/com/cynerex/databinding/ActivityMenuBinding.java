/*
 * Gives typed access to the views of the activity_menu layout and supplies the static methods that
 * create or attach a binding for it. A caller either inflates the layout with an inflate overload
 * or wraps an already inflated view with bind. Every path ends in the data binding library, which
 * builds the concrete binding; the result is cast to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so they match the deprecated overloads
 * called with that default.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityMenuBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.constraint.Guideline guidelineHorizontal;
    @NonNull
    public final android.support.constraint.Guideline guidelineVertical;
    @NonNull
    public final android.widget.LinearLayout menuAbout;
    @NonNull
    public final android.widget.LinearLayout menuAboutN;
    @NonNull
    public final android.widget.LinearLayout menuActivity;
    @NonNull
    public final android.widget.LinearLayout menuHistory;
    @NonNull
    public final android.widget.LinearLayout menuMatrix;
    @NonNull
    public final android.widget.LinearLayout menuMatrixN;
    @NonNull
    public final android.widget.LinearLayout menuNews;
    @NonNull
    public final android.widget.LinearLayout menuNewsN;
    @NonNull
    public final android.widget.LinearLayout menuNewspaper;
    @NonNull
    public final android.widget.VideoView videoView;
    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding unchanged, then stores
     * each view in the final field of the same name. Most arguments share the type LinearLayout,
     * so a swapped argument in a subclass would still compile and silently bind the wrong view.
     */
    protected ActivityMenuBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.constraint.Guideline guidelineHorizontal, android.support.constraint.Guideline guidelineVertical
        , android.widget.LinearLayout menuAbout, android.widget.LinearLayout menuAboutN, android.widget.LinearLayout menuActivity
        , android.widget.LinearLayout menuHistory, android.widget.LinearLayout menuMatrix, android.widget.LinearLayout menuMatrixN
        , android.widget.LinearLayout menuNews, android.widget.LinearLayout menuNewsN, android.widget.LinearLayout menuNewspaper
        , android.widget.VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineHorizontal = guidelineHorizontal;
        this.guidelineVertical = guidelineVertical;
        this.menuAbout = menuAbout;
        this.menuAboutN = menuAboutN;
        this.menuActivity = menuActivity;
        this.menuHistory = menuHistory;
        this.menuMatrix = menuMatrix;
        this.menuMatrixN = menuMatrixN;
        this.menuNews = menuNews;
        this.menuNewsN = menuNewsN;
        this.menuNewspaper = menuNewspaper;
        this.videoView = videoView;
    }
    /**
     * Inflates under root with the default component. When attachToRoot is false, root only
     * supplies layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates by layout id and returns the binding the library made for it. The
     * cast assumes that binding extends this class.
     */
    @Deprecated
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMenuBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.cynerex.R.layout.activity_menu, root, attachToRoot, component);
    }
    /**
     * No parent and attachToRoot false, so the returned root belongs to no hierarchy yet.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMenuBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.cynerex.R.layout.activity_menu, null, false, component);
    }
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the activity_menu layout id, so the view must come from that layout
     * for the cast to succeed.
     */
    @Deprecated
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMenuBinding)bind(component, view, cn.com.cynerex.R.layout.activity_menu);
    }
}
