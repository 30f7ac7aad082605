package cn.com.cynerex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;

/**
 * Holder for item_my_message, made up of the images, text views and containing row of one message
 * item. Fields are final and set once per inflation, so each binding always points at its own
 * row's views.
 */
public abstract class ItemMyMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBlurIcon;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvPreview;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final ConstraintLayout viewItem;
    
    /**
     * Views are passed in alphabetical field order. Any implementation must cast each one from the
     * matching slot, so reordering a parameter breaks that mapping.
     */
    protected ItemMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBlurIcon, ImageView ivHead, ImageView ivIcon, TextView tvPreview, TextView tvTime,
        TextView tvTitle, TextView tvUsername, ConstraintLayout viewItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBlurIcon = ivBlurIcon;
        this.ivHead = ivHead;
        this.ivIcon = ivIcon;
        this.tvPreview = tvPreview;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
        this.viewItem = viewItem;
    }
    
    @NonNull
    public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. For list rows, root is normally the list so layout params
        // fit it, and attachToRoot is false.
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
    public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_my_message. With attachToRoot false, root only lends layout
        // params and the row is not added to it.
        return ViewDataBinding.<ItemMyMessageBinding>inflateInternal(inflater, R.layout.item_my_message, root, attachToRoot, component);
    }
    
    @NonNull
    public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout params from the list it ends up in.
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
    public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false leave the row detached for the caller to place.
        return ViewDataBinding.<ItemMyMessageBinding>inflateInternal(inflater, R.layout.item_my_message, null, false, component);
    }
    
    @NonNull
    public static ItemMyMessageBinding bind(@NonNull View view) {
        // For an existing row view, this returns a binding tied to it.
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
    public static ItemMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_my_message, since the lookup is keyed
        // by that layout id.
        return (ItemMyMessageBinding)bind(component, view, R.layout.item_my_message);
    }
}
