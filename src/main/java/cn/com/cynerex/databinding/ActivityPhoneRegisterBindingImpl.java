/*
 * Binds the phone registration screen's views to the fields of its abstract parent and keeps the
 * included top bar binding in step with this one. The static tables tell mapBindings where each
 * view goes in a 21-slot array: slot 0 is the root ConstraintLayout, slot 1 is the layout_bar
 * binding, and slots 2 to 20 are the views with ids. The constructor casts those slots into the
 * parent's fields, and invalidateAll then schedules a first rebind. The layout declares no
 * variables, so each rebind only clears the dirty flags and flushes the top bar's own pending
 * bindings.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityPhoneRegisterBindingImpl extends ActivityPhoneRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 21 to match the array that mapBindings fills, and the include at root index 0 puts
        // layout_bar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Each id maps to its slot in the bindings array. For example, R.id.next_btn lands in slot
        // 15, which the constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_phone, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.area_code, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.input_phone_edit_text, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.input_password_edit_text, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.input_password_again_edit_text, 10);
        sViewsWithIds.put(R.id.line4, 11);
        sViewsWithIds.put(R.id.getcheckcode_btn, 12);
        sViewsWithIds.put(R.id.input_picture_code, 13);
        sViewsWithIds.put(R.id.half_line, 14);
        sViewsWithIds.put(R.id.next_btn, 15);
        sViewsWithIds.put(R.id.agreement_container, 16);
        sViewsWithIds.put(R.id.agreement1, 17);
        sViewsWithIds.put(R.id.agreement_service_rule, 18);
        sViewsWithIds.put(R.id.and, 19);
        sViewsWithIds.put(R.id.privacy_policy, 20);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityPhoneRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 20 are in use, so 21 is the array length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the included top bar.
        // Slots are read in the parent constructor's parameter order, not in table order, so the
        // indices jump around.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The mapping step has already used the root's tag to find it, so the tag is cleared here.
        this.mboundView0.setTag(null);
        // Registers the top bar binding as child field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        // Runs only after the fields are set, because it dereferences topBarInclude.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value so that only bit 1 (0x2) is set. Bit 0 is
                // raised separately when the top bar changes.
                mDirtyFlags = 0x2L;
        }
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either a local flag or pending work in the top bar counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included bar observes the same lifecycle as this binding.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the top bar, is the only field handled, and any other id is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(LayoutBarBinding TopBarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the child sets bit 0 (0x1), and returning true causes a
                        // rebind to be requested.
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
            // The flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets a fresh bit instead of being wiped.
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
