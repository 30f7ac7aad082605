/*
 * Declares the view references of the e-paper share screen and the factories that inflate or
 * attach its layout, R.layout.activity_epaper_share. The protected constructor sets each of the 32
 * public final fields once, and a subclass calls it with the views it located. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads. Those overloads call the base class and cast the result.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Three of the fields, dawenPaoImage, photoView and wenImage, are typed com.widget.PhotoView; the
 * rest use platform widget and layout types.
 */
public abstract class ActivityEpaperShareBinding extends ViewDataBinding {
    public final android.widget.ImageView aberdeenBottomImage;
    public final android.support.constraint.ConstraintLayout aberdeenConstraintLayout;
    public final android.widget.ImageView aberdeenImage;
    public final android.support.constraint.ConstraintLayout allLinearLayout;
    public final android.widget.LinearLayout bottomLinearLayout;
    public final com.widget.PhotoView dawenPaoImage;
    public final android.widget.ImageView imageCategory;
    public final android.support.constraint.ConstraintLayout imageConstraintLayout;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llSaveAlbum;
    public final android.widget.LinearLayout llShare;
    public final android.support.constraint.ConstraintLayout outerLayerConstraintLayout;
    public final com.widget.PhotoView photoView;
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.RelativeLayout rlTitleBack;
    public final android.widget.TextView title;
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view4;
    public final android.view.View view5;
    public final android.view.View viewBottomLine;
    public final android.widget.ImageView wenCode1;
    public final android.widget.ImageView wenCode2;
    public final android.support.constraint.ConstraintLayout wenConstraintLayout;
    public final com.widget.PhotoView wenImage;
    public final android.support.constraint.ConstraintLayout wenLinearLayout;
    public final android.widget.ImageView wenLong;
    public final android.widget.RelativeLayout wenRelativeLayout;
    public final android.view.View wenView1;
    public final android.view.View wenView2;
    public final android.view.View wenView3;
    public final android.view.View wenView4;

    /**
     * Parameters come in the same alphabetical order as the fields. A subclass must pass views in
     * that order rather than in layout order, and swapping two arguments of the same type still
     * compiles but stores the wrong view.
     */
    protected ActivityEpaperShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView aberdeenBottomImage
        , android.support.constraint.ConstraintLayout aberdeenConstraintLayout
        , android.widget.ImageView aberdeenImage
        , android.support.constraint.ConstraintLayout allLinearLayout
        , android.widget.LinearLayout bottomLinearLayout
        , com.widget.PhotoView dawenPaoImage
        , android.widget.ImageView imageCategory
        , android.support.constraint.ConstraintLayout imageConstraintLayout
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llSaveAlbum
        , android.widget.LinearLayout llShare
        , android.support.constraint.ConstraintLayout outerLayerConstraintLayout
        , com.widget.PhotoView photoView
        , android.widget.RelativeLayout rlTitle
        , android.widget.RelativeLayout rlTitleBack
        , android.widget.TextView title
        , android.view.View view1
        , android.view.View view2
        , android.view.View view4
        , android.view.View view5
        , android.view.View viewBottomLine
        , android.widget.ImageView wenCode1
        , android.widget.ImageView wenCode2
        , android.support.constraint.ConstraintLayout wenConstraintLayout
        , com.widget.PhotoView wenImage
        , android.support.constraint.ConstraintLayout wenLinearLayout
        , android.widget.ImageView wenLong
        , android.widget.RelativeLayout wenRelativeLayout
        , android.view.View wenView1
        , android.view.View wenView2
        , android.view.View wenView3
        , android.view.View wenView4
    ) {
        // The base class reserves _localFieldCount observable slots; the subclass in this document
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.aberdeenBottomImage = aberdeenBottomImage;
        this.aberdeenConstraintLayout = aberdeenConstraintLayout;
        this.aberdeenImage = aberdeenImage;
        this.allLinearLayout = allLinearLayout;
        this.bottomLinearLayout = bottomLinearLayout;
        this.dawenPaoImage = dawenPaoImage;
        this.imageCategory = imageCategory;
        this.imageConstraintLayout = imageConstraintLayout;
        this.ivBack = ivBack;
        this.llSaveAlbum = llSaveAlbum;
        this.llShare = llShare;
        this.outerLayerConstraintLayout = outerLayerConstraintLayout;
        this.photoView = photoView;
        this.rlTitle = rlTitle;
        this.rlTitleBack = rlTitleBack;
        this.title = title;
        this.view1 = view1;
        this.view2 = view2;
        this.view4 = view4;
        this.view5 = view5;
        this.viewBottomLine = viewBottomLine;
        this.wenCode1 = wenCode1;
        this.wenCode2 = wenCode2;
        this.wenConstraintLayout = wenConstraintLayout;
        this.wenImage = wenImage;
        this.wenLinearLayout = wenLinearLayout;
        this.wenLong = wenLong;
        this.wenRelativeLayout = wenRelativeLayout;
        this.wenView1 = wenView1;
        this.wenView2 = wenView2;
        this.wenView3 = wenView3;
        this.wenView4 = wenView4;
    }
    public static ActivityEpaperShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload; with attachToRoot false the
        // parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEpaperShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates through the base class with this screen's layout id; the cast only holds if
        // that id yields a binding of this type.
        return (ActivityEpaperShareBinding)ViewDataBinding.inflateInternal(inflater, cn.com.cynerex.R.layout.activity_epaper_share, root, attachToRoot, component);
    }
    public static ActivityEpaperShareBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEpaperShareBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root that has no layout
        // parameters from a parent.
        return (ActivityEpaperShareBinding)ViewDataBinding.inflateInternal(inflater, cn.com.cynerex.R.layout.activity_epaper_share, null, false, component);
    }
    public static ActivityEpaperShareBinding bind(View view) {
        // The view is expected to be the root of an already inflated activity_epaper_share layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEpaperShareBinding bind(View view, Object component) {
        // Resolves the binding through the base bind with this layout id, then casts it to this
        // type.
        return (ActivityEpaperShareBinding)bind(component, view, cn.com.cynerex.R.layout.activity_epaper_share);
    }
}
