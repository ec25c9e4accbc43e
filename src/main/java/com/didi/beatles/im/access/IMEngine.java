package com.didi.beatles.im.access;

import android.content.Context;

import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;

import chat.UnreadCountCallback;

/**
 * Plain stand-in for the messaging SDK's engine (a whole engine with its server, not rebuilt
 * here). The engine holds the chat sessions that the messaging server hands out, each bound to
 * one order; with no server it is handed none, so it knows no session's order and finds no new
 * message to pull.
 */
public final class IMEngine {

    /** The send status of a message that could not go out. */
    public static final int SEND_FAILED = -1;

    private static volatile IMEngine instance;

    private IMEngine() {
    }

    public static IMEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (IMEngine.class) {
                if (instance == null) {
                    instance = new IMEngine();
                }
            }
        }
        return instance;
    }

    /** Asks the messaging server for new messages; there is none here, so nothing arrives. */
    public static void pullMessagesSync() {
    }

    /** The order that the session with this id belongs to, or null for a session it does not hold. */
    public String getOrderIdBySession(String sessionId) {
        return null;
    }

    /** Sends a text to the chat that param names; with no server to take it, it fails. */
    public static void sendTextMessage(IMBusinessParam param, String text, IMAccessSendMessageCallback callback) {
        callback.onSendStatusChanged(SEND_FAILED, "no messaging server", null);
    }

    /** Sends a recorded voice file of the given seconds; with no server to take it, it fails. */
    public static void sendAudioMessage(IMBusinessParam param, String audioFilePath, int audioTime,
            IMAccessSendMessageCallback callback) {
        callback.onSendStatusChanged(SEND_FAILED, "no messaging server", null);
    }

    /**
     * Marks the message read and tells the callback how many messages are still unread. The engine
     * holds no session, so none is.
     */
    public static void ackHasReadMsg(IMMessage message, UnreadCountCallback callback) {
        callback.unReadCount(0);
    }
}
