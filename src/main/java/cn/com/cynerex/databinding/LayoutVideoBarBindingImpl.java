/*
 * Finds the views of the video bar layout through an id table, hands them to LayoutVideoBarBinding
 * and tracks a pending rebind in mDirtyFlags. Construction maps the view tree to an array, passes
 * the slots to the superclass, tags the root and invalidates. After that, each binding pass only
 * clears the flag. All reads and writes of the flag hold the lock on this binding.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

public class LayoutVideoBarBindingImpl extends LayoutVideoBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 come from view ids. Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rl_right, 4);
    }

    public LayoutVideoBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutVideoBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in superclass order: ivBack gets slot 2, rlRight 4, rlTitle 0 (the root),
        // rlTitleBack 1 and title 3. A wrong index among the RelativeLayouts would still cast but
        // would bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // rlTitle is the root, so this clears the layout tag that was used to find it.
        this.rlTitle.setTag(null);
        // Records this binding on the root view so that it can be looked up from there later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either the all-ones start value or 0x1 is non-zero, so a pass stays pending
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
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
        // With no observable fields tracked, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets no view values; it only takes the flags from 0x1 to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
