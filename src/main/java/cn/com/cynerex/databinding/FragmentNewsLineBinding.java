/*
 * Abstract binding for the fragment_news_line layout, holding the refresh layout, recycler,
 * suspension bar, logo views and an included LayoutBarMyBinding top bar. The fields are final and
 * set once by the subclass constructor. Each static inflate and bind overload resolves
 * R.layout.fragment_news_line through ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;

import cn.com.cynerex.R;

public abstract class FragmentNewsLineBinding extends ViewDataBinding {
    public final android.widget.ImageView ivTopLogo;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlArrows;
    public final android.widget.RelativeLayout rlLogoTop;
    public final android.widget.RelativeLayout rlTop;
    public final android.support.v4.widget.SwipeRefreshLayout srLayout;
    public final android.widget.RelativeLayout suspensionBar;
    public final android.widget.TextView tvTime;
    /**
     * The same LayoutBarMyBinding type used as the top bar elsewhere, here included in this
     * layout.
     */
    public final cn.com.cynerex.databinding.LayoutBarMyBinding viewTopBar;

    /**
     * The shown subclass passes 1 as _localFieldCount, so that viewTopBar is observed as field 0.
     */
    protected FragmentNewsLineBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivTopLogo
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlArrows
        , android.widget.RelativeLayout rlLogoTop
        , android.widget.RelativeLayout rlTop
        , android.support.v4.widget.SwipeRefreshLayout srLayout
        , android.widget.RelativeLayout suspensionBar
        , android.widget.TextView tvTime
        , cn.com.cynerex.databinding.LayoutBarMyBinding viewTopBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTopLogo = ivTopLogo;
        this.recyclerView = recyclerView;
        this.rlArrows = rlArrows;
        this.rlLogoTop = rlLogoTop;
        this.rlTop = rlTop;
        this.srLayout = srLayout;
        this.suspensionBar = suspensionBar;
        this.tvTime = tvTime;
        this.viewTopBar = viewTopBar;
    }
    public static FragmentNewsLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is passed on explicitly to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The binding type comes from R.layout.fragment_news_line; a mismatched layout would fail
        // the generic cast.
        return android.databinding.ViewDataBinding.<FragmentNewsLineBinding>inflateInternal(inflater, R.layout.fragment_news_line, root, attachToRoot, bindingComponent);
    }
    public static FragmentNewsLineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsLineBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attach: the caller adds the returned root wherever it is needed.
        return android.databinding.ViewDataBinding.<FragmentNewsLineBinding>inflateInternal(inflater, R.layout.fragment_news_line, null, false, bindingComponent);
    }
    public static FragmentNewsLineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsLineBinding bind(android.view.View view, Object bindingComponent) {
        // Binds views that already exist; the view must be the root inflated from
        // fragment_news_line.
        return (FragmentNewsLineBinding)bind(bindingComponent, view, R.layout.fragment_news_line);
    }
}
