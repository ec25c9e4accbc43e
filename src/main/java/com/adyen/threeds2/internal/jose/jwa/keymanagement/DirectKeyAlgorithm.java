/*
 * Marks the key-management algorithms that build the content encryption key straight from supplied
 * key bytes and a content encryption algorithm, with no wrapping or agreement step.
 */
package com.adyen.threeds2.internal.jose.jwa.keymanagement;

import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;

public abstract class DirectKeyAlgorithm extends KeyManagementAlgorithm {
    DirectKeyAlgorithm() {
    }

    public abstract ContentEncryptionKey createContentEncryptionKey(ContentEncryptionAlgorithm contentEncryptionAlgorithm, byte[] keyBytes);
}
