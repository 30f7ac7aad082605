/*
 * Concrete binding for activity_email_findback_input_password. Its constructor maps the hierarchy
 * into a ten-slot array, passes the typed views to the parent, and nests the bar include so that
 * invalidation, lifecycle owners and pending checks reach it. One dirty-flag word, guarded by
 * synchronized(this), records pending work: invalidateAll and changes to the include set bits, and
 * executeBindings clears them and then runs the include's bindings.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityEmailFindbackInputPasswordBindingImpl extends ActivityEmailFindbackInputPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Here the include sits directly in the root (slot 0), and its binding lands in slot 1 of
        // the ten-entry array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Slots 2 to 9 receive views by id; the dividers stay plain View references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_password_title, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.check_code_edit_text, 4);
        sViewsWithIds.put(R.id.input_password_edit_text, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.input_password_again_edit_text, 7);
        sViewsWithIds.put(R.id.line3, 8);
        sViewsWithIds.put(R.id.next_btn, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityEmailFindbackInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEmailFindbackInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters rather than slot order; for example, the
        // check-code field comes from slot 4 and the repeated password from slot 7.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 (flag 1, which has no field), then
                // invalidates the include on its own.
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
        // A pending rebind in the include makes this binding pending too, even with its own flags
        // at 0.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include follows the same lifecycle as this binding.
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
                    // Any property change on the include sets flag 0 (0x1) and is reported as
                    // handled.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the include runs means a change raised during that run marks the
            // flags again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBarInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, since no variable fields exist here.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
