package com.xj.marqueeview.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Stands in for the xj MarqueeView library (com.xj.marqueeview, not served): holds one
 * marquee entry's view and finds its children.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
