/*
 * Maps path strings to page-route handlers and opens the handler registered for a URL's path.
 * register stores every URL a handler reports, and a later handler replaces an earlier one for the
 * same URL. openWithParams first needs an activity, either the context itself or Nacho's top
 * activity, then merges the query string into params before the lookup. URLs not starting with a
 * slash never reach the map; they go through the overridable intercept and onUnhandled hooks,
 * which by default yield false.
 */
package app.calratro;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.flutter.nacho.Nacho;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class DefaultRouter implements Router2 {
    private final Map<String, com.didi.flutter.nacho.NachoPageRoute> routes = new HashMap<>();

    /**
     * Falls back to the raw value when decoding fails, e.g. a malformed escape such as "%zz"
     * throws IllegalArgumentException.
     */
    private String decodeUrl(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return value;
        }
    }

    public boolean openWithParams(Context context, String url, HashMap<String, Object> params) {
        boolean handled = false;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Activity activity = Nacho.getInstance().getTopActivity();
        if (context instanceof Activity) {
            Nacho.getLogger().error("DefaultRouter open url=" + url + " activity=null");
            activity = (Activity) context;
        }
        if (activity == null) {
            return false;
        }
        if (!url.startsWith("/")) {
            if (intercept(url, params)) {
                return onUnhandled(context, url, params);
            }
            return false;
        }
        int index = url.indexOf("?");
        String path = index > 0 ? url.substring(0, index) : url;
        // An empty query such as "/a?" has length path+1, so nothing is parsed.
        if (index > 0 && url.length() > path.length() + 1) {
            String rest = url.substring(index + 1);
            String[] list = rest.split("&");
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < list.length; i++) {
                // Values are decoded but keys are not; "k=a=b" keeps "a", and a pair without '='
                // maps its key to an empty string.
                String[] kv = list[i].split("=");
                map.put(kv[0], kv.length >= 2 ? decodeUrl(kv[1]) : "");
            }
            if (map.size() > 0) {
                if (params == null) {
                    params = new HashMap<>();
                }
                // Query values overwrite caller params with the same key; a null params map is
                // created so parsed values still reach the handler.
                params.putAll(map);
            }
        }
        com.didi.flutter.nacho.NachoPageRoute handler = this.routes.get(path);
        if (handler != null) {
            handler.open(activity, path, url, params);
        }
        if (handler != null) {
            handled = true;
        }
        return handled;
    }

    public Router2 register(com.didi.flutter.nacho.NachoPageRoute handler) {
        String[] urls = handler.getUrls();
        if (urls != null) {
            for (String url : urls) {
                this.routes.put(url, handler);
            }
        }
        return this;
    }

    public boolean open(Context context, String url) {
        return openWithParams(context, url, null);
    }

    protected boolean intercept(String url, HashMap<String, Object> params) {
        return true;
    }

    protected boolean onUnhandled(Context context, String url, HashMap<String, Object> params) {
        return false;
    }
}
