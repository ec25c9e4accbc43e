package calratro;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Sets its listeners up on an engine's messenger; FlutterPluginRegistry.attachExecutors hands
 * it each engine's messenger.
 */
public interface ListenerRegistrar {
    void registerListener(BinaryMessenger binaryMessenger);
}
