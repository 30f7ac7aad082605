/*
 * Concrete binding for the e-paper share screen, which has no included layouts and no bound
 * expressions. mapBindings fills a 33-slot array, with the root LinearLayout at 0 and the 32 views
 * with ids at the slots given by sViewsWithIds. The private constructor passes those slots to the
 * parent fields. The one dirty bit is set by invalidateAll and cleared by executeBindings, which
 * has nothing else to do.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityEpaperShareBindingImpl extends ActivityEpaperShareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings not to look for nested bindings.
        sIncludes = null;
        // Fills slots 1 to 32 and leaves 0 for the root; R.id.ll_share takes the last slot, 32,
        // which is why the array has 33 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.rl_title_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.view_bottom_line, 5);
        sViewsWithIds.put(R.id.photoView, 6);
        sViewsWithIds.put(R.id.imageConstraintLayout, 7);
        sViewsWithIds.put(R.id.allLinearLayout, 8);
        sViewsWithIds.put(R.id.dawenPaoImage, 9);
        sViewsWithIds.put(R.id.imageCategory, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.view5, 13);
        sViewsWithIds.put(R.id.bottomLinearLayout, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.wenConstraintLayout, 16);
        sViewsWithIds.put(R.id.wenLinearLayout, 17);
        sViewsWithIds.put(R.id.wenImage, 18);
        sViewsWithIds.put(R.id.wenRelativeLayout, 19);
        sViewsWithIds.put(R.id.wenLong, 20);
        sViewsWithIds.put(R.id.wenCode1, 21);
        sViewsWithIds.put(R.id.wenCode2, 22);
        sViewsWithIds.put(R.id.wenView1, 23);
        sViewsWithIds.put(R.id.wenView2, 24);
        sViewsWithIds.put(R.id.wenView3, 25);
        sViewsWithIds.put(R.id.wenView4, 26);
        sViewsWithIds.put(R.id.outerLayerConstraintLayout, 27);
        sViewsWithIds.put(R.id.aberdeenConstraintLayout, 28);
        sViewsWithIds.put(R.id.aberdeenImage, 29);
        sViewsWithIds.put(R.id.aberdeenBottomImage, 30);
        sViewsWithIds.put(R.id.ll_save_album, 31);
        sViewsWithIds.put(R.id.ll_share, 32);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityEpaperShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the root plus the 32 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityEpaperShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, since nothing here is watched. Arguments follow the
        // parent's alphabetical parameter order, for example slot 30, mapped from
        // R.id.aberdeenBottomImage, comes first as aberdeenBottomImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (com.widget.PhotoView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (com.widget.PhotoView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (com.widget.PhotoView) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        // Runs after all fields are set; it replaces the all-ones initial flags with 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no nested bindings, the flag word alone decides the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so the empty switch always falls through to false and no
        // rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view here takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
