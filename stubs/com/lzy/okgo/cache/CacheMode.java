package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo 3.x's cache mode (HTTP library, not served). The project
 * asks only for NO_CACHE: every request goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
