package android.viewbinding;

import android.view.View;

/**
 * Stands in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding, not served),
 * which data binding 9.5.0's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
