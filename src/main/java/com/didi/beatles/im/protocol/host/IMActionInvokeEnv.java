package com.didi.beatles.im.protocol.host;

/** Where a chat action is run from (the chat page's bottom bar hands it); no member is read yet. */
public class IMActionInvokeEnv {
}
