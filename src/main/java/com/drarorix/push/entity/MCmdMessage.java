/*
 * Plain holder for a command message whose public fields are set and read directly, with no
 * validation.
 */
package com.drarorix.push.entity;

import android.os.Bundle;

/**
 * cmd消息
 */
public class MCmdMessage {

    /**
     * Publisher defined code.
     */
    public int cmd;

    /**
     * Error code.
     */
    public int errorCode;

    /**
     * Message.
     */
    public String msg;

    /**
     * Extra data.
     */
    public Bundle extra;


    @Override
    public String toString() {
        // The Bundle is printed through its own toString, and a null msg shows as 'null'.
        return "MCmdMessage{" +
                "cmd=" + cmd +
                ", errorCode=" + errorCode +
                ", msg='" + msg + '\'' +
                ", extra=" + extra +
                '}';
    }
}
