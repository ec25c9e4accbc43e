/*
 * Single-method contract for returning any number of result values to script.
 */
package app.jsbridge2;

public interface JsCallback {
    void callback(Object... values);
}
