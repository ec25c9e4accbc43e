package com.google.android.libraries.navigation.internal.speech;

/**
 * An interface defining a callback to be invoked when a prompt is ready for playback.
 */
public interface PromptReadyListener {
    /**
     * Called when a scheduled prompt can be created; PromptPlayer then retries.
     */
    void onReady();
}
