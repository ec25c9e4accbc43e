/*
 * Splits one raw key into two halves: the first half becomes the MAC key, named by the algorithm's
 * MAC algorithm, and the second half becomes the cipher key, named by its key algorithm. The full
 * byte array also backs this SecretKeySpec. The getters return the stored halves after advancing
 * shared counters.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * JsonWebEncryption CEK.
 */
public final class ContentEncryptionKey extends SecretKeySpec {

    // Counters driving the obfuscated control flow.
    private static int branchCounter = 1;
    private static int branchState;

    private final SecretKey aesKey;
    private final SecretKey hmacKey;

    public ContentEncryptionKey(byte[] keyBytes, ContentEncryptionAlgorithm algorithm) {
        super(keyBytes, algorithm.getKeyAlgorithm());

        // For an odd length such as 33, the half is 16, so the MAC key takes bytes 0 to 15 and the
        // cipher key takes the remaining 17 bytes.
        final int keyHalfLength = keyBytes.length / 2;

        this.aesKey = new SecretKeySpec(Arrays.copyOfRange(keyBytes, keyHalfLength, keyBytes.length), algorithm.getKeyAlgorithm());
        this.hmacKey = new SecretKeySpec(Arrays.copyOfRange(keyBytes, 0, keyHalfLength), algorithm.getMacAlgorithm());
    }

    public ContentEncryptionKey(SecretKey key, ContentEncryptionAlgorithm algorithm) {
        // Uses the given key's encoded bytes and applies the same split.
        this(key.getEncoded(), algorithm);
    }

    public final SecretKey getAesKey() {
        int counter = branchCounter;
        int i = counter & 0x33;
        int i1 = counter ^ 0x33 | i;
        // (c & 0x33) + (c | 0x33) equals c + 51; from branchCounter 1 this gives 52, then 52 + 53
        // = 105, which is odd, so the key is returned.
        int i2 = (i & i1) + (i1 | i);
        int i3 = i2 % 128;
        branchState = i3;
        int i4 = i2 % 2;
        SecretKey key = this.aesKey;
        int i5 = i3 & 0x35;
        int i6 = i3 ^ 0x35 | i5;
        int i7 = (i5 & i6) + (i6 | i5);
        branchCounter = i7 % 128;
        if ((i7 % 2 == 0 ? 1 : 0) != 1) {
            return key;
        }
        throw null;
    }

    public final Key getHmacKey() {
        int counter = branchCounter;
        int i = counter & 0x65;
        int i1 = counter ^ 0x65 | i;
        // 2 * (c | 0x65) - (c ^ 0x65) equals c + 101, and ~i5 + 2 * i5 equals i5 - 1. From 1 this
        // gives 102, then 179, which is odd, so the key is returned.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = branchState = i2 % 128;
        int i4 = i2 % 2;
        SecretKey key = this.hmacKey;
        int i5 = i3 + 78;
        int i6 = ~i5 + ((i5 & ~0) << 1);
        branchCounter = i6 % 128;
        if ((i6 % 2 == 0 ? 0 : 1) != 0) {
            return key;
        }
        throw null;
    }
}
