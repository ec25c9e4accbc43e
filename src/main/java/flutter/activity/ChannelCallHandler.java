/*
 * Declares a handler that answers a Flutter method-channel call through its result, given an
 * activity binding provider and hash string.
 */
package flutter.activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.jetbrains.annotations.NotNull;

public interface ChannelCallHandler {
    void handleMethodCall(@NotNull MethodCall call, @NotNull MethodChannel.Result result, @NotNull ActivityBindingProvider activityBinding, @NotNull String activityHashCode);
}
