package com.adyen.threeds2.internal.security.checker;

import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.util.StringObfuscator;

import java.util.Arrays;
import java.util.List;

public final class MaliciousApps {
    public static native int p(int left, int right);
    private MaliciousApps() {
        throw new NoConstructorException();
    }

    /**
     * Only input is read; key, negatedKey and timestamp have no effect on the result.
     */
    public static Object resolve(Object[] input, int key, int negatedKey, int timestamp) {
        return decode(input);
    }

    private static String decode(String encString) {
        return (String) resolve(new Object[]{encString}, -2038905644, 2038905644, (int) System.currentTimeMillis());
    }

    private static int state;
    private static int index;
    /**
     * The bit steps add 0x6b (107) to index. With index 123 the sum is 230, so state becomes 102,
     * and the even sum lets the decoded string be returned.
     */
    private static Object decode(Object[] input) {
        String encString = (String) input[0];
        int current = index;
        int flipped = current & ~0x6b | ~current & 0x6b;
        int carry = (current & 0x6b) << 1;
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        state = next % 128;
        int branch = next % 2 != 0 ? 19 : 60;
        String ret = StringObfuscator.deobfuscate(encString);
        if (branch != 60) {
            try {
                int i = 81 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return ret;
    }

    static {
        System.loadLibrary("aa867d");
        state = 0;
        index = 1;
    }

    /**
     * The bit steps add 0x7b (123) to state. From the initial state 0, index becomes 123, and the
     * odd sum selects the three-name Arrays.asList path.
     */
    public static List<String> asList() {
        int current = state;
        int common = current & 0x7b;
        int next = ((current ^ 0x7b | common) << 1) - ((current | 0x7b) & ~common);
        index = next % 128;
        boolean fixCtVale = next % 2 == 0;
        List<String> ret;
        if (!fixCtVale) {
            ret = Arrays.asList(decode("RTFGeVkzMWNjQU5EU2c0V1pRZERkQ0JHQmhwY0NRQGR6UmNFUkktQmkwaUpHcGtDbTRuV2xnMmFXazViUQ"), decode("RXdOWklIRTZIR2s4ZmhnNVNWVndEUVlORVVnc1RSVWRIeGNfZkRnRmVIUUBkMlozVWg1WWFrZGRFSHhMSmp3VUkzNTlmanRKS1R0MGNXUkxIVlJwSFFZ"), decode("V3pkVEdHZ3hWSGN5VzFKaE1saEZQRzBzQ0RJQE9GZy1OaHRRSVFWYk1Id1NSem8yU0I5TmZGYw"));
        } else {
            String[] names = {decode("RTFGeVkzMWNjQU5EU2c0V1pRZERkQ0JHQmhwY0NRQGR6UmNFUkktQmkwaUpHcGtDbTRuV2xnMmFXazViUQ"), decode("RXdOWklIRTZIR2s4ZmhnNVNWVndEUVlORVVnc1RSVWRIeGNfZkRnRmVIUUBkMlozVWg1WWFrZGRFSHhMSmp3VUkzNTlmanRKS1R0MGNXUkxIVlJwSFFZ")};
            names[5] = decode("V3pkVEdHZ3hWSGN5VzFKaE1saEZQRzBzQ0RJQE9GZy1OaHRRSVFWYk1Id1NSem8yU0I5TmZGYw");
            ret = Arrays.asList(names);
        }
        // The decode calls left state at 102. Adding 0x3f gives 165, which is odd, so the list is
        // returned and index becomes 37 for the next call.
        int currentB = state;
        int commonB = currentB & 0x3f;
        int nextB = commonB + (currentB ^ 0x3f | commonB);
        index = nextB % 128;
        boolean fixCtVale2 = nextB % 2 == 0;
        if (!fixCtVale2) {
            return ret;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
