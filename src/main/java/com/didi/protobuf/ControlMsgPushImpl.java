/*
 * Push handler that passes every payload, null included, straight to ControlMsgDispatcher.dispatch
 * without checks of its own.
 */
package com.didi.protobuf;

import app.push2.MessageHandler;
import registry.AutoRegistered;

@AutoRegistered
public class ControlMsgPushImpl implements MessageHandler {
    public ControlMsgPushImpl() {
    }


    @Override
    public void handle(String msg) {
        ControlMsgDispatcher.dispatch(msg);
    }

    @Override
    public int key() {
        return 168;
    }

}
