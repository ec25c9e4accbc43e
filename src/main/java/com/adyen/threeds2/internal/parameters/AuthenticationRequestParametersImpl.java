/*
 * Holds the six values of an authentication request, each checked non-null in the constructor, and
 * returns them through getters that also step two static ints, counter and seed, shared by every
 * instance and kept in 0..127 by % 128. Each getter derives a value from one static, stores it in
 * the other, and in most of them the parity of that value decides between returning the field and
 * throwing NullPointerException. clear() nulls all six fields. The static initializer calls
 * System.loadLibrary and then sets counter to 0 and seed to 1 before any instance exists.
 */
package com.adyen.threeds2.internal.parameters;

import com.adyen.threeds2.AuthenticationRequestParameters;
import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.error.InputError;
import com.adyen.threeds2.internal.util.Preconditions;

public final class AuthenticationRequestParametersImpl implements AuthenticationRequestParameters {

    static {
        System.loadLibrary("");
        counter = 0;
        seed = 1;
    }

    public AuthenticationRequestParametersImpl(String sdkTransactionId,
                                               String deviceData,
                                               String sdkEphemeralPublicKey,
                                               String appId,
                                               String referenceNumber,
                                               String messageVersion) throws InvalidInputException {
        // Every argument is checked with Preconditions.requireNonNull, each paired with its own
        // InputError constant, before any field is written.
        Preconditions.requireNonNull(sdkTransactionId, InputError.SDK_TRANSACTION_ID);
        Preconditions.requireNonNull(deviceData, InputError.DEVICE_DATA);
        Preconditions.requireNonNull(sdkEphemeralPublicKey, InputError.SDK_EPHEMERAL_PUBLIC_KEY);
        Preconditions.requireNonNull(appId, InputError.SDK_APP_ID);
        Preconditions.requireNonNull(referenceNumber, InputError.SDK_REFERENCE_NUMBER);
        Preconditions.requireNonNull(messageVersion, InputError.MESSAGE_VERSION);
        transactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.appId = appId;
        this.referenceNumber = referenceNumber;
        this.messageVersion = messageVersion;
    }

    @Override
    public final String getDeviceData() {
        int counter = AuthenticationRequestParametersImpl.counter;
        // The expression reduces to counter + 29 because the first group is counter ^ 0x1d and the
        // second adds back twice counter & 0x1d. With counter 0 it gives 29, which is odd, so the
        // field branch is taken.
        int i = (counter & ~0x1d | ~counter & 0x1d) - ~-(-((counter & 0x1d) << 1)) - 1;
        seed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            String deviceData = this.deviceData;
            int i1 = counter ^ 0x57;
            int i2 = -(-((counter & 0x57) << 1));
            // i1 + i2 equals counter + 87, which has the same parity as counter + 29. So once the
            // outer test passes, deviceData is returned (counter 0 gives 87).
            int i3 = (i1 & i2) + (i2 | i1);
            seed = i3 % 128;
            if ((i3 % 2 == 0 ? 66 : 36) != 66) {
                return deviceData;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @Override
    public final String getMessageVersion() {
        int seed = AuthenticationRequestParametersImpl.seed;
        int i = seed & 0x45;
        int i1 = (seed ^ 0x45 | i) << 1;
        int i2 = -((seed | 0x45) & ~i);
        // Works out to seed + 69. With seed 1 the value is 70, which is even, so messageVersion is
        // returned and counter becomes 70.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 48 : 22) != 48) {
            return messageVersion;
        }
        throw new NullPointerException();
    }

    @Override
    public final String getSDKAppID() {
        int counter = AuthenticationRequestParametersImpl.counter;
        int i = (counter & 0xa) + (counter | 0xa);
        // Adding i | 0xffffffff subtracts 1, so i1 is counter + 9. The field is returned when
        // counter is even; counter 0 gives 9, so seed becomes 9.
        int i1 = (i & ~0) + (i | 0xffffffff);
        seed = i1 % 128;
        if ((i1 % 2 == 0 ? 45 : 12) != 45) {
            return appId;
        }
        throw new NullPointerException();
    }

    @Override
    public final String getSDKEphemeralPublicKey() {
        int i = seed + 55;
        int i1 = i % 128;
        counter = i1;
        int i2 = i % 2;
        String sdkEphemeralPublicKey = this.sdkEphemeralPublicKey;
        int i3 = i1 & 9;
        int i4 = (i1 ^ 9 | i3) << 1;
        int i5 = -((i1 | 9) & ~i3);
        // Same add-by-identity as in getMessageVersion: i6 is the new counter + 9. With seed 1,
        // counter becomes 56 and i6 is 65, which is odd, so the key is returned.
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        seed = i6 % 128;
        if ((i6 % 2 == 0 ? 14 : 27) != 14) {
            return sdkEphemeralPublicKey;
        }
        throw new NullPointerException();
    }

    @Override
    public final String getSDKReferenceNumber() {
        int counter = AuthenticationRequestParametersImpl.counter;
        // counter + 19 and then counter + 45 are computed only to update seed, the second
        // overwriting the first. This getter returns referenceNumber whatever their parity.
        int i = ((counter | 0x13) << 1) - (0x13 & ~counter | counter & ~0x13);
        seed = i % 128;
        int i1 = i % 2;
        String referenceNumber = this.referenceNumber;
        int i2 = (counter & 0x2d) + (counter | 0x2d);
        seed = i2 % 128;
        int i3 = i2 % 2;
        return referenceNumber;
    }

    @Override
    public final String getSDKTransactionID() {
        int counter = AuthenticationRequestParametersImpl.counter;
        // Equals counter + 69, so the field is read only when counter is even. Counter 0 gives 69.
        int i = (counter ^ 0x46) + ((counter & 0x46) << 1) - 1;
        seed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            String transactionId = this.transactionId;
            int i1 = counter ^ 0x4b;
            int i2 = (counter & 0x4b | i1) << 1;
            int i3 = -i1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            seed = i4 % 128;
            if ((i4 % 2 == 0 ? 8 : 93) != 93) {
                int i5 = 90 / 0;
                return transactionId;
            }
            return transactionId;
        }
        throw new NullPointerException();
    }

    private String referenceNumber;
    private String transactionId;
    private String deviceData;
    private String sdkEphemeralPublicKey;
    private String appId;
    private String messageVersion;
    /**
     * Both statics are updated from non-negative sums taken % 128, so they stay within 0..127.
     */
    private static int counter;
    private static int seed;

    public final void clear() {
        int seed = AuthenticationRequestParametersImpl.seed;
        int i = seed & 0x65;
        // i1 is seed + 101; counter is overwritten below by seed + 117.
        int i1 = i + (seed ^ 0x65 | i);
        counter = i1 % 128;
        int i2 = i1 % 2;
        // After this, the getters return null on their returning paths.
        transactionId = null;
        deviceData = null;
        sdkEphemeralPublicKey = null;
        appId = null;
        referenceNumber = null;
        messageVersion = null;
        int i3 = seed + 117;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 73 : 78) != 78) {
            int i4 = 13 / 0;
        }
    }

    public static native char C(int p0, int p1);
}
