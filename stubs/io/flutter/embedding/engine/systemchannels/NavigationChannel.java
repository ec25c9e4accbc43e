// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the navigation system
// channel ("flutter/navigation"). The platform side tells Dart the route to start with.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {

    public final MethodChannel channel;

    public NavigationChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor, "flutter/navigation");
    }

    public void setInitialRoute(String initialRoute) {
        channel.invokeMethod("setInitialRoute", initialRoute);
    }
}
