package hummer.factory;

import com.didi.hummer.render.style.HummerLayout;

import java.util.HashMap;
import java.util.Map;

import script.bridge.JsFunction;

/**
 * A Hummer page's context: its root container and the native functions registered for its script.
 */
public class HummerContext {
    private final HummerLayout container;
    private final Map<String, JsFunction> jsFunctions = new HashMap<>();

    public HummerContext(HummerLayout container) {
        this.container = container;
    }

    public HummerLayout getContainer() {
        return container;
    }

    public void registerJsFunction(String name, JsFunction function) {
        jsFunctions.put(name, function);
    }
}
