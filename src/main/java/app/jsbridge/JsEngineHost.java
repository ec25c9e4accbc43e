/*
 * Marks an engine that can also be invoked as a script function.
 */
package app.jsbridge;

import script.bridge.JsFunction;

public interface JsEngineHost extends JsEngine, JsFunction {

}
