package com.lzy.okgo.callback;

/**
 * Stand-in for OkGo 3.x's StringCallback (HTTP library, not served): the reply
 * body as text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        checkSuccessful(response);
        return response.body().string();
    }
}
