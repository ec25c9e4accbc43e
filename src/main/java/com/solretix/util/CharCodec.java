/*
 * Converts between strings and char arrays and overwrites char arrays with a fill character,
 * treating null and empty input as one case. maskAll runs mask over each element of a list, and
 * mask leans on isNullOrEmpty. Every method also advances the shared static counters flags and
 * value, so the order of calls, including calls from other threads, affects which branches later
 * calls take.
 */
package com.solretix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class CharCodec {
    // Counters stirred by every call; the parity of each step picks the branch taken.
    private static int flags = 0;
    private static int value = 1;
    /**
     * Character written over each slot by mask; no shown code changes it.
     */
    private static char fill = '0';

    static {
        // Runs once at class load to seed flags from constants; value keeps its initial 1.
        int i = 1 ^ 83;
        int i2 = (1 & 83 | i) << 1;
        int i3 = -i;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        flags = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * A null list gives a new empty ArrayList. Otherwise each array is masked in place and the
     * same list, not a copy, is returned, so a list holding "ab" comes back holding "00".
     */
    public static List<char[]> maskAll(List<char[]> list) {
        int i = value;
        int i2 = (i ^ 7) + ((i & 7) << 1);
        flags = i2 % 128;
        int i3 = i2 % 2;
        if (list == null) {
            int i4 = value + 24;
            int i7 = ((i4 | -1) << 1) - ~i4;
            flags = i7 % 128;
            int i8 = i7 % 2;
            return new ArrayList();
        }
        Iterator<char[]> it = list.iterator();
        int i9 = value;
        int i10 = (i9 | 35) << 1;
        int i11 = -((i9 ^ -1) & 35 | (i9 & -36));
        while (true) {
            int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
            flags = i12 % 128;
            int i13 = i12 % 2;
            if (!it.hasNext()) {
                break;
            }
            int i14 = flags + 126 - 1;
            value = i14 % 128;
            int i15 = i14 % 2;
            // The result of mask is ignored because non-empty arrays are filled in place; null or
            // empty elements stay as they are.
            mask(it.next());
            int i16 = value;
            int i17 = i16 & 21;
            i10 = i17;
            i11 = (i16 ^ 21) | i17;
        }
        int i18 = value + 122 - 1;
        flags = i18 % 128;
        if ((i18 % 2 != 0 ? 40 : 8) != 8) {
            throw null;
        }
        return list;
    }

    /**
     * Joins the arrays in list order with no separator, so ['a','b'] then ['c'] give "abc", and an
     * empty list gives "".
     */
    public static String cursor(List<char[]> list) {
        StringBuilder sb = new StringBuilder();
        Iterator<char[]> it = list.iterator();
        int i = value;
        int i2 = ((i | 49) << 1) - (i ^ 49);
        flags = i2 % 128;
        int i3 = i2 % 2;
        while (true) {
            boolean hasNext = it.hasNext();
            if (hasNext) {
                int i7 = value;
                int i8 = ((i7 | 122) << 1) - (i7 ^ 122);
                int i9 = ((i8 | -1) << 1) - ~i8;
                flags = i9 % 128;
                int i5 = i9 % 2;
                sb.append(it.next());
                int i10 = value;
                int i11 = i10 ^ 39;
                int i12 = (i10 & 39 | i11) << 1;
                int i13 = -i11;
                int i6 = ((i12 | i13) << 1) - (i12 ^ i13);
                flags = i6 % 128;
                int i4 = i6 % 2;
            } else {
                String sb2 = sb.toString();
                int i14 = value;
                int i15 = ((i14 | 57) << 1) - ((i14 ^ -1) & 57 | (i14 & -58));
                flags = i15 % 128;
                if (i15 % 2 == 0) {
                    return sb2;
                }
                throw null;
            }
        }
    }

    /**
     * Builds a new String from a non-empty array; both null and an empty array give null rather
     * than "".
     */
    public static String fromChars(char[] cArr) {
        int i = value;
        int i1 = i & 25;
        int i2 = i1 - ~(i ^ 25 | i1) - 1;
        flags = i2 % 128;
        int i3 = i2 % 2;
        if ((cArr != null ? 81 : 53) == 81) {
            int i4 = i & 61;
            int i5 = -(-(i ^ 61 | i4));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            flags = i6 % 128;
            if (i6 % 2 != 0) {
                int length = cArr.length;
                throw null;
            }
            if (!(cArr.length == 0)) {
                String sb2 = new String(cArr);
                int i7 = value;
                int i9 = (i7 ^ 55) + ((i7 & 55) << 1);
                flags = i9 % 128;
                if ((i9 % 2 != 0 ? 37 : 54) != 37) {
                    return sb2;
                }
                int i11 = 81 / 0;
                return sb2;
            }
        }
        int i12 = flags;
        int i13 = (i12 & 44) + (i12 | 44);
        int i14 = (i13 & -1) + (i13 | -1);
        value = i14 % 128;
        if (!(i14 % 2 == 0)) {
            return null;
        }
        int i15 = 70 / 0;
        return null;
    }

    /**
     * The reverse mapping: null or "" give a fresh zero-length array, and any other string gives
     * the independent copy from String.toCharArray, so editing the result leaves the string
     * unchanged.
     */
    public static char[] toCharArray(String str) {
        char[] cArr;
        int i = flags;
        int i5 = (i ^ 33) + ((i & 33) << 1);
        value = i5 % 128;
        int i6 = i5 % 2;
        if (!(str == null)) {
            int i7 = (i & -76) | ((~i) & 75);
            int i8 = (i & 75) << 1;
            int i9 = i7 + i8;
            value = i9 % 128;
            int i10 = i9 % 2;
            if (!str.isEmpty()) {
                cArr = str.toCharArray();
                int i15 = value + 81;
                flags = i15 % 128;
                int i16 = i15 % 2;
                return cArr;
            }
        }
        cArr = new char[0];
        int i11 = flags;
        int i12 = i11 & 31;
        int i13 = ((i11 | 31) & (~i12)) + (i12 << 1);
        value = i13 % 128;
        if (i13 % 2 != 0) {
            return cArr;
        }
        throw null;
    }

    /**
     * Overwrites every element of a non-empty array with fill and returns that same array, so
     * {'k','e','y'} becomes {'0','0','0'}.
     */
    public static char[] mask(char[] cArr) {
        int i = flags;
        int i1 = i & 77;
        int i2 = (i ^ 77) | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        value = i3 % 128;
        int i4 = i3 % 2;
        // Null or empty input is never written to. A new array is returned instead, with zero or
        // one element depending on the parity of the updated counter.
        if (isNullOrEmpty(cArr)) {
            int i5 = flags;
            int i7 = ((i5 | 65) << 1) - (i5 ^ 65);
            value = i7 % 128;
            char[] cArr2 = (i7 % 2 == 0 ? 0 : 1) != 0 ? new char[0] : new char[1];
            int i9 = i5 & 1;
            int i10 = (((i5 ^ 1) | i9) << 1) - ((i5 | 1) & (~i9));
            value = i10 % 128;
            int i11 = i10 % 2;
            return cArr2;
        }
        Arrays.fill(cArr, fill);
        int i12 = value + 76;
        int i14 = (i12 & -1) + (i12 | -1);
        flags = i14 % 128;
        int i13 = i14 % 2;
        return cArr;
    }

    /**
     * True for null or a zero-length array, false for any array with at least one element; mask
     * uses it to decide whether there is anything to fill.
     */
    public static boolean isNullOrEmpty(char[] cArr) {
        int i = value;
        int i1 = i & 27;
        int i2 = ((~i1) & (i | 27)) + (i1 << 1);
        flags = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // The null check comes first so that cArr.length is read only on a non-null array.
        if ((cArr != null ? 0 : 1) == 0) {
            int i4 = i | 69;
            int i5 = (i4 << 1) - (i4 & ~(i & 69));
            flags = i5 % 128;
            int i7 = i5 % 2;
            if ((cArr.length == 0 ? 15 : 86) == 86) {
                int i8 = i & 101;
                int i9 = i8 + ((i ^ 101) | i8);
                flags = i9 % 128;
                if (i9 % 2 == 0) {
                    return false;
                }
                throw null;
            }
        }
        int i11 = (i & -66) | ((i ^ -1) & 65);
        int i12 = (i & 65) << 1;
        int i13 = (i11 & i12) + (i11 | i12);
        flags = i13 % 128;
        int i14 = i13 % 2;
        return true;
    }
}
