/*
 * Stand-in for the bluetooth kit's factory (see bluetooth.BluetoothManager): makes the server.
 */
package bluetoothkit;

import bluetooth.BluetoothManager;

public final class BluetoothFactory {
    private BluetoothFactory() {
    }

    public static BluetoothManager create() {
        return new BluetoothManager();
    }
}
