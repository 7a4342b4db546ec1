package com.drarorix.push.entity;

/**
 * The push channel a message or result came through.
 */
public enum PushClientType {
    /** MobTech push (com.mob.pushsdk). */
    MOB
}
