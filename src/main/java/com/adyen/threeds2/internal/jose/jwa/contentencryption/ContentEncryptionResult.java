/*
 * Holds the three outputs of one content encryption: initialization vector, ciphertext and
 * authentication tag. The constructor stores a private copy of each non-null array, and the
 * getters hand out fresh copies, so callers can never reach the stored bytes. destroy zero-fills
 * whichever stored arrays exist. Every method also advances the shared static branchCounter and
 * branchState, whose parity chooses its branch.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import java.util.Arrays;

/**
 * JsonWebEncryption encryption result.
 */
public final class ContentEncryptionResult {

    // Counters driving the obfuscated control flow.
    private static int branchCounter = 1;
    private static int branchState;

    private final byte[] initializationVector;
    private final byte[] encryptedPayload;
    private final byte[] authenticationTag;

    ContentEncryptionResult(byte[] initializationVector, byte[] encryptedPayload, byte[] authenticationTag) {
        // A null argument stays null; a non-null one is copied, so later changes by the caller do
        // not reach this object.
        this.initializationVector = initializationVector != null ? Arrays.copyOf(initializationVector, initializationVector.length) : null;
        this.encryptedPayload = encryptedPayload != null ? Arrays.copyOf(encryptedPayload, encryptedPayload.length) : null;
        this.authenticationTag = authenticationTag != null ? Arrays.copyOf(authenticationTag, authenticationTag.length) : null;
    }

    public final void destroy() {
        int counter = branchCounter;
        int i = counter ^ 0x4b;
        int i1 = (counter & 0x4b) << 1;
        // This reduces to branchCounter + 75; the arrays are cleared only when the sum is even, as
        // with the initial 1, which gives 76.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        branchState = i2 % 128;
        if ((i2 % 2 != 0 ? 36 : 10) == 10) {
            byte[] iv = this.initializationVector;
            if (iv != null) {
                // After zero-filling, the IV getter still returns an array of the same length, now
                // all zeros.
                Arrays.fill(iv, (byte) 0);
                int identityHashCode = System.identityHashCode(this);
                int i3 = identityHashCode & ~0;
                int i4 = ~i3;
                int i5 = (i3 | ~identityHashCode) & (i3 & 0 | i4 & ~0);
                int i6 = ~i5 & 0x5717be21 | 0xa8e841de & i5;
                int i7 = 0x5717be21 & i5;
                int i8 = i7 & i6 | i6 ^ i7;
                int i9 = i8 & ~0;
                int i10 = (~i8 | i9) & (i9 & 0 | ~i9 & ~0);
                int i11 = 0xabdad30b ^ i10;
                int i12 = i10 & 0xabdad30b;
                int i13 = -(-((i12 & i11 | i11 ^ i12) * -983));
                int i14 = (0x42715f2f | i13) << 1;
                int i15 = -(0x42715f2f ^ i13);
                int i16 = (i14 & i15) + (i15 | i14);
                int i17 = identityHashCode & 0;
                int i18 = (identityHashCode | 0xffffffff) & i4 & ~0;
                int i19 = i18 & i17 | i17 ^ i18;
                int i20 = 0xabdad30b ^ i19;
                int i21 = i19 & 0xabdad30b;
                int i22 = i21 & i20 | i20 ^ i21;
                int i23 = i22 & 0;
                int i24 = ~i22 & ~0;
                int i25 = i24 & i23 | i23 ^ i24;
                int i26 = 0xabfad3df & i25 | ~i25 & 0x54052c20;
                int i27 = i25 & 0x54052c20;
                int i28 = -(-((i27 & i26 | i26 ^ i27) * 983));
                int i29 = -(~i28 & ~0 | i28 & 0);
                int i30 = (i16 ^ i29) + ((i29 & i16) << 1) - 0 - 1;
                int identityHashCode1 = System.identityHashCode(this);
                int i31 = identityHashCode1 & 0;
                int i32 = identityHashCode1 & ~0;
                int i33 = ~i32;
                int i34 = (identityHashCode1 | 0xffffffff) & i33 & ~0;
                int i35 = i31 & i34 | i31 ^ i34;
                int i36 = i35 & 0xa5d32972 | 0xa5d32972 ^ i35;
                int i37 = i36 & ~0;
                int i38 = (~i36 | i37) & (i37 & 0 | ~i37 & ~0);
                int i39 = 0x9b8d766e ^ identityHashCode1 | 0x9b8d766e & identityHashCode1;
                int i40 = i39 & ~0;
                int i41 = (i39 | 0xffffffff) & (~i40 & ~0 | i40 & 0);
                int i42 = ~i41 & i38 | ~i38 & i41;
                int i43 = i38 & i41;
                int i44 = -(-((i43 & i42 | i42 ^ i43) * 333));
                int i45 = 0x6a45f5 & i44;
                int i46 = (0x6a45f5 ^ i44 | i45) << 1;
                int i47 = -((0x6a45f5 | i44) & ~i45);
                int i48 = (i46 & i47) + (i47 | i46);
                int i49 = 0xa5d32972 | identityHashCode1;
                int i50 = i49 & 0;
                int i51 = (~i49 & ~0 | i49 & 0) & ~0;
                int i52 = i51 & i50 | i50 ^ i51;
                int i53 = (~identityHashCode1 | i32) & i33;
                int i54 = 0x64728991 & i53 | ~i53 & 0x9b8d766e;
                int i55 = i53 & 0x9b8d766e;
                int i56 = i55 & i54 | i54 ^ i55;
                int i57 = i56 & ~0;
                int i58 = (~i56 | i57) & (~(i57 & ~0) & (i57 | 0xffffffff));
                int i59 = i52 & i58;
                int i60 = (i58 | i52) & ~i59;
                int i61 = i48 + (i60 & i59 | i60 ^ i59) * 333;
            }
            byte[] payload = this.encryptedPayload;
            if (payload != null) {
                int currentCounter = branchCounter;
                // (c ^ 0x23) + ((c & 0x23) << 1) equals c + 35; its parity has no effect, because
                // the fill on the next lines always runs.
                int i3 = (currentCounter ^ 0x23) + ((currentCounter & 0x23) << 1);
                branchState = i3 % 128;
                if (i3 % 2 != 0) {}
                // Clears the ciphertext in place; any copies handed out earlier keep their bytes.
                Arrays.fill(payload, (byte) 0);
                int state = branchState;
                int i4 = (state ^ 0x6f) + ((state & 0x6f) << 1);
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
            }
            byte[] tag = this.authenticationTag;
            if (tag != null) {
                int currentCounter = branchCounter;
                int i3 = (currentCounter ^ 0x2d | currentCounter & 0x2d) << 1;
                int i4 = -(~currentCounter & 0x2d | currentCounter & ~0x2d);
                // 2 * (c | 0x2d) - (c ^ 0x2d) equals c + 45, stored in branchState before the tag
                // is cleared.
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                branchState = i5 % 128;
                if (i5 % 2 != 0) {}
                Arrays.fill(tag, (byte) 0);
                int i6 = branchState + 10 - 1;
                branchCounter = i6 % 128;
                int i7 = i6 % 2;
            }
            int state = branchState;
            int i3 = ((state | 0x46) << 1) - (state ^ 0x46);
            // Together with the line above this adds 70 and then subtracts 1, so branchCounter
            // becomes branchState + 69 modulo 128.
            int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        throw null;
    }

    public final byte[] getInitializationVector() {
        int counter = branchCounter;
        int i = counter & ~0x69 | ~counter & 0x69;
        int i1 = (counter & 0x69) << 1;
        // (c ^ 0x69) + ((c & 0x69) << 1) equals c + 105.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        branchState = i2 % 128;
        int i3 = i2 % 2;
        byte[] iv = this.initializationVector;
        // Reads iv.length, so an IV left null by the constructor ends in a NullPointerException
        // here; otherwise a fresh copy is returned.
        byte[] copy = Arrays.copyOf(iv, iv.length);
        int i4 = branchCounter + 103 - 1 + 0 - 1;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return copy;
    }

    public final byte[] getEncryptedPayload() {
        int state = branchState;
        int i = (state ^ 0x37 | state & 0x37) << 1;
        int i1 = -(~state & 0x37 | state & ~0x37);
        // 2 * (s | 0x37) - (s ^ 0x37) equals s + 55. From branchState 0, 55 is odd, and 0 + 53 =
        // 53 is also odd, so the copy is returned.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        branchCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 20 : 87) == 87) {
            byte[] payload = this.encryptedPayload;
            byte[] copy = Arrays.copyOf(payload, payload.length);
            int i3 = branchState + 53;
            branchCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                return copy;
            }
            throw null;
        }
        byte[] payload = this.encryptedPayload;
        Arrays.copyOf(payload, payload.length);
        throw null;
    }

    public final byte[] getAuthenticationTag() {
        int state = branchState;
        // branchState + 16 - 1, stored in branchCounter.
        int i = (state ^ 0x10) + ((state & 0x10) << 1) + 0 - 1;
        branchCounter = i % 128;
        int i1 = i % 2;
        byte[] tag = this.authenticationTag;
        byte[] copy = Arrays.copyOf(tag, tag.length);
        int currentState = branchState;
        int i2 = currentState & 0x1f;
        int i3 = (currentState | 0x1f) & ~i2;
        int i4 = -(-(i2 << 1));
        // Splitting s + 0x1f into its XOR part and twice its AND part gives s + 31 for
        // branchCounter; the copy is returned on every path.
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        return copy;
    }
}
