/*
 * Callback for pass-through push messages, given the delivery channel and raw message.
 */
package com.didi.payment.commonsdk.push;

public interface WPushMsgListener {

    /**
     * 透传消息监听器
     */
    public boolean onHandlePushMsg(int pushWay, String msg);
}
