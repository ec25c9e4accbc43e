/*
 * Base for CalraTroApi implementations that answers every method the plugin does not route itself
 * with notImplemented; subclasses supply the rest.
 */
package app.flutter.bridge;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class DefaultCalraTroApi implements CalraTroApi {
    public DefaultCalraTroApi() {
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        result.notImplemented();
    }
}
