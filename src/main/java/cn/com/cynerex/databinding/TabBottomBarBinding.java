/*
 * Holds typed references to the views of the tab_bottom_bar layout: five tabs, each a
 * RelativeLayout container with an ImageView icon and a TextView label, plus one divider View. A
 * subclass obtains the views and passes them to the protected constructor, which only stores them.
 * The static inflate and bind methods reach that subclass through ViewDataCinding, always naming
 * R.layout.tab_bottom_bar. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TabBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMeeting;
    @NonNull
    public final ImageView ivMy;
    @NonNull
    public final ImageView ivNews;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final RelativeLayout tabLayoutMeeting;
    @NonNull
    public final RelativeLayout tabLayoutMy;
    @NonNull
    public final RelativeLayout tabLayoutNews;
    @NonNull
    public final RelativeLayout tabLayoutService;
    @NonNull
    public final RelativeLayout tabLayoutVideo;
    @NonNull
    public final TextView tvMeeting;
    @NonNull
    public final TextView tvMy;
    @NonNull
    public final TextView tvNews;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final View viewLine;
    /**
     * Arguments are stored in the order given; many share a type, so two ImageViews passed in
     * swapped order still compile but point the fields at the wrong views. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected TabBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMeeting, ImageView ivMy, ImageView ivNews, ImageView ivService
        , ImageView ivVideo, RelativeLayout tabLayoutMeeting, RelativeLayout tabLayoutMy
        , RelativeLayout tabLayoutNews, RelativeLayout tabLayoutService, RelativeLayout tabLayoutVideo
        , TextView tvMeeting, TextView tvMy, TextView tvNews, TextView tvService
        , TextView tvVideo, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMeeting = ivMeeting;
        this.ivMy = ivMy;
        this.ivNews = ivNews;
        this.ivService = ivService;
        this.ivVideo = ivVideo;
        this.tabLayoutMeeting = tabLayoutMeeting;
        this.tabLayoutMy = tabLayoutMy;
        this.tabLayoutNews = tabLayoutNews;
        this.tabLayoutService = tabLayoutService;
        this.tabLayoutVideo = tabLayoutVideo;
        this.tvMeeting = tvMeeting;
        this.tvMy = tvMy;
        this.tvNews = tvNews;
        this.tvService = tvService;
        this.tvVideo = tvVideo;
        this.viewLine = viewLine;
    }
    @NonNull
    public static TabBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TabBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding that inflateInternal builds for tab_bottom_bar being of
        // this type.
        return (TabBottomBarBinding)ViewDataBinding.<TabBottomBarBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.tab_bottom_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TabBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TabBottomBarBinding)ViewDataBinding.<TabBottomBarBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.tab_bottom_bar, null, false, bindingComponent);
    }
    @NonNull
    public static TabBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TabBottomBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with the layout id, which creates the binding over
        // the given view.
        return (TabBottomBarBinding)bind(bindingComponent, view, cn.com.cynerex.R.layout.tab_bottom_bar);
    }
}
