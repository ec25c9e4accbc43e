/*
 * A callback that takes one packet of some BasePacket subtype.
 */
package com.didi.sdk.push;

public interface PushMessageConsumer<T extends BasePacket> {
    void accept(T t);
}
