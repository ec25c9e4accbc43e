package com.adyen.threeds2.internal.util;

import atd.cipher.PatternCipherState;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps;
import com.adyen.threeds2.internal.event.CompletionEventImpl;
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for base64 utilities.
 */
public final class Base64 {
    /**
     * From android.util.Base64
     */
    public static final int DEFAULT = 0;
    /**
     * From android.util.Base64
     */
    public static final int NO_PADDING = 1;
    /**
     * From android.util.Base64
     */
    public static final int NO_WRAP = 2;
    /**
     * From android.util.Base64
     */
    public static final int URL_SAFE = 8;
    private static int cursor;
    private static int cursorNext = 1;
    private static int counter;
    private static int counterNext;
    private static char[] alphabet;

    private final Charset charset;
    private static final Charset defaultCharset;
    private final int flags;

    private Base64(final Charset charset, int flags) {
        this.charset = charset;
        this.flags = flags;
    }

    static {
        counterNext = 1;
        initAlphabet();
        defaultCharset = Charsets.UTF_8;
        int step;
        counterNext = (step = counter + 51) % 128;
        int parity = step % 2;
    }

    public static Base64 get() {
        int step;
        counter = (step = counterNext + 37) % 128;
        if (step % 2 == 0) {
            return get(defaultCharset, new int[]{11});
        }
        get(defaultCharset, new int[]{11});
        throw null;
    }

    public static Base64 get(final Charset charset) {
        int step;
        counter = (step = counterNext + 75) % 128;
        Base64 base = get(charset, new int[]{11});
        counterNext = (step = counter + 109) % 128;
        if (step % 2 != 0) {
            return base;
        }
        throw null;
    }

    public static Base64 get(final int... flagValues) {
        int step;
        counterNext = (step = counter + 109) % 128;
        Base64 base;
        if (step % 2 == 0) {
            base = get(defaultCharset, flagValues);
            int fault = 27 / 0;
        } else {
            base = get(defaultCharset, flagValues);
        }
        counter = (step = counterNext + 51) % 128;
        if (step % 2 == 0) {
            return base;
        }
        int fault = 94 / 0;
        return base;
    }

    public static Base64 get(Charset charset, int... flagValues) {
        int combined = 0;
        if (flagValues != null) {
            counterNext = (counter + 113) % 128;
            for (int index = 0; index < flagValues.length; index++) {
                counter = (counterNext + 113) % 128;
                combined |= flagValues[index];
            }
        }

        return new Base64(charset, combined);
    }

    public static boolean isURLEncodedString(String value) {
        if (value != null) {
            int y = counter + 103;
            counterNext = y % 128;
            if ((y % 2) == 0) {
                int[] args = new int[0];
                Object[] result = new Object[1];
                buildPattern("", true, args, result);
                if (value.matches(((String) result[0]).intern())) {
                    return true;
                }
            } else {
                int[] args = new int[0];
                Object[] result = new Object[1];
                buildPattern("", false, args, result);
                if (value.matches(((String) result[0]).intern())) {
                    return true;
                }
            }
            int step = counterNext + 23;
            counter = step % 128;
            return false;
        }
        return true;
    }

    private String bytesToText(byte[] bArr) {
        String str = new String(bArr, charset);
        int step = counter + 125;
        counterNext = step % 128;
        if (step % 2 != 0) {
            return str;
        }
        throw null;
    }

    private static byte[] decodeNative(byte[] sourceBytes) {
        byte[] decodedArr;
        try {
            decodedArr = android.util.Base64.decode(sourceBytes, URL_SAFE);
            int step = counter + 41;
            counterNext = step % 128;
        } catch (IllegalArgumentException e) {
            decodedArr = android.util.Base64.decode(sourceBytes, DEFAULT);
        }

        int step = counterNext + 49;
        counter = step % 128;
        if (step % 2 == 0) {
            return decodedArr;
        }
        throw null;
    }

    public final String encodeToString(byte[] source) {
        int step = counter + 67;
        counterNext = step % 128;
        String returnStr = toText(encode(source));

        step = counter + 63;
        counterNext = step % 128;

        return returnStr;
    }

    public final String encodeToString(String source) {
        int step = counter + 21;
        counterNext = step % 128;
        if (step % 2 != 0) {
            return encodeToString(source.getBytes(charset));
        }
        encodeToString(source.getBytes(charset));
        throw null;
    }

    private String toText(byte[] bArr) {
        String str = new String(bArr, charset);
        int step = counter + 103;
        counterNext = step % 128;
        if (step % 2 != 0) {
            return str;
        }
        throw null;
    }

    private byte[] textToBytes(String source) {
        int step = counterNext + 85;
        counter = step % 128;
        if (step % 2 == 0) {
            return source.getBytes(charset);
        }
        source.getBytes(charset);
        throw null;
    }

    public final byte[] decode(String str){
        int step = counterNext + 45;
        counter = step % 128;
        byte[] byteArr = decodeNative(textToBytes(str));

        step = counterNext + 103;
        counter = step % 128;
        if (step % 2 == 0) {
            return byteArr;
        }
        throw null;
    }

    public final String decodeToString(String encodedString) {
        int step = counterNext + 65;
        counter = step % 128;
        String decodedStr = bytesToText(decode(encodedString));
        int step2 = counterNext + 109;
        counter = step2 % 128;
        if (step2 % 2 == 0) {
            return decodedStr;
        }
        throw null;
    }

    public final JSONObject decodeToJson(String encodedString) throws JSONException {
        JSONObject json = new JSONObject(decodeToString(encodedString));
        int step = counter + 115;
        counterNext = step % 128;
        if (step % 2 != 0) {
            return json;
        }
        int fault = 4 / 0;
        return json;
    }

    public final byte[] encode(byte[] bArr) {
        int step = counter + 125;
        counterNext = step % 128;

        if ((step % 2) != 0) {
            return android.util.Base64.encode(bArr, flags);
        }
        android.util.Base64.encode(bArr, flags);
        throw null;
    }

    public final Charset getCharset() {
        int step = counterNext + 49;
        int next = step % 128;
        counter = next;
        if ((step % 2) == 0) {
            Charset chars = charset;
            next += 25;
            counterNext = next % 128;
            if (next % 2 != 0) {
                return chars;
            }
            int fault = 40 / 0;
            return chars;
        }
        throw null;
    }

    // Decodes an obfuscated pattern string and stores it in result[0].
    private static void buildPattern(String source, boolean reverse,
            int[] args, Object[] result) {
        try {
            byte[] data = null;
            if (source != null) {
                int step = cursorNext + 97;
                cursor = step % 128;
                data = source.getBytes("");
            }

            PatternCipherState state = new PatternCipherState();

            int offset = args[0];
            int length = args[1];
            int delta = args[2];
            int rotation = args[3];

            char[] arr = alphabet;
            if (arr != null) {
                int len = arr.length;
                char[] chars = new char[len];
                int step = cursorNext + 37;
                cursor = step % 128;

                for (int i5 = 0; i5 < len; i5++) {
                    chars[i5] = Response.Builder.decodeAlphabetChar(arr[i5]);
                }
                arr = chars;
            }

            char[] array = new char[length];
            System.arraycopy(arr, offset, array, 0, length);

            if (data != null) {
                int step = cursorNext + 57;
                cursor = step % 128;
                char[] charArr;
                char prev;
                if ((step % 2) != 0) {
                    charArr = new char[length];
                    state.index = 1;
                    prev = '\u0001';
                } else {
                    charArr = new char[length];
                    state.index = 0;
                    prev = '\0';
                }

                while (true) {
                    int index = state.index;
                    if (index >= length) {
                        array = charArr;
                        break;
                    }
                    int base = cursor;
                    int i7 = base + 57;
                    cursorNext = i7 % 128;

                    if (data[index] == 1) {
                        base += 3;
                        cursorNext = base % 128;

                        if ((base % 2) == 0) {
                            charArr[index] = TextAutoCaps.Companion.shiftMarkedChar(
                                    array[index], prev);
                            int fault = 59 / 0;
                        } else {
                            charArr[index] = TextAutoCaps.Companion.shiftMarkedChar(
                                    array[index], prev);
                        }
                    } else {
                        charArr[index] = AuthenticationRequestParametersImpl.shiftUnmarkedChar(
                                array[index], prev);
                    }
                    prev = charArr[state.index];
                    CompletionEventImpl.advanceIndex(state, state);
                }
            }

            if (rotation > 0) {
                int newCursor = cursorNext + 77;
                cursor = newCursor % 128;

                if ((newCursor % 2) != 0) {
                    char[] tmpArr = new char[length];
                    System.arraycopy(array, 1, tmpArr, 0, length);
                    System.arraycopy(tmpArr, 1, array, length >>> rotation, rotation);
                    System.arraycopy(tmpArr, rotation, array, 0, length - rotation);
                } else {
                    char[] tmpArr = new char[length];
                    System.arraycopy(array, 0, tmpArr, 0, length);
                    int split = length - rotation;
                    System.arraycopy(tmpArr, 0, array, split, rotation);
                    System.arraycopy(tmpArr, rotation, array, 0, split);
                }

            }

            if (reverse) {
                char[] tmpArr = new char[length];
                state.index = 0;
                while (state.index < length) {
                    tmpArr[state.index] = array[(length -
                            state.index) - 1];
                    state.index =
                            state.index + 1;
                }
                array = tmpArr;
            }

            if (delta > 0) {
                int newCursor = cursorNext + 99;
                cursor = newCursor % 128;
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= length) {
                        break;
                    }
                    newCursor = cursorNext + 79;
                    cursor = (newCursor % 128);
                    if ((newCursor % 2) != 0) {
                        array[index] /= args[2];
                        index %= 1;
                    } else {
                        array[index] -= args[2];
                        index++;
                    }
                    state.index = index;
                }
            }

            result[0] = new String(array);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initAlphabet() {
        alphabet = new char[]{  };
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
