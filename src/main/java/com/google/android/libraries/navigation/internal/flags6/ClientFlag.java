/*
 * Final ConfigKeys subtype that forwards its name and store unchanged to super.
 */
package com.google.android.libraries.navigation.internal.flags6;

public final class ClientFlag extends ConfigKeys {

    public ClientFlag(String name, FlagObserver store) {
        super(name, store);
    }

}
