/*
 * Binds the views of the activity_instagram_login layout to four slots: 0 is the root
 * LinearLayout, 1 the included layout_bar binding, 2 the progress bar and 3 the web view. The
 * constructor resolves all four slots in one mapBindings pass and passes them to the superclass.
 * With no variables, a rebind just clears the dirty flags and runs the bar's bindings. Changes in
 * the bar come back through dirty bit 0x1.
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
 * Binding for R.layout.activity_instagram_login, with no variables; rebinding runs its includes' bindings.
 */
public class ActivityInstagramLoginBindingImpl extends ActivityInstagramLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 is the total slot count and must equal the count given to mapBindings. Slot 0's
        // include tagged layout_bar fills slot 1 from R.layout.layout_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.wv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInstagramLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInstagramLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the included bar, which onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the bar's container, so a rebind the bar asks for is scheduled
        // through here.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops bit 0x1. The bar is invalidated directly on the next line
                // instead.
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
        if (viewTopBar.hasPendingBindings()) {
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
        viewTopBar.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change of the bar sets bit 0x1 and asks for a rebind. A change to
        // one field returns false.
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
            // The flags are cleared under the lock before the bar runs, so an invalidation that
            // lands mid-pass sets new bits and causes another rebind.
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
