/*
 * Certificate bytes backed by a fixed array.
 */
package com.google.android.libraries.navigation.internal.availability;

import java.util.Arrays;

/** {@link CertificateBytes} with actual bytes. */
final class FixedCertificateBytes extends CertificateBytes {
    private final byte[] bytes;

    FixedCertificateBytes(byte[] bArr) {
        // Only the first 25 bytes feed the hash. copyOfRange pads a shorter array with zeros, so
        // the length check passes, while getBytes keeps the whole array.
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.bytes = bArr;
    }

    @Override
    final byte[] getBytes() {
        return this.bytes;
    }
}
