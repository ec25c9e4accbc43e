/*
 * Collects strings into one comma-joined value and keeps an enabled flag. Every method also
 * advances two shared static counters, and their parity decides whether the method runs normally
 * or throws. Because the counters are static, calls on any instance change which branch later
 * calls on every instance take.
 */
package com.solretix.util;

import java.io.Serializable;

public final class ValueList implements Serializable {
    // Rolling counters whose parity decides which branch each method takes.
    private static int counter = 1;
    /**
     * Each method writes this as a remainder modulo 128.
     */
    private static int slot = 0;
    private boolean enabled = true;
    private String value = "";

    public final void append(String str) {
        boolean z;
        int i = slot;
        // This equals slot + 89. An even sum sets z, which leads to throw null and a
        // NullPointerException; with slot at 0 the sum is 89, so the call proceeds.
        int i2 = ((i | 89) << 1) - (i ^ 89);
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.value.equals("");
            throw null;
        } else if (!this.value.equals("")) {
            this.value += "," + str;
            int i3 = slot;
            int i4 = i3 & 15;
            int i5 = (i3 | 15) & ~i4;
            int i7 = i4 << 1;
            int i8 = ((i5 | i7) << 1) - (i5 ^ i7);
            counter = i8 % 128;
        } else {
            int i9 = counter;
            int i10 = (i9 | 3) & (~(i9 & 3));
            int i11 = (i9 & 3) << 1;
            // This sets slot to counter + 3, modulo 128.
            slot = (((i10 | i11) << 1) - (i10 ^ i11)) % 128;
            this.value = str;
            int i12 = slot;
            int i15 = i12 + 66 - 1;
            counter = i15 % 128;
            // An even i15 divides by zero and raises an ArithmeticException after value has
            // already been set.
            if (i15 % 2 == 0) {
                int i16 = 87 / 0;
            }
        }
    }

    public final void update(boolean z, String str) {
        int i = counter;
        int i2 = (i & 103) + (i | 103);
        slot = i2 % 128;
        int i3 = i2 % 2;
        // A false z clears the flag and then appends str. A true z changes only the counters.
        if (!z) {
            int i10 = slot + 78 - 1;
            counter = i10 % 128;
            resetFlag(false);
            append(str);
            int i4 = counter;
            int i5 = (i4 & 67) + (i4 | 67);
            slot = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = counter;
        int i8 = ((i7 | 119) << 1) - (i7 ^ 119);
        slot = i8 % 128;
        int i9 = i8 % 2;
    }

    public final void resetFlag(boolean z) {
        int i = counter;
        int i2 = (((i ^ 93) | (i & 93)) << 1) - (i ^ 93);
        slot = i2 % 128;
        int i3 = i2 % 2;
        if (!z) {
            int i4 = slot + 84 - 1;
            counter = i4 % 128;
            this.enabled = false;
            int i5 = counter;
            int i9 = (i5 & 11) + (i5 | 11);
            slot = i9 % 128;
        }
        int i6 = counter;
        int i7 = (i6 & 123) + (i6 | 123);
        slot = i7 % 128;
        int i8 = i7 % 2;
    }

    public final boolean isEnabled() {
        int i2 = counter;
        // This works out to counter + 101; with counter at 1 it gives 102, so the method reads the
        // flag.
        int i3 = (((i2 ^ 101) | (i2 & 101)) << 1) - ((~(i2 & 101)) & (i2 ^ 101));
        slot = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        boolean enabled = this.enabled;
        int i4 = (i2 & 53) + (i2 | 53);
        slot = i4 % 128;
        // The check above only passes for an odd counter, and an odd counter + 53 is even, so this
        // branch returns.
        if (i4 % 2 == 0) {
            return enabled;
        }
        throw null;
    }

    public final String getValues() {
        int i = slot;
        // This works out to slot + 93, which must be odd for the value to be returned.
        int i2 = ((((i ^ 94) | (i & 94)) << 1) - (i ^ 94)) - 1;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String result = this.value;
        int i3 = counter;
        int i4 = (i3 & 123) + (i3 | 123);
        slot = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }
}
