/*
 * Handles Flutter method-channel requests to open a page and decides whether an activity should be
 * finished. openFromPlugin reads the URL from the "_nacho_url" argument, copies the call arguments
 * into a params map and routes through Nacho.router(), answering the channel with TRUE, or FALSE
 * when the URL or activity is missing.
 */
package app.calratro;

import android.app.Activity;
import android.text.TextUtils;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterPluginHandler {

    public FlutterPluginHandler() {
    }

    public void openFromPlugin(Activity activity, MethodCall call, MethodChannel.Result result) {
        String url = (String) call.argument("_nacho_url");
        if (!TextUtils.isEmpty(url) && activity != null) {
            HashMap<String, Object> params = new HashMap<>();
            // Only a HashMap payload is copied, and it includes the "_nacho_url" entry itself.
            if (call.arguments instanceof HashMap) {
                params.putAll((Map) call.arguments);
            }
            Nacho.router().openWithParams(activity, url, params);
            // Replies TRUE once routing is attempted, whatever openWithParams returns.
            result.success(Boolean.TRUE);
        } else {
            Nacho.getLogger().error("NachoPluginListener open url=" + url + " activity=null");
            result.success(Boolean.FALSE);
        }
    }

    /**
     * Nacho Flutter activities always finish. Other activities are kept when Nacho.getInstance().keepsNativePages() is true
     * or the activity is null.
     */
    public boolean closeActivity(Activity activity) {
        if (activity instanceof NachoFlutterActivity) {
            activity.finish();
            return true;
        } else if (Nacho.getInstance().keepsNativePages() || activity == null) {
            return false;
        } else {
            activity.finish();
            return true;
        }
    }
}
