package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.cynerex.R;

/**
 * Holder for hot_news_page_layout, with one image view and one progress bar. Both fields are final
 * and set once, so they always refer to the views inflated with this binding.
 */
public abstract class HotNewsPageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageNews;
    @NonNull
    public final ProgressBar loading;
    
    /**
     * _localFieldCount is the number of observable fields the base class tracks for this layout.
     */
    protected HotNewsPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageNews, ProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageNews = imageNews;
        this.loading = loading;
    }
    
    @NonNull
    public static HotNewsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is the entry point the deprecated overloads recommend.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * those Activities and Fragments which specified a custom
     * DataBindingComponent in the build.gradle file.
     *
     * <p>Not recommended for ViewHolders.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for Activities and Fragments and
     * pass <code>DataBindingUtil.getDefaultComponent()</code>
     * for ViewHolders.
     */
    @NonNull
    @Deprecated
    public static HotNewsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.hot_news_page_layout. When attachToRoot is false, root only supplies
        // layout params.
        return ViewDataBinding.<HotNewsPageLayoutBinding>inflateInternal(inflater, R.layout.hot_news_page_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static HotNewsPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * those Activities and Fragments which specified a custom
     * DataBindingComponent in the build.gradle file.
     *
     * <p>Not recommended for ViewHolders.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for Activities and Fragments and
     * pass <code>DataBindingUtil.getDefaultComponent()</code>
     * for ViewHolders.
     */
    @NonNull
    @Deprecated
    public static HotNewsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root leaves the view without layout params from a parent.
        return ViewDataBinding.<HotNewsPageLayoutBinding>inflateInternal(inflater, R.layout.hot_news_page_layout, null, false, component);
    }
    
    @NonNull
    public static HotNewsPageLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated hot_news_page_layout, or no binding of this
        // type can be produced.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * those Activities and Fragments which specified a custom
     * DataBindingComponent in the build.gradle file.
     *
     * <p>Not recommended for ViewHolders.
     * @deprecated use {@link #bind(View)} for ViewHolders and
     * pass <code>DataBindingUtil.getDefaultComponent()</code>
     * for activities
     */
    @NonNull
    @Deprecated
    public static HotNewsPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only because bind picks the binding class from this same layout id.
        return (HotNewsPageLayoutBinding)bind(component, view, R.layout.hot_news_page_layout);
    }
}
