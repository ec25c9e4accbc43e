/*
 * Takes one packet and returns a packet of the same type, which may be a different object.
 */
package com.didi.sdk.push;

public interface PushMessageFilter<T extends BasePacket> {
    T process(T t);
}
