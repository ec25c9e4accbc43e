/*
 * Declares the host-side operations that the Flutter bridge channel forwards to, plus a fallback
 * for any other method call.
 */
package app.flutter.bridge;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

public interface CalraTroApi {
    Map getUserInfo();

    Map<String, String> getLocalizedStrings(List<String> keys);

    void signOutAndPopToHome();

    Map<String, Object> getRequestInfo(List<String> keys);

    /**
     * The implementation receives the channel's Result and must answer it itself.
     */
    void sendAction(String name, Map arguments, MethodChannel.Result result);

    void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result);
}
