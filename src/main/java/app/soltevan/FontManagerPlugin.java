/*
 * Answers Flutter calls on the flutter_font_manager method channel, which handles one method,
 * getSupportFontFromNative, by returning the fonts that GlobalFontUtils loads with the application
 * context. onAttachedToEngine must run first, because it stores the context and channel that
 * onMethodCall and onDetachedFromEngine rely on.
 */
package app.soltevan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.ui.utils.GlobalFontUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FontManagerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter_font_manager");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getSupportFontFromNative")) {
            // The reply is whatever loadFonts returns, so the channel's codec must be able to
            // encode that value.
            result.success(GlobalFontUtils.INSTANCE.loadFonts(context));
        } else {
            // Any other method name gets a not-implemented reply instead of an error.
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Only the handler is cleared; the context and channel fields keep their references.
        channel.setMethodCallHandler(null);
    }
}
