/*
 * Called by the Bluetooth channel on each incoming message: one query returns a flag, one action
 * returns nothing.
 */
package bluetooth.channel;

public interface BluetoothAccessHandler {
    boolean isAccessible();

    void guideToEnable();
}
