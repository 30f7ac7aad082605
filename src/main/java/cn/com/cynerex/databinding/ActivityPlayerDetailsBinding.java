/*
 * Exposes typed references to the player details layout: a FrameLayout, a JSPlayer, a
 * SlidingTabLayout, a ViewPager, a ConstraintLayout and the included live bar binding. A concrete
 * subclass supplies these through the protected constructor. The static inflate and bind helpers
 * all resolve through ViewDataBinding with the activity_player_details layout id, and they use the
 * default component when none is given.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ActivityPlayerDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final com.renravia.jsplayersdk.JSPlayer player;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tab;
    @NonNull
    public final android.support.constraint.ConstraintLayout viewPlayer;
    /**
     * Nullable and typed as a binding, because it holds the included layout_live_bar rather than a
     * view.
     */
    @Nullable
    public final cn.com.cynerex.databinding.LayoutLiveBarBinding viewTopBar;
    @NonNull
    public final android.support.v4.view.ViewPager vp;
    /**
     * The parameter order fixes the order in which subclasses pass views, and the fields are final
     * and assigned once.
     */
    protected ActivityPlayerDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout flContent
        , com.renravia.jsplayersdk.JSPlayer player
        , com.flyco.tablayout.SlidingTabLayout tab
        , android.support.constraint.ConstraintLayout viewPlayer
        , LayoutLiveBarBinding viewTopBar
        , android.support.v4.view.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.player = player;
        this.tab = tab;
        this.viewPlayer = viewPlayer;
        this.viewTopBar = viewTopBar;
        this.vp = vp;
    }
    @NonNull
    public static ActivityPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPlayerDetailsBinding)ViewDataBinding.<ActivityPlayerDetailsBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.activity_player_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot set to false, so the root view is not
        // attached anywhere.
        return (ActivityPlayerDetailsBinding)ViewDataBinding.<ActivityPlayerDetailsBinding>inflateInternal(inflater, cn.com.cynerex.R.layout.activity_player_details, null, false, component);
    }
    public static ActivityPlayerDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlayerDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already-inflated view, and the layout id selects the binding built for it.
        return (ActivityPlayerDetailsBinding)bind(component, view, cn.com.cynerex.R.layout.activity_player_details);
    }
}
