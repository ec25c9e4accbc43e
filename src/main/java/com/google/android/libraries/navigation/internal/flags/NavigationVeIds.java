/*
 * Builds five VeType objects from numeric ids at class initialization and keeps three of them as
 * public SerializableIdentifiable constants named after their ids.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.ve.VeType;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

public final class NavigationVeIds {
    public static final SerializableIdentifiable veId74998;
    public static final SerializableIdentifiable veId167913;
    public static final SerializableIdentifiable veId167912;

    static {
        veId74998 = new VeType(74998);
        veId167913 = new VeType(167913);
        veId167912 = new VeType(167912);
        // These two objects are not stored, so they exist only for the constructor's own effect.
        new VeType(20071);
        new VeType(20072);
    }
}
