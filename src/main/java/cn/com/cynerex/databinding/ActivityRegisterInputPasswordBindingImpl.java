/*
 * Binds the views of the activity_register_input_password layout into 17 slots. Slot 0 is the root
 * LinearLayout, slot 1 the included layout_bar binding, and slots 2 to 16 the views listed by id
 * in the static table. The constructor resolves every slot in one mapBindings pass, hands them to
 * the superclass, links the bar and schedules a first rebind. No variables are declared, so
 * executeBindings only clears the dirty flags and runs the bar's bindings. Bar changes and pending
 * work surface here through dirty bit 0x1 and hasPendingBindings.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

/**
 * Binding for R.layout.activity_register_input_password, with no variables; rebinding runs its includes' bindings.
 */
public class ActivityRegisterInputPasswordBindingImpl extends ActivityRegisterInputPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the slot count and must match the count passed to mapBindings. The include on the
        // root becomes slot 1 from R.layout.layout_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 16 follow in table order. A new id needs an unused index below the slot
        // count, with the count raised in both places.
        sViewsWithIds.put(R.id.account_name, 2);
        sViewsWithIds.put(R.id.account_num, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.new_password_name, 5);
        sViewsWithIds.put(R.id.new_password_et, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.confine_password_name, 8);
        sViewsWithIds.put(R.id.confine_password_et, 9);
        sViewsWithIds.put(R.id.line4, 10);
        sViewsWithIds.put(R.id.done_btn, 11);
        sViewsWithIds.put(R.id.agreement_container, 12);
        sViewsWithIds.put(R.id.agreement1, 13);
        sViewsWithIds.put(R.id.agreement_service_rule, 14);
        sViewsWithIds.put(R.id.and, 15);
        sViewsWithIds.put(R.id.privacy_policy, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterInputPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterInputPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the indices jump (2,
        // 3, 13, 12, 14...). A wrong index here can fail its cast or bind a field to the wrong
        // view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found this view, so its marker tag is cleared.
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        // Marks all work pending so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The bar is invalidated separately on the next
                // line.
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
        // Pending work inside the bar also counts, since executeBindings runs it.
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
        // Passes the owner on so the bar observes with the same lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar, is observed. Any other id gives false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings within this pass.
        executeBindingsOn(topBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
