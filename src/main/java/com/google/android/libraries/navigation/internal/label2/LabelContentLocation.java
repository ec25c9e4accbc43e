/*
 * Lists three label content locations with fixed numbers 0, 1 and 2, which a() exposes and
 * forNumber turns back into constants, giving null for unknown numbers. verifier() hands out
 * LabelContentLocationVerifier.INSTANCE, whose check is built on this same forNumber, so the two
 * agree on which numbers are valid.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum LabelContentLocation implements aw_2 {
    UNKNOWN_LABEL_CONTENT_LOCATION(0),
    PRIMARY(1),
    SECONDARY(2);

    public final int number;

    LabelContentLocation(int i) {
        this.number = i;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        String internalClassName = LabelContentLocation.class.getName();
        int valueOf = System.identityHashCode(this);
        int i = this.number;
        String valueOf2 = name();
        // The capacity adds 30 to the name and hash lengths, to cover 17 fixed characters plus up
        // to 11 digits of number; the output looks like <class@hex number=1 name=PRIMARY>.
        StringBuilder stringBuilder = new StringBuilder(((internalClassName.length() + 30) + Integer.toHexString(valueOf).length()) + valueOf2.length());
        stringBuilder.append("<");
        stringBuilder.append(internalClassName);
        stringBuilder.append("@");
        stringBuilder.append(Integer.toHexString(valueOf));
        stringBuilder.append(" number=");
        stringBuilder.append(i);
        stringBuilder.append(" name=");
        stringBuilder.append(valueOf2);
        stringBuilder.append(">");
        return stringBuilder.toString();
    }

    public static LabelContentLocation forNumber(int value) {
        if (value == 0) {
            return UNKNOWN_LABEL_CONTENT_LOCATION;
        }
        if (value == 1) {
            return PRIMARY;
        }
        if (value != 2) {
            return null;
        }
        return SECONDARY;
    }

    public static ay_2 verifier() {
        return LabelContentLocationVerifier.INSTANCE;
    }
}
