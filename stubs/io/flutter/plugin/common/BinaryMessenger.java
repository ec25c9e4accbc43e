// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the messenger that
// carries encoded messages between the platform side and the Dart side, by channel name.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    /** Sends a message on the channel, with no reply wanted. */
    void send(String channel, ByteBuffer message);

    /** Sends a message on the channel; the other side's answer (null when none) reaches callback. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets the handler of messages arriving on the channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
