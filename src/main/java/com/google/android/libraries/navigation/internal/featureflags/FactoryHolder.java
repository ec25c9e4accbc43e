/*
 * Holds one shared EnabledFactory in a public static final field.
 */
package com.google.android.libraries.navigation.internal.featureflags;

public final class FactoryHolder {
    public static final EnabledFactory factory = new EnabledFactory();
}
