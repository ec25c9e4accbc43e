/*
 * Declares overlay lifecycle calls (start, stop, pause, resume), callback registration and update
 * tasks; the self type T types the callbacks to the concrete overlay.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.style.OverlayOptions;

/**
 * A map overlay.
 *
 */
public interface ManagedOverlay<T extends ManagedOverlay<T, S>, S extends OverlayOptions> extends SourceProvider<S> {

    void addCallback(OverlayCallback<? super T> callback);

    void runOnUpdate(Runnable task);

    void start();

    void stop();

    void pause();

    void resume();
}
