package com.ralredex.dietplan.repository.api;

import java.io.Serializable;

/**
 * The envelope every app back-end answer comes in: {"code": 1, "msg": "...", "data": {...}}.
 * code 1 means success (BaseSubscriber hands data on); any other code is an error whose msg is
 * shown to the user.
 */
public class CysResponse<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "CysResponse{code=" + code + ", msg='" + msg + '\'' + ", data=" + data + '}';
    }
}
