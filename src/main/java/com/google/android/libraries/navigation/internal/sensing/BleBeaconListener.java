/*
 * Receives callbacks from the beacon scanner on behalf of a BluetoothBeaconManager. Each reading
 * becomes a NavigationEvent on the manager's event bus. The scanner's start outcome is recorded
 * against the manager's metrics recorder, which is then cleared so later callbacks record nothing
 * more.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.apps.gmm.location.navigation.SessionMetrics;
import com.google.android.apps.gmm.location.navigation.SessionType;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;

final class BleBeaconListener implements PassPointConverter.Callback {

    private final BluetoothBeaconManager manager;

    BleBeaconListener(BluetoothBeaconManager bluetoothBeaconManager) {
        this.manager = bluetoothBeaconManager;
    }

    @Override
    public final void onReading(long first, long second, int third, int fourth, long fifth) {
        // The five scanner values pass through unchanged and in the same order into the event.
        this.manager.eventBus.post(new NavigationEvent(first, second, third, fourth, fifth));
    }

    @Override
    public final void onStartFailed(SessionType sessionType) {
        ServiceProviders.DEFAULT.checkThread();
        // A failed start is logged twice: as an unsuccessful beacon start, and as a failure of the
        // session type the scanner reported.
        SessionMetrics.recordStarted(this.manager.metricsRecorder, SessionType.BLE_BEACON_STARTED, false);
        SessionMetrics.recordFailed(this.manager.metricsRecorder, sessionType);
        this.manager.metricsRecorder = null;
    }

    @Override
    public final void onStarted() {
        ServiceProviders.DEFAULT.checkThread();
        SessionMetrics.recordStarted(this.manager.metricsRecorder, SessionType.BLE_BEACON_STARTED, true);
        this.manager.metricsRecorder = null;
    }
}
