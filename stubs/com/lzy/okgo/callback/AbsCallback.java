package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x's AbsCallback (HTTP library, not served): onError only
 * logs, so subclasses may call super.onError.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    /** Library callbacks take only a successful HTTP reply as a result. */
    static void checkSuccessful(okhttp3.Response response) throws java.io.IOException {
        if (!response.isSuccessful()) {
            throw new java.io.IOException("HTTP " + response.code() + " " + response.message());
        }
    }
}
