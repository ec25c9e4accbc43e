/*
 * Builds this exception's message when it is constructed, by having decryptMessage run decrypt and
 * intern the string it puts in result[0]. decrypt first maps every entry of the static table into
 * a local array. It derives an offset from seed, then picks one of three loops according to flagB
 * and flagA. Each loop reads its input back to front, uses the value with n added or subtracted as
 * a table index, and subtracts the offset. Any failure is passed on unchanged through rethrow.
 */
package com.adyen.threeds2.internal.util;

import android.view.ViewConfiguration;

import atd.cipher.StringCipherState;

import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported;

public final class AlreadyDestroyedException extends Exception {
    /**
     * Shared counters that are reset modulo 128 on many paths; where their parity is tested, it
     * chooses between branches.
     */
    private static int cursor  = 0;
    private static int cursorNext  = 1;
    private static boolean flagA = true;
    private static boolean flagB = true;
    private static int seed = -386062315;
    /**
     * Holds encoded entries only; each decrypt call maps them into a new array and never writes
     * the decoded form back.
     */
    private static char[] table = {};

    public AlreadyDestroyedException() {
        super(decryptMessage());
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decrypt(int[] args, int n, String text, String keyText,
        Object[] result) {
        try {
            byte[] data = null;
            // ISO-8859-1 turns each char into exactly one byte, so data.length equals
            // keyText.length().
            if (keyText != null) {
                int step = cursor + 83;
                cursorNext = step % 128;
                data = keyText.getBytes("ISO-8859-1");
            }
            char[] key = text != null ? text.toCharArray() : null;

            StringCipherState state = new StringCipherState();

            // The table is decoded into a local copy; the static table stays untouched.
            char[] localTable = table;
            if (localTable != null) {
                int len  = localTable.length;
                int i = 0;
                char[] chars = new char[len];


                boolean b = i >= len;
                while(
                        b != true
                ) {
                    int z = cursor;
                    int d = z + 37;
                    cursorNext = d % 128;
                    if((d  %2) == 0) {
                        chars[i] = Is6GhzBandSupported.Companion.decodeTableChar(localTable[i]);
                        i <<= 0;
                    }else {
                        chars[i] = Is6GhzBandSupported.Companion.decodeTableChar(localTable[i]);
                        i++;
                    }
                    b = i >= chars.length;
                }
                localTable = chars;
            }

            // This offset is subtracted from every table value a loop picks, in each of the three
            // branches.
            int offset = Request.decodeSeed(seed);

            // flagB and flagA are initialised to true and no shown code reassigns them, so the
            // byte-data loop further down is the one that runs.
            if (!flagB) {
                if (flagA) {
                    char[] decryptedArr = new char[state.length = key.length];
                    state.index = 0;
                    int step = cursor + 25;
                    cursorNext = step % 128;
                    while (state.index < state.length) {
                        int index = state.index;
                        int len = state.length;
                        int y = cursorNext + 57;
                        cursor = y % 128;
                        if ((y % 2) != 0) {
                            decryptedArr[index] = (char) (localTable[key[len - index] % n] / offset);
                        } else {
                            len--;
                            decryptedArr[index] = (char) (localTable[key[len - index] - n] - offset);
                        }
                        VibrateOn.Companion.advanceCursor(state, state);
                    }
                    result[0] = new String(decryptedArr);
                    return;
                }
                char[] decryptedArr = new char[state.length = args.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        String decrypted = new String(decryptedArr);
                        int z = cursorNext;
                        int y = z + 111;
                        cursor = y % 128;
                        if ((y % 2) == 0) {
                            result[0] = decrypted;
                            return;
                        }
                        throw null;
                    }
                    int len = state.length;
                    // Position i reads args[length - 1 - i], so the output is the input reversed.
                    decryptedArr[state.index] = (char) (localTable[args[--len - state.index] - n] - offset);
                    int next = state.index + 1;
                    state.index = next;
                }
            }
            // Position i reads data[length - 1 - i] and adds n before indexing the table. The loop
            // ends only once advanceCursor has brought state.index up to state.length.
            char[] decryptedArr = new char[state.length = data.length];
            state.index = 0;
            while (!(state.index >= state.length)) {
                int len = state.length;
                decryptedArr[state.index] = (char) (localTable[data[--len -
                        state.index] + n] - offset);
                VibrateOn.Companion.advanceCursor(state, state);
            }
            result[0] = new String(decryptedArr);
        } catch (Throwable thrown) {
            // Checked exceptions, such as an unsupported-encoding failure, escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    private static String decryptMessage() {
        Object[] result = new Object[1];
        // With a double-tap timeout below 65536 ms, the shift yields 0, so n becomes 127.
        decrypt(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null,
                "", result);
        return ((String) result[0]).intern();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast always succeeds and rethrows the original
        // throwable; the declared return value is never produced.
        throw (T) thrown;
    }
}
