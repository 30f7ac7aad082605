/*
 * Builds the concrete binding for activity_phone_check_login by walking the inflated view tree
 * once and placing each view found into the typed fields of the parent class. The two static
 * tables tell mapBindings which slot of a 20-element array each view lands in, and the private
 * constructor then reads those slots. The included top bar is wired in as a child binding. The
 * layout has no expressions of its own, so mDirtyFlags only records that a rebind is due, and
 * executeBindings just clears it and runs the top bar's pending work. The flags are read and
 * written under the instance lock.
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

public class ActivityPhoneCheckLoginBindingImpl extends ActivityPhoneCheckLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout. Its child include, tagged layout_bar, is stored in
        // slot 1 as a binding of R.layout.layout_bar. The total of 20 covers slots 0 through 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        // Maps view ids to array slots 2 to 19. For example, R.id.agreement1 goes to slot 16,
        // which the constructor casts to TextView for agreement1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_phone, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.area_code, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.input_phone_edit_text, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.getcheckcode_btn, 8);
        sViewsWithIds.put(R.id.check_code_edit_text, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.picture_check_code, 11);
        sViewsWithIds.put(R.id.input_picture_code, 12);
        sViewsWithIds.put(R.id.half_line, 13);
        sViewsWithIds.put(R.id.login_btn, 14);
        sViewsWithIds.put(R.id.agreement_container, 15);
        sViewsWithIds.put(R.id.agreement1, 16);
        sViewsWithIds.put(R.id.agreement_service_rule, 17);
        sViewsWithIds.put(R.id.and, 18);
        sViewsWithIds.put(R.id.privacy_policy, 19);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPhoneCheckLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and returns the filled 20-element array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneCheckLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the top bar binding has local id 0. The
        // remaining arguments follow the parent constructor's parameter order rather than slot
        // order, so slot 16 comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag that mapping used on the root, so the tag does not remain on the view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the top bar binding, so the top bar's rebind
        // requests are routed through this binding.
        setContainedBinding(this.topBarInclude);
        // Stores this binding on the root view, so later lookups of that view return this instance
        // instead of mapping the tree again.
        setRootTag(root);
        // By now mDirtyFlags already holds all ones from its initializer. invalidateAll narrows it
        // to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), so hasPendingBindings reports true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        // The top bar keeps its own flags, so it has to be invalidated separately.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are nonzero or the top bar still has
        // pending bindings.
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
        // Stores nothing and returns true for any variableId and value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the top bar follows this screen's lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar binding, the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets flag 0 (0x1L). Starting from 0x2, the flags become 0x3, and returning
     * true tells the caller a rebind is needed. Any other fieldId returns false and leaves the
     * flags unchanged.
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
            // The flags are cleared before the child runs, so a bit set during that run stays set
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings; this binding has no views of its own to update.
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
