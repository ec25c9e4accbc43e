package com.didi.sdk.push;

import com.didi.sdk.push.thread.ThreadMode;

/**
 * Receives the messages of one MessageQName from PushClient, on the thread that threadMode names.
 */
public interface PushCallback<T extends PushMessage> {

    ThreadMode threadMode();

    void onMessage(T msg);
}
