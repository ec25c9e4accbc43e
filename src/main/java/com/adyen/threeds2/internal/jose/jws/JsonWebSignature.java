/*
 * Builds and checks JWS tokens made of a header, a payload and a signature. create signs the
 * signing input with the header's algorithm and a private key. The signing input is the two base64
 * strings joined by a run-time decoded separator and encoded as UTF-8. fromCompactRepresentation
 * splits token text into exactly three parts and parses each. verify checks the header's
 * certificate chain against one root and then checks the signature with the first certificate's
 * public key. verifyAny chooses which roots to try, and destroy releases all three parts.
 */
package com.adyen.threeds2.internal.jose.jws;

import atd.decoding.CharDecoderState;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.event.CompletionEventImpl;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.jwa.signing.SigningAlgorithm;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;
import com.adyen.threeds2.internal.jose.util.X509Util;
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

/**
 * JWS
 */
public final class JsonWebSignature {

    // Character table used to decode obfuscated string literals.
    private static char[] charTable;

    private JWSHeader header;

    private JWSPayload payload;

    private JWSSignature signature;

    static {
        initCharTable();
    }

    private JsonWebSignature(JWSHeader header,
                             JWSPayload payload,
                             JWSSignature signature) {
        this.header = header;
        this.payload = payload;
        this.signature = signature;
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void decodeString(String encoded, boolean reverse, int[] params, Object[] out) {
        byte[] flags = encoded != null ? encoded.getBytes(StandardCharsets.ISO_8859_1) : null;
        CharDecoderState state = new CharDecoderState();
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        if (table != null) {
            // Unmasking works on a fresh copy, so the static table stays masked between calls.
            char[] unmasked = new char[table.length];
            for (int i = 0; i < table.length; i++) {
                unmasked[i] = Response.Builder.unmaskChar(table[i]);
            }
            table = unmasked;
        }
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (flags != null) {
            char[] result = new char[length];
            state.index = 0;
            char previous = '\0';
            // A flag byte of 1 picks the other decoder for that char; each decoded char becomes
            // previous for the next, so an error at one index carries forward.
            while (state.index < length) {
                int index = state.index;
                if (flags[index] == 1) {
                    result[index] = ((TextAutoCaps.Companion) null).decodeFlaggedChar(chars[index], previous);
                } else {
                    result[index] = AuthenticationRequestParametersImpl.decodeChar(chars[index], previous);
                }
                previous = result[state.index];
                CompletionEventImpl.advance(state, state);
            }
            chars = result;
        }
        // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                reversed[index] = chars[length - index - 1];
                state.index = index + 1;
            }
            chars = reversed;
        }
        // Subtracts shift from every char: with shift 3, 'd' becomes 'a'.
        if (shift > 0) {
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                chars[index] -= shift;
                state.index = index + 1;
            }
        }
        out[0] = new String(chars);
    }

    /**
     * Create a JWS signed using the given key.
     *
     * @param jsonWebKeyPair Key used for signing.
     * @param header         Header.
     * @param payload        Payload.
     * @return JWS object.
     * @throws GeneralSecurityException Signing failed.
     */
    public static JsonWebSignature create(JsonWebKeyPair jsonWebKeyPair,
                                          JWSHeader header,
                                          JWSPayload payload) throws GeneralSecurityException {
        // Uses the same signingInput as verify, so a token made here is checked over identical
        // bytes.
        byte[] input = signingInput(header.toBase64String(), payload.toBase64String());
        byte[] signedOutput = header.getSigningAlgorithm().sign(input, jsonWebKeyPair.getPrivateKey());
        JWSSignature signature = new JWSSignature(signedOutput);
        return new JsonWebSignature(header, payload, signature);
    }

    private static byte[] signingInput(String headerBase64,
                                       String payloadBase64) {
        Object[] separator = new Object[1];
        decodeString("", true, new int[]{}, separator);
        String TokenData = headerBase64 + ((String) separator[0]).intern() + payloadBase64;
        return TokenData.getBytes(Charsets.UTF_8);
    }

    public static JsonWebSignature fromCompactRepresentation(String value,
                                                             List<SigningAlgorithm> allowedAlgorithms) throws ThreeDS2ChallengeException {
        Object[] separator = new Object[1];
        decodeString("\0\0", true, new int[]{}, separator);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so text ending in the separator yields fewer than three parts and is rejected.
        String[] components = value.split(((String) separator[0]).intern());
        if (components.length != 3) {
            // It has to be exactly 3 components.
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
        }
        // The header is parsed first, so a disallowed algorithm or a bad certificate fails before
        // the payload and signature are decoded.
        JWSHeader header = new JWSHeader(components[0], allowedAlgorithms);
        JWSPayload payload = new JWSPayload(components[1]);
        JWSSignature signature = new JWSSignature(components[2]);
        return new JsonWebSignature(header, payload, signature);
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    public final JWSHeader getHeader() {
        return header;
    }

    public final JWSPayload getPayload() {
        return payload;
    }

    public final JWSSignature getSignature() {
        return signature;
    }

    /**
     * Parts are destroyed and nulled one by one; the null checks make repeat calls do nothing.
     */
    public final void destroy() {
        if (this.header != null) {
            this.header.destroy();
            this.header = null;
        }
        if (this.payload != null) {
            this.payload.destroy();
            this.payload = null;
        }
        if (this.signature != null) {
            this.signature.destroy();
            this.signature = null;
        }
    }

    /**
     * The chain check runs before the signature check, so anything X509Util.verifyChain throws
     * ends verify before any key is used.
     */
    public final void verify(X509Certificate rootCertificate) {
        X509Util.verifyChain(rootCertificate, header.getCertificates());

        byte[] input = signingInput(header.toBase64String(), payload.toBase64String());
        SigningAlgorithm signingAlgorithm = header.getSigningAlgorithm();
        boolean verificationSucceeded;
        try {
            // GeneralSecurityException from the algorithm is wrapped as CRYPTO_FAILURE; a plain
            // false result is turned into the same error below.
            verificationSucceeded = signingAlgorithm.verify(signature.getRaw(), input, header.getCertificates().get(0).getPublicKey());
        } catch (GeneralSecurityException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        if (!verificationSucceeded) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
        }
    }

    /**
     * Collections.disjoint compares by equals. When a given root also appears in the header's
     * chain, the header's last certificate is tried first as the root. Otherwise, or after that
     * attempt fails, each given root is tried in list order, and the first success returns. Only
     * SDKRuntimeException is caught between attempts. An empty root list skips both steps and
     * throws.
     */
    public final void verifyAny(List<X509Certificate> rootCertificates) {
        if (!Collections.disjoint(rootCertificates, header.getCertificates())) {
            X509Certificate specificRootCertificate = header.getCertificates().get(header.getCertificates().size() - 1);
            try {
                verify(specificRootCertificate);
                return;
            } catch (SDKRuntimeException ignored) {
                // next try
            }
        }

        for (X509Certificate rootCertificate : rootCertificates) {
            try {
                verify(rootCertificate);
                return;
            } catch (SDKRuntimeException ignored) {
                // next try
            }
        }
        // Reached only when no root accepted both the chain and the signature.
        throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
    }
}
