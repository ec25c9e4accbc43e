/*
 * Produces certificate bytes on demand and holds them only through a weak reference. When the
 * garbage collector clears them, the next getBytes call computes them again. The array given to
 * the constructor is used only for the hash in CertificateBytes.
 */
package com.google.android.libraries.navigation.internal.availability;

import java.lang.ref.WeakReference;

/** A {@link CertificateBytes} that is dynamically computed. */
abstract class CachedCertificateBytes extends CertificateBytes {
    /**
     * A shared reference whose get() returns null, so the first getBytes call always computes the
     * bytes.
     */
    private static final WeakReference<byte[]> EMPTY = new WeakReference(null);
    private WeakReference<byte[]> cachedBytes = EMPTY;

    CachedCertificateBytes(byte[] bArr) {
        super(bArr);
    }

    protected abstract byte[] computeBytes();

    @Override
    final byte[] getBytes() {
        byte[] computeBytes;
        // Locking on the instance stops concurrent callers from computing at the same time. The
        // local variable keeps a strong reference, so the result cannot be cleared between storing
        // it and returning it.
        synchronized (this) {
            computeBytes = this.cachedBytes.get();
            if (computeBytes == null) {
                computeBytes = computeBytes();
                this.cachedBytes = new WeakReference(computeBytes);
            }
        }
        return computeBytes;
    }
}
