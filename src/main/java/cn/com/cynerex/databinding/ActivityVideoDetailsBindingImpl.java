/*
 * Concrete binding for activity_video_details that has no variables of its own and only drives its
 * two included bindings. Construction maps the view tree into a seven-slot array, passes the slots
 * to the parent constructor, registers both nested bindings and marks itself dirty. mDirtyFlags,
 * guarded by synchronized(this), records pending work: invalidateAll and change callbacks from the
 * nested bindings set bits, hasPendingBindings reads them together with the children's state, and
 * executeBindings clears them before rebinding each child.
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
 * Binding for R.layout.activity_video_details, with no variables; rebinding runs its includes' bindings.
 */
public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 5 hold the includes, and 2, 3, 4 and 6 hold views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under slot 0, the root, and land in slots 1 and 5, which is why the
        // constructor casts bindings[1] and bindings[5] to the nested binding types.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_new", "layout_news_listen"},
            new int[] {1, 5},
            new int[] {R.layout.layout_bar_new, R.layout.layout_news_listen});
        // Maps each view id to its array slot, so the view with R.id.player ends up in bindings[2]
        // and is cast to JSPlayer below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.fl_content, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVideoDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, indices 0 and 1, which onFieldChange routes to viewTopBar and
        // listenLayout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (cn.com.cynerex.databinding.LayoutNewsListenBinding) bindings[5]
            , (com.renravia.jsplayersdk.JSPlayer) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (cn.com.cynerex.databinding.LayoutBarNewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each nested binding as contained lets its change notifications reach
        // onFieldChange of this binding.
        setContainedBinding(this.viewTopBar);
        setContainedBinding(this.listenLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits 0x1 and 0x2 are dropped and only 0x4
                // remains; a later change on viewTopBar would then give 0x5.
                mDirtyFlags = 0x4L;
        }
        viewTopBar.invalidateAll();
        listenLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here even when mDirtyFlags is
        // 0.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        if (listenLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
        listenLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is viewTopBar and index 1 is listenLayout; any other index is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((cn.com.cynerex.databinding.LayoutBarNewBinding) object, fieldId);
            case 1 :
                return onChangeListenLayout((cn.com.cynerex.databinding.LayoutNewsListenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(cn.com.cynerex.databinding.LayoutBarNewBinding ViewTopBar, int fieldId) {
        // Only a change of all fields marks this binding dirty; any other field id returns false
        // and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenLayout(cn.com.cynerex.databinding.LayoutNewsListenBinding ListenLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving while
            // they execute sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
        executeBindingsOn(listenLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopBar
        flag 1 (0x2L): listenLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
