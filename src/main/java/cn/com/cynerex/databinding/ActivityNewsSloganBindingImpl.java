/*
 * Concrete binding for the news slogan layout, with one included layout, the top bar, and no
 * variables of its own. Construction maps five slots from the inflated tree, stores the views,
 * links the top bar as a child binding and queues the first rebind. mDirtyFlags uses bit 0 for a
 * top bar change and bit 1 for a full invalidation. executeBindings clears both bits and then runs
 * the top bar's pending bindings.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityNewsSloganBindingImpl extends ActivityNewsSloganBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root RelativeLayout, 1 is the included top bar, and 2 to
        // 4 are the progress bar, web view and full screen frame, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.wv_content, 3);
        sViewsWithIds.put(R.id.fl_full_screen_play, 4);
    }
    @NonNull
    private final RelativeLayout rootView;

    public ActivityNewsSloganBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewsSloganBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable local field is counted because only the top bar is included; it sits
        // at localFieldId 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (ProgressBar) bindings[2]
            , (LayoutBarBinding) bindings[1]
            , (WebView) bindings[3]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x2, since 0x1 belongs to the top bar, so the
                // bit positions differ from the screens with two includes.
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
        // Even with its own flags clean, this binding reports pending work while the top bar has
        // any.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(LayoutBarBinding ViewTopBar, int fieldId) {
        // For example, flags at 0 plus a whole-object top bar change give 0x1, and
        // hasPendingBindings stays true until executeBindings resets them to 0.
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
            // The reset happens before the child pass, so changes made during it are kept for the
            // next rebind.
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
