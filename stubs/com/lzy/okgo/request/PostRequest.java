package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's PostRequest (HTTP library, not served).
 */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super("POST", url);
    }
}
