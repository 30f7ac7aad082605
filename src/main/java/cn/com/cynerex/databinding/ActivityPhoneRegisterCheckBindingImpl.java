/*
 * Fills the check-code screen's binding from its inflated view tree and keeps the included top bar
 * binding in sync. mapBindings uses the static tables to place views in a 14-slot array: slot 0 is
 * the root ConstraintLayout, slot 1 is the layout_bar binding, and slots 2 to 13 are the views
 * with ids. No variables are declared, so the dirty-flag cycle only tracks whether the top bar
 * changed or a full refresh was requested. Each rebind just flushes the top bar's pending work.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityPhoneRegisterCheckBindingImpl extends ActivityPhoneRegisterCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses 14 slots, 0 to 13, as filled by the tables below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {cn.com.cynerex.R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slot numbers. For example, check_code_edit_text goes to slot
        // 6 and is cast to EditText.
        sViewsWithIds.put(cn.com.cynerex.R.id.input_phone_check_code, 2);
        sViewsWithIds.put(cn.com.cynerex.R.id.phone_account, 3);
        sViewsWithIds.put(cn.com.cynerex.R.id.line1, 4);
        sViewsWithIds.put(cn.com.cynerex.R.id.send_check_code, 5);
        sViewsWithIds.put(cn.com.cynerex.R.id.check_code_edit_text, 6);
        sViewsWithIds.put(cn.com.cynerex.R.id.line2, 7);
        sViewsWithIds.put(cn.com.cynerex.R.id.next_btn, 8);
        sViewsWithIds.put(cn.com.cynerex.R.id.agreement_container, 9);
        sViewsWithIds.put(cn.com.cynerex.R.id.agreement1, 10);
        sViewsWithIds.put(cn.com.cynerex.R.id.agreement_service_rule, 11);
        sViewsWithIds.put(cn.com.cynerex.R.id.and, 12);
        sViewsWithIds.put(cn.com.cynerex.R.id.privacy_policy, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityPhoneRegisterCheckBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneRegisterCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, so slot 10 comes first as a TextView and
        // slot 1 comes last as the top bar binding. The 1 means one observed local field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag, since mapping has already used it.
        this.mboundView0.setTag(null);
        // Makes the top bar child field 0 so that its changes reach onFieldChange.
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        // Called last, once topBarInclude has been assigned, because it dereferences that field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, so only bit 1 (0x2) remains.
                // hasPendingBindings then reports true until executeBindings runs.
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
        // Pending work in the top bar counts even when this binding's own flags are zero.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and does not store the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included bar on the same lifecycle owner.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, and any other id falls through to
                // false.
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Child field id 0 sets bit 0 (0x1), and returning true causes a rebind to
                        // be requested.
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
            // Cleared before the child runs, so later changes set new bits instead of being wiped.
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
