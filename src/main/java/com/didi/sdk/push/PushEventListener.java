/*
 * Callback contract through which each dispatched push event's MessageOptions is delivered.
 */
package com.didi.sdk.push;

/**
 * push事件监听器
 *
 */
public interface PushEventListener {
    void onEvent(MessageOptions messageOptions);
}
