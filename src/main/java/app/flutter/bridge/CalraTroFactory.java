/*
 * Builds the CalraTroApi when the plugin attaches to an engine, and is told when the plugin
 * detaches.
 */
package app.flutter.bridge;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public interface CalraTroFactory {
    CalraTroApi onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding);

    void detachPlugin(FlutterPlugin plugin);
}
