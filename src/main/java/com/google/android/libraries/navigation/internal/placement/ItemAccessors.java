/*
 * Policy type carried from PlacementRequest into ItemState; UpdateListener calls its two static
 * hooks before showing a label.
 */
package com.google.android.libraries.navigation.internal.placement;

public final class ItemAccessors {

    static void access$16000(ItemAccessors accessors) {
        throw new NoSuchMethodError();
    }

    static boolean access$18200(ItemAccessors accessors) {
        throw new NoSuchMethodError();
    }
    
}
