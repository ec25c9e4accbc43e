/*
 * Wraps the JWE encrypted key component. Both constructors map null to empty input, so a missing
 * key becomes an empty byte array or an empty string rather than null.
 */
package com.adyen.threeds2.internal.jose.jwe;

import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;
import com.adyen.threeds2.internal.result.ResultCode;

public final class JWEEncryptedKey extends JsonWebComponent {
    JWEEncryptedKey(byte[] rawBytes) {
        // createEncryptedKey passes null when the algorithm wraps no key. Mapping it here keeps
        // the component's content non-null.
        super(rawBytes == null ? new byte[0] : rawBytes);
    }

    JWEEncryptedKey(String encodedValue) throws ThreeDS2ChallengeException {
        super(encodedValue == null ? "" : encodedValue, ResultCode.JWE_KEY_NOT_BASE64URL_ENCODED);
    }
}
