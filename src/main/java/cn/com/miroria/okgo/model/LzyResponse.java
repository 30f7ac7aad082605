package cn.com.miroria.okgo.model;

/**
 * The server's reply envelope: a code (0 or 200 for success), a message and the data.
 */
public class LzyResponse<T> {

    public int code;
    public String message;
    public T data;
}
