/*
 * Holds one shared, stateless StateFactory instance for reuse.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

public final class FactoryHolder2 {
    public static final StateFactory instance = new StateFactory();
}
