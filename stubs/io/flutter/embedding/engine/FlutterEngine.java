// Stand-in for Flutter's embedding (io.flutter, not served by a registry). The Flutter engine
// (Dart runtime and renderer) is not rebuilt: this one holds the platform end of the in-process
// messenger (DartExecutor) and the attached plugins (the generated registrant's on creation),
// which is what the app's code reaches.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {

    private final Context applicationContext;
    private final DartExecutor dartExecutor;
    private final PluginRegistry plugins;
    private TextInputChannel textInputChannel;
    private final NavigationChannel navigationChannel;
    private final LifecycleChannel lifecycleChannel;
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    /** The arguments are the Dart program's; no Dart program runs here. */
    public FlutterEngine(Context context, String[] dartVmArgs) {
        this(context);
    }

    /** The Dart VM arguments and plugin and restoration switches are the Dart program's; none runs here. */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this(context);
    }

    public FlutterEngine(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        dartExecutor = new DartExecutor();
        plugins = new PluginRegistry(applicationContext, this);
        textInputChannel = new TextInputChannel(dartExecutor);
        navigationChannel = new NavigationChannel(dartExecutor);
        lifecycleChannel = new LifecycleChannel(dartExecutor);
        // As Flutter's engine does by default: the generated registrant attaches the app's plugins.
        io.flutter.plugins.GeneratedPluginRegistrant.registerWith(this);
    }

    public TextInputChannel getTextInputChannel() {
        return textInputChannel;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin. */
    public void destroy() {
        plugins.removeAll();
    }
}
