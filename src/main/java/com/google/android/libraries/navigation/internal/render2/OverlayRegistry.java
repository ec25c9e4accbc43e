/*
 * Gives typed access to pending and ready overlays as ItemListener values and accepts a Runnable
 * through runWhenReady.
 */
package com.google.android.libraries.navigation.internal.render2;

/**
 * Registry of overlays.
 */
public interface OverlayRegistry {

    <T extends ManagedOverlay<T, ?>> ItemListener<T> getPendingOverlays();

    void runWhenReady(Runnable task);

    <T extends ManagedOverlay<T, ?>> ItemListener<T> getReadyOverlays();

}
