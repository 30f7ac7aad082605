package cn.com.miroria.okgo.callback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.lzy.okgo.callback.AbsCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;

/**
 * Parses the reply body with Gson into the type argument the subclass gives (String gets the raw
 * body). An HTTP status of 400 or more, or an LzyResponse whose code is neither 0 nor 200, ends in
 * onError with a MyException carrying the server's code and message.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson gson = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body() == null ? "" : response.body().string();
        if (!response.isSuccessful()) {
            throw errorOf(response.code(), body, response.message());
        }
        Type type = resultType();
        if (type == String.class) {
            return (T) body;
        }
        T result = gson.fromJson(body, type);
        if (result instanceof LzyResponse) {
            LzyResponse<?> envelope = (LzyResponse<?>) result;
            if (envelope.code != 0 && envelope.code != 200) {
                throw new MyException(new MyException.ErrorBean(envelope.code, envelope.message));
            }
        }
        return result;
    }

    private Type resultType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (argument instanceof Class || argument instanceof ParameterizedType) {
                return argument;
            }
        }
        return Object.class;
    }

    /** The error body's code and message where it is a JSON object giving them, else the HTTP status. */
    private static MyException errorOf(int status, String body, String statusMessage) {
        int code = status;
        String message = body.isEmpty() ? statusMessage : body;
        try {
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            if (json.has("code") && json.get("code").getAsInt() != 0) {
                code = json.get("code").getAsInt();
            }
            if (json.has("message") && !json.get("message").isJsonNull()) {
                message = json.get("message").getAsString();
            }
        } catch (RuntimeException notJson) {
            // The body is not a JSON object: keep the status and the body text.
        }
        return new MyException(new MyException.ErrorBean(code, message));
    }
}
