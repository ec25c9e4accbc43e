/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. How fast a simulated drive moves.
 */
package com.google.android.libraries.navigation;

public class SimulationOptions {
    private float speedMultiplier = 1f;

    public SimulationOptions speedMultiplier(float multiplier) {
        speedMultiplier = multiplier;
        return this;
    }

    public float getSpeedMultiplier() {
        return speedMultiplier;
    }
}
