/*
 * Contract that receives an event as a ResultCallback to act on.
 */
package app.proxy;

public interface Subscriber {
    void onEvent(ResultCallback callback);
}
