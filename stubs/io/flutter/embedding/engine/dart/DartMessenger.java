// Stand-in for Flutter's embedding (io.flutter, not served by a registry): one end of the
// in-process link between the platform side and the Dart side of an engine. A message sent on
// one end goes to the handler that the other end set for its channel; with no handler there, the
// sender's reply gets null, as when Dart listens on no such channel. Delivery is on the caller's
// thread.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartMessenger implements BinaryMessenger {

    private static final String TAG = "DartMessenger";

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private DartMessenger peer;

    /** Two ends linked to each other: the platform's and Dart's. */
    static DartMessenger[] pair() {
        DartMessenger platform = new DartMessenger();
        DartMessenger dart = new DartMessenger();
        platform.peer = dart;
        dart.peer = platform;
        return new DartMessenger[] {platform, dart};
    }

    private DartMessenger() {
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        peer.deliver(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private void deliver(String channel, ByteBuffer message, final BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        final AtomicBoolean done = new AtomicBoolean();
        BinaryReply once = new BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                if (!done.compareAndSet(false, true)) {
                    throw new IllegalStateException("Reply already submitted");
                }
                if (callback != null) {
                    callback.reply(reply == null ? null : reply.duplicate());
                }
            }
        };
        try {
            handler.onMessage(message == null ? null : message.duplicate(), once);
        } catch (RuntimeException e) {
            Log.e(TAG, "Uncaught exception in binary message listener of " + channel, e);
            if (!done.get()) {
                once.reply(null);
            }
        }
    }
}
