/*
 * Holds one shared instance per signing algorithm and two lists that choose which algorithms are
 * accepted in two contexts. forName resolves a name within one of those lists.
 */
package com.adyen.threeds2.internal.jose.jwa.signing;

import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.exception.NoConstructorException;

import java.util.Arrays;
import java.util.List;

/**
 * List of supported Signing JSON Web Algorithms.
 */
public final class SigningAlgorithms {
    public static final SigningAlgorithm PS256 = new PS256SigningAlgorithm();
    public static final SigningAlgorithm ES256 = new ES256SigningAlgorithm();
    public static final SigningAlgorithm ES512 = new ES512SigningAlgorithm();
    /**
     * These lists are fixed-size, but the fields are not final, so they can be replaced.
     */
    public static List<SigningAlgorithm> acsSigningAlgorithms = Arrays.asList(PS256, ES256);
    public static List<SigningAlgorithm> adyenSigningAlgorithms = Arrays.asList(ES256, ES512);

    private SigningAlgorithms() {
        throw new NoConstructorException();
    }

    /**
     * Scans in list order and returns the first algorithm whose getName equals name. A null name,
     * an empty list or an unknown name raises CRYPTO_FAILURE.
     */
    public static SigningAlgorithm forName(final String name, final List<SigningAlgorithm> algorithms) {
        for (final SigningAlgorithm algorithm : algorithms) {
            if (algorithm.getName().equals(name)) {
                return algorithm;
            }
        }

        throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
    }
}
