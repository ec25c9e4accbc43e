/*
 * Bridges the Flutter method channel driver_dvm_bridge_api to a CalraTroApi supplied by a
 * process-wide factory. setFactory must run before the engine attaches, because onAttachedToEngine
 * asks the factory for the api only at that point. If no api was obtained, every call is answered
 * notImplemented. Known method names map to specific api calls, and any other name falls through
 * to the api's own onMethodCall.
 */
package app.flutter.bridge;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

public class CalraTroPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Static, so one factory serves every plugin instance; it is set through setFactory.
     */
    private static CalraTroFactory factory;
    private MethodChannel channel;
    private CalraTroApi api;

    public CalraTroPlugin() {
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "driver_dvm_bridge_api");
        this.channel.setMethodCallHandler(this);
        if (factory != null) {
            this.api = factory.onAttachedToEngine(binding);
        }

    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (factory != null) {
            factory.detachPlugin(this);
        }

        this.channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Covers both a missing factory and a factory that returned null.
        if (this.api == null) {
            result.notImplemented();

        } else if ("getUserInfo".equals(call.method)) {
            result.success(this.api.getUserInfo());

        } else if ("localizedStringsFor".equals(call.method)) {
            // The arguments are cast unchecked to a list of keys.
            List keys = (List) call.arguments();
            result.success(this.api.getLocalizedStrings(keys));

        } else if ("signOutAndPopBackToAppHomePage".equals(call.method)) {
            this.api.signOutAndPopToHome();
            // Answers true once signOutAndPopToHome has returned.
            result.success(Boolean.TRUE);

        } else if ("fcmToken".equals(call.method)) {
            // Answered here without calling the api.
            result.success("");

        } else if ("requestInfo".equals(call.method)) {
            List keys = (List) call.arguments();
            result.success(this.api.getRequestInfo(keys));

        } else if ("sendAction".equals(call.method)) {
            // Expects a map holding a name string and an arguments map; the api gets the Result
            // and answers it itself, possibly later.
            Map args = (Map) call.arguments();
            String name = (String) args.get("name");
            Map actionArguments = (Map) args.get("arguments");
            this.api.sendAction(name, actionArguments, result);

        } else {
            this.api.onMethodCall(call, result);
        }
    }

    public static void setFactory(CalraTroFactory factory) {
        CalraTroPlugin.factory = factory;
    }
}
