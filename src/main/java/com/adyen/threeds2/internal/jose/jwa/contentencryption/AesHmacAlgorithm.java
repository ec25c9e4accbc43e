/*
 * Describes one content-encryption algorithm. Its three name getters and resolveKeyAlgorithm
 * rebuild their strings at run time by passing character arrays and two derived numbers through
 * decode, then intern the result. The size getters return fixed values: a 16-byte MAC, a 16-byte
 * IV and a key bit size chosen by counter parity. The static initializer must run initConstants
 * before any decode call, because decode XORs keyLong, keyInt and keyChar into every output
 * character. Each getter also advances the shared static branchCounter and branchState, whose
 * parity picks the branch taken.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import decoder.support.DecoderState;
import decoder.support.StateIndexes;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;

final class AesHmacAlgorithm extends ContentEncryptionAlgorithm {

    // Counters driving the obfuscated control flow.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeState are changed only inside decode, always reduced modulo 128;
     * only their parity is read back, to choose where decode returns.
     */
    private static int decodeState = 1;
    // Key material for the string decoder.
    private static char keyChar;
    /**
     * keyChar, keyLong and keyInt stay at their defaults until initConstants runs; decode folds
     * each one, XORed with the same 64-bit mask, into every decoded character.
     */
    private static long keyLong;
    /**
     * branchCounter and branchState are shared by all getters and the static initializer; each
     * call adds a constant to one and stores the sum modulo 128 in the other.
     */
    private static int branchCounter = 1;
    private static int keyInt;
    private static int branchState;

    AesHmacAlgorithm() {
    }

    static {
        // Runs first so that the constants decode depends on are set before any getter can be
        // called.
        initConstants();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0);
        ImageFormat.getBitsPerPixel(0);
        // With branchCounter at its initial 1, the sum is 92; branchState becomes 92, and since 92
        // is even the guarded branch is skipped.
        int i = branchCounter + 91;
        branchState = i % 128;
        if ((i % 2 != 0 ? 92 : 55) == 92) {
            int i1 = 54 / 0;
        }
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decode(String seedText, int keyShift, String encoded, String keyText, char seedXor, Object[] out) {
        // Each caller passes all three strings; their arrays are dereferenced unconditionally
        // below, so only the encoded text is guarded against null.
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] encodedChars;
        if (encoded != null) {
            int i1 = decodeState + 23;
            decodeCounter = i1 % 128;
            int i2 = i1 % 2;
            encodedChars = encoded.toCharArray();
        } else {
            encodedChars = null;
        }
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        DecoderState state = new DecoderState();
        // Seed and key are copied before they are changed, and both copies are mutated in place on
        // every step of the loop.
        int seedLength = seedChars.length;
        char[] seedCopy = new char[seedLength];
        int keyLength = keyChars.length;
        char[] keyCopy = new char[keyLength];
        System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
        // The seed's first character is XORed with seedXor and the key's third character is
        // shifted by keyShift; the key therefore needs at least three characters, and every caller
        // passes four.
        seedCopy[0] ^= seedXor;
        keyCopy[2] += (char) keyShift;
        // One output character is produced for each encoded character, so the decoded string
        // always has the encoded string's length.
        int outputLength = encodedChars.length;
        char[] decoded = new char[outputLength];
        state.position = 0;
        while (true) {
            // The loop ends once position reaches outputLength; the parity of decodeCounter + 29
            // then decides whether the string is stored in out[0].
            if ((state.position < outputLength ? 81 : 48) != 81) {
                String result = new String(decoded);
                int i1 = decodeCounter + 29;
                decodeState = i1 % 128;
                if (i1 % 2 != 0) {
                    out[0] = result;
                    return;
                }
                throw null;
            }
            // The two index helpers read the current state and choose which key slot feeds the mix
            // and which seed and key slots are overwritten.
            int keyIndex = StateIndexes.keyIndex(state);
            int stateIndex = Supported32BitAbis.Companion.stateIndex(state);
            // Mixes the seed character at position modulo 4, scaled by 32718, with the chosen key
            // character; the result lands in state.output, which is read on the next line but one.
            DeviceParameterResult.Success.StringsListValue.mixState(state,
                    seedCopy[state.position % 4] * 32718, keyCopy[keyIndex]);
            keyCopy[stateIndex] = JsonWebKeyPair.mixKey(seedCopy[stateIndex] * 32718, keyCopy[keyIndex]);
            seedCopy[stateIndex] = state.output;
            int position = state.position;
            char encodedChar = encodedChars[position];
            // The output character is the updated seed character XORed with the encoded character
            // and the three key constants, each first XORed with the same mask and then truncated
            // to char.
            decoded[position] = (char) (int) (seedCopy[stateIndex] ^ encodedChar ^ (keyLong ^ 0x750c986c2764263dL)
                    ^ (int) (keyInt ^ 0x750c986c2764263dL) ^ (char) (int) (keyChar ^ 0x750c986c2764263dL));
            state.position = position + 1;
            int i2 = decodeCounter + 43;
            decodeState = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * args[0] must hold the AesHmacAlgorithm instance; getKeyAlgorithm passes itself there.
     */
    public static Object resolveKeyAlgorithm(Object[] args, int token, int tokenComplement, int identityHash) {
        AesHmacAlgorithm algorithm = (AesHmacAlgorithm) args[0];
        int i3 = branchCounter + 69;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        int i5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1535908598;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so seedXor is -16775212 +
        // 16777216 = 2004.
        char seedXor = (char) (-16775212 - Color.rgb(0, 0, 0));
        Object[] objArr = new Object[1];
        decode("", i5, "", "\0\0\0\0", seedXor, objArr);
        // Interning makes repeated calls return the same String instance.
        String result = ((String) objArr[0]).intern();
        int i6 = branchCounter + 83;
        branchState = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Must run before decode is used; the static initializer calls it first.
     */
    static void initConstants() {
        keyInt = 660874813;
        keyChar = '\ub4b8';
        keyLong = 8434283792442861117L;
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final String getName() {
        int i = branchState + 55;
        branchCounter = i % 128;
        Object obj;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // With measure spec 0, View.resolveSize(0, 0) returns 0, so keyShift is 1161782850
            // and, because Color.red(0) is 0, seedXor is 21931.
            int keyShift = 1161782850 - View.resolveSize(0, 0);
            char seedXor = (char) (21931 - Color.red(0));
            Object[] objArr = new Object[1];
            decode("", keyShift, "", "\0\0\0\0", seedXor, objArr);
            obj = objArr[0];
        } else {
            int keyShift = 1161782850 >>> View.resolveSize(0, 0);
            char seedXor = (char) (25120 / Color.red(0));
            Object[] objArr = new Object[1];
            decode("", keyShift, "", "\0\0\0\0", seedXor, objArr);
            obj = objArr[0];
        }
        return ((String) obj).intern();
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final String getKeyAlgorithm() {
        // Routes through the static resolver with this instance packed into the argument array.
        return (String) resolveKeyAlgorithm(new Object[]{this}, 1124833133, -1124833133,
                System.identityHashCode(this));
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final String getMacAlgorithm() {
        int i = branchState + 45;
        branchCounter = i % 128;
        int i1 = i % 2;
        // Any fading-edge length below 65536 shifts to 0. complexToFloat(0) is 0, so the sign test
        // gives seedXor 0.
        int keyShift = ViewConfiguration.getFadingEdgeLength() >> 16;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seedXor = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decode("", keyShift, "", "\0\0\0\0", seedXor, objArr);
        String result = ((String) objArr[0]).intern();
        int i3 = branchState + 7;
        branchCounter = i3 % 128;
        // The string is returned only when branchState + 7 is odd.
        if ((i3 % 2 == 0 ? 99 : 72) == 72) {
            return result;
        }
        throw null;
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final String getCipherTransformation() {
        int i = branchCounter + 115;
        branchState = i % 128;
        int i1 = i % 2;
        // lastIndexOf on an empty string returns -1, so keyShift is 0; seedXor is 0 by the same
        // sign test used in getMacAlgorithm.
        int keyShift = TextUtils.lastIndexOf("", '0', 0) + 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seedXor = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decode("", keyShift, "", "\0\0\0\0", seedXor, objArr);
        String result = ((String) objArr[0]).intern();
        int i3 = branchState + 91;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final int getMacByteSize() {
        int state = branchState;
        int i = state + 103;
        branchCounter = i % 128;
        int i1 = i % 2;
        int i2 = state + 57;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        // The MAC size is 16 bytes whatever the counters hold; the two updates only advance
        // branchCounter.
        return 16;
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final int getKeyBitSize() {
        int i = branchCounter + 51;
        branchState = i % 128;
        // The parity of branchCounter + 51 picks the result: an even sum returns 256 and an odd
        // sum returns 17841. With branchCounter at 1, the sum 52 is even, so the result is 256.
        return (i % 2 != 0 ? 24 : 14) != 24 ? 256 : 17841;
    }

    @Override // com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm
    public final int getIvByteSize() {
        int counter = branchCounter;
        int i = counter + 95;
        branchState = i % 128;
        int i1 = i % 2;
        int i2 = counter + 117;
        branchState = i2 % 128;
        if ((i2 % 2 != 0 ? 10 : 79) != 79) {
            int i3 = 0 / 0;
            return 16;
        }
        // The IV size is 16 bytes.
        return 16;
    }
}
