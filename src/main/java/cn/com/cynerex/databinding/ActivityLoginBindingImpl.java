/*
 * Builds the login screen's view holder in three steps. A static table gives the included top bar
 * and each view id a slot; mapBindings walks the view tree into an array by those slots; the
 * constructor hands each slot to the matching typed field of ActivityLoginBinding. One dirty bit
 * mask, read and written under this object's lock, records pending work: invalidateAll sets it,
 * onChangeTopBarInclude adds to it and executeBindings clears it. executeBindings sets no view
 * values of its own and only forwards to the included top bar binding.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.cynerex.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 27 slots: slot 0 is the root, slot 1 is the included top bar and slots 2
        // to 26 are the views listed below. The count must equal the 27 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // States that the view in slot 0 contains one include, placed in slot 1 and built from
        // R.layout.layout_bar. The three arrays run in parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Maps each view id to its slot. For example, R.id.tv_login goes to 3, so the
        // constructor's bindings[3] becomes the tvLogin TextView. A view whose id is absent here
        // is not captured in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_logo, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.input_account_edit_text, 4);
        sViewsWithIds.put(R.id.input_password_container, 5);
        sViewsWithIds.put(R.id.input_password_edit_text, 6);
        sViewsWithIds.put(R.id.find_back_password, 7);
        sViewsWithIds.put(R.id.picture_check_code, 8);
        sViewsWithIds.put(R.id.input_picture_code, 9);
        sViewsWithIds.put(R.id.login_btn, 10);
        sViewsWithIds.put(R.id.login_by_phone_check, 11);
        sViewsWithIds.put(R.id.agreement_container, 12);
        sViewsWithIds.put(R.id.checkbox, 13);
        sViewsWithIds.put(R.id.agreement1, 14);
        sViewsWithIds.put(R.id.agreement_service_rule, 15);
        sViewsWithIds.put(R.id.and, 16);
        sViewsWithIds.put(R.id.privacy_policy, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.other_login_text, 19);
        sViewsWithIds.put(R.id.other_login_image_container, 20);
        sViewsWithIds.put(R.id.login_btn_facebook, 21);
        sViewsWithIds.put(R.id.iv_facebook, 22);
        sViewsWithIds.put(R.id.iv_google, 23);
        sViewsWithIds.put(R.id.iv_wx, 24);
        sViewsWithIds.put(R.id.gradient_trans_white_view, 25);
        sViewsWithIds.put(R.id.more_reletiv_account, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 27-slot array filled from root using both static tables; the
        // private constructor below then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the top bar binding at local field id 0. Each argument
        // is cast from the slot the id table gave it; for example, agreement1 is bindings[14]
        // because R.id.agreement1 maps to 14.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[25]
            , (android.widget.EditText) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (com.facebook.login.widget.LoginButton) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root view carried for the slot lookup, now that mapBindings has
        // finished with it.
        this.mboundView0.setTag(null);
        // Links the top bar binding to this one as its containing binding.
        setContainedBinding(this.topBarInclude);
        // Tags the root with this binding, so a later bind or getBinding on that view returns this
        // object instead of building another.
        setRootTag(root);
        // Runs last because it calls into topBarInclude and schedules a rebind, which needs every
        // field set first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is invalid. It replaces the all-ones start value, so
                // hasPendingBindings returns true from construction until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so this object's monitor is not held while calling
        // into another binding.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work: 0x1 from a top bar change or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked as well, so pending work in the top bar alone still makes this
        // return true.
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
        // Passes the same owner on to the top bar, so both bindings observe with one lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar binding, is handled; any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to ask for a rebind; any other field id
            // returns false and leaves the flags alone.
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
            // The flags are cleared before the child runs, so a change arriving during that call
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings within this same pass.
        executeBindingsOn(topBarInclude);
    }
}
