/*
 * Lists the pixel resolutions with wire numbers 0 to 21 and maps numbers back through forNumber,
 * which returns null outside that range. Declaration order does not follow the numbers:
 * RESOLUTION_16TH_PIXEL is declared fourth but has number 1, so code must use getNumber, never
 * ordinal(), when writing or comparing values. internalGetVerifier exposes a verifier built on
 * forNumber.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum Resolution implements EnumLite {
    RESOLUTION_UNKNOWN(0),
    RESOLUTION_4TH_PIXEL(2),
    RESOLUTION_8TH_PIXEL(3),
    /**
     * Number 1 although declared after the 4th and 8th entries, so its ordinal is 3.
     */
    RESOLUTION_16TH_PIXEL(1),
    RESOLUTION_32ND_PIXEL(4),
    RESOLUTION_64TH_PIXEL(5),
    RESOLUTION_128TH_PIXEL(6),
    RESOLUTION_256TH_PIXEL(7),
    RESOLUTION_512TH_PIXEL(8),
    RESOLUTION_1KTH_PIXEL(9),
    RESOLUTION_2KTH_PIXEL(10),
    RESOLUTION_4KTH_PIXEL(11),
    RESOLUTION_8KTH_PIXEL(12),
    RESOLUTION_16KTH_PIXEL(13),
    RESOLUTION_32KTH_PIXEL(14),
    RESOLUTION_64KTH_PIXEL(15),
    RESOLUTION_128KTH_PIXEL(16),
    RESOLUTION_256KTH_PIXEL(17),
    RESOLUTION_512KTH_PIXEL(18),
    RESOLUTION_1MTH_PIXEL(19),
    RESOLUTION_2MTH_PIXEL(20),
    RESOLUTION_4MTH_PIXEL(21);
    
    /**
     * The wire number, distinct from ordinal(); a new constant needs a number that forNumber also
     * maps, or it can never be read back.
     */
    public final int value;

    private Resolution(int value2) {
        this.value = value2;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Replaces the enum default of name(): RESOLUTION_32ND_PIXEL prints as <class name@hex
     * identity hash number=4 name=RESOLUTION_32ND_PIXEL>, so use name() when a string must go back
     * through valueOf.
     */
    @Override
    public final String toString() {
        String name = getClass().getName();
        int hashCode = System.identityHashCode(this);
        String hexString = Integer.toHexString(hashCode);
        int i = this.value;
        StringBuilder sb = new StringBuilder(name.length() + 54 + hexString.length() + String.valueOf(name).length());
        sb.append("<");
        sb.append(name);
        sb.append('@');
        sb.append(hexString);
        sb.append(" number=");
        sb.append(i);
        sb.append(" name=");
        sb.append(String.valueOf(name()));
        sb.append(">");
        return sb.toString();
    }

    /**
     * Checked in numeric order: 1 returns RESOLUTION_16TH_PIXEL, 2 RESOLUTION_4TH_PIXEL, 3
     * RESOLUTION_8TH_PIXEL, and from 4 upward the number matches declaration order; 22 or any
     * negative number returns null.
     */
    public static Resolution forNumber(int value2) {
        if (value2 == 0) {
            return RESOLUTION_UNKNOWN;
        }
        if (value2 == 1) {
            return RESOLUTION_16TH_PIXEL;
        }
        if (value2 == 2) {
            return RESOLUTION_4TH_PIXEL;
        }
        if (value2 == 3) {
            return RESOLUTION_8TH_PIXEL;
        }
        if (value2 == 4) {
            return RESOLUTION_32ND_PIXEL;
        }
        if (value2 == 5) {
            return RESOLUTION_64TH_PIXEL;
        }
        if (value2 == 6) {
            return RESOLUTION_128TH_PIXEL;
        }
        if (value2 == 7) {
            return RESOLUTION_256TH_PIXEL;
        }
        if (value2 == 8) {
            return RESOLUTION_512TH_PIXEL;
        }
        if (value2 == 9) {
            return RESOLUTION_1KTH_PIXEL;
        }
        if (value2 == 10) {
            return RESOLUTION_2KTH_PIXEL;
        }
        if (value2 == 11) {
            return RESOLUTION_4KTH_PIXEL;
        }
        if (value2 == 12) {
            return RESOLUTION_8KTH_PIXEL;
        }
        if (value2 == 13) {
            return RESOLUTION_16KTH_PIXEL;
        }
        if (value2 == 14) {
            return RESOLUTION_32KTH_PIXEL;
        }
        if (value2 == 15) {
            return RESOLUTION_64KTH_PIXEL;
        }
        if (value2 == 16) {
            return RESOLUTION_128KTH_PIXEL;
        }
        if (value2 == 17) {
            return RESOLUTION_256KTH_PIXEL;
        }
        if (value2 == 18) {
            return RESOLUTION_512KTH_PIXEL;
        }
        if (value2 == 19) {
            return RESOLUTION_1MTH_PIXEL;
        }
        if (value2 == 20) {
            return RESOLUTION_2MTH_PIXEL;
        }
        if (value2 != 21) {
            return null;
        }
        return RESOLUTION_4MTH_PIXEL;
    }

    public static EnumVerifier internalGetVerifier() {
        return ResolutionVerifier.INSTANCE;
    }
}
