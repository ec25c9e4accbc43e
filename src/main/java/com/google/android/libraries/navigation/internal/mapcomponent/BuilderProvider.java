package com.google.android.libraries.navigation.internal.mapcomponent;

/**
 * A provider of {@link MapBuilder}s.
 */
public interface BuilderProvider {
    /**
     * Constructs a builder of maps. 
     * @return the builder
     */
    public MapBuilder createBuilder();
}
