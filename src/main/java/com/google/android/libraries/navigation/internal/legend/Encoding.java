/*
 * Lists four encodings by wire number 0 to 3 and maps numbers back to constants. forNumber returns
 * null for any other number, and internalGetVerifier hands out a verifier built on that lookup.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum Encoding implements EnumLite {
    ENCODING_UNKNOWN(0),
    ENCODING_SEQUENTIAL_VARINT(1),
    ENCODING_SEQUENTIAL_FIXED16(2),
    ENCODING_DELTA_VARINT(3);
    
    public final int value;

    private Encoding(int value2) {
        this.value = value2;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Overrides the enum default, so toString no longer returns name(); ENCODING_DELTA_VARINT
     * prints as <full class name@identity hash in hex number=3 name=ENCODING_DELTA_VARINT>, and
     * the hash part differs between runs.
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
     * Example: forNumber(2) gives ENCODING_SEQUENTIAL_FIXED16, while 4 or -1 gives null, so
     * callers must check the result before using it.
     */
    public static Encoding forNumber(int value2) {
        if (value2 == 0) {
            return ENCODING_UNKNOWN;
        }
        if (value2 == 1) {
            return ENCODING_SEQUENTIAL_VARINT;
        }
        if (value2 == 2) {
            return ENCODING_SEQUENTIAL_FIXED16;
        }
        if (value2 != 3) {
            return null;
        }
        return ENCODING_DELTA_VARINT;
    }

    public static EnumVerifier internalGetVerifier() {
        return EncodingVerifier.INSTANCE;
    }
}
