/*
 * Represents one flag whose identity is either a nonzero number or a name, with a type code and a
 * value that is either packed into a long or kept as an object. parse decodes a flag from a t_2
 * stream relative to the previous flag number, and getValue unpacks the value by type. Ordering,
 * equality and hashing look only at the identity.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.style.t_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class Flag implements Comparable {
    public final long number;
    private final String name;
    private final int type;
    /**
     * Holds the value for type 2 and the raw IEEE-754 bits of the double for type 3; it is zero
     * for every other type.
     */
    private final long longValue;
    private final Object objectValue;

    private Flag(long number, String name, int type, long longValue, Object objectValue) {
        // A flag is identified either by a number or by a name, never both.
        av_2.a((number == 0) == (name != null));
        this.number = number;
        this.name = name;
        this.type = type;
        this.longValue = longValue;
        this.objectValue = objectValue;
    }

    private final int compareToFlag(Flag other) {
        long thisNumber = this.number;
        long otherNumber = other.number;
        int result = thisNumber < otherNumber ? -1 : thisNumber == otherNumber ? 0 : 1;
        // Equal numbers fall back to comparing names only when both are 0, that is, when both
        // flags are named; a named flag therefore sorts before any flag with a positive number.
        return (result == 0 && thisNumber == 0) ? av_2.a(this.name).compareTo(av_2.a(other.name)) : result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Flag)) {
            return false;
        }
        Flag other = (Flag) object;
        // Type and value play no part, so two flags with the same identity but different values
        // are equal; hashCode uses the same two fields, which keeps it consistent with equals.
        return this.number == other.number && Objects.equals(this.name, other.name);
    }

    static Flag parse(t_2 in, long previousFlagNumber) throws IOException {
        String name;
        long number;
        // The low three bits hold the type; the rest is the distance to the previous
        // flag number, or zero when the flag is named instead.
        long tag = in.n();
        // Example: tag 26 gives type 26 & 7 = 2 and delta 26 >>> 3 = 3; with a previous number of
        // 5, the flag becomes number 8.
        int type = ((int) tag) & 7;
        long delta = tag >>> 3;
        // A zero delta means a name follows in the stream and the number stays 0, which is what
        // the constructor's identity rule requires.
        if (delta == 0) {
            number = 0;
            name = in.t();
        } else {
            name = null;
            number = previousFlagNumber + delta;
            // The cap bounds the accumulated number; a larger sum fails the whole parse with bj_2.
            if (number > 2305843009213693951L) {
                throw new bj_2("Flag name larger than max size");
            }
        }
        switch (type) {
            case 0:
                return new Flag(number, name, type, 0L, null);
            case 1:
                return new Flag(number, name, type, 0L, null);
            case 2:
                return new Flag(number, name, type, in.n(), null);
            case 3:
                // The double is stored as its raw bits so that the long field can hold it;
                // getValue reverses this with longBitsToDouble.
                return new Flag(number, name, type, Double.doubleToRawLongBits(in.a()), null);
            case 4:
                return new Flag(number, name, type, 0L, in.t());
            case 5:
                return new Flag(number, name, type, 0L, in.x());
            case 6:
            case 7:
                // Three bits allow only 0 to 7, so 6 and 7 are the only rejected codes and the
                // default branch cannot be reached.
                throw new bj_2("Unrecognized flag type " + type);
            default:
                throw new AssertionError("Impossible, it's masked with 3 bits");
        }
    }

    public final Object getValue() {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return Long.valueOf(this.longValue);
            case 3:
                return Double.valueOf(Double.longBitsToDouble(this.longValue));
            case 4:
                av_2.a(this.objectValue);
                return this.objectValue;
            case 5:
                av_2.a(this.objectValue);
                Object value = this.objectValue;
                // Bytes may be held either as a byte array or as a q_2; a q_2 is converted through
                // its j() method.
                return value instanceof byte[] ? (byte[]) value : ((q_2) value).j();
            default:
                throw new AssertionError("Impossible, this was validated when parsed or created");
        }
    }

    public final String getName() {
        String name = this.name;
        // A numbered flag reports its number as its name; for example, number 42 gives "42".
        return name != null ? name : Long.toString(this.number);
    }

    @Override
    public final int compareTo(Object o) {
        return compareToFlag((Flag) o);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.number), this.name});
    }

    @Override
    public final String toString() {
        String name = getName();
        Object value = getValue();
        StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(value).length());
        sb.append(name);
        sb.append(":");
        sb.append(value);
        return sb.toString();
    }
}
