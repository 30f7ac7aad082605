/*
 * Wires the activity_select_area_code layout into ActivitySelectAreaCodeBinding and drives its
 * included top bar as a child binding. The constructor maps four slots, keeps the root
 * ConstraintLayout in a private field, registers the top bar as a contained binding and forces a
 * first rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * handle this binding first and then the top bar. Bit 0x1 of mDirtyFlags records a whole-binding
 * change from the top bar and bit 0x2 a full invalidation, and every method that touches the flags
 * holds the object's lock.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;
import cn.com.cynerex.view.WaveSideBar;

public class ActivitySelectAreaCodeBindingImpl extends ActivitySelectAreaCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root is slot 0, the layout_bar include goes into slot 1 inside it, and area_list and
        // side_bar take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_bar"}
            , new int[] {1}
            , new int[] {R.layout.layout_bar}
        );
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_list, 2);
        sViewsWithIds.put(R.id.side_bar, 3);
    }

    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout has no field in the superclass, so this class keeps it and clears
     * its tag in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySelectAreaCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAreaCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (WaveSideBar) bindings[3]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the top bar's container, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.topBarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind reaches the top bar's views.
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
        // The top bar's pending work counts here, because it only runs from executeBindings.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this binding's lifecycle owner.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarInclude((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarInclude(cn.com.cynerex.databinding.LayoutBarBinding TopBarInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is added, and a pending 0x2 stays set; for example, 0x2 becomes
                    // 0x3.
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
        // Executes the child's pending bindings in this same pass, after the local flags are
        // reset.
        executeBindingsOn(topBarInclude);
    }
}
