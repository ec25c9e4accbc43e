/*
 * Contract for a host: connect a device id for a DMMina app with a result callback, then receive
 * status codes with messages and named events.
 */
package app.meter.callback;

import com.didi.dimina.container.DMMina;

public interface MeterCallback {
    boolean connect(DMMina app, String deviceId, ResultCallback callback);
    void onStatus(int type, String message);
    void onEvent(String name, String value);
}
