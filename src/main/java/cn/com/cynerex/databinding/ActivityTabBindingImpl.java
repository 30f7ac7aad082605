/*
 * Connects activity_tab to its abstract parent. mapBindings fills a three-slot array: the root
 * RelativeLayout at 0, the included tab_bottom_bar binding at 1 and the content FrameLayout at 2.
 * The private constructor casts those slots into the parent's fields. The bottom bar binding is
 * the single observed field. Invalidation, pending checks, lifecycle forwarding and execution each
 * act on this object's mDirtyFlags and then on that nested binding.
 */
package cn.com.cynerex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTabBindingImpl extends ActivityTabBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, with the include recorded under slot 0 and its binding placed at slot 1;
        // content takes slot 2 from the id table below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"tab_bottom_bar"},
            new int[] {1},
            new int[] {cn.com.cynerex.R.layout.tab_bottom_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.cynerex.R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.com.cynerex.databinding.TabBottomBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers viewBottomBar as local field 0, the id onFieldChange switches on.
        setContainedBinding(this.viewBottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. executeBindings never reads individual bits, so
                // losing flag 0 changes nothing.
                mDirtyFlags = 0x2L;
        }
        viewBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar alone makes this return true, even when this object's flags are
        // zero.
        if (viewBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewBottomBar((cn.com.cynerex.databinding.TabBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBottomBar(cn.com.cynerex.databinding.TabBottomBarBinding ViewBottomBar, int fieldId) {
        // Any fieldId other than 0 from the bar is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every call stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the bar executes, so a change raised
            // meanwhile is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewBottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBottomBar
        flag 1 (0x2L): null
    flag mapping end*/
}
