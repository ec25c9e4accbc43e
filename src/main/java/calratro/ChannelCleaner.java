package calratro;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Sets its channels up on the main engine's messenger; FlutterPluginRegistry.registerChannels
 * hands the messenger to each one the service registry lists.
 */
public interface ChannelCleaner {
    void unregisterChannel(BinaryMessenger binaryMessenger);
}
