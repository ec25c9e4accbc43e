/*
 * Stand-in for the bluetooth component's server states (see bluetooth.BluetoothManager): the two
 * failures its callers tell apart.
 */
package com.didi.map.global.component.bluetooth.server;

public enum ServerState {
    OpenAdvertiserFailure,
    AddServiceFailure
}
