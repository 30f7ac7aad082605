package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's DeleteRequest (HTTP library, not served).
 */
public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super("DELETE", url);
    }
}
