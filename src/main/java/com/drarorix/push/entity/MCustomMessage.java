/*
 * Mutable holder for a custom push message whose nine string fields are read and written directly,
 * with only toString adding behaviour.
 */
package com.drarorix.push.entity;

/**
 * 自定义消息
 */
public class MCustomMessage {

    /**
     * 消息Id
     */
    public String messageId;
    public String extra;
    public String message;
    public String contentType;
    public String title;
    public String senderId;
    public String appId;

    public String taskId;
    
    public String payloadId;


    @Override
    public String toString() {
        // Every field is wrapped in single quotes, so an unset field prints as title='null' rather
        // than being left out.
        return "MCustomMessage{" +
                "messageId='" + messageId + '\'' +
                ", extra='" + extra + '\'' +
                ", message='" + message + '\'' +
                ", contentType='" + contentType + '\'' +
                ", title='" + title + '\'' +
                ", senderId='" + senderId + '\'' +
                ", appId='" + appId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", payloadId='" + payloadId + '\'' +
                '}';
    }
}
