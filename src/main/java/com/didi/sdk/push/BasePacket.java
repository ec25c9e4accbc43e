/*
 * Abstract packet base holding an integer type and raw body bytes; the nested builder base mirrors
 * both fields so subclass builders can fill them.
 */
package com.didi.sdk.push;

public abstract class BasePacket {


    protected int type;
    protected byte[] body;

    public int getType() {
        return type;
    }

    public byte[] getBody() {
        return body;
    }

    public static abstract class BaseBuilder<T extends BasePacket> {
        protected int type;
        protected byte[] body;
    }



}
