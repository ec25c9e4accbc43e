package com.google.android.libraries.navigation.internal.mapcomponent;

/**
 * Interface for disposable objects.
 */
public interface Disposable {
    /** Disposes of this object. */
    public void dispose();
}
