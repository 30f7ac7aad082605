package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's HeadRequest (HTTP library, not served).
 */
public class HeadRequest<T> extends NoBodyRequest<T, HeadRequest<T>> {

    public HeadRequest(String url) {
        super("HEAD", url);
    }
}
