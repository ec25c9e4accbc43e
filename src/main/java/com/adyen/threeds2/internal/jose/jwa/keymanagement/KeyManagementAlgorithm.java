/*
 * Forms the root of the key-management algorithms, each of which turns a JWE header and a JSON Web
 * Key into a content encryption key and may throw JSONException while doing so.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import com.adyen.threeds2.internal.jose.jwa.JsonWebAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwe.JWEHeader;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;

import org.json.JSONException;

public abstract class KeyManagementAlgorithm extends JsonWebAlgorithm {
    KeyManagementAlgorithm() {
    }

    public abstract ContentEncryptionKey createContentEncryptionKey(JWEHeader jWEHeader, JsonWebKey jsonWebKey) throws JSONException;
}
