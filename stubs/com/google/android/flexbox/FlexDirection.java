package com.google.android.flexbox;

/**
 * Stands in for com.google.android.flexbox (the served 3.0.0 is AndroidX): the main axis.
 */
public interface FlexDirection {
    int ROW = 0;
}
