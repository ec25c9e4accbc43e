/*
 * Stand-in for the bluetooth component's receiver of the adapter's switch (see
 * bluetooth.BluetoothManager): it keeps the callback; no adapter event reaches it here.
 */
package com.didi.map.global.component.bluetooth;

import bluetoothkit.BluetoothStateCallback;

public class BluetoothListenerReceiver {
    private final BluetoothStateCallback callback;

    public BluetoothListenerReceiver(BluetoothStateCallback callback) {
        this.callback = callback;
    }
}
