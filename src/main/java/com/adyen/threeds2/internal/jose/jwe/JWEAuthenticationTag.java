/*
 * Wraps the JWE authentication tag, built either from raw bytes or from an encoded string. A
 * string that is not base64url-encoded is rejected with the matching authentication tag result
 * code.
 */
package com.adyen.threeds2.internal.jose.jwe;

import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;
import com.adyen.threeds2.internal.result.ResultCode;

public final class JWEAuthenticationTag extends JsonWebComponent {
    JWEAuthenticationTag(byte[] bytes) {
        super(bytes);
    }

    JWEAuthenticationTag(String encodedString) throws ThreeDS2ChallengeException {
        super(encodedString, ResultCode.JWE_AUTHENTICATION_TAG_NOT_BASE64URL_ENCODED);
    }
}
