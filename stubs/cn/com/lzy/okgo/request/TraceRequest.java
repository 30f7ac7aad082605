package cn.com.lzy.okgo.request;

/**
 * Stand-in for OkGo 3.x's TraceRequest (HTTP library, not served under this prefix).
 */
public class TraceRequest<T> extends NoBodyRequest<T, TraceRequest<T>> {

    public TraceRequest(String url) {
        super("TRACE", url);
    }
}
