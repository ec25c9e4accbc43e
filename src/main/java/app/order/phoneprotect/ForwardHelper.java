/*
 * Passes a tag and message straight to LogSink.write.
 */
package app.order.phoneprotect;

import logging.LogSink;

public final class ForwardHelper {

    public static void send(String tag, String message) {
        LogSink.write(tag, message);
    }

}
