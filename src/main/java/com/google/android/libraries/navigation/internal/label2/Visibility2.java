/*
 * Lists three visibility states with fixed numbers 0, 1 and 2, which a() exposes and forNumber
 * turns back into constants. verifier() returns VisibilityVerifier.INSTANCE, whose check calls
 * this forNumber, so the valid numbers live in one place.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum Visibility2 implements aw_2 {
    UNKNOWN_VISIBILITY(0),
    COMPLETE(1),
    PARTIAL(2);

    public final int number;

    Visibility2(int i) {
        this.number = i;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        String internalClassName = Visibility2.class.getName();
        int valueOf = System.identityHashCode(this);
        int i = this.number;
        String valueOf2 = name();
        // The extra 30 characters cover the 17 fixed characters of "<", "@", " number=", " name="
        // and ">" plus up to 11 digits of the number, giving text like <class@hex number=2
        // name=PARTIAL>.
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

    /**
     * Any value other than 0, 1 or 2, for example -1 or 3, reaches the value != 2 test and returns
     * null, which VisibilityVerifier treats as invalid.
     */
    public static Visibility2 forNumber(int value) {
        if (value == 0) {
            return UNKNOWN_VISIBILITY;
        }
        if (value == 1) {
            return COMPLETE;
        }
        if (value != 2) {
            return null;
        }
        return PARTIAL;
    }

    public static ay_2 verifier() {
        return VisibilityVerifier.INSTANCE;
    }
}
