/*
 * Number-to-enum lookup that passes each number straight to TripResultDisplayStyle.forNumber and
 * returns its result unchanged, with no checks or caching of its own.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.EnumLiteMap;

final class EnumVerifierAdapter implements EnumLiteMap {
    @Override
    public final EnumLite findValueByNumber(int number) {
        return TripResultDisplayStyle.forNumber(number);
    }
}
