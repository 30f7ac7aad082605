/*
 * Concrete binding for the email check-code screen. The static tables guide mapBindings into a
 * 14-slot array: the root at 0, the included top bar's binding at 1 and the views with ids at 2 to
 * 13. The private constructor hands those slots to the parent fields and ties the bar binding to
 * this one. A dirty-flag word records a bar change (0x1) and a full invalidation (0x2);
 * executeBindings clears it and runs only the bar's pending bindings.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityEmailRegisterCheckBindingImpl extends ActivityEmailRegisterCheckBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 14 matches the array mapBindings builds. setIncludes records that the root in slot
        // 0 holds one layout_bar include, stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Each id picks a slot, for example R.id.send_check_code goes to 5, which the constructor
        // passes as its last view argument, sendCheckCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_email_check_code, 2);
        sViewsWithIds.put(R.id.email_account, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.send_check_code, 5);
        sViewsWithIds.put(R.id.check_code_edit_text, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.next_btn, 8);
        sViewsWithIds.put(R.id.agreement_container, 9);
        sViewsWithIds.put(R.id.agreement1, 10);
        sViewsWithIds.put(R.id.agreement_service_rule, 11);
        sViewsWithIds.put(R.id.and, 12);
        sViewsWithIds.put(R.id.privacy_policy, 13);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityEmailRegisterCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and returns the 14-entry array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEmailRegisterCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, stands for the bar binding. The view arguments follow
        // the parent's parameter order, so the slot numbers jump around; a wrong slot gives the
        // wrong view or a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the plain tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Registers this binding as the bar's container, so the bar's rebind requests pass through
        // here.
        setContainedBinding(this.topBarInclude);
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        // Runs after every field is set because it touches topBarInclude; it overwrites the
        // all-ones initial flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. Assigning drops a pending 0x1, since the bar is
                // invalidated entirely on the next line.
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
        // The bar may hold pending work while this flag word is already 0.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the bar binding so both bindings follow one lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the bar binding; any other id returns false and requests
                // nothing.
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // OR keeps a pending 0x2; the true result makes the base class request a
                        // rebind.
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
            // Clearing happens before the bar runs, so a change made meanwhile sets a bit again
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // Notify Binding Components
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
