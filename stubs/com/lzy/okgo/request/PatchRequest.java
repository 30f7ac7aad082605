package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's PatchRequest (HTTP library, not served).
 */
public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {

    public PatchRequest(String url) {
        super("PATCH", url);
    }
}
