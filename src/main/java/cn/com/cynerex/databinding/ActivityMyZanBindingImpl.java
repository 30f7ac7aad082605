/*
 * Connects an inflated activity_my_zan tree to the parent's fields and keeps the binding in step
 * with the included bar. mapBindings fills nine slots: root 0, bar binding 1, and slots 2 to 8 for
 * the ids in sViewsWithIds. mDirtyFlags carries pending work. invalidateAll sets 0x2, a whole-bar
 * change ORs in 0x1, hasPendingBindings checks the flags and then the bar, and executeBindings
 * clears the flags before running the bar. Flag updates are made under this object's lock.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityMyZanBindingImpl extends ActivityMyZanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout_bar include within slot 0 is stored in slot 1, and 9 is the bindings array
        // length.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Each id's slot must match the index the private constructor reads; zan_list is read from
        // slot 3 even though it is the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_layout, 2);
        sViewsWithIds.put(R.id.zan_list, 3);
        sViewsWithIds.put(R.id.bottom_operate_container, 4);
        sViewsWithIds.put(R.id.bottom_layout_top_line, 5);
        sViewsWithIds.put(R.id.bottom_middle_line, 6);
        sViewsWithIds.put(R.id.select_all_text_view, 7);
        sViewsWithIds.put(R.id.delete_text_view, 8);
    }

    public ActivityMyZanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order. For example, bindings[8] is deleteTextView
     * and bindings[3] is zanList.
     */
    private ActivityMyZanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // Makes this object the bar's container, so the bar's rebind requests go through here.
        setContainedBinding(this.topBarInclude);
        // Clears the root's tag after mapBindings has read it; setRootTag then marks the root with
        // this binding.
        this.view.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 still reads as
                // pending.
                mDirtyFlags = 0x2L;
        }
        // The refresh also reaches the bar's views because the bar is invalidated too.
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
        // The bar may have pending work while this object's flags are zero.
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
        // The bar observes the same lifecycle owner as this binding.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the bar, is handled; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        // Only BR._all sets bit 0x1; a single-property change returns false and leaves the flags
        // as they are.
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
            // Resetting before the bar runs means a change reported during executeBindingsOn sets
            // a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
