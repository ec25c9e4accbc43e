/*
 * Holds the signature part of a JWS token: the String constructor takes base64url text from a
 * parsed token and reports JWS_SIGNATURE_NOT_BASE64URL_ENCODED on bad encoding, while the byte
 * constructor wraps the raw output of signing.
 */
package com.adyen.threeds2.internal.jose.jws;

import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;
import com.adyen.threeds2.internal.result.ResultCode;

/**
 * JWS Signature.
 */
public final class JWSSignature extends JsonWebComponent {

    JWSSignature(String value) throws ThreeDS2ChallengeException {
        super(value, ResultCode.JWS_SIGNATURE_NOT_BASE64URL_ENCODED);
    }

    JWSSignature(byte[] value) {
        super(value);
    }
}
