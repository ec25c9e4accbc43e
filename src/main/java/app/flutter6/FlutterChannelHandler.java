/*
 * Contract for the object that serves a Flutter method channel: it supplies session values such as
 * app id, token, language, country, platform and UTC offset, and it handles init, plain and async
 * method calls given as argument maps, each answered through the supplied MethodChannel.Result.
 */
package app.flutter6;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FlutterChannelHandler {
    @NotNull
    String getAppId();

    @NotNull
    String getChannelName();

    @NotNull
    String getCountryCode();

    @NotNull
    String getLanguage();

    @NotNull
    Map<String, Object> getParams();

    @NotNull
    String getPlatform();

    @NotNull
    String getPluginName();

    @NotNull
    String getToken();

    int getUtcOffset();

    void handleAsyncMethod(@NotNull Map<String, ? extends Object> map, @NonNull @NotNull MethodChannel.Result result);

    void handleInit(@NotNull Map<String, ? extends Object> map, @NotNull MethodChannel.Result result);

    void handleMethod(@NotNull Map<String, ? extends Object> map, @NonNull @NotNull MethodChannel.Result result);
}
