/*
 * Starts and stops a simulated drive along a route, and as a SimulationListener also ends it when
 * a stop is reported. startSimulation reads a speed setting from ClientSettings. If simulation is
 * enabled, it posts a status message to the event bus and passes the route, speed and offset to
 * MapStateListener.simulate. The simulating flag is the only state. It is set after simulate is
 * called and cleared by stopSimulation, which calls MapStateListener.onReset only while the flag
 * is true.
 */
package com.google.android.libraries.navigation.internal.tz;

import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.listener.MapStateListener;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.je.ConfigKeys;
import com.google.android.libraries.navigation.internal.jm.StatusMessage;
import com.google.android.libraries.navigation.internal.tt.SimulationListener;

public class DeviceCapability implements SimulationListener {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/tz/p");
    private final MapStateListener mapStateListener;
    private final ClientSettings clientSettings;
    private boolean simulating;

    DeviceCapability(ClientSettings clientSettings, MapStateListener mapStateListener) {
        this.clientSettings = clientSettings;
        this.mapStateListener = mapStateListener;
    }

    public void startSimulation(EventBus2 eventBus, Route route, boolean useAlternateSpeed, double offset) {
        // Any running simulation is stopped first so a start that ends up disabled leaves
        // nothing running and nothing for stopSimulation to reset.
        stopSimulation();
        // useAlternateSpeed chooses SIMULATION_SPEED_ALTERNATE over SIMULATION_SPEED; an absent
        // setting falls back to "0", the disabled value.
        String speedValue = this.clientSettings.getString(useAlternateSpeed ? ConfigKeys.SIMULATION_SPEED_ALTERNATE : ConfigKeys.SIMULATION_SPEED, "0");
        // A value of "0" means simulation is disabled.
        if (!"0".equals(speedValue)) {
            // Float.parseFloat throws NumberFormatException on non-numeric text before anything is
            // posted or simulated, so simulating stays false; for example "1.5" gives a speed of
            // 1.5.
            float speed = Float.parseFloat(speedValue);
            eventBus.post(new StatusMessage("Starting simulated drive.", StatusMessage.Category.PARTNERS));
            this.mapStateListener.simulate(route, speed, offset);
            // Set only after simulate has been called, so stopSimulation resets only a simulation
            // this object actually started.
            this.simulating = true;
        }
    }

    public final void stopSimulation() {
        // A second call finds simulating false and skips onReset, so repeated stops are harmless.
        if (this.simulating) {
            this.mapStateListener.onReset();
            this.simulating = false;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.tt.SimulationListener
    public final void onStart() {
    }

    @Override // com.google.android.libraries.navigation.internal.tt.SimulationListener
    public final void onStop() {
        // A stop reported through the listener clears simulating, so a later stopSimulation does
        // not reset the map state again.
        stopSimulation();
    }
}
