/*
 * Wires the activity_simple_webview layout into ActivitySimpleWebviewBinding and keeps the
 * included top bar in step with it. The constructor maps four slots, stores the root
 * RelativeLayout privately, makes the top bar a contained binding and calls invalidateAll for a
 * first rebind. Later invalidation, pending checks, lifecycle-owner changes and binding execution
 * are applied to this binding and then forwarded to the top bar. In mDirtyFlags, bit 0x1 marks a
 * whole-binding change reported by the top bar and bit 0x2 a full invalidation, and both bits
 * change only under the object's lock.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.cynerex.R;

public class ActivitySimpleWebviewBindingImpl extends ActivitySimpleWebviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0 is the root, slot 1 the layout_bar include inside it, and slots 2 and 3 the
        // progress bar and web view mapped by id.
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
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.wv_content, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySimpleWebviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (cn.com.cynerex.databinding.LayoutBarBinding) bindings[1]
            , (WebView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the top bar's container, so the child's rebinds are scheduled through
        // this binding.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated along with this binding, so both are fully refreshed on the
        // next pass.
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
        // Reports pending work left in the top bar, since that work only runs through
        // executeBindingsOn.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner.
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
                    // Adds bit 0x1 without clearing bit 0x2; for example, 0x2 becomes 0x3.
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
        // Runs the top bar's pending bindings right after this binding's flags are cleared, in the
        // same pass.
        executeBindingsOn(viewTopBar);
    }
}
