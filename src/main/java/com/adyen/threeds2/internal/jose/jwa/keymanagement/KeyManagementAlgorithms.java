/*
 * Holds the three shared key-management algorithm instances and looks one up by name. The static
 * initializer calls initConstants before anything else so that the decode tables are ready, and
 * then builds the direct, ECDH-ES and RSA-OAEP-256 instances once. forName compares the requested
 * name with each instance's getName in that order. When none of them matches, it decodes an error
 * message through decodeString and throws IllegalArgumentException with it. The private
 * constructor throws, so the class is never instantiated.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import codec.state.ByteDecodeState;

import com.adyen.threeds2.internal.SdkIdentifier;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.security.checker.MaliciousApps;

public final class KeyManagementAlgorithms {
    private static int decodeFlowSeed;
    private static int decodeFlowState = 1;
    /**
     * offsetKey, lengthKey and charKey are mixed with decodeString's arguments to produce the
     * table position, the length and the first character.
     */
    private static int offsetKey;
    private static short[] encodedShorts;
    private static int lengthKey;
    private static int flowSeed = 1;
    private static int charKey;
    private static byte[] encodedBytes;
    /**
     * These singletons are shared by every caller; forName hands back these same instances instead
     * of creating new ones.
     */
    public static final DirectKeyAlgorithm DIRECT;
    public static final KeyAgreementAlgorithm ECDH_ES;
    public static final KeyEncryptionAlgorithm RSA_OAEP_256;
    private static int flowState;

    static {
        initConstants();
        DIRECT = new DirectAlgorithm();
        ECDH_ES = new EcdhEsAlgorithm();
        RSA_OAEP_256 = new RsaOaep256Algorithm();
        int step = flowSeed + 41;
        flowState = step % 128;
        if (step % 2 != 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private KeyManagementAlgorithms() {
        throw new NoConstructorException();
    }

    static void initConstants() {
        offsetKey = 504019954;
        charKey = -1846363724;
        encodedBytes = new byte[]{124, 83, -65, 86, -7, 22, -96, 87, -66, 82, -90, -93, -82, -66, -28, 111, -82, -88, -66, 94, -93, -96, -4, 25, -90, -6, 111, -86, 84, -91, -90, -86, -85, -82, -91, -96, -116, -84};
        lengthKey = 1876789431;
    }

    // Decodes an obfuscated string from the encoded tables into result[0].
    private static void decodeString(int lengthSeed, byte xorKey, int offset, int charSeed, short shift, Object[] result) {
        ByteDecodeState state = new ByteDecodeState();
        StringBuilder builder = new StringBuilder();
        // The length comes from mixing lengthSeed with lengthKey; a result of -1 means the real
        // length is stored in the table itself.
        int length = MaliciousApps.mixKey(lengthSeed, lengthKey);
        int fromTable;
        if (length == -1) {
            int step = decodeFlowSeed + 95;
            decodeFlowState = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int step = decodeFlowState + 31;
                decodeFlowSeed = step % 128;
                int parity = step % 2;
                // The transformed bytes go into a new array, and encodedBytes itself is left
                // unchanged.
                int count = bytes.length;
                byte[] decoded = new byte[count];
                for (int index = 0; index < count; index++) {
                    int next = decodeFlowSeed + 45;
                    decodeFlowState = next % 128;
                    int nextParity = next % 2;
                    decoded[index] = DeviceParameterResult.Success.DoubleValue.transformByte(bytes[index]);
                }
                bytes = decoded;
            }
            if (bytes != null) {
                // After the XOR, the cast to byte keeps only the low 8 bits of the long constant,
                // so only those bits affect the length.
                length = (byte) ((byte) (int) (encodedBytes[MaliciousApps.mixKey(offset, offsetKey)]
                        ^ 0x6530cdf86fdd88acL) + (int) (lengthKey ^ 0x6530cdf86fdd88acL));
            } else {
                length = (short) ((short) (int) (encodedShorts[(int) (offsetKey ^ 0x6530cdf86fdd88acL) + offset]
                        ^ 0x6530cdf86fdd88acL) + (int) (lengthKey ^ 0x6530cdf86fdd88acL));
            }
        }
        // A length of zero or less skips decoding, and the method returns an empty string.
        if (length > 0) {
            // Reads start at this index and move backwards, because each step below
            // post-decrements state.position.
            int start = offset + length - 2 + (int) (offsetKey ^ 0x6530cdf86fdd88acL);
            int extra;
            if (fromTable == 0) {
                int step = decodeFlowState + 105;
                decodeFlowSeed = step % 128;
                int parity = step % 2;
                extra = 0;
            } else {
                int step = decodeFlowSeed + 99;
                decodeFlowState = step % 128;
                int parity = step % 2;
                // A length read from the table shifts the start one position further.
                extra = 1;
            }
            state.position = start + extra;
            ((StringBuilder) SdkIdentifier.Companion.beginDecode(state, charSeed, charKey, builder))
                    .append(state.current);
            state.previous = state.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int step = decodeFlowSeed + 109;
                decodeFlowState = step % 128;
                int count;
                byte[] decoded;
                int index;
                if (step % 2 == 0) {
                    count = bytes.length;
                    decoded = new byte[count];
                    index = 1;
                } else {
                    count = bytes.length;
                    decoded = new byte[count];
                    index = 0;
                }
                for (; index < count; index++) {
                    decoded[index] = (byte) (int) (bytes[index] ^ 0x6530cdf86fdd88acL);
                }
                bytes = decoded;
            }
            // useBytes is 1 when the byte table exists, and otherwise the loop reads
            // encodedShorts.
            int useBytes = (bytes != null ? 0 : 1) ^ 1;
            state.count = 1;
            while (state.count < length) {
                if (useBytes != 0) {
                    byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x6530cdf86fdd88acL);
                    // Each character is the previous one plus ((value + shift) ^ xorKey); for
                    // example, previous 'a' (97) with value 3, shift 0 and xorKey 0 gives 'd'
                    // (100).
                    state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                } else {
                    short value = (short) (int) (encodedShorts[state.position--] ^ 0x6530cdf86fdd88acL);
                    state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // The caller reads the decoded text back from result[0].
        result[0] = builder.toString();
    }

    public static KeyManagementAlgorithm forName(String name) {
        DirectKeyAlgorithm directAlgorithm = DIRECT;
        // String.equals returns false for a null argument, so a null name matches no instance and
        // reaches the exception below.
        if (directAlgorithm.getName().equals(name)) {
            int step = flowState + 119;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                return directAlgorithm;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        KeyAgreementAlgorithm agreementAlgorithm = ECDH_ES;
        if (agreementAlgorithm.getName().equals(name)) {
            return agreementAlgorithm;
        }
        KeyEncryptionAlgorithm encryptionAlgorithm = RSA_OAEP_256;
        if (encryptionAlgorithm.getName().equals(name)) {
            int step = flowSeed + 23;
            flowState = step % 128;
            if (step % 2 == 0) {
                return encryptionAlgorithm;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Color.alpha(0) is 0, so lengthSeed is 11, and complexToFloat(0) is 0, so xorKey is 0.
        int lengthSeed = Color.alpha(0) + 11;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte xorKey = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int offset = Color.green(0) - 1909928798;
        // TextUtils.indexOf returns -1 when the character is absent from the empty string, so
        // charSeed is 30461757.
        int charSeed = 30461756 - TextUtils.indexOf("", '0', 0);
        short shift = (short) (-7 - KeyEvent.keyCodeFromString(""));
        Object[] result = new Object[1];
        decodeString(lengthSeed, xorKey, offset, charSeed, shift, result);
        String message = ((String) result[0]).intern();
        // The decoded message is the only detail in the exception; callers can catch
        // IllegalArgumentException to handle an unknown name.
        throw new IllegalArgumentException(message);
    }
}
