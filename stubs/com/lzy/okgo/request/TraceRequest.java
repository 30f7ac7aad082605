package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's TraceRequest (HTTP library, not served).
 */
public class TraceRequest<T> extends NoBodyRequest<T, TraceRequest<T>> {

    public TraceRequest(String url) {
        super("TRACE", url);
    }
}
