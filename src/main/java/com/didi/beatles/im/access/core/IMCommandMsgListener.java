/*
 * Listener that receives command messages with sender uid, content and role.
 */
package com.didi.beatles.im.access.core;

public interface IMCommandMsgListener {

    void dispatchIMMessage(String uid, String content, long senderRole);

}
