/*
 * Builds the concrete binding for activity_phone_findback_password by mapping the inflated view
 * tree into a 12-element array and casting each slot into the parent's typed fields. The included
 * top bar becomes a child binding, so invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to it. This binding has no expressions of its own: mDirtyFlags only marks that
 * a rebind is due, and executeBindings clears it before running the top bar's work. The flags are
 * accessed under the instance lock.
 */
package cn.com.cynerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityPhoneFindbackPasswordBindingImpl extends ActivityPhoneFindbackPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, and its layout_bar include goes to slot 1 as a
        // binding of R.layout.layout_bar. The 12 slots run from 0 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Maps view ids to slots 2 to 11. For example, R.id.next_btn goes to slot 11, which the
        // constructor casts to TextView for nextBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_phone, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.area_code, 5);
        sViewsWithIds.put(R.id.input_phone_edit_text, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.send_check_code, 8);
        sViewsWithIds.put(R.id.check_code_edit_text, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.next_btn, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPhoneFindbackPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-element array read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneFindbackPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields, the top bar with local id 0. The arguments
        // follow the parent's parameter order, so slot 5 (areaCode) comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag that mapping used on the root view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the top bar, so the top bar's rebind requests go
        // through it.
        setContainedBinding(this.topBarInclude);
        // Stores this binding on the root view, so later lookups of that view return it.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The top bar tracks its own flags and must be invalidated on its own.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's flags or the top bar's pending state says
        // so.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the top bar the same lifecycle owner as this binding.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 ORs in 0x1L (0x2 becomes 0x3) and returns true so a rebind follows. Any other
     * fieldId returns false with the flags untouched.
     */
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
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
            // The flags are cleared before the child runs, so any bit set during its run survives
            // until the next pass.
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
