/*
 * Mutable options for a message: priority, batch size and a tag. Only priority has a getter; batch
 * size and tag can be set but are not read here.
 */
package com.didi.sdk.push;

public class MessageOptions {
    /**
     * 优先级
     */
    private int priority;

    private int batchSize;

    /**
     * 标记消息的tag
     */
    private String tag;

    public int getPriority() {
        return priority;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }
}
