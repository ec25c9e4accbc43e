/*
 * Holds the single shared ContentEncryptionAlgorithm instance, an A128CbcHs256Algorithm built
 * during class initialization, and looks it up by name. forName compares the requested name with
 * that instance's getName and returns the instance on a match. Any other name, including null,
 * raises IllegalArgumentException with a message decoded at run time by decodeString. The string
 * key must be set before decodeString is used, which the static block ensures.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import android.view.ViewConfiguration;

import atd.decoding.KeyStreamState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;
import com.adyen.threeds2.internal.exception.NoConstructorException;

public final class ContentEncryptionAlgorithms {
    private static int decodeBranchState;
    private static int decodeBranchSeed = 1;
    private static long stringKey;
    private static int branchState;
    public static final ContentEncryptionAlgorithm A128CBC_HS256;
    private static int branchSeed;

    static {
        branchSeed = 1;
        // initializeKey runs before anything can reach decodeString, because the key stream that
        // decodeString uses is derived from stringKey.
        initializeKey();
        A128CBC_HS256 = new A128CbcHs256Algorithm();
        int branch = branchState + 45;
        branchSeed = branch % 128;
        if ((branch % 2 == 0 ? 0 : 1) == 0) {
            try {
                int unused = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Throws on every call, including reflective ones, so the class only ever serves its static
     * members.
     */
    private ContentEncryptionAlgorithms() {
        throw new NoConstructorException();
    }

    // Decodes an obfuscated string with the class key stream; the result is stored in out[0].
    private static void decodeString(String encoded, int keyOffset, Object[] out) {
        Object source = encoded;
        if ((encoded != null ? 86 : 90) != 90) {
            int branch = decodeBranchSeed + 55;
            decodeBranchState = branch % 128;
            if (branch % 2 != 0) {
                encoded.toCharArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        KeyStreamState state = new KeyStreamState();
        // The prepared array's first four chars act as the per-string key. The loop starts at
        // position 4 and XORs each char with decoded[position % 4], and the result drops those
        // four chars, so a 10-char prepared array yields a 6-char string.
        char[] decoded = KeyStreamState.prepareChars(stringKey ^ 0x1e22cd2f140bc253L, chars, keyOffset);
        state.position = 4;
        int branch = decodeBranchState + 17;
        decodeBranchSeed = branch % 128;
        int parity = branch % 2;
        while (true) {
            int position = state.position;
            if ((position < decoded.length ? 1 : 0) != 1) {
                out[0] = new String(decoded, 4, decoded.length - 4);
                return;
            }
            int keyIndex = state.keyIndex = position - 4;
            decoded[position] = ChallengeResult.Cancelled.decodeChar(decoded[position] ^ decoded[position % 4],
                    keyIndex, stringKey);
            InitializeResultKt.advance(state, state);
        }
    }

    public static ContentEncryptionAlgorithm forName(String name) {
        int branch = branchSeed + 31;
        branchState = branch % 128;
        int parity = branch % 2;
        ContentEncryptionAlgorithm algorithm = A128CBC_HS256;
        // String.equals on the registered name is case-sensitive, and a null name fails to match
        // rather than throwing.
        int match = algorithm.getName().equals(name) ? 43 : 20;
        int zero = 0;
        if (match != 20) {
            int state = branchState;
            int next = state + 17;
            branchSeed = next % 128;
            int nextParity = next % 2;
            int last = state + 1;
            branchSeed = last % 128;
            if ((last % 2 != 0 ? 1 : zero) == 1) {
                return algorithm;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The key offset comes from a platform timeout shifted right by 16, plus 1, and is passed
        // with the encoded message to decodeString.
        int keyOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        Object[] out = new Object[1];
        decodeString("",
                keyOffset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message);
    }

    static void initializeKey() {
        stringKey = -4984074761374289744L;
    }
}
