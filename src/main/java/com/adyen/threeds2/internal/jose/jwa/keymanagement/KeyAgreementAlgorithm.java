/*
 * Marks the key-agreement algorithms, which derive a content encryption key for a content
 * encryption algorithm from an EC public key, an EC private key and two party info strings.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

public abstract class KeyAgreementAlgorithm extends KeyManagementAlgorithm {
    KeyAgreementAlgorithm() {
    }

    public abstract ContentEncryptionKey createContentEncryptionKey(ContentEncryptionAlgorithm contentEncryptionAlgorithm, String partyUInfo, String partyVInfo, ECPublicKey eCPublicKey, ECPrivateKey eCPrivateKey);
}
