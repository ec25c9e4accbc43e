/*
 * Stand-in for the navigation engine's event poster interface (the engine is not rebuilt): what
 * hands the engine's events and tasks over to the thread that handles them.
 */
package com.fenrano.navigation.core;

import android.os.Message;

public interface IEventPoster {
    /** Drops what is still pending. */
    void destroy();

    void post(Runnable runnable);

    void postDelay(Runnable action, long delayMillis);

    void sendMessage(Message msg);
}
