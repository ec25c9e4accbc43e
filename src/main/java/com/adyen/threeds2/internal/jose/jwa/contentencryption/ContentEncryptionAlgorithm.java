/*
 * Implements authenticated content encryption as encrypt-then-MAC. encrypt runs the subclass's
 * cipher transformation with the key's AES part, then tags the ciphertext with an HMAC keyed by
 * the key's HMAC part. The HMAC covers the encoded AAD, the IV, the ciphertext and the AAD bit
 * length, and is truncated to the subclass's MAC size. decrypt recomputes that tag and runs the
 * cipher only when the tag matches; otherwise it throws GeneralSecurityException.
 * createInitializationVector supplies random IVs sized by the subclass, and the static decoders
 * build charset names, class names and messages at run time from key fields set during class
 * initialization.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.decoding.ByteCipherState;
import atd.decoding.CharCipherState;

import com.adyen.threeds2.internal.SdkIdentifier;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.jose.jwa.JsonWebAlgorithm;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;
import com.adyen.threeds2.internal.security.checker.MaliciousApps;
import com.adyen.threeds2.internal.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public abstract class ContentEncryptionAlgorithm extends JsonWebAlgorithm {
    /**
     * Counters and key values read by the string decoders; the static block and initializeKeys set
     * the key values before any method of the class can run.
     */
    private static int decodeBranchState;
    private static int decodeBranchSeed = 1;
    private static char stringKeyChar;
    private static int branchState;
    private static long stringKeyLong;
    private static short[] encodedShorts;
    private static int stringKeyInt;
    private static int branchSeed = 1;
    private static int byteKeyOffset;
    private static int byteKeySeed;
    private static byte[] encodedBytes;
    private static int byteKeyMask;

    static {
        // initializeKeys runs first in class initialization, so the three key fields that
        // decodeCharString folds into every output char are set before any string is decoded.
        initializeKeys();
        byteKeyOffset = -703756119;
        byteKeySeed = 1498845583;
        encodedBytes = new byte[]{};
        byteKeyMask = 1876789414;
    }

    /**
     * The tag is the HMAC named by getMacAlgorithm, keyed with the key's HMAC key, over
     * buildMacInput(aad, iv, ciphertext), then cut by Arrays.copyOf to getMacByteSize bytes. For
     * example, a 32-byte HMAC-SHA256 output with a MAC size of 16 keeps bytes 0 to 15, while a
     * larger size would pad with zeros. encrypt and decrypt both call it, so the tags agree only
     * when both sides pass the same aad and iv.
     */
    private byte[] computeMac(ContentEncryptionKey key, byte[] iv, byte[] aad, byte[] ciphertext)
            throws GeneralSecurityException {
        int branch = branchState + 87;
        branchSeed = branch % 128;
        if ((branch % 2 == 0 ? 1 : 0) == 0) {
            byte[] macInput = buildMacInput(aad, iv, ciphertext);
            Mac instance = Mac.getInstance(getMacAlgorithm());
            instance.init(key.getHmacKey());
            instance.update(macInput);
            return Arrays.copyOf(instance.doFinal(), getMacByteSize());
        }
        byte[] macInput = buildMacInput(aad, iv, ciphertext);
        Mac instance = Mac.getInstance(getMacAlgorithm());
        instance.init(key.getHmacKey());
        instance.update(macInput);
        Arrays.copyOf(instance.doFinal(), getMacByteSize());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a rolling character key; the result is stored in out[0].
    private static void decodeCharString(String seed, int keyShift, String data, char seedMask, String key,
            Object[] out) {
        // The seed and key are copied before being altered, so the argument strings stay
        // unchanged; a null seed, data or key reaches .length below and throws
        // NullPointerException.
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        CharCipherState state = new CharCipherState();
        int seedLength = seedChars.length;
        char[] seedCopy = new char[seedLength];
        int keyLength = keyChars.length;
        char[] keyCopy = new char[keyLength];
        System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
        // The mask and shift change only the first seed char and the third key char. The seed
        // needs at least four chars because it is indexed by index % 4, and the key needs at least
        // three.
        seedCopy[0] ^= seedMask;
        keyCopy[2] += (char) keyShift;
        int dataLength = dataChars.length;
        char[] decoded = new char[dataLength];
        state.index = 0;
        while (state.index < dataLength) {
            int previousSlot = ByteCipherState.previousKeySlot(state);
            int slot = Supported32BitAbis.Companion.keySlot(state);
            DeviceParameterResult.Success.StringsListValue.mixKey(state,
                    seedCopy[state.index % 4] * 32718, keyCopy[previousSlot]);
            keyCopy[slot] = JsonWebKeyPair.mixChar(seedCopy[slot] * 32718, keyCopy[previousSlot]);
            seedCopy[slot] = state.result;
            int index = state.index;
            char dataChar = dataChars[index];
            // Each output char is the input char XORed with the freshly mixed seed slot and with
            // the three static key fields, each folded through the same constant. The output
            // therefore has exactly as many chars as the data.
            decoded[index] = (char) (int) (seedCopy[slot] ^ dataChar ^ (stringKeyLong ^ 0x750c986c2764263dL)
                    ^ (int) (stringKeyInt ^ 0x750c986c2764263dL) ^ (char) (int) (stringKeyChar ^ 0x750c986c2764263dL));
            state.index = index + 1;
        }
        out[0] = new String(decoded);
    }

    // Decodes an obfuscated string from the masked byte (or short) table; the result is stored in out[0].
    private static void decodeByteString(byte xorMask, int lengthKey, short addend, int offsetKey, int seedKey,
            Object[] out) {
        ByteCipherState state = new ByteCipherState();
        StringBuilder builder = new StringBuilder();
        // A combined value of -1 means the length is read from the table's first entry, and
        // lengthFromTable records that. Any other value is used directly as the length.
        int length = MaliciousApps.combine(lengthKey, byteKeyMask);
        int lengthFromTable;
        if (length == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            int branch = decodeBranchSeed + 83;
            decodeBranchState = branch % 128;
            int parity = branch % 2;
            byte[] table = ContentEncryptionAlgorithm.encodedBytes;
            if ((table != null ? 0 : 1) == 0) {
                int tableLength = table.length;
                byte[] unmasked = new byte[tableLength];
                for (int index = 0; (index < tableLength ? 67 : 70) != 70; index++) {
                    unmasked[index] = DeviceParameterResult.Success.DoubleValue.unmaskByte(table[index]);
                }
                int next = decodeBranchState + 111;
                decodeBranchSeed = next % 128;
                int nextParity = next % 2;
                table = unmasked;
            }
            if ((table != null ? 0 : 1) != 1) {
                int next = decodeBranchSeed + 31;
                decodeBranchState = next % 128;
                byte first;
                long mask;
                if (next % 2 != 0) {
                    first = (byte) (int) (ContentEncryptionAlgorithm.encodedBytes[MaliciousApps.combine(offsetKey,
                            byteKeyOffset)] ^ 0x6530cdf86fdd88acL);
                    mask = byteKeyMask / 7291554263625205932L;
                } else {
                    first = (byte) (int) (ContentEncryptionAlgorithm.encodedBytes[MaliciousApps.combine(offsetKey,
                            byteKeyOffset)] ^ 0x6530cdf86fdd88acL);
                    mask = byteKeyMask ^ 0x6530cdf86fdd88acL;
                }
                length = (byte) (first + (int) mask);
            } else {
                length = (short) ((short) (int) (encodedShorts[(int) (byteKeyOffset ^ 0x6530cdf86fdd88acL)
                        + offsetKey] ^ 0x6530cdf86fdd88acL) + (int) (byteKeyMask ^ 0x6530cdf86fdd88acL));
            }
        }
        // A length of zero or less skips the loop, so the method then yields an empty string.
        if (length > 0) {
            // The read offset starts at the far end of the span and is decremented on each read,
            // so entries are consumed from high index to low.
            state.offset = offsetKey + length - 2 + (int) (byteKeyOffset ^ 0x6530cdf86fdd88acL)
                    + (lengthFromTable != 0 ? 1 : 0);
            ((StringBuilder) SdkIdentifier.Companion.prepareBuilder(state, seedKey, byteKeySeed, builder))
                    .append(state.current);
            state.previous = state.current;
            byte[] table = ContentEncryptionAlgorithm.encodedBytes;
            if ((table != null ? 24 : 12) == 24) {
                int branch = decodeBranchSeed + 15;
                decodeBranchState = branch % 128;
                int parity = branch % 2;
                int tableLength = table.length;
                byte[] unmasked = new byte[tableLength];
                for (int index = 0; (index < tableLength ? 47 : 14) != 14; index++) {
                    unmasked[index] = (byte) (int) (table[index] ^ 0x6530cdf86fdd88acL);
                }
                table = unmasked;
            }
            int fromTable = table != null ? 1 : 0;
            state.count = 1;
            while (state.count < length) {
                if (fromTable != 0) {
                    int branch = decodeBranchState + 53;
                    decodeBranchSeed = branch % 128;
                    int parity = branch % 2;
                    byte value = (byte) (int) (ContentEncryptionAlgorithm.encodedBytes[state.offset--]
                            ^ 0x6530cdf86fdd88acL);
                    // Each char is the previous char plus the unmasked entry, shifted by addend
                    // and XORed with xorMask. The chars are therefore delta-encoded, and one
                    // altered entry shifts every char after it.
                    state.current = (char) (state.previous + ((byte) (value + addend) ^ xorMask));
                } else {
                    short value = (short) (int) (encodedShorts[state.offset--] ^ 0x6530cdf86fdd88acL);
                    state.current = (char) (state.previous + ((short) (value + addend) ^ xorMask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        out[0] = builder.toString();
    }

    // MAC input: encoded AAD || IV || ciphertext || AAD length in bits.
    private static byte[] buildMacInput(byte[] aad, byte[] iv, byte[] ciphertext) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // Each decoder argument combines a constant with a platform call on fixed input; the
            // decoded string names the charset used to encode the AAD.
            byte xorMask = (byte) TextUtils.indexOf("", "");
            int lengthKey = -11 - KeyEvent.normalizeMetaState(0);
            short addend = (short) (TextUtils.getOffsetAfter("", 0) - 15);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offsetKey = 1177550876 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int seedKey = -915085538 + KeyEvent.keyCodeFromString("");
            Object[] out;
            Object[] result = out = new Object[1];
            decodeByteString(xorMask, lengthKey, addend, offsetKey, seedKey, out);
            // The AAD enters the MAC in its Base64-encoded form, and the trailing length field
            // counts that encoded form, not the raw aad.
            byte[] encodedAad = Base64.get(Charset.forName(((String) result[0]).intern())).encode(aad);
            stream.write(encodedAad);
            stream.write(iv);
            stream.write(ciphertext);
            // For example, 12 encoded bytes give 96 bits, written as the eight big-endian bytes 00
            // 00 00 00 00 00 00 60.
            stream.write(lengthInBits(encodedAad.length));
        } catch (IOException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int state = ContentEncryptionAlgorithm.branchState;
        int branch = state + 13;
        branchSeed = branch % 128;
        int parity = branch % 2;
        int next = state + 119;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 51 : 10) == 10) {
            return stream.toByteArray();
        }
        stream.toByteArray();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs one complete cipher pass over the whole input in a single doFinal, using the given IV
     * and the key's AES part. The mode is 1 (Cipher.ENCRYPT_MODE) from encrypt or 2
     * (Cipher.DECRYPT_MODE) from decrypt.
     */
    private byte[] runCipher(ContentEncryptionKey key, int mode, byte[] iv, byte[] input)
            throws GeneralSecurityException {
        try {
            SecretKey aesKey = key.getAesKey();
            IvParameterSpec spec = new IvParameterSpec(iv);
            Cipher instance = Cipher.getInstance(getCipherTransformation());
            int branch = branchState + 35;
            branchSeed = branch % 128;
            int parity = branch % 2;
            int zero;
            SecureRandom random;
            try {
                int keyShift = ViewConfiguration.getEdgeSlop() >> 16;
                char seedMask = (char) (7820 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                Object[] out;
                Object[] result = out = new Object[1];
                decodeCharString("", keyShift,
                        "",
                        seedMask, "", out);
                zero = 0;
                // The decoded string names a class whose no-argument constructor is invoked
                // reflectively; the new instance becomes the SecureRandom handed to Cipher.init.
                random = (SecureRandom) Class.forName((String) result[0]).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflection failures that wrap a cause, such as InvocationTargetException, are
                // unwrapped so that the underlying exception propagates instead.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            instance.init(mode, aesKey, spec, random);
            byte[] output = instance.doFinal(input);
            int next = branchSeed + 101;
            branchState = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                return output;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through sneakyThrow, so callers
            // see the original exception rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Allocates a new array of getIvByteSize bytes on each call and fills it with nextBytes from a
     * Random subclass created reflectively from a decoded class name.
     */
    public final byte[] createInitializationVector() {
        try {
            int branch = branchState + 123;
            branchSeed = branch % 128;
            int parity = branch % 2;
            byte[] iv = new byte[getIvByteSize()];
            int next = branchSeed + 37;
            int state = branchState = next % 128;
            int nextParity = next % 2;
            int last = state + 57;
            branchSeed = last % 128;
            int lastParity = last % 2;
            Random random;
            try {
                int keyShift = Color.blue(0);
                char seedMask = (char) (7820 - Color.red(0));
                Object[] out;
                Object[] result = out = new Object[1];
                decodeCharString("", keyShift,
                        "",
                        seedMask, "", out);
                random = (Random) Class.forName((String) result[0]).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // As in runCipher, a wrapped cause is rethrown in place of the reflection
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            random.nextBytes(iv);
            return iv;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The tag is checked before any decryption, so runCipher runs only on ciphertext whose tag
     * matches. Arrays.equals also compares lengths, so a null tag, or a tag of any length other
     * than the computed one, fails.
     */
    public final byte[] decrypt(ContentEncryptionKey key, byte[] iv, byte[] ciphertext, byte[] aad, byte[] tag)
            throws GeneralSecurityException {
        int branch = branchSeed + 113;
        branchState = branch % 128;
        int parity = branch % 2;
        boolean equals = Arrays.equals(tag, computeMac(key, iv, aad, ciphertext));
        int one = 1;
        if (equals) {
            byte[] plaintext = runCipher(key, 2, iv, ciphertext);
            int next = branchState + 109;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                return plaintext;
            }
            try {
                int unused = 49 / 0;
                return plaintext;
            } catch (Throwable e) {
                throw e;
            }
        }
        // On a tag mismatch the exception message is decoded from the byte table; the platform
        // calls supply the decoder arguments from fixed inputs.
        byte xorMask = (byte) View.combineMeasuredStates(0, 0);
        int lengthKey = Gravity.getAbsoluteGravity(0, 0) - 11;
        short addend = (short) (ImageFormat.getBitsPerPixel(0) + 6);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offsetKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1177550843;
        int seedKey = View.resolveSize(0, 0) - 915085538;
        Object[] out;
        Object[] result = out = new Object[1];
        decodeByteString(xorMask, lengthKey, addend, offsetKey, seedKey, out);
        String message = ((String) result[0]).intern();
        throw new GeneralSecurityException(message);
    }

    /**
     * The tag covers the ciphertext rather than the plaintext. The result bundles the caller's iv
     * with the ciphertext and tag, so decrypt can be called with those three values plus the same
     * aad.
     */
    public final ContentEncryptionResult encrypt(ContentEncryptionKey key, byte[] iv, byte[] plaintext, byte[] aad)
            throws GeneralSecurityException {
        byte[] ciphertext = runCipher(key, 1, iv, plaintext);
        byte[] tag = computeMac(key, iv, aad, ciphertext);
        ContentEncryptionResult result = new ContentEncryptionResult(iv, ciphertext, tag);
        int branch = branchSeed + 121;
        branchState = branch % 128;
        if ((branch % 2 == 0 ? 0 : 1) == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The multiply by 8 happens as length << 3 in int arithmetic before putLong widens it, so the
     * value is exact while length stays below 2^28. ByteBuffer writes the long in big-endian
     * order.
     */
    private static byte[] lengthInBits(int length) {
        int branch = branchState + 75;
        branchSeed = branch % 128;
        int parity = branch % 2;
        byte[] bytes = ByteBuffer.allocate(8).putLong(length << 3).array();
        int next = branchState + 95;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return bytes;
    }

    /**
     * The constructor is package-private, so only classes in this package can subclass the
     * algorithm.
     */
    ContentEncryptionAlgorithm() {}

    /**
     * Sets the three key fields that decodeCharString folds into every output char.
     */
    static void initializeKeys() {
        stringKeyInt = 660874813;
        stringKeyChar = '\u263d';
        stringKeyLong = 1614952152212692094L;
    }

    /**
     * The abstract getters define the concrete algorithm. runCipher reads the transformation,
     * computeMac reads the MAC algorithm and size, and createInitializationVector reads the IV
     * size.
     */
    public abstract String getCipherTransformation();

    public abstract int getIvByteSize();

    public abstract String getKeyAlgorithm();

    public abstract int getKeyBitSize();

    public abstract String getMacAlgorithm();

    public abstract int getMacByteSize();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
