/*
 * Parses and checks locale strings made of a language, optionally followed by a country and a
 * variant, and formats the default locale as its language, a separator and its country. Both the
 * delimiter and the separator come from decode, which runs 16 rounds of pairwise mixing over the
 * input chars with the four key chars set by initKeys. validateNullable accepts null; for any
 * other string it parses, requires both a language and a country, and otherwise throws the LOCALE
 * input error. stateIndex, stateSeed, cursorHigh and cursorLow are shared counters kept modulo
 * 128.
 */
package com.adyen.threeds2.internal.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cursor.PairCursor;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;
import com.adyen.threeds2.internal.error.InputError;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.util.Locale;

public final class LocaleHelper {
    private static int cursorHigh = 0;

    private static int cursorLow = 1;
    private static int stateIndex;
    private static int stateSeed = 1;
    private static char keyE;
    private static char keyD;
    private static char keyC;
    private static char keyA;

    static {
        // The keys have to be set before any decode call, because each round of the mixing reads
        // them.
        initKeys();
        TextUtils.lastIndexOf("", '0', 0, 0);
        int step = stateIndex + 49;
        stateSeed = step % 128;
        int parity = step % 2;
    }

    private LocaleHelper() {
        throw new NoConstructorException();
    }

    // Decodes an obfuscated string pair by pair and stores it in out[0].
    private static void decode(String source, int off, Object[] out) {
        int step = cursorLow + 57;
        int next = step % 128;
        cursorHigh = next;
        if (step % 2 != 0) {
            try {
                int dummy = 11 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        char[] chars;
        if (source == null) {
            chars = null;
        } else {
            next += 7;
            cursorLow = next % 128;
            int parity = next % 2;
            chars = source.toCharArray();
        }
        PairCursor cursor = new PairCursor();
        // The output has the same length as the input, but only the first off chars end up in the
        // result.
        char[] outChars = new char[chars.length];
        cursor.index = 0;
        char[] pair = new char[2];
        // The input is consumed two chars at a time, and advancePair moves the cursor on to the
        // next pair.
        while (cursor.index < chars.length) {
            int pos = cursor.index;
            pair[0] = chars[pos];
            pos++;
            pair[1] = chars[pos];
            // sum starts at 58224 and drops by 40503 in each of the 16 rounds. Each round first
            // updates pair[1] from pair[0] and then updates pair[0] from the new pair[1], so
            // swapping these two steps would change the output.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                pair[1] = PermissionRequestedChecker.mixRound(pair[1],
                        pair[0] + sum ^
                                (pair[0] << 4) + (char) (int) (keyA ^ 0x7ccf099184049c05L),
                        pair[0] >>> 5,
                        keyC);
                pair[0] = PermissionRequestedChecker.mixRound(pair[0],
                        pair[1] + sum ^
                                (pair[1] << 4) + (char) (int) (keyD ^ 0x7ccf099184049c05L),
                        pair[1] >>> 5,
                        keyE);
                sum -= 40503;
            }
            int at = cursor.index;
            outChars[at] = pair[0];
            outChars[at + 1] = pair[1];
            EnabledInputMethods.Companion.advancePair(cursor, cursor);
            int loopStep = cursorHigh + 97;
            cursorLow = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // off is set by the caller and controls how many decoded chars the returned string keeps.
        out[0] = new String(outChars, 0, off);
    }

    /**
     * Returns true only for a non-null locale whose language and country are both non-null.
     */
    private static boolean isLocaleComplete(Locale locale) {
        if (locale != null) {
            int step = stateIndex + 31;
            stateSeed = step % 128;
            int parity = step % 2;
            if (locale.getLanguage() != null) {
                int nextStep = stateSeed + 69;
                stateIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                if (locale.getCountry() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null input returns null on the odd-parity path. Otherwise the string is split on the
     * decoded delimiter, and one, two or three parts map to the matching Locale constructor, while
     * any other count returns null.
     */
    private static Locale parseLocale(String serializedLocale) {
        int step = stateSeed + 41;
        int next = step % 128;
        stateIndex = next;
        int parity = step % 2;
        if (serializedLocale == null) {
            int nullStep = next + 111;
            stateSeed = nullStep % 128;
            int nullParity = nullStep % 2;
            next += 109;
            stateSeed = next % 128;
            if (next % 2 != 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        // off is the number of decoded chars kept for the delimiter, namely 1 minus the high bits
        // of the minimum fling velocity.
        int off = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);

        Object[] out = new Object[1];
        decode("", off, out);
        String delimiter = ((String) out[0]).intern();
        // split treats the delimiter as a regular expression and drops trailing empty strings, so
        // a language followed only by the delimiter yields one part and a language-only Locale.
        String[] parts = serializedLocale.split(delimiter);
        switch (parts.length) {
            case 1:
                return new Locale(parts[0]);
            case 2:
                return new Locale(parts[0], parts[1]);
            case 3:
                return new Locale(parts[0], parts[1], parts[2]);
            default:
                return null;
        }
    }

    public static String getDefault() {
        Locale locale = Locale.getDefault();
        // MeasureSpec.getSize(0) is 0, so off is 1 and the separator is one decoded char.
        int off = 1 - View.MeasureSpec.getSize(0);

        Object[] out = new Object[1];
        decode("", off, out);
        String separator = ((String) out[0]).intern();
        // With no country set, getCountry returns an empty string, so the result is the language
        // followed by the separator alone.
        String result = locale.getLanguage() + separator + locale.getCountry();
        int step = stateIndex + 63;
        stateSeed = step % 128;
        boolean dummy = step % 2 != 0;
        return result;
    }

    /**
     * A null locale passes validation. A string that fails to parse, or that parses without a
     * language or country, causes InputError.LOCALE to be thrown as an InvalidInputException.
     */
    public static void validateNullable(String locale) throws InvalidInputException {
        int step = stateIndex + 73;
        stateSeed = step % 128;
        if (step % 2 == 0) {
            try {
                int dummy = 23 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        if (locale == null) {
            return;
        }
        boolean result = isLocaleComplete(parseLocale(locale));
        if (!result) {
            int failStep = stateIndex + 33;
            stateSeed = failStep % 128;
            int failParity = failStep % 2;
            throw InputError.LOCALE.toInvalidInputException();
        }

        int nextStep = stateSeed + 53;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                int result3 = 8 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    /**
     * keyA and keyD are XORed with a long constant and narrowed to char inside every round, while
     * keyC and keyE are passed to mixRound as they are.
     */
    static void initKeys() {
        keyA = '\ud9b4';
        keyC = '\udf85';
        keyE = '\u8a11';
        keyD = '\u5356';
    }
}
