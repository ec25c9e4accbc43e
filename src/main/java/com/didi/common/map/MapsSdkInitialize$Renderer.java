package com.didi.common.map;

import androidx.annotation.NonNull;

/**
 * Preferred map renderer.
 */
public enum MapsSdkInitialize$Renderer {
    /**
     * The legacy renderer.
     */
    @NonNull LEGACY,
    /**
     * The latest renderer.
     */
    @NonNull LATEST
}
