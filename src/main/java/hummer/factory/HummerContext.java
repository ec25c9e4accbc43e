package hummer.factory;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.hummer.render.component.view.BaseInvoker;
import com.didi.hummer.render.style.HummerLayout;

import java.util.HashMap;
import java.util.Map;

import app.jsbridge.JsEngine;
import script.bridge.JsFunction;

/**
 * A Hummer page's context (the context of its root container's page): its root container, the
 * native functions and components registered for its script.
 */
public class HummerContext extends ContextWrapper {
    private final HummerLayout container;
    private final Map<String, JsFunction> jsFunctions = new HashMap<>();
    private final Map<String, BaseInvoker<?>> components = new HashMap<>();

    public HummerContext(HummerLayout container) {
        super(container.getContext());
        this.container = container;
    }

    /** The page's own context, such as its activity. */
    public Context getContext() {
        return getBaseContext();
    }

    public HummerLayout getContainer() {
        return container;
    }

    /**
     * The page's script, on which native code calls the page's functions. The engine is a
     * stand-in that runs no script, so there is none: null.
     */
    public JsEngine getJsPage() {
        return null;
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
