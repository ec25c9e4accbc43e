// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the engine's messenger
// on the platform side. No Dart code runs here; dartSide() is the other end of the link, where
// the Dart program would send and listen.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    private final DartMessenger platform;
    private final DartMessenger dart;
    private DartEntrypoint entrypoint;

    public DartExecutor() {
        DartMessenger[] ends = DartMessenger.pair();
        platform = ends[0];
        dart = ends[1];
    }

    /** No Dart program runs here: the entrypoint is recorded, and the engine counts as running it. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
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

    /** The Dart program's bundle path and the function it starts in. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
