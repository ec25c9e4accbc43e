/*
 * Holds one push message: payload bytes, message type, sequence number, session key and an
 * encrypted flag. Values are collected on the mutable Builder and moved into the packet by
 * build(). The packet has only getters, so its fields are set once at construction. The byte
 * arrays are stored as given, so later changes to them show through the packet.
 */
package com.didi.sdk.push;

public class PushPacket {
    private byte[] payload;
    private int messageType;
    private byte[] sessionKey;
    private boolean encrypted;
    private int sequence;

    /**
     * Fields left unset keep Java defaults: null arrays, zero type and sequence, not encrypted.
     */
    public static final class Builder {
        private byte[] payload;
        private int messageType;
        private byte[] sessionKey;
        private boolean encrypted;
        private int sequence;

        public Builder() {
        }

        public PushPacket build() {
            return new PushPacket(this);
        }

        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder setMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setSessionKey(byte[] sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }
    }

    /**
     * Public, so a packet can also be made from a Builder directly. Each field is read once here,
     * so later Builder changes do not reach this packet.
     */
    public PushPacket(Builder builder) {
        messageType = builder.messageType;
        payload = builder.payload;
        sessionKey = builder.sessionKey;
        sequence = builder.sequence;
        encrypted = builder.encrypted;
    }


    public byte[] getPayload() {
        return payload;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getSequence() {
        return sequence;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
