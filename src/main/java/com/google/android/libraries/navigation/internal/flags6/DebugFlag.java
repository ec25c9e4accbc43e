/*
 * Final ConfigKeys subtype that keys the string-list accessors of ClientSettings.
 */
package com.google.android.libraries.navigation.internal.flags6;

public final class DebugFlag extends ConfigKeys {

    public DebugFlag(String name, FlagObserver store) {
        super(name, store);
    }
}
