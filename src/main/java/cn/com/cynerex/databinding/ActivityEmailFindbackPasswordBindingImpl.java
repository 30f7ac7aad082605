/*
 * Concrete binding for activity_email_findback_password. The constructor maps the hierarchy into a
 * nine-slot array, passes typed views to the parent, and nests the bar include's binding. A
 * dirty-flag word guarded by synchronized(this) tracks pending work: invalidateAll and changes to
 * the include set its bits, executeBindings clears them and then runs the include, and lifecycle
 * owners and pending checks are forwarded to the include as well.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityEmailFindbackPasswordBindingImpl extends ActivityEmailFindbackPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include lives in the root (slot 0) and its binding occupies slot 1 of the nine
        // entries.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Slots 2 to 8 are filled by id; slot 5 is the picture check-code image and slot 6 its
        // input field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_email, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.input_email_edit_text, 4);
        sViewsWithIds.put(R.id.picture_check_code, 5);
        sViewsWithIds.put(R.id.input_picture_code, 6);
        sViewsWithIds.put(R.id.half_line, 7);
        sViewsWithIds.put(R.id.next_btn, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityEmailFindbackPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEmailFindbackPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, halfLine
        // comes first but is read from slot 7.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        // Leaves flags set and requests a rebind, so the include is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), which belongs to no field, discarding earlier bits; the
                // include is invalidated separately.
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
        // Pending work in the include counts as pending here as well.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the include so both follow one lifecycle.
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
            // Flags reset before the include executes, so changes raised meanwhile set a bit again
            // and trigger another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBarInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value ignored, since there are no variable fields.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
