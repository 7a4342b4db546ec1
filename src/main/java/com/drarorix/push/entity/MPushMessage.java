/*
 * Mutable bean for push status results, with a private field and a plain getter and setter for
 * each value; nothing is checked or derived, so a consumer sees exactly what the producer set, and
 * the int and boolean fields stay at 0 or false until set.
 */
package com.drarorix.push.entity;

import java.util.Set;

/**
 * 推送状态消息
 */
public class MPushMessage {
    /**序列*/
    private int    sequence;
    
    private String alias;
    private String mobileNumber;
    private String actionId;
    /**
     * The result is a free-form string, and no set of allowed values is enforced here.
     */
    private String result;
    private String checkTag;
    private String taskId;
    /* 标签相关 */
    private Set<String> tags;
    /**
     * The field keeps the is prefix, so its getter is isTagCheckOperator while its setter is
     * setTagCheckOperator and assigns the field without this.
     */
    private boolean    isTagCheckOperator;
    private boolean    tagCheckStateResult;
    
    private int    errorCode;
    
    
    public String getActionId() {
        return actionId;
    }
    
    public String getAlias() {
        return alias;
    }
    
    public String getCheckTag() {
        return checkTag;
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    public String getMobileNumber() {
        return mobileNumber;
    }
    
    public String getResult() {
        return result;
    }
    
    public int getSequence() {
        return sequence;
    }
    
    /**
     * Returns the stored set itself, so changes the caller makes to it alter this message.
     */
    public Set<String> getTags() {
        return tags;
    }
    
    public String getTaskId() {
        return taskId;
    }
    
    public boolean isTagCheckOperator() {
        return isTagCheckOperator;
    }
    
    public boolean isTagCheckStateResult() {
        return tagCheckStateResult;
    }
    
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
    
    public void setAlias(String alias) {
        this.alias = alias;
    }
    
    public void setCheckTag(String checkTag) {
        this.checkTag = checkTag;
    }
    
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
    
    public void setResult(String result) {
        this.result = result;
    }
    
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    
    public void setTagCheckOperator(boolean tagCheckOperator) {
        isTagCheckOperator = tagCheckOperator;
    }
    
    public void setTagCheckStateResult(boolean tagCheckStateResult) {
        this.tagCheckStateResult = tagCheckStateResult;
    }
    
    /**
     * Keeps the caller's reference rather than a copy; passing null leaves getTags returning null.
     */
    public void setTags(Set<String> tags) {
        this.tags = tags;
    }
    
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
