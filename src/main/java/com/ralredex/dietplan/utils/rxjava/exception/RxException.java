package com.ralredex.dietplan.utils.rxjava.exception;

/**
 * The one exception type an {@link IExceptionHandler} turns every Throwable into: an error code
 * plus the message to show, keeping the original Throwable as the cause.
 */
public class RxException extends Exception {

    /** Code for a Throwable the handler does not recognise. */
    public static final int CODE_UNKNOWN = -1;

    private final int code;

    public RxException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RxException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "RxException{code=" + code + ", message=" + getMessage() + "}";
    }
}
