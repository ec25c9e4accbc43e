package app.jsbridge;

import app.jsbridge.core.JsObjectAccess;
import app.jsbridge.core.JsReleasable;
import app.jsbridge.core.JsValueAccess;
import app.jsbridge.core.ListenerHandle;

/**
 * Gathers object, value, listener and release access under one engine type.
 */
public interface JsEngine extends JsObjectAccess, JsValueAccess, ListenerHandle, JsReleasable {

    /**
     * Gives access to the context that evaluates scripts for this engine.
     */
    JsContext getJSContext();

}
