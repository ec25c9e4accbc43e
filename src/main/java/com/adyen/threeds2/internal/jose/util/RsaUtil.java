/*
 * Static helpers for RSA: they build public or private keys from a modulus and exponent through
 * KeyFactory, and generate new 2048-bit key pairs with public exponent 65537 (F4) through
 * KeyPairGenerator. Each method gets its algorithm name from decodeLookup, interns it and passes
 * it to the standard Java security factory. Any GeneralSecurityException is rethrown as the SDK's
 * CRYPTO_FAILURE runtime exception, so callers handle no checked exceptions. The private
 * constructor throws, so the class is used only statically. The four key chars are set by the
 * static initializer before any method runs.
 */
package com.adyen.threeds2.internal.jose.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cursor.PairCursor;

import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class RsaUtil {
    private static int rotationCursor;
    private static int rotationCursorNext = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static int tokenState;
    private static char keyD;
    private static int tokenSlot;

    static {
        tokenSlot = 1;
        // initKeys must run first, because the four key chars feed every mixing round in
        // decodeLookup.
        initKeys();
        SystemClock.elapsedRealtimeNanos();
        int i = tokenState + 17;
        tokenSlot = i % 128;
        int parity = i % 2;
    }

    /**
     * Throws, so no instance can ever be created, not even by reflection.
     */
    private RsaUtil() {
        throw new NoConstructorException();
    }

    // Decodes an obfuscated string two chars at a time into sink[0].
    private static void decodeLookup(String key, int max, Object[] sink) {
        int index = rotationCursorNext + 85;
        rotationCursor = index % 128;
        if (index % 2 == 0) {
            char[] chars;
            if (key == null) {
                chars = null;
            } else {
                chars = key.toCharArray();
            }
            PairCursor token = new PairCursor();
            // The output has the input's length, but only its first max chars become the result,
            // so max must not exceed the input length.
            char[] decoded = new char[chars.length];
            token.index = 0;
            char[] pair = new char[2];
            // Chars are processed in pairs and both decoded[index] and decoded[index + 1] are
            // written, so the input must be non-null with an even length, or a
            // NullPointerException or ArrayIndexOutOfBoundsException follows.
            while (token.index < chars.length) {
                int position = token.index;
                index = rotationCursor + 71;
                rotationCursorNext = index % 128;
                if (index % 2 == 0) {
                    pair[1] = chars[position];
                    pair[0] = chars[position >>> 0];
                } else {
                    pair[0] = chars[position];
                    position++;
                    pair[1] = chars[position];
                }
                int sum = 58224;
                // Sixteen rounds per pair: each round updates pair[1] from pair[0], then pair[0]
                // from the new pair[1]. sum starts at 58224 and drops by 40503 each round, and
                // keyA and keyC are XORed with a 64-bit constant and truncated to char before
                // being added.
                for (int i = 0; i < 16; i++) {
                    pair[1] = PermissionRequestedChecker.mixRound(pair[1], ((pair[0] << 4) + ((char) ((int) (keyA ^ 0x7ccf099184049c05L)))) ^ (pair[0] + sum), pair[0] >>> 5, keyD);
                    pair[0] = PermissionRequestedChecker.mixRound(pair[0], ((pair[1] << 4) + ((char) ((int) (keyC ^ 0x7ccf099184049c05L)))) ^ (pair[1] + sum), pair[1] >>> 5, keyB);
                    sum -= 40503;
                }
                decoded[token.index] = pair[0];
                decoded[token.index + 1] = pair[1];
                EnabledInputMethods.Companion.advancePair(token, token);
            }
            // Builds the result from chars 0 to max - 1 of the decoded array.
            String result = new String(decoded, 0, max);
            index = rotationCursor + 51;
            rotationCursorNext = index % 128;
            if (index % 2 != 0) {
                sink[0] = result;
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An invalid modulus or exponent makes generatePrivate throw InvalidKeySpecException, a
     * GeneralSecurityException that is rethrown as CRYPTO_FAILURE.
     */
    public static RSAPrivateKey createPrivateKey(BigInteger modulus, BigInteger privateExponent) {
        RSAPrivateKey key;
        try {
            int next = 3 - View.resolveSizeAndState(0, 0, 0);
            Object[] sink = new Object[1];
            decodeLookup("", next, sink);
            key = (RSAPrivateKey) KeyFactory.getInstance(((String) sink[0]).intern())
                    .generatePrivate(new RSAPrivateKeySpec(modulus, privateExponent));
        } catch (GeneralSecurityException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int next = tokenState + 49;
        tokenSlot = next % 128;
        int parity = next % 2;
        return key;
    }

    /**
     * Mirrors createPrivateKey, building an RSAPublicKeySpec instead; failures surface the same
     * way as CRYPTO_FAILURE.
     */
    public static RSAPublicKey createPublicKey(BigInteger modulus, BigInteger publicExponent) {
        RSAPublicKey key;
        try {
            int next = 3 - Color.green(0);
            Object[] sink = new Object[1];
            decodeLookup("", next, sink);
            key = (RSAPublicKey) KeyFactory.getInstance(((String) sink[0]).intern())
                    .generatePublic(new RSAPublicKeySpec(modulus, publicExponent));
        } catch (GeneralSecurityException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int next = tokenSlot + 21;
        tokenState = next % 128;
        if (next % 2 == 0) {
            return key;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Generates a fresh pair on each call; nothing is cached between calls.
     */
    public static KeyPair initKeyPair() {
        KeyPair keyPair;
        try {
            int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 3;
            Object[] sink = new Object[1];
            decodeLookup("", i2, sink);
            KeyPairGenerator gen = KeyPairGenerator.getInstance(((String) sink[0]).intern());
            // Fixes the key size at 2048 bits and the public exponent at
            // RSAKeyGenParameterSpec.F4, which is 65537.
            gen.initialize(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));
            keyPair = gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int i2 = tokenState + 81;
        tokenSlot = i2 % 128;
        if (i2 % 2 != 0) {
            return keyPair;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Assigns the four chars read by every decodeLookup round; changing any of them changes every
     * decoded name.
     */
    static void initKeys() {
        keyA = '\u2b0e';
        keyD = '\u2e34';
        keyB = '\ua4d6';
        keyC = '\u62af';
    }
}
