/*
 * Concrete binding for activity_my_banned, whose root is kept in the public field view instead of
 * a private field. mapBindings fills a 9-slot array: slot 0 holds the root, slot 1 the included
 * layout_bar binding and slots 2 to 8 the seven ids in the table. topBarInclude is registered as a
 * contained binding, and invalidation, pending checks, the lifecycle owner and binding execution
 * are all passed on to it. Dirty bit 0x1 records a change reported by the top bar, and 0x2 records
 * a full invalidation.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityMyBannedBindingImpl extends ActivityMyBannedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root, the include and seven ids, matching the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {cn.com.cynerex.R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2, after the root and the include. For example, sr_layout gets 2 and
        // delete_text_view gets 8.
        sViewsWithIds.put(cn.com.cynerex.R.id.sr_layout, 2);
        sViewsWithIds.put(cn.com.cynerex.R.id.banned_list, 3);
        sViewsWithIds.put(cn.com.cynerex.R.id.bottom_operate_container, 4);
        sViewsWithIds.put(cn.com.cynerex.R.id.bottom_layout_top_line, 5);
        sViewsWithIds.put(cn.com.cynerex.R.id.bottom_middle_line, 6);
        sViewsWithIds.put(cn.com.cynerex.R.id.select_all_text_view, 7);
        sViewsWithIds.put(cn.com.cynerex.R.id.delete_text_view, 8);
    }

    public ActivityMyBannedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyBannedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the table. For example, delete_text_view was put at 8,
        // so bindings[8] becomes deleteTextView. Slot 0 feeds the last argument, view, so the
        // superclass stores the root.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.topBarInclude);
        // Clears the tag that mapBindings read from the root. setRootTag then links root to this
        // binding.
        this.view.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags, so it replaces that value with 0x2
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks both this binding and the included bar dirty before a rebind is requested.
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
        // Pending work in the nested bar alone is enough to report pending.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar receives the same lifecycle owner as this binding.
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
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true to request a rebind; other ids change
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the nested bar's pending bindings run within this same
        // pass.
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
    flag mapping end*/
}
