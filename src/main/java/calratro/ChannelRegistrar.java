package calratro;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Sets its channels up on the engines it serves; FlutterPluginRegistry.attachEngine asks
 * hasFeature for each engine id.
 */
public interface ChannelRegistrar {
    boolean hasFeature(String engineId);

    void registerChannel(BinaryMessenger binaryMessenger);
}
