package com.adyen.threeds2.internal.util;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import obfuscation.support.CharCursor;

import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public final class StringObfuscator {
    /**
     * Call counters shared by all methods; every update keeps them in 0..127, and in decodeChars
     * and randomBytes their parity chooses which branch runs.
     */
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private static int sequenceSeed = 1;
    private static int sequenceCounter = 0;

    /**
     * Passed to Request.charShift in decodeChars to get the amount subtracted from each table
     * entry; initFields resets it to the same value.
     */
    private static int shiftSeed = -386062322;
    /**
     * Character table with a single entry, set by initFields; decodeChars runs each entry through
     * decodeChar before indexing it.
     */
    private static char[] sourceCharacters = null;
    /**
     * Chooses the chars argument over the codes array when byteSourceEnabled is false.
     */
    private static boolean sourceCharacterArraysEnabled = true;
    /**
     * When true, decodeChars reads its input from the encoded string's bytes, which is the only
     * input the callers here supply.
     */
    private static boolean byteSourceEnabled = true;

    /**
     * Throws so that the class, which has only static members, is never instantiated.
     */
    private StringObfuscator() {
        throw new NoConstructorException();
    }

    // Decodes the given codes, characters or ISO-8859-1 bytes through the shifted character table into out[0].
    private static void decodeChars(int[] codes, int offset, String chars, String encoded, Object[] out) {
        int counter = sequenceCounter + 7;
        sequenceSeed = counter % 128;
        if (counter % 2 != 0) {
            // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte count equals
            // the string length.
            byte[] bytes = encoded != null ? encoded.getBytes(StandardCharsets.ISO_8859_1) : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            CharCursor cursor = new CharCursor();
            // The table is decoded into a fresh array, which leaves sourceCharacters unchanged
            // between calls.
            char[] table = sourceCharacters;
            if (table != null) {
                int tableCounter = sequenceCounter + 37;
                sequenceSeed = tableCounter % 128;
                int length;
                char[] decodedTable;
                int index;
                if (tableCounter % 2 == 0) {
                    length = table.length;
                    decodedTable = new char[length];
                    index = 1;
                } else {
                    length = table.length;
                    decodedTable = new char[length];
                    index = 0;
                }
                while (index < length) {
                    int stepCounter = sequenceSeed + 59;
                    sequenceCounter = stepCounter % 128;
                    if (stepCounter % 2 != 0) {
                        decodedTable[index] = Is6GhzBandSupported.Companion.decodeChar(table[index]);
                        index--;
                        continue;
                    }
                    decodedTable[index] = Is6GhzBandSupported.Companion.decodeChar(table[index]);
                    index++;
                }
                table = decodedTable;
            }
            // The shift is computed once and applied to every output character.
            int shift = Request.charShift(shiftSeed);
            if (byteSourceEnabled) {
                char[] result = new char[cursor.limit = bytes.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        break;
                    }
                    int stepCounter = sequenceSeed + 29;
                    sequenceCounter = stepCounter % 128;
                    if (stepCounter % 2 != 0) {
                        result[position] = (char) (table[bytes[limit * 0 >>> position] / offset] / shift);
                    } else {
                        // Characters are read back to front: with a length of 3, position 0 reads
                        // bytes[2] and position 2 reads bytes[0].
                        limit--;
                        result[position] = (char) (table[bytes[limit - position] + offset] - shift);
                    }
                    // Advancing the cursor is the only thing that moves position forward in this
                    // loop.
                    VibrateOn.Companion.advance(cursor, cursor);
                }
                out[0] = new String(result);
                return;
            }
            // Fallback paths used only when byteSourceEnabled is off; they read the codes array or
            // the chars string in the same reverse order.
            if (!sourceCharacterArraysEnabled) {
                char[] result = new char[cursor.limit = codes.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        break;
                    }
                    limit--;
                    result[position] = (char) (table[codes[limit - position] - offset] - shift);
                    position++;
                    cursor.position = position;
                    int stepCounter = sequenceSeed + 7;
                    sequenceCounter = stepCounter % 128;
                    int stepParity = stepCounter % 2;
                }
                out[0] = new String(result);
                return;
            }
            char[] result = new char[cursor.limit = charArray.length];
            cursor.position = 0;
            while (true) {
                int position = cursor.position;
                int limit = cursor.limit;
                if (position >= limit) {
                    break;
                }
                limit--;
                result[position] = (char) (table[charArray[limit - position] - offset] - shift);
                VibrateOn.Companion.advance(cursor, cursor);
                int stepCounter = sequenceSeed + 11;
                sequenceCounter = stepCounter % 128;
                int stepParity = stepCounter % 2;
            }
            out[0] = new String(result);
            return;
        }
        throw null;
    }

    // XORs the data with the mask, repeating the mask as needed.
    private static byte[] xorBytes(byte[] originalData, byte[] repeatingMask) {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        byte[] bArr = new byte[originalData.length];
        for (int i2 = 0; i2 < originalData.length; i2++) {
            int i3 = stateCounter + 79;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            // The mask index wraps, so a 5-byte input with a 2-byte mask uses mask bytes 0, 1, 0,
            // 1, 0; an empty mask with non-empty data makes the modulo throw ArithmeticException.
            bArr[i2] = (byte) (originalData[i2] ^ repeatingMask[i2 % repeatingMask.length]);
        }
        return bArr;
    }

    public static String deobfuscate(String secret) {
        Base64 base64 = Base64.get();
        Charset charset = base64.getCharset();
        String decodeToString = base64.decodeToString(secret);
        int separatorOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
        Object[] separator = new Object[1];
        decodeChars(null, separatorOffset, null, "\u0081", separator);
        // String.split treats the separator as a regular expression; if it is absent, split has
        // one element and reading split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = decodeToString.split(((String) separator[0]).intern());
        String decodeToString2 = base64.decodeToString(split[0]);
        String decodeToString3 = base64.decodeToString(split[1]);
        // XOR is commutative and the mask is as long as the data, so XORing the mask with the
        // masked bytes gives back the original bytes.
        byte[] xorBytes = xorBytes(decodeToString2.getBytes(charset), decodeToString3.getBytes(charset));
        String result = new String(xorBytes, charset);
        int i = stateIndex + 7;
        stateCounter = i % 128;
        int i2 = i % 2;
        return result;
    }

    // Random mask bytes in the range 0..126.
    private static byte[] randomBytes(int size) {
        byte[] bArr = new byte[size];
        // The generator is seeded with the current time, so each call draws a new mask.
        new Random(System.currentTimeMillis()).nextBytes(bArr);
        int i = 0;
        while (i < size) {
            int i2 = stateIndex + 87;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                // Math.abs followed by % 127 keeps every value in 0..126; for example -128 becomes
                // 128 and then 1.
                bArr[i] = (byte) (Math.abs(bArr[i]) % 127);
                i++;
                continue;
            }
            bArr[i] = (byte) (Math.abs(bArr[i]) >> 81);
            i += 9;
        }
        int i3 = stateIndex + 113;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return bArr;
    }

    public static String obfuscate(String characters) {
        Base64 base64 = Base64.get();
        byte[] bytes = characters.getBytes(base64.getCharset());
        // The mask has one byte per data byte, so xorBytes never has to wrap it.
        byte[] randomBytes = randomBytes(bytes.length);
        byte[] xorBytes = xorBytes(bytes, randomBytes);
        String encodeToString = base64.encodeToString(randomBytes);
        String encodeToString2 = base64.encodeToString(xorBytes);
        StringBuilder sb = new StringBuilder().append(encodeToString);
        int separatorOffset = TextUtils.indexOf("", '0') + 128;
        Object[] separator = new Object[1];
        decodeChars(null, separatorOffset, null, "\u0081", separator);
        // The separator is interned and placed between the mask and the masked bytes before the
        // final Base64 pass.
        String encodeToString3 = base64.encodeToString(sb.append(((String) separator[0]).intern()).append(encodeToString2).toString());
        int i = stateIndex + 123;
        stateCounter = i % 128;
        int i2 = i % 2;
        return encodeToString3;
    }

    /**
     * Sets the shift seed, the character table and both source flags that decodeChars reads.
     */
    static void initFields() {
        shiftSeed = -386062322;
        sourceCharacters = new char[]{'\u28ce'};
        sourceCharacterArraysEnabled = true;
        byteSourceEnabled = true;
    }

    static {
        initFields();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = stateCounter + 37;
        stateIndex = i % 128;
        int i2 = i % 2;
    }
}
