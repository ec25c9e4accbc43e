/*
 * Signs and verifies byte arrays through the standard java.security.Signature API as a
 * SigningAlgorithm. Both sign and verify get a fresh Signature from createSignature, whose
 * algorithm name is produced by decodeString. getName builds its result through decodeString the
 * same way. decodeString reads the four static chars set by initKeys, which the static initializer
 * runs before any other method can be called. The static int fields are counters that most methods
 * advance modulo 128.
 */
package com.adyen.threeds2.internal.jose.jwa.signing;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import support.cipher.CharCursor;

import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

final class JcaSigningAlgorithm extends SigningAlgorithm {
    private static int lastOpIndex;
    private static int opCounter;
    /**
     * The four char fields are the round keys read by decodeString; they stay zero until initKeys
     * runs.
     */
    private static char staticCharA;
    private static char staticCharB;
    private static int stateCounter;
    private static char staticCharC;
    private static char staticCharD;
    private static int tempState;

    static {
        // The counters start at 1, 0 and 1 before initKeys loads the round keys. Apart from those
        // keys, the counters are the only state shared between calls.
        opCounter = 1;
        lastOpIndex = 0;
        stateCounter = 1;
        initKeys();
        KeyEvent.keyCodeFromString("");
        int next = tempState + 15;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string two chars at a time with a TEA-style cipher and keeps the first length chars.
    private static void decodeString(String encoded, int length, Object[] output) {
        char[] letters;
        if (encoded == null) {
            letters = null;
        } else {
            int next = opCounter + 39;
            lastOpIndex = next % 128;
            if (next % 2 != 0) {
                encoded.toCharArray();
                throw null;
            }
            letters = encoded.toCharArray();
        }
        // The input must be non-null and of even length, because each pass reads letters[position]
        // and letters[position + 1]. An odd length makes the second read run past the end and
        // throw ArrayIndexOutOfBoundsException.
        CharCursor pos = new CharCursor();
        char[] chars = new char[letters.length];
        pos.position = 0;
        char[] buffer = new char[2];
        while (pos.position < letters.length) {
            int next = opCounter + 77;
            lastOpIndex = next % 128;
            int parity = next % 2;
            buffer[0] = letters[pos.position];
            buffer[1] = letters[pos.position + 1];
            // Each pair runs 16 rounds. In int arithmetic, state starts at 58224 and drops by
            // 40503 per round: after one round it is 17721, and after two it is -22782.
            int state = 58224;
            int round = 0;
            while (round < 16) {
                // Each round first updates the second char from the first, mixing in state and the
                // staticCharD/staticCharA pair. It then updates the first char from the new
                // second, using staticCharB/staticCharC, so the two updates depend on this order.
                buffer[1] = PermissionRequestedChecker.mixRound(buffer[1], buffer[0] + state ^ (buffer[0] << 4) + (char) (int) (staticCharD ^ 0x7ccf099184049c05L), buffer[0] >>> 5, staticCharA);
                buffer[0] = PermissionRequestedChecker.mixRound(buffer[0], buffer[1] + state ^ (buffer[1] << 4) + (char) (int) (staticCharB ^ 0x7ccf099184049c05L), buffer[1] >>> 5, staticCharC);
                state -= 40503;
                round += 1;
            }
            chars[pos.position] = buffer[0];
            chars[pos.position + 1] = buffer[1];
            // The loop relies on this call moving the cursor past the pair just written in order
            // to terminate.
            EnabledInputMethods.Companion.advance(pos, pos);
        }
        // Only the first length chars are kept, so length must not exceed the input length. The
        // result is handed back through output[0].
        output[0] = new String(chars, 0, length);
    }


    /**
     * A new Signature is created on every call, so no Signature instance is shared between threads
     * or between sign and verify.
     */
    @Override public byte[] sign(byte[] data, PrivateKey privateKey) throws GeneralSecurityException {
        int next = stateCounter + 29;
        tempState = next % 128;
        int limit = next % 2;
        Signature sig = createSignature();
        // initSign must come before update and sign, otherwise the Signature throws
        // SignatureException.
        sig.initSign(privateKey);
        sig.update(data);
        byte[] result = sig.sign();
        int next2 = tempState + 47;
        stateCounter = next2 % 128;
        int parity1 = next2 % 2;
        return result;
    }

    @Override
    public boolean verify(byte[] signature, byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        int next = tempState + 25;
        stateCounter = next % 128;
        int limit = next % 2;
        Signature sig = createSignature();
        sig.initVerify(publicKey);
        sig.update(data);
        boolean result = sig.verify(signature);
        int next2 = tempState + 67;
        stateCounter = next2 % 128;
        int parity1 = next2 % 2;
        return result;
    }

    /**
     * Signature.getInstance throws NoSuchAlgorithmException, a GeneralSecurityException, when no
     * installed provider offers the decoded name.
     */
    private static Signature createSignature() throws GeneralSecurityException {
        int next = stateCounter + 7;
        tempState = next % 128;
        int limit = next % 2;
        int keyLen = KeyEvent.keyCodeFromString("") + 15;
        Object[] decoded = new Object[1];
        decodeString("", keyLen, decoded);
        Signature result = Signature.getInstance(((String) decoded[0]).intern());
        int next2 = tempState + 121;
        stateCounter = next2 % 128;
        if (next2 % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Called from the static initializer. Any change to these values changes every string
     * decodeString produces.
     */
    static void initKeys() {
        staticCharC = (char) 40967;
        staticCharA = (char) 1273;
        staticCharD = (char) 33268;
        staticCharB = (char) 14928;
    }

    /**
     * Decodes the reported name the same way createSignature decodes the algorithm, but with a
     * length derived from the scroll bar size.
     */
    @Override public String getName() {
        int next = stateCounter + 71;
        tempState = next % 128;
        int limit = next % 2;
        // getScrollBarSize() >> 8 is 0 for any size below 256 pixels, so keyLen is 5 in that case.
        int keyLen = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
        Object[] decoded = new Object[1];
        decodeString("", keyLen, decoded);
        String result = ((String) decoded[0]).intern();
        int next2 = stateCounter + 43;
        tempState = next2 % 128;
        int limit2 = next2 % 2;
        return result;
    }
}
