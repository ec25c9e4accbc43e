/*
 * Stand-in for the bluetooth component's server config (see BluetoothManager): the name it would
 * advertise, the callback for its state and data, and the receiver of the adapter's switch.
 */
package bluetooth;

import com.didi.map.global.component.bluetooth.BluetoothListenerReceiver;

public class BluetoothConfig {
    public String name;
    public BluetoothCallback callback;
    public BluetoothListenerReceiver receiver;
}
