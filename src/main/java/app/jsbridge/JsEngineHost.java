package app.jsbridge;

import app.jsbridge.core.JsCallable;

/**
 * Combines engine access with callability; adds no members of its own.
 */
public interface JsEngineHost extends JsEngine, JsCallable {

}
