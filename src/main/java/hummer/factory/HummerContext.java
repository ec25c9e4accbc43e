package hummer.factory;

import com.didi.hummer.render.component.view.BaseInvoker;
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
    private final Map<String, BaseInvoker<?>> components = new HashMap<>();

    public HummerContext(HummerLayout container) {
        this.container = container;
    }

    public HummerLayout getContainer() {
        return container;
    }

    public void registerJsFunction(String name, JsFunction function) {
        jsFunctions.put(name, function);
    }

    /** Makes a native component callable from script under its name. */
    public void registerComponent(BaseInvoker<?> invoker) {
        components.put(invoker.getName(), invoker);
    }

    /**
     * Hands a script to the page's JavaScript engine. The engine is a stand-in that runs no
     * script, so nothing is evaluated and null is returned.
     */
    public Object evaluateJavaScript(String script, String sourceName) {
        return null;
    }
}
