package com.google.android.flexbox;

/**
 * Stands in for com.google.android.flexbox (the served 3.0.0 is AndroidX): whether lines wrap.
 */
public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
