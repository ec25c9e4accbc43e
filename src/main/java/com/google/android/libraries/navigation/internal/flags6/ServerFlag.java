/*
 * ConfigKeys subtype that ClientSettings uses to key protobuf message values.
 */
package com.google.android.libraries.navigation.internal.flags6;

public final class ServerFlag extends ConfigKeys {

    public ServerFlag(String name, FlagObserver store) {
        super(name, store);
    }
}
