// Stand-in for the plugin registrant that Flutter's build tool generates from the Flutter module's
// plugin packages (not in the sources, not served by a registry): each new engine gets the
// plugins of the app's Flutter packages, the first commit's FlutterPlugin classes that no code
// adds itself (the container's own NachoPlugin and LifecycleEventDispatcher are added by Nacho).
package io.flutter.plugins;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class GeneratedPluginRegistrant {

    private static final String TAG = "GeneratedPluginRegistrant";

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        add(flutterEngine, new com.didi.dvm.patch.dvm_patch.DvmPatchPlugin());
        add(flutterEngine, new app.flutter.bridge.CalraTroPlugin());
        add(flutterEngine, new app.flutter6.CalraTroPlugin());
        add(flutterEngine, new app.soltevan.FontManagerPlugin());
    }

    /** A plugin that fails to attach is logged and left out, as Flutter's registrant does. */
    private static void add(FlutterEngine flutterEngine, FlutterPlugin plugin) {
        try {
            flutterEngine.getPlugins().add(plugin);
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin " + plugin.getClass().getName(), e);
        }
    }
}
