/*
 * Holds the five parts of a JWE compact token: header, encrypted key, initialization vector,
 * encrypted payload and authentication tag. fromCompactRepresentation splits a token string and
 * parses each part in that order, and toCompactRepresentation formats their base64 strings back in
 * the same order. destroy releases all five parts. The separator and the format pattern both come
 * from decodeString, which depends on the static initializer setting streamKey first.
 */
package com.adyen.threeds2.internal.jose.jwe;

import android.text.TextUtils;

import atd.cipher.StreamState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;

import java.util.Locale;

public final class JsonWebEncryption {
    /**
     * Set once in the static block; decodeString mixes it into every decoded character, so it must
     * be assigned before any string is decoded.
     */
    private static long streamKey;

    private JWEAuthenticationTag authenticationTag;
    private JWEEncryptedKey encryptedKey;
    private JWEEncryptedPayload encryptedPayload;
    private JWEHeader header;
    private JWEInitializationVector initializationVector;

    static {
        initStreamKey();
        android.os.Process.myPid();
    }

    JsonWebEncryption(JWEHeader jWEHeader, JWEEncryptedKey jWEEncryptedKey, JWEInitializationVector jWEInitializationVector, JWEEncryptedPayload jWEEncryptedPayload, JWEAuthenticationTag jWEAuthenticationTag) {
        this.header = jWEHeader;
        this.encryptedKey = jWEEncryptedKey;
        this.initializationVector = jWEInitializationVector;
        this.encryptedPayload = jWEEncryptedPayload;
        this.authenticationTag = jWEAuthenticationTag;
    }

    public static JsonWebEncryption fromCompactRepresentation(String str) throws ThreeDS2ChallengeException {
        Object[] objArr = new Object[1];
        decodeString("", -1 - TextUtils.indexOf("", '0', 0, 0), objArr);
        // String.split treats the separator as a regular expression.
        String[] split = str.split(((String) objArr[0]).intern());
        // split drops trailing empty strings, so a token with an empty last part yields fewer than
        // five pieces and fails here, just as one with too many pieces does.
        if (split.length != 5) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
        }
        // Each part constructor may throw ThreeDS2ChallengeException with its own base64url result
        // code, and the header is parsed first.
        JWEHeader jWEHeader = new JWEHeader(split[0]);
        JWEEncryptedKey jWEEncryptedKey = new JWEEncryptedKey(split[1]);
        JWEInitializationVector jWEInitializationVector = new JWEInitializationVector(split[2]);
        JWEEncryptedPayload jWEEncryptedPayload = new JWEEncryptedPayload(split[3]);
        JWEAuthenticationTag jWEAuthenticationTag = new JWEAuthenticationTag(split[4]);
        JsonWebEncryption jsonWebEncryption = new JsonWebEncryption(jWEHeader, jWEEncryptedKey, jWEInitializationVector, jWEEncryptedPayload, jWEAuthenticationTag);
        return jsonWebEncryption;
    }

    /**
     * Each part is destroyed and nulled only if it is still present, so a second call does
     * nothing, and the getters return null afterwards.
     */
    public final void destroy() {
        JsonWebComponent jsonWebComponent = this.header;
        if (jsonWebComponent != null) {
            jsonWebComponent.destroy();
            this.header = null;
        }
        JsonWebComponent jsonWebComponent2 = this.encryptedKey;
        if (jsonWebComponent2 != null) {
            jsonWebComponent2.destroy();
            this.encryptedKey = null;
        }
        JsonWebComponent jsonWebComponent3 = this.initializationVector;
        if (jsonWebComponent3 != null) {
            jsonWebComponent3.destroy();
            this.initializationVector = null;
        }
        JsonWebComponent jsonWebComponent4 = this.encryptedPayload;
        if (jsonWebComponent4 != null) {
            jsonWebComponent4.destroy();
            this.encryptedPayload = null;
        }
        JsonWebComponent jsonWebComponent5 = this.authenticationTag;
        if (jsonWebComponent5 != null) {
            jsonWebComponent5.destroy();
            this.authenticationTag = null;
        }
    }

    /**
     * Must be called before destroy, because every part is dereferenced here.
     */
    public final String toCompactRepresentation() {
        Object[] objArr = new Object[1];
        decodeString("", TextUtils.indexOf("", "", 0, 0), objArr);
        // The arguments follow the same order in which fromCompactRepresentation reads the split
        // pieces.
        String format = String.format(Locale.US, ((String) objArr[0]).intern(), new Object[]{this.header.toBase64String(), this.encryptedKey.toBase64String(), this.initializationVector.toBase64String(), this.encryptedPayload.toBase64String(), this.authenticationTag.toBase64String()});
        return format;
    }

    static void initStreamKey() {
        streamKey = 8970729167490308971L;
    }

    public final JWEAuthenticationTag getAuthenticationTag() {
        return this.authenticationTag;
    }

    public final JWEEncryptedKey getEncryptedKey() {
        return this.encryptedKey;
    }

    public final JWEEncryptedPayload getEncryptedPayload() {
        return this.encryptedPayload;
    }

    public final JWEHeader getHeader() {
        return this.header;
    }

    public final JWEInitializationVector getInitializationVector() {
        return this.initializationVector;
    }

    // Decodes an obfuscated string literal; the first four decoded characters are a prefix and are skipped.
    private static void decodeString(String encoded, int seed, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        StreamState state = new StreamState();
        // The stream is produced from streamKey XORed with a fixed constant, together with the
        // input characters and the seed.
        char[] decoded = StreamState.decode(streamKey ^ 0x1e22cd2f140bc253L, chars, seed);
        state.index = 4;
        while (state.index < decoded.length) {
            int index = state.index;
            int position = state.position = index - 4;
            // Each character after the prefix is XORed with one of the first four, chosen by index
            // % 4, and then mixed with its offset past the prefix; for example, index 6 uses
            // decoded[2] and position 2.
            decoded[index] = ChallengeResult.Cancelled.mixChar(decoded[index] ^ decoded[index % 4], position, streamKey);
            // The loop relies on advance to move state.index forward.
            InitializeResultKt.advance(state, state);
        }
        out[0] = new String(decoded, 4, decoded.length - 4);
    }
}
