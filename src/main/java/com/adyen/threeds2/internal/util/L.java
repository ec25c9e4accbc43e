/*
 * Provides static logging entry points that use the android.util.Log priority numbers, but the tag
 * and message methods write nothing anywhere. Where they return, they return 0 or 1, chosen by the
 * parity of the shared counters stateA and stateB, and each call moves those counters on modulo
 * 128. The Throwable overloads first build a stack-trace string with getStackTraceString and then
 * discard it. setPriority checks a priority range and, when the value is out of range, throws with
 * a message whose prefix comes from decode. decode reads the key, flags and char table that
 * initTables sets, so the static initializer has to run first.
 */
package com.adyen.threeds2.internal.util;

import android.view.KeyEvent;

import atd.cursor.RangeCursor;

import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class L {

    /**
     * The priority constants use the same numbers as android.util.Log, from VERBOSE 2 up to ASSERT
     * 7, and setPriority checks values against that range.
     */
    public static final int ASSERT = 7;

    public static final int DEBUG = 3;

    public static final int ERROR = 6;

    public static final int INFO = 4;

    public static final int VERBOSE = 2;

    public static final int WARN = 5;
    /**
     * Only decode reads and writes cursorHigh and cursorLow, while the public methods and the
     * static initializer update stateA and stateB.
     */
    private static int cursorHigh = 0;

    private static int cursorLow = 1;
    private static int stateA = 1;
    private static int stateB;
    /**
     * decodeKey, the two mode flags and charTable are set only by initTables, and decode reads
     * them on every call.
     */
    private static int decodeKey;
    private static boolean useFlagDecode;
    private static boolean useReverse;
    private static char[] charTable;

    static {
        // initTables has to run before anything else so that decode sees a key, its flags and a
        // table.
        initTables();
        // stateA starts at 1, so step is 50 and stateB becomes 50, and the even branch falls
        // through without throwing.
        int step = stateA + 49;
        stateB = step % 128;
        if (step % 2 != 0) {
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    /**
     * Throwing from the private constructor means the class can only be used through its static
     * members.
     */
    private L() {
        throw new NoConstructorException();
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int[] codes, int shift, String source, String encoded, Object[] out) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so the byte count equals the string
            // length, while a null input stays null.
            byte[] bytes = encoded == null ? (byte[]) (Object) encoded : encoded.getBytes("ISO-8859-1");
            char[] srcChars = null;
            if (source != null) {
                srcChars = source.toCharArray();
                int step = cursorLow + 119;
                cursorHigh = step % 128;
                int parity = step % 2;
            }
            RangeCursor state = new RangeCursor();

            // Each table char is passed through mapChar into a new array, so the static charTable
            // itself is never modified.
            char[] table = charTable;
            if (table != null) {
                int len = table.length;
                char[] mapped = new char[len];
                for (int i = 0; i < len; i++) {
                    mapped[i] = Is6GhzBandSupported.Companion.mapChar(table[i]);
                }
                table = mapped;
            }

            // The offset derived from decodeKey is subtracted from every char looked up in the
            // table, in all three decoding modes.
            int off = Request.deriveOffset(decodeKey);

            // There are three modes, checked in this order: the encoded bytes, then the source
            // chars, then the codes array. initTables sets useFlagDecode to true, so the byte path
            // runs and returns first.
            if (useFlagDecode) {
                int step = cursorLow + 25;
                cursorHigh = step % 128;
                char[] outChars;
                // The parity of the counter picks the starting index: an odd step starts at 1 and
                // an even step starts at 0.
                if (step % 2 != 0) {
                    outChars = new char[state.length = bytes.length];
                    state.index = 1;
                } else {
                    outChars = new char[state.length = bytes.length];
                    state.index = 0;
                }
                while (true) {
                    int idx = state.index;
                    int total = state.length;
                    if (idx >= total) {
                        String result = new String(outChars);
                        int resultStep = cursorHigh + 103;
                        cursorLow = resultStep % 128;
                        if (resultStep % 2 == 0) {
                            try {
                                int dummy = 97 / 0;
                                out[0] = result;
                                return;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        out[0] = result;
                        return;
                    }
                    int loopStep = cursorHigh + 47;
                    cursorLow = loopStep % 128;
                    int loopParity = loopStep % 2;
                    total--;
                    // Input is read back to front: with three bytes, idx 0 reads bytes[2] and idx
                    // 1 reads bytes[1]. Each byte plus shift indexes the table, and off is then
                    // subtracted from the char found there.
                    outChars[idx] = (char) (table[bytes[total - idx] + shift] - off);
                    // advanceRange moves state on to the next position, and the loop ends once
                    // index reaches length.
                    VibrateOn.Companion.advanceRange(state, state);
                    int nextStep = cursorLow + 109;
                    cursorHigh = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
            }

            if (useReverse) {
                char[] outChars = new char[state.length = srcChars.length];
                state.index = 0;
                while (true) {
                    int idx = state.index;
                    int total = state.length;
                    if (idx >= total) {
                        break;
                    }
                    int step = cursorLow + 25;
                    cursorHigh = step % 128;
                    if (step % 2 != 0) {
                        outChars[idx] = (char) (table[srcChars[total % 1 << idx] << shift] % off);
                    } else {
                        total--;
                        // This is the same reversed lookup as the byte path, but over the source
                        // chars and with shift subtracted instead of added.
                        outChars[idx] = (char) (table[srcChars[total - idx] - shift] - off);
                    }
                    VibrateOn.Companion.advanceRange(state, state);
                }
                out[0] = new String(outChars);
                return;
            }

            {
                // In the fallback mode over codes, the index is advanced inline rather than
                // through advanceRange.
                char[] outChars = new char[state.length = codes.length];
                state.index = 0;
                while (true) {
                    int idx = state.index;
                    int total = state.length;
                    if (idx >= total) {
                        break;
                    }
                    total--;
                    outChars[idx] = (char) (table[codes[total - idx] - shift] - off);
                    idx++;
                    state.index = idx;
                }
                out[0] = new String(outChars);
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked UnsupportedEncodingException that getBytes can
            // throw, is passed on unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 1 when stateB + 103 is even. Starting from stateB 50, step is 153, so the result is
     * 0 and stateA becomes 25. Then 25 + 107 is 132, so stateB becomes 4, and because 132 is even
     * the method returns 0.
     */
    public static int d(String tag, String msg) {
        int step = stateB + 103;
        int next = step % 128;
        stateA = next;
        int result = step % 2 == 0 ? 1 : 0;
        next += 107;
        stateB = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    public static int e(String tag, String msg) {
        int current = stateA;
        int step = current + 65;
        stateB = step % 128;
        int parity = step % 2;
        int nextStep = current + 97;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            return 0;
        }
        try {
            int dummy = 99 / 0;
            return 0;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Returns "" for a null throwable. Otherwise it walks the cause chain, returning "" in the
     * odd-parity branch when any link is an UnknownHostException, and if none is, it prints the
     * full trace of e itself, not of a cause.
     */
    public static String getStackTraceString(Throwable e) {
        if (e == null) {
            return "";
        }
        int step = stateB + 45;
        stateA = step % 128;
        int parity = step % 2;
        Throwable cur = e;
        while (cur != null) {
            int current = stateB;
            int loopStep = current + 11;
            stateA = loopStep % 128;
            int check = loopStep % 2;
            if (cur instanceof UnknownHostException) {
                current += 101;
                stateA = current % 128;
                if (current % 2 != 0) {
                    return "";
                }
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // The walk stops when getCause returns null.
            cur = cur.getCause();
        }
        StringWriter sw = new StringWriter();
        // The PrintWriter writes into the StringWriter, and it is flushed before toString so that
        // no buffered text is left out.
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static int i(String tag, String msg) {
        int step = stateA + 67;
        int next = stateB = step % 128;
        int parity = step % 2;
        int nextStep = next + 71;
        stateA = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int dummy = 42 / 0;
                return 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return 0;
    }

    /**
     * Both arms of the first test require priority >= 2. The upper bound is 105 in the odd arm and
     * 7 in the even arm. A value inside the range returns quietly, and any other value falls
     * through to the throw.
     */
    public static void setPriority(int priority) {
        int current = stateA;
        int step = current + 85;
        stateB = step % 128;
        if (step % 2 != 0 ? 2 <= priority : 2 <= priority) {
            current += 5;
            stateB = current % 128;
            if (current % 2 != 0 ? priority <= 105 : priority <= 7) {
                return;
            }
        }

        StringBuilder sb = new StringBuilder();

        // shift is 127 plus the high bits of the maximum key code, and decode uses it as the index
        // offset into the table.
        int shift = (KeyEvent.getMaxKeyCode() >> 16) + 127;

        Object[] out = new Object[1];
        // Both codes and source are null here, so only the byte path of decode, which initTables
        // selects, can read input.
        decode(null, shift, null,
                "",
                out);
        // intern returns the canonical instance of the decoded prefix, which is then followed by
        // the rejected priority value.
        String prefix = ((String) out[0]).intern();
        sb.append(prefix);
        sb.append(priority);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int v(String tag, String msg) {
        int step = stateB + 9;
        int next = stateA = step % 128;
        int check = step % 2;
        int nextStep = next + 95;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            return 0;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Returns 0 when stateB + 27 is odd and 1 when it is even. For example, stateB 4 gives 31,
     * which is odd, so the method returns 0 and stateA becomes 31.
     */
    public static int w(String tag, String msg) {
        int step = stateB + 27;
        stateA = step % 128;
        int result = step % 2 == 0 ? 0 : 1;
        if (result == 1) {
            return 0;
        }
        return 1;
    }

    /**
     * result is 34 on an even step and 72 on an odd one, so the method returns 1 only for an even
     * stateB + 47.
     */
    public static int d(String tag, String msg, Throwable e) {
        int step = stateB + 47;
        stateA = step % 128;
        int result = step % 2 == 0 ? 34 : 72;
        // The string is discarded, but the call still walks the cause chain and formats the trace,
        // so a cost is paid even though nothing is logged.
        getStackTraceString(e);
        int result2 = result != 72 ? 1 : 0;
        int nextStep = stateA + 101;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            return result2;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Returns 1 when stateA + 109 is odd and 0 when it is even, and the final counter update does
     * not change the result.
     */
    public static int e(String tag, String msg, Throwable e) {
        int step = stateA + 109;
        stateB = step % 128;
        int result2 = 0;
        int result = step % 2 != 0 ? 1 : 0;
        getStackTraceString(e);
        if (result == 1) {
            result2 = 1;
        }
        int nextStep = stateB + 1;
        stateA = nextStep % 128;
        boolean dummy = nextStep % 2 != 0;
        return result2;
    }

    /**
     * Always returns 0, after walking and formatting the trace for e.
     */
    public static int i(String tag, String msg, Throwable e) {
        int step = stateA + 81;
        stateB = step % 128;
        int parity = step % 2;
        getStackTraceString(e);
        int nextStep = stateA + 63;
        stateB = nextStep % 128;
        boolean dummy = nextStep % 2 != 0;
        return 0;
    }

    /**
     * even is 1 on an even step, and result is the inverse of even, so the method returns 1 only
     * when stateA + 5 is odd.
     */
    public static int v(String tag, String msg, Throwable e) {
        int step = stateA + 5;
        stateB = step % 128;
        int parity = step % 2;
        int even = parity != 0 ? 0 : 1;
        getStackTraceString(e);
        int result = even != 1 ? 1 : 0;
        int nextStep = stateA + 105;
        stateB = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int d = 19 / 0;
                return result;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return result;
    }

    public static int w(String tag, String msg, Throwable e) {
        int step = stateA + 13;
        stateB = step % 128;
        int parity = step % 2;
        getStackTraceString(e);
        int nextStep = stateA + 103;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            return 0;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * result is 40 on an even step, so the method returns 1 exactly when stateB + 45 is even and 0
     * otherwise.
     */
    public static int w(String tag, Throwable e) {
        int step = stateB + 45;
        stateA = step % 128;
        int result = step % 2 == 0 ? 40 : 16;
        getStackTraceString(e);
        int result2 = result != 40 ? 0 : 1;
        return result2;
    }

    /**
     * Package-private and called from the static initializer, this sets the key, both mode flags
     * and the char table that decode relies on.
     */
    static void initTables() {
        decodeKey = -386062258;
        useFlagDecode = true;
        useReverse = true;
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at runtime, so checked throwables pass
        // through. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
