package com.didi.sdk.push;

/**
 * A received message as its raw bytes; for an app push these are the whole BinaryMsg frame.
 */
public class BinaryPushMessage extends PushMessage {

    private final byte[] bytes;

    public BinaryPushMessage(MessageQName qName, byte[] bytes) {
        super(qName);
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
