/*
 * Concrete binding for the news letter float details layout. Construction scans the inflated tree
 * into eleven slots, hands the ten views and included bindings to the parent constructor, and
 * links the top bar and listen includes as child bindings. State lives in mDirtyFlags, a bit set
 * guarded by the object's lock. invalidateAll and the change handlers set bits, hasPendingBindings
 * reads them along with the children's state, and executeBindings clears them and runs both
 * children. Lifecycle owners are passed down to both includes.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.BR;
import cn.com.cynerex.R;

public class ActivityNewsLetterFloatDetailsBindingImpl extends ActivityNewsLetterFloatDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. Slot 0 is the root ConstraintLayout, 1 and 2 are the included
        // top bar and listen layouts, and 3 to 10 are the views looked up by id in the array
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar", "layout_news_listen"},
            new int[] {1, 2},
            new int[] {R.layout.layout_bar, R.layout.layout_news_listen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_scroll, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_column, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.img_listen, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.fl_content, 10);
    }
    @NonNull
    private final ConstraintLayout rootView;

    public ActivityNewsLetterFloatDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewsLetterFloatDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot order; for example, tvColumn
        // takes slot 5 and tvTitle slot 4, so swapping two arguments puts views into the wrong
        // fields. The 2 is the number of observable local fields, one per case in onFieldChange.
        super(bindingComponent, root, 2
            , (NestedScrollView) bindings[3]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[7]
            , (LayoutNewsListenBinding) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (LayoutBarBinding) bindings[1]
            );
        setContainedBinding(this.listenLayout);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // setContainedBinding routes each include's rebind requests through this binding, and
        // setRootTag then stores this binding on root so that bind on the same view returns it.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is tied to no field; setting only that bit marks the whole binding dirty.
                // Each child is invalidated as well before the rebind is requested.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
        listenLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to listenLayout with bit 0x1, and slot 1 maps to viewTopBar with bit 0x2.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListenLayout((LayoutNewsListenBinding) object, fieldId);
            case 1 :
                return onChangeViewTopBar((LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenLayout(LayoutNewsListenBinding ListenLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTopBar(LayoutBarBinding ViewTopBar, int fieldId) {
        // Only BR._all, meaning the whole child object changed, sets a bit. For example, 0x1 from
        // a listen change ORed with 0x2 gives 0x3, and executeBindings clears both together.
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
            // Clearing before the children run lets a change made during the pass leave a new bit
            // behind for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
        executeBindingsOn(listenLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listenLayout
        flag 1 (0x2L): viewTopBar
        flag 2 (0x4L): null
    flag mapping end*/
}
