/*
 * Binds the news-list layout's views to fixed slots and exposes them through the abstract base's
 * public fields; no variables or observed fields are used here. A static id table drives
 * mapBindings, which fills an array of 17 slots: slot 0 is the root RelativeLayout and slots 1 to
 * 16 are the views with ids. The private constructor casts each slot into its field, records this
 * binding on the root and marks it dirty. The dirty flag is the only state kept, and
 * executeBindings just clears it without touching any view.
 */
package cn.com.cynerex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.R;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding  {

    /**
     * Null is passed to mapBindings because this layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the 16 entries plus the root at
        // slot 0 must add up to the 17 passed to mapBindings, and any slot changed here must
        // change the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.view_column, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        sViewsWithIds.put(R.id.rl_news_count, 4);
        sViewsWithIds.put(R.id.view_player, 5);
        sViewsWithIds.put(R.id.notice_top, 6);
        sViewsWithIds.put(R.id.notice_top_img, 7);
        sViewsWithIds.put(R.id.notice_top_marquee, 8);
        sViewsWithIds.put(R.id.tools_bottom, 9);
        sViewsWithIds.put(R.id.tools_bottom_mute, 10);
        sViewsWithIds.put(R.id.tools_bottom_big, 11);
        sViewsWithIds.put(R.id.player, 12);
        sViewsWithIds.put(R.id.thumb, 13);
        sViewsWithIds.put(R.id.iv_bg, 14);
        sViewsWithIds.put(R.id.sr_layout, 15);
        sViewsWithIds.put(R.id.recycle_view, 16);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1;
     * hasPendingBindings reports true while any bit is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Cast arguments follow the base constructor's parameter order, not the slot numbers; for
     * example, ivBg comes first but is read from slot 14.
     */
    private FragmentNewsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.marquee.dingrui.marqueeviewlib.MarqueeView) bindings[8]
            , (com.renravia.jsplayersdk.JSPlayer) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag from the layout before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty and requesting a rebind makes sure a first executeBindings
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is no observed field whose change
        // could be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; for example, 0x1 left by invalidateAll becomes 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
