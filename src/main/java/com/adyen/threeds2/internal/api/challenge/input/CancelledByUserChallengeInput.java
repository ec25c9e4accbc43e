/*
 * Supplies a challenge input whose value is a string decoded at construction, and which counts as
 * valid only when that value equals a second decoded string. Static decoding state (key, character
 * table and two mode flags) is set once by the static initializer. Both the constructor and
 * validate go through decodeString, which returns its result in a one-element array.
 */
package com.adyen.threeds2.internal.api.challenge.input;

import android.text.TextUtils;
import android.util.TypedValue;

import support.strings.getSerialName;

import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported;

public class CancelledByUserChallengeInput extends CancelledChallengeInput {

    /**
     * The two flags pick which loop decodeString runs. Because reversed is true, the byte-code
     * path is taken and indexed is not consulted.
     */
    static void initDecoder() {
        key = -386062318;
        indexed = true;
        reversed = true;
        charTable = new char[]{'\u28c2', '\u28c3'};
    }
    private static int key;
    private static char[] charTable;
    private static boolean indexed;
    private static boolean reversed;

    public CancelledByUserChallengeInput() {
        super(decodeName());
    }

    private static String decodeName() {
        int offset = TextUtils.indexOf("", "", 0) + 127;
        Object[] outputArray = new Object[1];
        decodeString(null, offset, null, "", outputArray);
        return ((String) outputArray[0]).intern();
    }

    static {
        // Runs at class initialization, before any constructor or validate call can decode. The
        // field declarations carry no initializers, so they do not overwrite these values.
        initDecoder();
    }

    @Override
    final boolean validate(String value) {
        return toBoolean(value);
    }

    private static boolean toBoolean(String value) {
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) yields 0.0, so the sign term is 0 and the offset is 127 - 0 = 127.
        int offset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] outputArray = new Object[1];
        decodeString(null, offset, null, "", outputArray);
        // equals is called on the decoded string, so a null value gives false instead of throwing.
        return ((String) outputArray[0]).intern().equals(value);
    }

    // Builds a string by reading the given codes back to front and
    // looking each one up in the character table.
    private static void decodeString(int[] codes, int offset, String chars, String bytes, Object[] out) {
        try {
            // ISO-8859-1 encodes each char below 256 as one byte. Java bytes are signed, so a char
            // above 127 reads as a negative number before the offset is added.
            byte[] byteCodes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            getSerialName cursor = new getSerialName();
            char[] table = charTable;
            // Each table entry is mapped into a fresh array, leaving the static charTable itself
            // unchanged.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; i++) {
                    mapped[i] = Is6GhzBandSupported.Companion.mapTableChar(table[i]);
                }
                table = mapped;
            }
            // This shift, derived from key, is subtracted from every looked-up table entry.
            int shift = Request.resolveShift(key);
            if (reversed) {
                // Codes are read from the end while results fill from the front. For length 3,
                // position 0 reads byteCodes[2] and position 2 reads byteCodes[0]; the offset is
                // added to form the table index.
                char[] result = new char[cursor.CipherOutputStream = byteCodes.length];
                cursor.nextFloat = 0;
                while (true) {
                    int position = cursor.nextFloat;
                    int length = cursor.CipherOutputStream;
                    if (position >= length) {
                        break;
                    }
                    result[position] = (char) (table[byteCodes[length - 1 - position] + offset] - shift);
                    // The loop ends only when advance has moved the cursor position up to the
                    // stored length.
                    VibrateOn.Companion.advance(cursor, cursor);
                }
                out[0] = new String(result);
                return;
            }
            // This path reads int codes and subtracts the offset, where the byte path adds it.
            if (!indexed) {
                char[] result = new char[cursor.CipherOutputStream = codes.length];
                cursor.nextFloat = 0;
                while (true) {
                    int position = cursor.nextFloat;
                    int length = cursor.CipherOutputStream;
                    if (position >= length) {
                        break;
                    }
                    result[position] = (char) (table[codes[length - 1 - position] - offset] - shift);
                    position++;
                    cursor.nextFloat = position;
                }
                out[0] = new String(result);
                return;
            }
            char[] result = new char[cursor.CipherOutputStream = charCodes.length];
            cursor.nextFloat = 0;
            while (true) {
                int position = cursor.nextFloat;
                int length = cursor.CipherOutputStream;
                if (position >= length) {
                    break;
                }
                result[position] = (char) (table[charCodes[length - 1 - position] - offset] - shift);
                VibrateOn.Companion.advance(cursor, cursor);
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as UnsupportedEncodingException without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
