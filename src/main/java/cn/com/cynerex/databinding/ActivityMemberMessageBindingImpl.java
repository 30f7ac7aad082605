/*
 * Builds the holder for the member message layout. A static table gives the included top bar and
 * each view id a slot in a 33-entry array; mapBindings fills that array from the view tree; the
 * constructor passes each slot, cast, to the typed fields of ActivityMemberMessageBinding. A
 * single bit mask, touched only under this object's lock, tracks pending work: invalidateAll sets
 * bit 0x2, a reported top bar change sets 0x1 and executeBindings resets it to 0. Binding
 * execution, pending checks, invalidation and the lifecycle owner are all forwarded to the top bar
 * binding.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityMemberMessageBindingImpl extends ActivityMemberMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included top bar and slots 2 to 32 the views in the id
        // table, which makes 33 in total. This count must equal the 33 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The include sits directly inside the root in slot 0, lands in slot 1 and is inflated
        // from R.layout.layout_bar. The tag, slot and layout arrays are parallel, one entry per
        // include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {cn.com.cynerex.R.layout.layout_bar});
        // Slot numbers follow the ids listed here. For example, R.id.age_spinner maps to 23, so
        // bindings[23] is the cast to AgeSpinner for ageSpinner. A view whose id is absent from
        // this table is not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.family_name_text_view, 2);
        sViewsWithIds.put(R.id.family_name_edit_text, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.self_name_text_view, 5);
        sViewsWithIds.put(R.id.self_name_edit_text, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.show_name_text_view, 8);
        sViewsWithIds.put(R.id.show_name_edit_text, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.email_text_view, 11);
        sViewsWithIds.put(R.id.email_edit_text, 12);
        sViewsWithIds.put(R.id.line4, 13);
        sViewsWithIds.put(R.id.phone_text_view, 14);
        sViewsWithIds.put(R.id.phone_edit_text, 15);
        sViewsWithIds.put(R.id.line5, 16);
        sViewsWithIds.put(R.id.sex_text_view, 17);
        sViewsWithIds.put(R.id.sex_change_radio_group, 18);
        sViewsWithIds.put(R.id.male_radio, 19);
        sViewsWithIds.put(R.id.female_radio, 20);
        sViewsWithIds.put(R.id.secret_radio, 21);
        sViewsWithIds.put(R.id.age_text_view, 22);
        sViewsWithIds.put(R.id.age_spinner, 23);
        sViewsWithIds.put(R.id.voteCategory_text_view, 24);
        sViewsWithIds.put(R.id.voteCategory_spinner, 25);
        sViewsWithIds.put(R.id.must_fill_text_view, 26);
        sViewsWithIds.put(R.id.agreement_container, 27);
        sViewsWithIds.put(R.id.agreement1, 28);
        sViewsWithIds.put(R.id.agreement_service_rule, 29);
        sViewsWithIds.put(R.id.and, 30);
        sViewsWithIds.put(R.id.privacy_policy, 31);
        sViewsWithIds.put(R.id.refresh_btn, 32);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMemberMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 33-slot array built from root using both static tables; the
        // private constructor then reads fields from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMemberMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the top bar binding is observed as local field 0. The casts
        // must follow the parent constructor's parameter order exactly. For example, the first
        // argument is bindings[23] for ageSpinner and the last is bindings[24] for
        // voteCategoryTextView.
        super(bindingComponent, root, 1
            , (cn.com.cynerex.view.agespinner.AgeSpinner) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[20]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (cn.com.cynerex.view.agespinner.AgeSpinner) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the tag the root held for the slot lookup, since mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        // Records this binding as the container of the top bar binding.
        setContainedBinding(this.topBarInclude);
        // Stores this binding on the root view, so later lookups of a binding for that view find
        // this object.
        setRootTag(root);
        // Must come after every field and the contained binding are set, because it calls
        // topBarInclude and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-everything bit. It overwrites the all-ones start value, so
                // after construction hasPendingBindings stays true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated outside the synchronized block, so this monitor is not held
        // while calling into another binding.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 for a top bar change or 0x2 for a full invalidation, makes this
            // return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the top bar binding has work waiting, even if this mask is 0.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the top bar, so both bindings work against one lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id. Only 0, the top bar binding, is handled; other ids
        // return false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids
            // return false without touching the mask.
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
            // Resetting before the child runs means a change reported during that call sets its
            // bit again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        // Executes the top bar's pending bindings as part of this pass; this binding sets no view
        // values of its own.
        executeBindingsOn(topBarInclude);
    }
}
