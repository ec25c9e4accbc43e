/*
 * Offers null-aware equals and hashCode helpers whose results do not depend on the stateIndex and
 * stateSeed counters they update. The private constructor throws an AssertionError with a message
 * built by decode, so no instance can be created. decode runs two passes: the first turns count
 * table chars into longs through decodeValue, using each position, mask and keyChar, and the
 * second narrows each long to a char.
 */
package com.adyen.threeds2.internal.util;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cursor.IndexCursor;

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;

public final class Objects {
    private static int cursorHigh = 0;

    private static int cursorLow = 1;
    private static int stateIndex;
    private static int stateSeed = 1;
    private static long mask = -5992602439840241561L;
    private static char[] decodeTable = {};

    private Objects() {
        // The marker char, the length and the table offset passed to decode are all derived from
        // platform calls at the moment of construction.
        char marker = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int len = (KeyEvent.getMaxKeyCode() >> 16) + 39;
        int idx = ExpandableListView.getPackedPositionType(0L);

        Object[] out = new Object[1];
        decode(marker, len, idx, out);
        String message = ((String) out[0]).intern();
        throw new AssertionError(message);
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char keyChar, int count, int offset, Object[] out) {
        IndexCursor cursor = new IndexCursor();
        // The first pass fills one long per output position, and the second pass narrows these
        // longs into chars.
        long[] decoded = new long[count];
        cursor.index = 0;
        while (cursor.index < count) {
            int step = cursorHigh + 33;
            cursorLow = step % 128;
            boolean even = step % 2 == 0;
            if (even) {
                decoded[cursor.index] = GetInstallerPackageName.Companion.decodeValue(NoEntryChallengeInput.widenChar(
                        decodeTable[offset << cursor.index]), cursor.index, mask, keyChar);
            } else {
                // In the odd branch, position i reads decodeTable[offset + i], and decodeValue
                // also receives i, the mask and keyChar.
                decoded[cursor.index] = GetInstallerPackageName.Companion.decodeValue(NoEntryChallengeInput.widenChar(
                        decodeTable[offset + cursor.index]), cursor.index, mask, keyChar);
            }
            CancelledChallengeInput.advanceIndex(cursor, cursor);
        }

        char[] chars = new char[count];
        cursor.index = 0;
        while (cursor.index < count) {
            int step = (cursorHigh + 107) % 128;
            cursorLow = step;
            int parity = step % 2;

            // Casting to char keeps only the low 16 bits of each decoded long.
            chars[cursor.index] = (char) decoded[cursor.index];
            CancelledChallengeInput.advanceIndex(cursor, cursor);
        }
        out[0] = new String(chars);
    }

    /**
     * Returns true for the same reference, including when both are null, and false when a is null
     * and b is not. Otherwise it delegates to a.equals(b), so the result is only as symmetric as
     * a's equals.
     */
    public static boolean equals(Object a, Object b) {
        int step = stateSeed + 17;
        int next = step % 128;
        stateIndex = next;
        int parity = step % 2;
        if (a != b) {
            next += 11;
            stateSeed = next % 128;
            if (next % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            if (a == null || !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starting from stateIndex 0, step is 89, which is odd, so this path runs: a null value
     * returns 0 and any other value returns its own hashCode.
     */
    public static int hashCode(Object value) {
        int current = stateIndex;
        int step = current + 89;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            if (value != null) {
                current += 49;
                stateSeed = current % 128;
                boolean result = current % 2 != 0;
                return value.hashCode();
            }
            return 0;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
