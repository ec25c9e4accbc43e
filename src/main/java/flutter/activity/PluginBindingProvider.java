/*
 * Declares a source of the current Flutter plugin binding, which may be null.
 */
package flutter.activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import org.jetbrains.annotations.Nullable;

public interface PluginBindingProvider {
    @Nullable
    FlutterPlugin.FlutterPluginBinding getPluginBinding();
}
