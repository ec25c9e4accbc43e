/*
 * Wraps a freshly generated symmetric content encryption key with RSA-OAEP for a JWE recipient.
 * The header-based overload checks that the recipient key is an RsaJsonWebKey and generates a key
 * for the header's content encryption algorithm. encryptKey then wraps that key with the
 * recipient's RSA public key, using OAEP parameters built once in the static initializer.
 * Algorithm and parameter names come from decode, a keyed 16-round routine over char pairs that
 * reads four static char keys. Checked cryptography failures surface as an SDKRuntimeException for
 * CRYPTO_FAILURE.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.crypto.CharPairState;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwe.JWEHeader;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.jwk.RsaJsonWebKey;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

final class RsaOaepKeyEncryption extends KeyEncryptionAlgorithm {
    private static int decodeState;
    private static int decodeSeed = 1;
    /**
     * Keys for decode, set by initKeys. The two mask keys are XORed with a fixed long constant and
     * narrowed to a char before each use.
     */
    private static char firstMaskKey;
    private static char secondMaskKey;
    private static char firstKey;
    private static char secondKey;
    private static int flowState;
    /**
     * Built once per class load and shared by every encryptKey call.
     */
    private static final OAEPParameterSpec oaepParameters;
    private static int flowSeed;

    static {
        flowSeed = 1;
        // Must run before the first decode below, which reads the four key fields.
        initKeys();
        ExpandableListView.getPackedPositionGroup(0L);
        int i = 0;
        TextUtils.indexOf("", "", 0);
        int i1 = View.resolveSize(0, 0) + 7;
        Object[] objArr = new Object[1];
        decode("", i1, objArr);
        String mdName = ((String) objArr[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i2 = 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] objArr2 = new Object[1];
        decode("", i2, objArr2);
        String mgfName = ((String) objArr2[0]).intern();
        MGF1ParameterSpec spec = MGF1ParameterSpec.SHA256;
        PSource.PSpecified specified = PSource.PSpecified.DEFAULT;
        // The arguments, in constructor order, are the two decoded names (digest name, then mask
        // generation function name), MGF1 with SHA-256, and the default PSource, which is an empty
        // label.
        oaepParameters = new OAEPParameterSpec(mdName, mgfName, spec, specified);
        int i3 = flowState + 33;
        flowSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string of the given length into objArr[0].
    private static void decode(String str, int length, Object[] objArr) {
        Object obj;
        if ((str != null ? 73 : 28) != 28) {
            int i1 = decodeSeed + 25;
            decodeState = i1 % 128;
            int i2 = i1 % 2;
            obj = str.toCharArray();
        } else {
            obj = str;
        }
        // The source is read two chars at a time, each pair forming one block. The output buffer
        // matches the source length and is cut to length chars at the end.
        char[] source = (char[]) obj;
        CharPairState state = new CharPairState();
        char[] chars = new char[source.length];
        state.index = 0;
        char[] pair = new char[2];
        while (true) {
            int index = state.index;
            if (index >= source.length) {
                break;
            }
            pair[0] = source[index];
            index++;
            pair[1] = source[index];
            // The round constant starts at 58224 and falls by 40503 per round, for example to
            // 17721 in the second round.
            int delta = 58224;
            int i3 = decodeSeed + 43;
            decodeState = i3 % 128;
            int i4 = i3 % 2;
            int round = 0;
            while (round < 16) {
                // Each round first updates the second char from the first, mixing a sum with
                // delta, a left shift by 4 and a right shift by 5. It then updates the first char
                // from the new second one, with separate keys for each half.
                pair[1] = PermissionRequestedChecker.mixChar(pair[1],
                        pair[0] + delta ^ (pair[0] << 4) + (char) (int) (firstMaskKey ^ 0x7ccf099184049c05L),
                        pair[0] >>> 5, firstKey);
                pair[0] = PermissionRequestedChecker.mixChar(pair[0],
                        pair[1] + delta ^ (pair[1] << 4) + (char) (int) (secondMaskKey ^ 0x7ccf099184049c05L), pair[1] >>> 5,
                        secondKey);
                delta -= 40503;
                round++;
                int i6 = decodeState + 93;
                decodeSeed = i6 % 128;
                int i7 = i6 % 2;
            }
            int outIndex = state.index;
            chars[outIndex] = pair[0];
            chars[outIndex + 1] = pair[1];
            // advance is the only call in the loop that can change state.index, so the loop ends
            // only once it moves the index past the source length.
            EnabledInputMethods.Companion.advance(state, state);
        }
        objArr[0] = new String(chars, 0, length);
    }

    @Override
    public final ContentEncryptionKey createContentEncryptionKey(JWEHeader jWEHeader, JsonWebKey jsonWebKey) {
        int i = flowSeed + 13;
        flowState = i % 128;
        if ((i % 2 != 0 ? 75 : 35) == 35) {
            // Only the key's type is checked here. The RSA key itself is used later, in
            // encryptKey.
            JsonWebKey.assertKeyType(jsonWebKey, RsaJsonWebKey.class);
            return createContentEncryptionKey(jWEHeader.getContentEncryptionAlgorithm());
        }
        JsonWebKey.assertKeyType(jsonWebKey, RsaJsonWebKey.class);
        createContentEncryptionKey(jWEHeader.getContentEncryptionAlgorithm());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final byte[] encryptKey(ContentEncryptionKey contentEncryptionKey, RSAPublicKey rSAPublicKey) throws SDKRuntimeException {
        int i = flowSeed + 121;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        byte[] wrap;
        try {
            Cipher instance;
            if (i1 != 0) {
                int i2 = 2 >> MotionEvent.axisFromString("");
                Object[] objArr = new Object[1];
                decode("", i2, objArr);
                instance = Cipher.getInstance(((String) objArr[0]).intern());
                instance.init(2, rSAPublicKey, oaepParameters);
            } else {
                int i2 = MotionEvent.axisFromString("") + 38;
                Object[] objArr = new Object[1];
                decode("", i2, objArr);
                instance = Cipher.getInstance(((String) objArr[0]).intern());
                // Mode 3 is Cipher.WRAP_MODE, which the wrap call below requires. The
                // transformation name is decoded on every call.
                instance.init(3, rSAPublicKey, oaepParameters);
            }
            // wrap encrypts the encoded bytes of the content encryption key, giving the RSA-OAEP
            // ciphertext the recipient opens with its private key.
            wrap = instance.wrap(contentEncryptionKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int i2 = flowSeed + 79;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return wrap;
    }

    @Override
    public final ContentEncryptionKey createContentEncryptionKey(ContentEncryptionAlgorithm contentEncryptionAlgorithm) {
        ContentEncryptionKey contentEncryptionKey;
        try {
            // The generator is looked up by the algorithm's key algorithm name and sized by its
            // key bit size. Each call therefore yields a new random key, for example 256 bits for
            // an algorithm reporting that size.
            KeyGenerator instance = KeyGenerator.getInstance(contentEncryptionAlgorithm.getKeyAlgorithm());
            instance.init(contentEncryptionAlgorithm.getKeyBitSize());
            SecretKey secretKey = instance.generateKey();
            contentEncryptionKey = new ContentEncryptionKey(secretKey, contentEncryptionAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            // A missing key algorithm is reported the same way as wrapping failures.
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int i = flowState + 81;
        flowSeed = i % 128;
        int i1 = i % 2;
        return contentEncryptionKey;
    }

    static void initKeys() {
        // Constant keys read by decode. They must be set before the static initializer builds the
        // OAEP parameters.
        firstMaskKey = '\u8c7d';
        firstKey = '\u0422';
        secondKey = '\u5dec';
        secondMaskKey = '\u2eb1';
    }

    @Override
    public final String getName() {
        int i = flowState + 93;
        flowSeed = i % 128;
        int i1 = i % 2;
        // The length is 12 plus the key repeat delay shifted right by 16, which stays 12 for any
        // delay below 65536.
        int i2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12;
        Object[] objArr = new Object[1];
        decode("", i2, objArr);
        // Decoded on each call rather than cached. intern gives one shared instance for each
        // distinct name.
        String str = ((String) objArr[0]).intern();
        int i3 = flowState + 33;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }
}
