/*
 * Returns a one-element read-only list holding a single string decoded from an encoded literal on
 * every call. asList and decode update hint and position in turn, each adding a constant modulo
 * 128. decode returns the string only when the sums have the expected parity. position starts at 1
 * and hint at 0.
 */
package com.adyen.threeds2.internal.security.checker;

import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.util.StringObfuscator;

import java.util.Arrays;
import java.util.List;

public final class TrustedAppStores {

    private TrustedAppStores() {
        throw new NoConstructorException();
    }

    private static Object decode(Object[] input) {
        String encString = (String) input[0];
        int current = hint;
        int common = current & 0x41;
        int either = current | 0x41;
        // common plus either equals hint + 0x41. From hint 0 the sum 65 is odd, so position
        // becomes 65 and the decoding path runs.
        int next = (common & either) + (either | common);
        position = next % 128;
        if ((next % 2 == 0 ? 81 : 75) != 81) {
            String ret = StringObfuscator.deobfuscate(encString);
            int currentB = position;
            int commonB = currentB & 0x57;
            // Equals position + 0x57. With 65 this gives 152, which is even, so hint becomes 24
            // and the decoded string is returned.
            int nextB = commonB + (currentB ^ 0x57 | commonB);
            hint = nextB % 128;
            if ((nextB % 2 != 0 ? 1 : 0) != 1) {
                return ret;
            }
            try {
                int i = 42 / 0;
                return ret;
            } catch (Throwable th) {
                throw th;
            }
        }
        StringObfuscator.deobfuscate(encString);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static String decode(String encString) {
        return (String) resolve(new Object[]{encString}, -715515274, 715515274,
                (int) System.currentTimeMillis());
    }

    /**
     * Only input reaches decode; the three int arguments are not read.
     */
    public static Object resolve(Object[] input, int key, int negatedKey, int timestamp) {
        return decode(input);
    }

    private static int position;
    private static int hint;

    static {
        position = 1;
    }

    public static List<String> asList() {
        // Adds 15 to hint, but decode overwrites position before asList reads it again.
        int next = hint + 16 - 1;
        position = next % 128;
        int parity = next % 2;
        List<String> ret = Arrays.asList(decode("UzF4YlFTUXFWaFVFSVVWbVZBRjFHMVlzQUFAS0RNMmIwVkVNbWRyU0NGSUltUWJmejlDWnc"));
        int current = position;
        // Equals position + 0x19 (25). With position 65 from decode, hint becomes 90, which is
        // even, so the next decode sum of 155 is odd again.
        int nextB = ((current | 0x19) << 1) - (current ^ 0x19);
        hint = nextB % 128;
        int parityB = nextB % 2;
        return ret;
    }
}
