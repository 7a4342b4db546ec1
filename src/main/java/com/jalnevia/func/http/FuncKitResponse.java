package com.jalnevia.func.http;

import com.google.gson.annotations.SerializedName;
import com.jalnevia.func.base.repository.IProguard;

/**
 * Envelope of every answer of the calorie back end (IFuncKitService):
 * {"code": 1, "msg": "...", "data": {...}}. The screens only use data: a response counts as
 * available when data is there and, for a module bean, when that bean is available itself.
 */
public class FuncKitResponse<T> implements IProguard {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;

    @Override
    public boolean isAvailable() {
        if (data == null) {
            return false;
        }
        return !(data instanceof IProguard) || ((IProguard) data).isAvailable();
    }

    @Override
    public String toString() {
        return "FuncKitResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
