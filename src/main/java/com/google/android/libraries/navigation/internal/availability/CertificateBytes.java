/*
 * Base for certificate data: it caches a hash of a 25-byte array taken at construction, and
 * subclasses supply the full bytes through getBytes. Equality first compares hashes and then
 * unwraps the other side's bytes through an ObjectWrapper and compares them. Digests and wrappers
 * are built from getBytes.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.compat.Digests;
import com.google.android.libraries.navigation.internal.compat.HexEncoding;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;
import com.google.android.libraries.navigation.internal.lifecycle.TagUtil;
import com.google.android.libraries.navigation.internal.model.CertificateData;
import com.google.android.libraries.navigation.internal.model.CertificateDataStub;
import com.google.android.libraries.navigation.internal.model.ObjectWrapperUnwrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/** Certificate bytes. */
abstract class CertificateBytes extends CertificateDataStub {
    /**
     * This value is fixed once from the constructor's array, which may not be the array getBytes
     * returns.
     */
    private int cachedHash;

    protected CertificateBytes(byte[] bArr) {
        // The constructor accepts only arrays of exactly 25 bytes.
        ObjectWrapperUnwrapper.checkArgument(bArr.length == 25);
        this.cachedHash = Arrays.hashCode(bArr);
    }

    /**
     * ISO-8859-1 maps each character from 0 to 255 to a single byte, so such a string becomes
     * bytes one to one. Every Java platform must support this charset, so the catch treats a
     * failure as impossible.
     */
    protected static byte[] toBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e2) {
            throw new AssertionError(e2);
        }
    }

    final String getCertificateHash() {
        // The SHA-256 digest of getBytes is returned as a hex string.
        return HexEncoding.encode(ObjectWrapperUnwrapper.checkNotNull(Digests.getInstance("SHA-256")).digest(getBytes()));
    }

    abstract byte[] getBytes();

    @Override
    public final int getHashCode() {
        return hashCode();
    }

    @Override
    public int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final ObjectWrapper toObjectWrapper() {
        return TagUtil.wrap(getBytes());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Differing hashes reject the other object early. Otherwise the full byte arrays are
        // compared, and any RemoteException from the other side counts as not equal.
        if (obj == null || !(obj instanceof CertificateData)) {
            return false;
        }
        try {
            CertificateData other = (CertificateData) obj;
            if (other.getHashCode() != hashCode()) {
                return false;
            }
            ObjectWrapper wrapper = other.toObjectWrapper();
            if (wrapper == null) {
                return false;
            }
            return Arrays.equals(getBytes(), (byte[]) TagUtil.unwrap(wrapper));
        } catch (RemoteException e2) {
            return false;
        }
    }
}
