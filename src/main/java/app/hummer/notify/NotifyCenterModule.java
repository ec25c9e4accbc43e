/*
 * Exposes EventListenerRegistry to the Hummer JS runtime under the name NotifyCenter, dispatching
 * by function name. It creates no view, and unknown function names are ignored.
 */
package app.hummer.notify;

import com.didi.hummer.render.component.view.HMBase;
import com.didi.hummer.render.component.view.c_2;
import com.google.gson.reflect.TypeToken;

import jsonutil.JsonUtils;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;

public class NotifyCenterModule extends c_2<HMBase> {

    @Override
    protected HMBase b(JsEngine jsContext, Object... args) {
        return null;
    }

    @Override
    protected JsEngine e(HMBase view, String function, Object... args) {
        switch (function) {
            case "addEventListener":
                // Expects at least two arguments: the event name, which is stringified, and a
                // callback castable to JsEngineHost.
                EventListenerRegistry.addListener(String.valueOf(args[0]), (JsEngineHost) args[1]);
                break;
            case "removeEventListener":
                String event = String.valueOf(args[0]);
                // When only the event name is given, the callback is null, and every listener of
                // that event in the resolved context is removed.
                JsEngineHost callback = args.length > 1 ? (JsEngineHost) args[1] : null;
                EventListenerRegistry.removeEventListener(a, event, callback);
                break;
            case "triggerEvent":
                Object param = null;
                if (args.length > 1) {
                    param = args[1];
                    // 字符串形式的 JSON 参数先解析为对象
                    if (param instanceof String) {
                        String txt = (String) param;
                        // A string holding a JSON object or array is parsed into a generic object
                        // before dispatch. Any other value, including plain strings, passes
                        // through unchanged.
                        if (JsonUtils.isJsonObject(txt) || JsonUtils.isJsonArray(txt)) {
                            param = JsonUtils.fromJson(txt, new TypeToken<Object>() {}.getType());
                        }
                    }
                }
                EventListenerRegistry.triggerEvent(String.valueOf(args[0]), param);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public String getName() {
        return "NotifyCenter";
    }
}
