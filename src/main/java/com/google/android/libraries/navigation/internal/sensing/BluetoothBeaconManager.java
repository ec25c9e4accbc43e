/*
 * Owns a beacon scanner and ties its lifetime to a metrics session. start stores the recorder,
 * records that an adapter is present, subscribes to the event bus and starts scanning; stop
 * unsubscribes, stops the scanner and drops the recorder. The recorder field is shared with
 * BleBeaconListener, which nulls it once the scanner reports whether it started.
 */
package com.google.android.libraries.navigation.internal.sensing;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.google.android.apps.gmm.location.navigation.SessionMetrics;
import com.google.android.apps.gmm.location.navigation.SessionType;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.timing.TimeSource;

public final class BluetoothBeaconManager {

    /**
     * Set by start, and cleared by stop or by the listener once the start outcome is recorded, so
     * metric calls made after that receive null.
     */
    public MetricsRecorder metricsRecorder;

    public final EventBus2 eventBus;

    private final PassPointConverter scanner;

    public BluetoothBeaconManager(EventBus2 eventBus2, Context context, TimeSource timeSource, BluetoothAdapter bluetoothAdapter) {
        this.eventBus = eventBus2;
        // The listener gets this manager so its callbacks can reach the bus and the shared
        // recorder.
        this.scanner = new PassPointConverter(new BleBeaconListener(this), context, timeSource, bluetoothAdapter, false);
    }

    public final void setFilter(BeaconFilter beaconFilter) {
        this.scanner.setFilter(beaconFilter);
    }

    public final void start(MetricsRecorder metricsRecorder) {
        ServiceProviders.DEFAULT.checkThread();
        this.metricsRecorder = metricsRecorder;
        SessionMetrics.recordStarted(this.metricsRecorder, SessionType.BLUETOOTH_ADAPTER_PRESENT, true);
        LocationSubscriber.register(this.eventBus, this);
        this.scanner.start();
    }

    public final void stop() {
        ServiceProviders.DEFAULT.checkThread();
        this.eventBus.unregister(this);
        this.scanner.stop();
        this.metricsRecorder = null;
    }
}
