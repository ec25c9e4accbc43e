/*
 * Stand-in for the bluetooth component's server callback (see BluetoothManager): the server's
 * state, and the data it would hand a reader.
 */
package bluetooth;

import com.didi.map.global.component.bluetooth.server.ServerState;

public interface BluetoothCallback {
    void onStateChange(ServerState state);

    BluetoothReadData getReadData();
}
