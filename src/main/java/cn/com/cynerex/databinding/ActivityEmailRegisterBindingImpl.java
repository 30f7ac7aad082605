/*
 * Connects the email registration layout to its view fields and keeps them in step with the
 * included top bar. The static tables tell mapBindings where each view and the bar's binding
 * belong in a 21-slot array, and the private constructor passes those slots to the parent fields.
 * Bit 0x1 of mDirtyFlags is set when the bar reports a change and bit 0x2 by invalidateAll.
 * executeBindings clears both and runs the bar's pending bindings, doing nothing else of its own.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityEmailRegisterBindingImpl extends ActivityEmailRegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view; this records that it contains one include, layout_bar, whose
        // binding goes in slot 1, so slots 2 to 20 are left for views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Maps each view id to its slot in the bindings array; for example R.id.agreement1 goes to
        // slot 17, which the private constructor passes as the agreement1 argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_email, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.input_email_edit_text, 4);
        sViewsWithIds.put(R.id.input_password_edit_text, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.input_password_again_edit_text, 7);
        sViewsWithIds.put(R.id.line3, 8);
        sViewsWithIds.put(R.id.picture_check_code, 9);
        sViewsWithIds.put(R.id.getcheckcode_btn, 10);
        sViewsWithIds.put(R.id.input_picture_code, 11);
        sViewsWithIds.put(R.id.half_line, 12);
        sViewsWithIds.put(R.id.voteCategory_text_view, 13);
        sViewsWithIds.put(R.id.voteCategory_spinner, 14);
        sViewsWithIds.put(R.id.login_btn, 15);
        sViewsWithIds.put(R.id.agreement_container, 16);
        sViewsWithIds.put(R.id.agreement1, 17);
        sViewsWithIds.put(R.id.agreement_service_rule, 18);
        sViewsWithIds.put(R.id.and, 19);
        sViewsWithIds.put(R.id.privacy_policy, 20);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityEmailRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 21 entries: the root at
        // 0, the bar binding at 1 and the views with ids at the slots taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEmailRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; the only one, id 0, is the included bar
        // binding handled in onFieldChange. The remaining arguments follow the parent's parameter
        // order, not slot order, so each slot number must match the id mapping above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (cn.com.cynerex.view.agespinner.AgeSpinner) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the plain tag that mapBindings relied on to locate the root view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the bar binding, so rebind requests raised by the
        // bar are routed through this binding instead of being scheduled separately.
        setContainedBinding(this.topBarInclude);
        // Tags the root with this binding so lookups from the view, such as
        // DataBindingUtil.getBinding, return it.
        setRootTag(root);
        // Runs last because it calls into topBarInclude, which must already be set, and schedules
        // the first rebind. It also replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 from the bar is dropped, since
                // the next line invalidates the bar in full anyway.
                mDirtyFlags = 0x2L;
        }
        topBarInclude.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the bar binding alone, for example after it was invalidated by
        // itself while this flag word is 0.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the bar binding so both observe with one lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the bar binding; any other id falls through to false, meaning
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // OR keeps an earlier 0x2 from invalidateAll; returning true makes the
                        // base class request a rebind.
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
            // Flags are cleared under the lock before the bar runs, so a change arriving during
            // that run sets its bit again and is not lost.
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
