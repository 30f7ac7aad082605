package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's PutRequest (HTTP library, not served).
 */
public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super("PUT", url);
    }
}
