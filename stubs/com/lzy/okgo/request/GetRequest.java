package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's GetRequest (HTTP library, not served).
 */
public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super("GET", url);
    }
}
