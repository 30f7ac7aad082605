/*
 * Builds the player details binding from a 7-slot view array and forwards invalidation, lifecycle
 * and rebinding to the included live bar binding. Slot 0 is the root RelativeLayout, slot 1 is the
 * layout_live_bar binding, and slots 2 to 6 are the views with ids. No variables are declared, so
 * executeBindings only clears the dirty flags and runs the live bar's pending bindings.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityPlayerDetailsBindingImpl extends ActivityPlayerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 covers slots 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_live_bar"},
            new int[] {1},
            new int[] {cn.com.cynerex.R.layout.layout_live_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.cynerex.R.id.view_player, 2);
        sViewsWithIds.put(cn.com.cynerex.R.id.player, 3);
        sViewsWithIds.put(cn.com.cynerex.R.id.tab, 4);
        sViewsWithIds.put(cn.com.cynerex.R.id.vp, 5);
        sViewsWithIds.put(cn.com.cynerex.R.id.fl_content, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlayerDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters. For example, slot 6 (fl_content)
        // comes first as the FrameLayout. The 1 is the single observed local field, which is
        // viewTopBar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (com.renravia.jsplayersdk.JSPlayer) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (cn.com.cynerex.databinding.LayoutLiveBarBinding) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping has used it.
        this.mboundView0.setTag(null);
        // Registers viewTopBar as child field 0 so that its changes arrive in onFieldChange.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 (0x2) set, replacing the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the live bar counts even when this binding's flags are zero.
        if (viewTopBar.hasPendingBindings()) {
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
        // Passes the owner down so the live bar follows the same lifecycle.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((cn.com.cynerex.databinding.LayoutLiveBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(cn.com.cynerex.databinding.LayoutLiveBarBinding ViewTopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Child field id 0 sets bit 0, and returning true requests a rebind.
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
            // Cleared before the child is flushed, so a change made during that call is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
