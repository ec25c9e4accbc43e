package com.didi.beatles.im.access;

import android.content.Context;

/**
 * Plain stand-in for the messaging SDK's engine (a whole engine with its server, not rebuilt
 * here). The engine holds the chat sessions that the messaging server hands out, each bound to
 * one order; with no server it is handed none, so it knows no session's order and finds no new
 * message to pull.
 */
public final class IMEngine {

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
}
