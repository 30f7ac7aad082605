/*
 * Connects an inflated activity_my_favorite tree to the fields of its abstract parent and keeps
 * the binding in step with the included bar binding. mapBindings fills nine slots: slot 0 is the
 * root, slot 1 is the layout_bar binding, and slots 2 to 8 are the views keyed in sViewsWithIds.
 * One long, mDirtyFlags, records pending work. invalidateAll and onChangeTopBarInclude set bits,
 * hasPendingBindings reads them, and executeBindings clears them before forwarding to the bar.
 * Each change to the flags is made while holding this object's lock.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityMyFavoriteBindingImpl extends ActivityMyFavoriteBinding {

    /**
     * The layout_bar include that sits inside slot 0 is placed in binding slot 1. The size 9
     * equals the bindings array length passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Maps each view id to its slot in the bindings array. The private constructor reads slots
        // by these same numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_layout, 2);
        sViewsWithIds.put(R.id.favorite_list, 3);
        sViewsWithIds.put(R.id.bottom_operate_container, 4);
        sViewsWithIds.put(R.id.bottom_layout_top_line, 5);
        sViewsWithIds.put(R.id.bottom_middle_line, 6);
        sViewsWithIds.put(R.id.select_all_text_view, 7);
        sViewsWithIds.put(R.id.delete_text_view, 8);
    }

    public ActivityMyFavoriteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are positional. For example, bindings[5] becomes bottomLayoutTopLine and
     * bindings[0] becomes view, following the parent constructor's parameter order rather than
     * slot order.
     */
    private ActivityMyFavoriteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and the only one handled is id 0, the
        // included bar (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // Registers this object as the container of the bar binding, so that rebind requests from
        // the bar are routed through this binding.
        setContainedBinding(this.topBarInclude);
        this.view.setTag(null);
        // Tags the root with this binding, so that a later bind() on the same view can find it.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call replaces that
        // value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending 0x1 from the bar is
                // dropped. The value 0x2 is enough to make hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The bar is also invalidated, so a full refresh reaches its views as well.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar can have work pending while this object's flags are zero, so it is checked too.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the bar the same lifecycle owner as this binding.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included bar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        // Only BR._all, meaning the whole bar, sets bit 0x1 and returns true. A single-property id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the bar runs, so a change reported during executeBindingsOn
            // sets a new bit instead of being erased.
            mDirtyFlags = 0;
        }
        // Runs the bar's own pending bindings, because this layout has no expressions of its own
        // to evaluate.
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
