/*
 * Marks the key-encryption algorithms: a subclass creates a content encryption key for an
 * algorithm, and encryptKey then wraps that key under an RSA public key and returns the wrapped
 * bytes.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;

import java.security.interfaces.RSAPublicKey;

public abstract class KeyEncryptionAlgorithm extends KeyManagementAlgorithm {
    KeyEncryptionAlgorithm() {
    }

    public abstract ContentEncryptionKey createContentEncryptionKey(ContentEncryptionAlgorithm contentEncryptionAlgorithm);

    public abstract byte[] encryptKey(ContentEncryptionKey contentEncryptionKey, RSAPublicKey rSAPublicKey);
}
