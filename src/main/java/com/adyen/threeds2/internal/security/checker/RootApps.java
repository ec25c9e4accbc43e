/*
 * Builds a fixed, read-only list of six strings, each decoded from an encoded literal on every
 * call. asList writes state from index, and each decode writes state from index again. At the end,
 * asList writes index from state. Each of these steps adds a constant modulo 128, and in decode
 * the parity of the sum chooses the path. index starts at 1 in the static initializer and state at
 * 0.
 */
package com.adyen.threeds2.internal.security.checker;

import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.util.StringObfuscator;

import java.util.Arrays;
import java.util.List;

public final class RootApps {
    private RootApps() {
        throw new NoConstructorException();
    }

    /**
     * Only input is read; the three int arguments do not change the result.
     */
    public static Object resolve(Object[] input, int key, int negatedKey, int timestamp) {
        return decode(input);
    }

    private static String decode(String encString) {
        return (String) resolve(new Object[]{encString}, -538993779, 538993779,
                (int) System.currentTimeMillis());
    }

    private static Object decode(Object[] input) {
        String encString = (String) input[0];
        int current = index;
        // Equals index + 13. With index 1 the sum 14 is even, so the branch value is 18, state
        // becomes 14, and the decoded string is returned.
        int next = ((current | 0xd) << 1) - (current ^ 0xd);
        state = next % 128;
        int branch = next % 2 != 0 ? 7 : 18;
        String ret = StringObfuscator.deobfuscate(encString);
        if (branch == 7) {
            try {
                int i = 53 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return ret;
    }
    private static int index;
    private static int state;

    public static List<String> asList() {
        int current = index;
        // Equals index + 45, so the first call stores 46 in state before the decode calls
        // overwrite it.
        int next = (current ^ 0x2d) - ~-(-((current & 0x2d) << 1)) - 1;
        state = next % 128;
        int parity = next % 2;
        List<String> ret = Arrays.asList(decode("R0JseFhCWW9XaDRKYUc5bU1WUUhCU0ZxYWtWeU53QGUzWWNjbnhIUDJkaUdnWUxIeVpvYWxVSkFpQVJYQQ"), decode("S1FoU0tEWndWQ0lQVUFkN0tYUTJhMUZHUlJBQFRIMThTMTRSUFV4cE9YVWVCd2RER3pRME5tVQ"), decode("SmtsYUFCWlRjem9VSFVzRlhSUVlLUjRZUG5JNkwzWVpma0ZZQWtkUFFoRlVAUlNZM0xtVW1BMTltYVNOcU1IVnJSWDk2RUFCVlFBSjhEVEk5YkRNbUkzMG4"), decode("VnpSaVBRd2hUQlpZSFVzQ0ZnVUJjRHRMTHlFUUNGdDhGUzR0VmtOUkFFTVJAT0VZRkUycFRLWE01Y3k5d2VXeGxCRlFrUTFJLWVqUVRZWEZPUGlZeWF5Wmo"), decode("YVRzR1N6Sk1NM0VPQVZaUkZEb1hTQzl6TUJrQENsUnJaVUFqWEFWdmJ6SWplMU56WmwwY1gyMA"), decode("TVhzN0pqa29XVjh3T204aFNRWm5ZeDR4ZkR4YkFtbG9YUUZrRVJGdlZVOGhVUU1oRVFAWGdsY0NGOWFQRHBSVkF0VEptOERGM0ZlRUU5MWNBWUhLVjRIZVhRTVBpcFREbk5UZmc"));
        int currentB = state;
        int commonB = currentB & 0x53;
        // Equals state + 0x53 (83). After the decodes set state to 14 this gives 97, so index
        // becomes 97 for the next call.
        int nextB = ((currentB | 0x53) & ~commonB) - ~-(-(commonB << 1)) - 1;
        index = nextB % 128;
        int parityB = nextB % 2;
        return ret;
    }

    static {
        index = 1;
    }
}
