/*
 * Abstract binding for the fragment_news layout. It holds final references to the tab, pager,
 * channel and drag views and to the included top bar binding, all set once through the protected
 * constructor. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_news. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;

import cn.com.cynerex.R;

public abstract class FragmentNewsBinding extends ViewDataBinding {
    public final android.widget.ImageView ivCancel;
    public final android.widget.ImageView ivDrag;
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    public final android.widget.RelativeLayout tabView;
    public final android.widget.TextView tvAd;
    public final android.widget.RelativeLayout viewChannel;
    public final android.widget.RelativeLayout viewDrag;
    public final android.view.View viewLine;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * A nested binding for the included layout_main_bar, not a View; its own views are reached
     * through it.
     */
    public final cn.com.cynerex.databinding.LayoutMainBarBinding viewTopBar;

    /**
     * _localFieldCount tells the base class how many observed fields to track; the shown subclass
     * passes 1 for viewTopBar.
     */
    protected FragmentNewsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivCancel
        , android.widget.ImageView ivDrag
        , com.flyco.tablayout.SlidingTabLayout tabLayout
        , android.widget.RelativeLayout tabView
        , android.widget.TextView tvAd
        , android.widget.RelativeLayout viewChannel
        , android.widget.RelativeLayout viewDrag
        , android.view.View viewLine
        , android.support.v4.view.ViewPager viewPager
        , cn.com.cynerex.databinding.LayoutMainBarBinding viewTopBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.ivDrag = ivDrag;
        this.tabLayout = tabLayout;
        this.tabView = tabView;
        this.tvAd = tvAd;
        this.viewChannel = viewChannel;
        this.viewDrag = viewDrag;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
        this.viewTopBar = viewTopBar;
    }
    public static FragmentNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout params, and the view is added to it only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_news and returns the binding the data binding library created
        // for that layout.
        return android.databinding.ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, bindingComponent);
    }
    public static FragmentNewsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Uses no parent and does not attach, so the returned root has no parent and no
        // parent-derived layout params.
        return android.databinding.ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, bindingComponent);
    }
    public static FragmentNewsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_news; a view from another layout
        // yields a different binding type.
        return (FragmentNewsBinding)bind(bindingComponent, view, R.layout.fragment_news);
    }
}
