/*
 * Growable int list in which a holds storage and b counts used slots. Appends double the capacity
 * when full, b(int) reserves room without changing the count, and a() copies out only the used
 * prefix.
 */
package com.google.android.libraries.navigation.internal.jm;

import java.util.Arrays;

@Deprecated
public final class l_2 {
    public int[] a;
    public int b;

    public l_2() {
        this(16);
    }

    public final void a(int i) {
        int size = this.b;
        int[] current = this.a;
        if (size >= current.length) {
            // With capacity 16 and 16 values, for example, the seventeenth append moves them into
            // a 32-slot array.
            int[] grown = new int[(current.length * 2)];
            System.arraycopy(current, 0, grown, 0, current.length);
            this.a = grown;
        }
        int[] target = this.a;
        int index = this.b;
        this.b = index + 1;
        target[index] = i;
    }

    public final int[] b(int i) {
        int required = this.b + i;
        while (true) {
            int[] current = this.a;
            if (required > current.length) {
                this.a = Arrays.copyOf(current, current.length * 2);
            } else {
                return current;
            }
        }
    }

    public l_2(int i) {
        // Capacity 0 becomes 1 because doubling 0 would never make room.
        this.a = new int[(i == 0 ? 1 : i)];
    }

    public final int[] a() {
        int size = this.b;
        int[] copy = new int[size];
        System.arraycopy(this.a, 0, copy, 0, size);
        return copy;
    }
}
