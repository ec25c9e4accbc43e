package com.adyen.threeds2.internal.jose.util;

import atd.codec.DecodeCursor;

import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps;
import com.adyen.threeds2.internal.event.CompletionEventImpl;
import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Utilities that work with Big Endian ordered {@code BigInteger}s.
 */
public final class BigEndianBigInt {

    private static int rotatingSlot = 1;
    private static int rotatingIndex;
    private static int rotatingValue = 1;
    private static int rotatingCounter;
    private static char[] table = {};

    /**
     * Not instantiable.
     */
    private BigEndianBigInt() {
        throw new NoConstructorException();
    }

    /**
     * Converts a {@code BigInteger} to a positive-signum {@code byte[]}.
     *
     * @param value The value to convert to a positive signum {@code byte[]}
     *
     * @return The resulting {@code byte[]} for the specified {@code BigInteger}.
     */
    public static byte[] getMagnitude(final BigInteger value) {

        if (value.signum() >= 0) {
            byte[] bytes = value.toByteArray();

            if ((value.bitLength() % 8 == 0 ? 50 : 17) != 17) {
                int plusValue = rotatingCounter + 123;
                int i1 = rotatingValue = plusValue % 128;
                int i2 = plusValue % 2;
                if (bytes[0] == 0) {
                    int i3 = i1 + 71;
                    rotatingCounter = i3 % 128;
                    if ((i3 % 2 != 0 ? 0 : 1) != 1 ? (bytes.length > 1 ? 0 : 1) != 1 : (bytes.length > 1 ? 5 : 91) != 91) {
                        // Remove sign byte by copying to a new array
                        bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
                        int i4 = rotatingValue + 19;
                        rotatingCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            try {
                                int i5 = 71 / 0;
                                return bytes;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                }
            }
            return bytes;
        }

        int[] ints = {};
        Object[] outs = new Object[1];
        decodeChars("",
                true, ints, outs);
        String message = ((String) outs[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Converts  a positive-signum {@code byte[]} to a Big Endian ordered {@code BigInteger}.
     *
     * @param value The value to convert to a Big Endian ordered {@code BigInteger}.
     *
     * @return The resulting Big Endian ordered {@code BigInteger} for the specified {@code byte[]}.
     */
    public static BigInteger fromMagnitude(final byte[] value) {
        final BigInteger valueBigInt = new BigInteger(1, value);
        int nextSlot1 = rotatingCounter + 53;
        rotatingValue = nextSlot1 % 128;
        if ((nextSlot1 % 2 == 0 ? 0 : 1) == 1) {
            return valueBigInt;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string described by ints (offset, length, shift, rotation) and stores it in outs[0].
    private static void decodeChars(String input, boolean reverse, int[] ints, Object[] outs) {
        try {
            byte[] flags = (byte[]) (input != null ? input.getBytes("ISO-8859-1") : input);
            DecodeCursor decodeCursor = new DecodeCursor();
            int nextSlot1 = ints[0];
            int keyLen = ints[1];
            int nextSlot2 = ints[2];
            int seed = ints[3];
            char[] table = BigEndianBigInt.table;
            if ((table != null ? 1 : 0) != 0) {
                final int tableLen = table.length;
                final char[] charTable = new char[tableLen];
                for (int index = 0; index < tableLen; index++) {
                    int first = rotatingIndex + 91;
                    rotatingSlot = first % 128;
                    int i6 = first % 2;
                    charTable[index] = Response.Builder.mapTableChar(table[index]);
                }
                table = charTable;
            }
            char[] chars = new char[keyLen];
            System.arraycopy(table, nextSlot1, chars, 0, keyLen);
            if ((flags != null ? 0 : 1) == 0) {
                int nextSlot = rotatingIndex + 33;
                rotatingSlot = nextSlot % 128;
                final char[] destChars;
                char prev;
                if ((nextSlot % 2 == 0 ? 0 : 1) != 1) {
                    destChars = new char[keyLen];
                    decodeCursor.position = 0;
                    prev = '\u0001';
                } else {
                    destChars = new char[keyLen];
                    decodeCursor.position = 0;
                    prev = '\u0000';
                }
                while (true) {
                    int nextProgress = decodeCursor.position;
                    if ((nextProgress < keyLen ? 0 : 1) != 1) {
                        if (flags[nextProgress] == 1) {
                            int next = rotatingSlot + 53;
                            rotatingIndex = next % 128;
                            if (next % 2 != 0) {
                                destChars[nextProgress] = ((TextAutoCaps.Companion) null).combineChar(chars[nextProgress], prev);
                                try {
                                    int calc1 = 69 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else
                                destChars[nextProgress] = ((TextAutoCaps.Companion) null).combineChar(chars[nextProgress], prev);
                        } else {
                            destChars[nextProgress] = AuthenticationRequestParametersImpl.mixChar(chars[nextProgress], prev);
                        }
                        prev = destChars[decodeCursor.position];
                        CompletionEventImpl.advanceCursor(decodeCursor, decodeCursor);
                    } else {
                        chars = destChars;
                        break;
                    }
                }
            }
            if (!((seed > 0 ? 0 : 1) != 0)) {
                int index = rotatingIndex + 63;
                rotatingSlot = index % 128;
                int i2 = index % 2;
                final char[] destChars = new char[keyLen];
                System.arraycopy(chars, 0, destChars, 0, keyLen);
                int nextSlot = keyLen - seed;
                System.arraycopy(destChars, 0, chars, nextSlot, seed);
                System.arraycopy(destChars, seed, chars, 0, nextSlot);
            }
            if (reverse) {
                char[] destChars = new char[keyLen];
                decodeCursor.position = 0;
                int nextProgress;
                while (true) {
                    nextProgress = decodeCursor.position;
                    if (nextProgress >= keyLen) {
                        break;
                    }
                    int next2 = rotatingIndex;
                    int next = next2 + 65;
                    rotatingSlot = next % 128;
                    if (next % 2 == 0) {
                        destChars[nextProgress] = chars[keyLen % nextProgress % 0];
                        nextProgress /= 0;
                    } else {
                        destChars[nextProgress] = chars[(keyLen - nextProgress) - 1];
                        nextProgress++;
                    }
                    decodeCursor.position = nextProgress;
                    next2 += 99;
                    rotatingSlot = next2 % 128;
                    int i1 = next2 % 2;
                }
                chars = destChars;
            }
            if (nextSlot2 > 0) {
                decodeCursor.position = 0;
                while (true) {
                    int nextProgress = decodeCursor.position;
                    if (nextProgress >= keyLen) {
                        break;
                    } else {
                        int next2 = rotatingSlot + 11;
                        rotatingIndex = next2 % 128;
                        int i3 = next2 % 2;
                        chars[nextProgress] -= ints[2];
                        nextProgress++;
                        decodeCursor.position = nextProgress;
                    }
                }
            }
            outs[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
