/*
 * Stand-in for the bluetooth kit's adapter switch callback (see bluetooth.BluetoothManager).
 */
package bluetoothkit;

public interface BluetoothStateCallback {
    void onOpened();

    void onClosed();
}
