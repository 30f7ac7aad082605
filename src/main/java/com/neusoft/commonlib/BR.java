/*
 * Holds a single public constant, _all, fixed at zero.
 */
package com.neusoft.commonlib;

public class BR {
    public static final int _all =0;
}
