/*
 * Receives JSON update strings and stop requests that SctxChannel relays from Flutter.
 */
package app.sctx;

public interface SctxCallback {
    void update(String json);

    void stop();

}
