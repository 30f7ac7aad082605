/*
 * Wires the activity_search_tags layout into ActivitySearchTagsBinding and keeps its included top
 * bar in step with it. The constructor maps the tree into four slots, registers the top-bar
 * binding as a contained child and forces a first rebind. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * the child. mDirtyFlags uses bit 0x1 for a whole-binding change reported by the top bar and bit
 * 0x2 for a full invalidation, and every method that touches it does so under the object's lock.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.cynerex.R;

public class ActivitySearchTagsBindingImpl extends ActivitySearchTagsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: the root at 0, the layout_bar include at slot 1 inside the root, and the two
        // id-mapped views at 2 and 3.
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
        sViewsWithIds.put(R.id.sr_layout, 2);
        sViewsWithIds.put(R.id.searchResultList, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivitySearchTagsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local field 0, which onFieldChange routes to the
        // top-bar handler.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            );
        this.view.setTag(null);
        // Makes this binding the container of the top-bar binding, so the child's rebinds are
        // driven from here instead of being scheduled on their own.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the top bar.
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
        // Pending work in the top bar counts as pending here, because that work only runs through
        // executeBindingsOn in executeBindings.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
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
                return onChangeViewTopBar((cn.com.cynerex.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(cn.com.cynerex.databinding.LayoutBarBinding ViewTopBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 and keeps any pending 0x2 from invalidateAll; for example,
                    // flags of 0x2 become 0x3.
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
        // Runs the top bar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(viewTopBar);
    }
}
