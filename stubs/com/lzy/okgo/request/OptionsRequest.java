package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's OptionsRequest (HTTP library, not served).
 */
public class OptionsRequest<T> extends BodyRequest<T, OptionsRequest<T>> {

    public OptionsRequest(String url) {
        super("OPTIONS", url);
    }
}
