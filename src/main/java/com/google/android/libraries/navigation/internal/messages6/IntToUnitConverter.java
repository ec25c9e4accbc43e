/*
 * Turns a boxed Integer into a MapType2 value, mapping any number forNumber does not recognize to
 * MapType2.UNKNOWN instead of null.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.protobuf.Converter;

final class IntToUnitConverter implements Converter {
    @Override
    public final Object convert(Object from) {
        return toEnum((Integer) from);
    }

    private static MapType2 toEnum(Integer number) {
        // A non-Integer argument fails at the cast in convert, and a null one throws
        // NullPointerException here.
        MapType2 forNumber = MapType2.forNumber(number.intValue());
        return forNumber == null ? MapType2.UNKNOWN : forNumber;
    }
}
