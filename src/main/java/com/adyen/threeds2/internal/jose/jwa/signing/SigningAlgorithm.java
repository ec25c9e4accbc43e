package com.adyen.threeds2.internal.jose.jwa.signing;

import com.adyen.threeds2.internal.jose.jwa.JsonWebAlgorithm;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Abstract Digital Signature Algorithm from JSON Web Algorithm (JWA).
 */
public abstract class SigningAlgorithm extends JsonWebAlgorithm {

    SigningAlgorithm() {
    }

    /**
     * @throws GeneralSecurityException if SDK was unable to sign data.
     */
    public abstract byte[] sign(final byte[] data, PrivateKey privateKey) throws GeneralSecurityException;

    public abstract boolean verify(final byte[] signature, final byte[] data, final PublicKey publicKey) throws GeneralSecurityException;
}
