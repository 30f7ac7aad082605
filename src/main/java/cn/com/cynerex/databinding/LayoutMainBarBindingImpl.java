/*
 * Binds the views of the main bar layout to the fields of its abstract binding and tracks whether
 * a rebind is pending. The static id table and mapBindings fill an array of views, and the private
 * constructor hands those views to the superclass and then marks the binding dirty. The only state
 * is mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under a lock on this binding.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.cynerex.R;

public class LayoutMainBarBindingImpl extends LayoutMainBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array mapBindings returns; slot 0 is not listed
        // because it holds the root, which is found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_logo, 1);
        sViewsWithIds.put(R.id.rl_search_btn, 2);
        sViewsWithIds.put(R.id.rl_right, 3);
    }

    public LayoutMainBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: slots 0 to 3, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMainBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the order the superclass constructor declares, not by slot: slots 1, 3 and
        // 2, then the root from slot 0. So rl_search_btn in slot 2 is the third view passed. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings used to find the root.
        this.viewTopSearchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit; either way the flags are
                // non-zero, so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; asks for a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Both arguments are ignored, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets no view values and only clears the flags: after construction 0x1 becomes 0, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
