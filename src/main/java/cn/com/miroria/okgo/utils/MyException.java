package cn.com.miroria.okgo.utils;

/**
 * An error reply from the server, with the code and message it gave.
 */
public class MyException extends Exception {

    private final ErrorBean errorBean;

    public MyException(ErrorBean errorBean) {
        super(errorBean.message);
        this.errorBean = errorBean;
    }

    public ErrorBean getErrorBean() {
        return errorBean;
    }

    public static class ErrorBean {
        public int code;
        public String message;

        public ErrorBean(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
