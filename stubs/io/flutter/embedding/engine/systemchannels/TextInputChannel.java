// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the text input system
// channel ("flutter/textinput"). The platform side tells Dart of editing state and actions; Dart's
// calls reach the handler that is set (the text input plugin).
package io.flutter.embedding.engine.systemchannels;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class TextInputChannel {

    public final MethodChannel channel;
    private TextInputMethodHandler textInputMethodHandler;

    public TextInputChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor, "flutter/textinput");
        channel.setMethodCallHandler((call, result) -> {
            if (textInputMethodHandler == null) {
                result.notImplemented();
                return;
            }
            switch (call.method) {
                case "TextInput.show":
                    textInputMethodHandler.show();
                    break;
                case "TextInput.hide":
                    textInputMethodHandler.hide();
                    break;
                case "TextInput.clearClient":
                    textInputMethodHandler.clearClient();
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        });
    }

    public void setTextInputMethodHandler(TextInputMethodHandler handler) {
        textInputMethodHandler = handler;
    }

    public void updateEditingState(int inputClientId, String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        Map<String, Object> state = new HashMap<>();
        state.put("text", text);
        state.put("selectionBase", selectionStart);
        state.put("selectionExtent", selectionEnd);
        state.put("composingBase", composingStart);
        state.put("composingExtent", composingEnd);
        channel.invokeMethod("TextInputClient.updateEditingState", Arrays.asList(inputClientId, state));
    }

    public void done(int inputClientId) {
        channel.invokeMethod("TextInputClient.performAction", Arrays.asList(inputClientId, "TextInputAction.done"));
    }

    public void onConnectionClosed(int inputClientId) {
        channel.invokeMethod("TextInputClient.onConnectionClosed", Arrays.asList(inputClientId));
    }

    public interface TextInputMethodHandler {
        void show();

        void hide();

        void clearClient();
    }
}
