// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the engine's messenger
// on the platform side. No Dart code runs here; dartSide() is the other end of the link, where
// the Dart program would send and listen.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    private final DartMessenger platform;
    private final DartMessenger dart;

    public DartExecutor() {
        DartMessenger[] ends = DartMessenger.pair();
        platform = ends[0];
        dart = ends[1];
    }

    public BinaryMessenger getBinaryMessenger() {
        return platform;
    }

    /** The Dart program's end of the link. */
    public BinaryMessenger dartSide() {
        return dart;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        platform.send(channel, message);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        platform.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platform.setMessageHandler(channel, handler);
    }
}
