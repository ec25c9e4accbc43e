/*
 * Checked exception with a fixed message, for a value requested before it has been generated.
 */
package com.adyen.threeds2.internal;

public final class SdkTransactionIdentifierNotGenerated extends Exception {
    public SdkTransactionIdentifierNotGenerated() {
        super("The value is not generated yet.");
    }
}
