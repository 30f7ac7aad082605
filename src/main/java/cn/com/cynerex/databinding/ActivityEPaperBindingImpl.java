/*
 * Concrete binding for activity_e_paper. It maps the inflated hierarchy into a five-slot array,
 * passes the typed views to the parent constructor, and nests the bar include's binding so that
 * invalidation, lifecycle owners and pending checks all reach it. A dirty-flag word guarded by
 * synchronized(this) records pending work: invalidateAll and changes to the include set its bits,
 * and executeBindings clears them before running the include's bindings.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public class ActivityEPaperBindingImpl extends ActivityEPaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the app bar, holds the layout_bar include, whose binding lands in slot 2 of the
        // five-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bar"},
            new int[] {2},
            new int[] {R.layout.layout_bar});
        // Views located by id take the remaining slots, with the tab layout at 3 and the pager at
        // 4, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityEPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes topBarInclude local field 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (SlidingTabLayout) bindings[3]
            , (AppBarLayout) bindings[1]
            , (LayoutBarBinding) bindings[2]
            , (NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        // Because the include's binding and a rebind request are set up here, the first frame
        // shows a fully bound include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which is flag 1 and tied to no field; the
                // include is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work inside the include counts as pending here, even when this binding's own
        // flags are 0.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(LayoutBarBinding TopBarInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to any property of the include marks flag 0 (0x1).
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change arriving during that call
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBarInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and drops the value, since this binding has no
        // variable fields.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
