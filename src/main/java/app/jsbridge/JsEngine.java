/*
 * Joins several bridge interfaces into one engine type that can also return its script context.
 */
package app.jsbridge;

import script.bridge.JsBridge;
import script.bridge.JsIdentified;
import script.bridge.JsValue;
import script.bridge.ListenerHandle;

public interface JsEngine extends JsBridge, JsValue, JsIdentified, ListenerHandle {

    JsContext getJSContext();

}
