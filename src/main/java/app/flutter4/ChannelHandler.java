/*
 * Contract for answering Flutter method-channel calls and subscriptions through the given Result,
 * and for navigating to a path where context, path and params may each be null.
 */
package app.flutter4;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChannelHandler {
    void navigate(@Nullable Context context, @Nullable String path, @Nullable HashMap<String, Object> params);
    void handleCall(@NotNull Map<String, ?> map, @NotNull final MethodChannel.Result result);
    void handleSubscribe(@NotNull Map<String, ?> map, @NotNull final MethodChannel.Result result);
}
