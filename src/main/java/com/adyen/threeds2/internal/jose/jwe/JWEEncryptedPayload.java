/*
 * Holds the encrypted payload part of a JWE token, built from raw bytes or from base64url text,
 * with JWE_PAYLOAD_NOT_BASE64URL_ENCODED passed as the result code for bad text.
 */
package com.adyen.threeds2.internal.jose.jwe;

import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;
import com.adyen.threeds2.internal.result.ResultCode;

public final class JWEEncryptedPayload extends JsonWebComponent {
    JWEEncryptedPayload(byte[] bArr) {
        super(bArr);
    }

    JWEEncryptedPayload(String str) throws ThreeDS2ChallengeException {
        super(str, ResultCode.JWE_PAYLOAD_NOT_BASE64URL_ENCODED);
    }
}
