/*
 * JsCallback whose callback ignores all values and sends nothing.
 */
package app.jsbridge2;

public class NoOpCallback implements JsCallback {
    @Override
    public void callback(Object... values) {

    }
}
