/*
 * Declares the single factory for CryptoContext instances, which may fail with JSONException.
 */
package com.adyen.threeds2.internal.jose.jwe;

import org.json.JSONException;

public interface CryptoContextGenerator {
    CryptoContext generateCryptoContext() throws JSONException;
}
