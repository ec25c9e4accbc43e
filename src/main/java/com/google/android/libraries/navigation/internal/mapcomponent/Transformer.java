package com.google.android.libraries.navigation.internal.mapcomponent;

import com.google.android.libraries.navigation.internal.rendering.Renderer;
import com.google.android.libraries.navigation.internal.tiles.IoUtils;

/**
 * Transforms a value with the help of a renderer.
 */
public interface Transformer {
    /**
     * Transforms the input.
     * @param input the input
     * @param renderer a rendering context
     * @return the transformed value
     */
    public IoUtils apply(IoUtils input, Renderer renderer);
}
