/*
 * Push message request whose delay comes from BackoffUtil, given the message type and the sequence
 * number passed at construction.
 */
package com.didi.sdk.push;

import com.didichuxing.driver.sdk.push.protobuf.MsgType;

class PushRequest extends BaseRequest {
    private int sequence;

    @Override
    public long getDelay() {
        return BackoffUtil.computeDelay(msgType, sequence);
    }

    PushRequest(int sequence) {
        super(MsgType.kMsgTypeAppPushMessageReq.getValue());
        this.sequence = sequence;
    }
}
