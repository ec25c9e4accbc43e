// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the lifecycle system
// channel ("flutter/lifecycle"). The platform side tells Dart the app's state by its name.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

public class LifecycleChannel {

    public final BasicMessageChannel<Object> channel;

    public LifecycleChannel(DartExecutor dartExecutor) {
        channel = new BasicMessageChannel<>(dartExecutor, "flutter/lifecycle", StandardMessageCodec.INSTANCE);
    }

    public void appIsResumed() {
        channel.send("AppLifecycleState.resumed");
    }

    public void appIsInactive() {
        channel.send("AppLifecycleState.inactive");
    }

    public void appIsPaused() {
        channel.send("AppLifecycleState.paused");
    }

    public void appIsDetached() {
        channel.send("AppLifecycleState.detached");
    }
}
