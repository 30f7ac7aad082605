/*
 * Binds a ScrollView-rooted layout that has no data variables. The static tables describe 33 view
 * slots: an included layout_bar_my binding in slot 2 and id-tagged views in slots 3 to 32. The
 * public constructor passes these tables to mapBindings, and the private constructor casts each
 * slot into the matching superclass field. The only state tracked here is mDirtyFlags plus the
 * included viewTopBar, watched as local field 0. invalidateAll, the change callback and
 * executeBindings set, raise and clear those flags under the instance lock, and each step is
 * passed on to viewTopBar so the child rebinds together with this binding.
 */
package cn.com.cynerex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.cynerex.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Include table sized to the 33 slots: the view in slot 1 hosts the layout_bar_my include,
     * whose binding is stored in slot 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bar_my"},
            new int[] {2},
            new int[] {R.layout.layout_bar_my});
        // Maps view ids to slot indexes 3 to 32. The private constructor reads these same indexes,
        // so a slot changed here but not there would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_header, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.icon_right_white, 7);
        sViewsWithIds.put(R.id.tv_collect_container, 8);
        sViewsWithIds.put(R.id.tv_collect, 9);
        sViewsWithIds.put(R.id.tv_message_container, 10);
        sViewsWithIds.put(R.id.tv_message, 11);
        sViewsWithIds.put(R.id.tv_zan_container, 12);
        sViewsWithIds.put(R.id.tv_zan, 13);
        sViewsWithIds.put(R.id.tv_banned_container, 14);
        sViewsWithIds.put(R.id.tv_banned, 15);
        sViewsWithIds.put(R.id.tv_score_container, 16);
        sViewsWithIds.put(R.id.tv_score, 17);
        sViewsWithIds.put(R.id.tv_about_us_container, 18);
        sViewsWithIds.put(R.id.tv_about_us, 19);
        sViewsWithIds.put(R.id.tv_hot_line_container, 20);
        sViewsWithIds.put(R.id.tv_hot_line, 21);
        sViewsWithIds.put(R.id.tv_account_container, 22);
        sViewsWithIds.put(R.id.tv_account, 23);
        sViewsWithIds.put(R.id.tv_clear_container, 24);
        sViewsWithIds.put(R.id.tv_clear, 25);
        sViewsWithIds.put(R.id.tv_change_password_container, 26);
        sViewsWithIds.put(R.id.tv_change_password, 27);
        sViewsWithIds.put(R.id.tv_feedback_container, 28);
        sViewsWithIds.put(R.id.tv_sys_container, 29);
        sViewsWithIds.put(R.id.tv_sys, 30);
        sViewsWithIds.put(R.id.tv_version_container, 31);
        sViewsWithIds.put(R.id.tv_version, 32);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 0 and 1 have no id entry, so these views are only reachable through these private
     * fields.
     */
    private final android.widget.RelativeLayout mboundView1;

    public FragmentMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an Object[33]. The count must equal
        // the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only viewTopBar. Each index follows
        // sViewsWithIds; for example bindings[7] is the view with R.id.icon_right_white and
        // bindings[2] is the included bar's binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (cn.com.cynerex.databinding.LayoutBarMyBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the view tags used for slot mapping once the views have been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers viewTopBar as contained in this binding, so its rebind requests go through
        // this parent.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        // Must run last: it touches viewTopBar, which is set only by the super call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-invalidation bit. Plain assignment replaces any pending
                // flag 0 rather than adding to it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because executeBindings does no more than run the child's
        // bindings.
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only with no bits set does the child decide.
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so its observers follow the same lifecycle.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the top bar, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((cn.com.cynerex.databinding.LayoutBarMyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(cn.com.cynerex.databinding.LayoutBarMyBinding ViewTopBar, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // A whole-object change on the bar sets bit 0x1 and returns true so a rebind is
            // scheduled; any other field id is ignored.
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
            // Flags are cleared before the child runs, so a change reported while it binds sets a
            // bit again and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value without storing anything or setting a flag, so no rebind
        // follows.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
