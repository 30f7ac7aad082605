package com.flyco.tablayout.listener;

/**
 * Stands in for FlycoTabLayout (com.flyco.tablayout, not served): told when a tab is tapped.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
