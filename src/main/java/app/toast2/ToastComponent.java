/*
 * Exposes a component named Toast to the script engine and maps its show and custom calls onto the
 * toast API. Each call reads a message or a native view id, plus a duration, from the argument
 * array, with defaults when arguments are missing.
 */
package app.toast2;

import com.didi.hummer.component.toast.Toast;
import com.didi.hummer.render.component.view.HMBase;
import com.didi.hummer.render.component.view.HummerComponent;

import app.jsbridge.JsEngine;

public class ToastComponent extends HummerComponent<Toast> {

    @Override
    public String getName() {
        return "Toast";
    }

    @Override
    protected Toast createView(JsEngine jsEngine, Object[] args) {
        return new Toast();
    }

    @Override
    protected Object invokeMethod(Toast view, String method, Object[] args) {
        switch (method) {
            case "show":
                // A missing or null argument becomes a null message or duration 0. A duration that
                // is not a Number throws ClassCastException.
                String msg = args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null;
                int duration = args.length > 1 && args[1] != null ? ((Number) args[1]).intValue() : 0;
                Toast.show(msg, duration);
                break;
            case "custom":
                long nativeId = args.length > 0 && args[0] != null ? ((Number) args[0]).longValue() : 0;
                // custom looks up a previously created native view by its id, using 0 when the id
                // is absent.
                Object hmBase = instanceManager.findById(nativeId);
                int duration2 = args.length > 1 && args[1] != null ? ((Number) args[1]).intValue() : 0;
                Toast.custom((HMBase) hmBase, duration2);
                break;
        }
        // Unknown method names fall through; every call returns null to the script.
        return null;
    }
}
