package com.didi.sdk.push;

/**
 * A message that PushClient hands to the callbacks registered for its MessageQName.
 */
public abstract class PushMessage {

    private final MessageQName qName;

    protected PushMessage(MessageQName qName) {
        this.qName = qName;
    }

    public MessageQName getQName() {
        return qName;
    }
}
