/*
 * Exposes one shared NoOpFactory through a public static final field.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class NoOpHolder {
    public static final NoOpFactory factory = new NoOpFactory();
}
