package com.lanlelin.net;

/**
 * Envelope of every answer of the account and pay back ends: {"code":1,"msg":"...","data":{...}}.
 * code 1 means success; any other code comes with a message in msg, and data may be null.
 */
public class CysResponse<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "CysResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
