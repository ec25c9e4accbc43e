/*
 * Final ConfigKeys subtype that only forwards its name and store to super.
 */
package com.google.android.libraries.navigation.internal.flags6;

@Deprecated
public final class LegacyFlag extends ConfigKeys {

    public LegacyFlag(String name, FlagObserver store) {
        super(name, store);
    }
}
