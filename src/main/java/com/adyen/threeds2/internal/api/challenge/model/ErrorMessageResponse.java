/*
 * Turns an error-message JSON object into five required strings: code, component, description,
 * detail and message type. Each string is read in the constructor, exposed through a getter and
 * set back to null by clear(). UUIDs are read with the optional lookup, and requiresEncryption
 * reports false. As in the other response types, each method other than the constructor advances
 * the class's own static checkCounter and stepCounter. getErrorMessageType also derives its branch
 * from System.identityHashCode(this).
 */
package com.adyen.threeds2.internal.api.challenge.model;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;

import kotlinx.serialization.json.JsonObject;

public class ErrorMessageResponse extends MessageResponse {

    // Counters that drive the branch checks in every method.
    private static int checkCounter;

    private static int stepCounter = 1;

    private String errorCode;

    private String errorComponent;

    private String errorDescription;

    private String errorDetail;

    private String errorMessageType;

    ErrorMessageResponse(JsonObject json) throws ThreeDS2ChallengeException {
        super(json);
        // Each field is read with the required getString; the first one that fails stops the
        // constructor through getOrThrow.
        this.errorCode = JsonObjectExtensionsKt.getString(json, MessageField.ERROR_CODE).getOrThrow();
        this.errorComponent = JsonObjectExtensionsKt.getString(json, MessageField.ERROR_COMPONENT).getOrThrow();
        this.errorDescription = JsonObjectExtensionsKt.getString(json, MessageField.ERROR_DESCRIPTION).getOrThrow();
        this.errorDetail = JsonObjectExtensionsKt.getString(json, MessageField.ERROR_DETAIL).getOrThrow();
        this.errorMessageType = JsonObjectExtensionsKt.getString(json, MessageField.ERROR_MESSAGE_TYPE).getOrThrow();
    }

    @Override
    public void clear() {
        // With stepCounter at 1, i is 22, which is even and selects the first branch. Both
        // branches null the same five fields after super.clear().
        int i = stepCounter + 22 - 1;
        checkCounter = i % 128;
        if ((i % 2 != 0 ? 90 : 99) != 90) {
            super.clear();
            this.errorCode = null;
            this.errorComponent = null;
            this.errorDescription = null;
            this.errorDetail = null;
            this.errorMessageType = null;
        } else {
            super.clear();
            this.errorCode = null;
            this.errorComponent = null;
            this.errorDescription = null;
            this.errorDetail = null;
            this.errorMessageType = null;
            try {
                int i1 = 41 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static Object dispatchParseUuid(Object[] args, int key, int keyComplement, int hash) {
        return doParseUuid(args);
    }

    // args: the response, the JSON object and the field to read.
    private static Object doParseUuid(Object[] args) {
        ErrorMessageResponse response = (ErrorMessageResponse) args[0];
        JsonObject json = (JsonObject) args[1];
        MessageField field = (MessageField) args[2];
        // The parity is fixed from checkCounter before the lookup runs. Starting from 0 this gives
        // 25, which is odd, so i1 is 0 and the UUID is returned. Unlike the challenge response,
        // the UUID is read with getOptUuid, so the field may be absent.
        int i = checkCounter + 25;
        stepCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        String uuid = JsonObjectExtensionsKt.getOptUuid(json, field).getOrThrow();
        if (i1 != 1) {
            return uuid;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getErrorCode() {
        int i = checkCounter;
        int i1 = i & 0x33;
        // The sum reduces to checkCounter + 51. From 0 this gives 51, which is odd, so the getter
        // enters the block. Adding 69 there gives 120, which is even, so the code is returned.
        int i2 = i1 + (i ^ 0x33 | i1);
        int i3 = i2 % 128;
        stepCounter = i3;
        if ((i2 % 2 == 0 ? 30 : 56) != 30) {
            String str = this.errorCode;
            i3 += 69;
            checkCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 37 : 13) == 13) {
                return str;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getErrorComponent() {
        int i = checkCounter;
        // Reduces to checkCounter + 13. The field is then returned on every call, after
        // checkCounter is advanced by 11 from the new stepCounter.
        int i1 = ((i | 0xe) << 1) - (i ^ 0xe) + 0 - 1;
        int i2 = i1 % 128;
        stepCounter = i2;
        int i3 = i1 % 2;
        String str = this.errorComponent;
        int i4 = (i2 ^ 0xb) + ((i2 & 0xb) << 1);
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public String getErrorDescription() {
        int i = stepCounter + 126;
        // Works out to stepCounter + 125; with stepCounter at 1 this gives 126, which is even, so
        // the else branch returns the description.
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        checkCounter = i1 % 128;
        String str;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            str = this.errorDescription;
            try {
                int i2 = 62 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.errorDescription;
        }
        return str;
    }

    public String getErrorDetail() {
        int step = stepCounter;
        // Equals step + 67; with step at 1 this gives 68, which is even, and the else branch is
        // taken.
        int i = (step ^ 0x44) + ((step & 0x44) << 1) + 0 - 1;
        checkCounter = i % 128;
        String str;
        if ((i % 2 != 0 ? 22 : 83) != 83) {
            str = this.errorDetail;
            try {
                int i1 = 90 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.errorDetail;
        }
        // Reuses the step value read at entry rather than rereading stepCounter; the sum equals
        // step + 105.
        int i1 = (step & 0x69) + (step | 0x69);
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    public String getErrorMessageType() {
        int i = checkCounter;
        // Sets stepCounter to checkCounter + 7, modulo 128.
        int i1 = (i & 7) + (i | 7);
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        String str = this.errorMessageType;
        // Two values are built from this object's identity hash by masking, negation and
        // multiplication with fixed constants, and they are compared at the end. The field is
        // returned when the first value is greater than the second. Both values come from the same
        // identity hash, which stays the same for one object, so each instance takes the same path
        // on every call.
        int identityHashCode = System.identityHashCode(this);
        int i3 = 0xdf941ef3 & identityHashCode;
        int i4 = ~i3 & (0xdf941ef3 | identityHashCode);
        int i5 = i4 & i3 | i4 ^ i3;
        int i6 = i5 & ~0;
        int i7 = (~i5 | i6) & (i6 & 0 | ~i6 & ~0);
        int i8 = -(-((i7 & 0x6f4910b8 | (~i7 & 0x6f4910b8 | i7 & 0x90b6ef47)) * -465));
        int i9 = 0x5be9ff7d ^ i8;
        int i10 = (0x5be9ff7d & i8) << 1;
        int i11 = (i9 & i10) + (i10 | i9);
        int i12 = 0x6f4910b8 & ~identityHashCode | identityHashCode & 0x90b6ef47;
        int i13 = 0x6f4910b8 & identityHashCode;
        int i14 = i12 & i13 | i12 ^ i13;
        int i15 = i14 & 0;
        int i16 = ~i14 & ~0;
        int i17 = i16 & i15 | i15 ^ i16;
        int i18 = 0xdf941ef3 ^ i17;
        int i19 = i17 & 0xdf941ef3;
        int i20 = (i19 & i18 | i18 ^ i19) * 930;
        int i21 = i11 & i20;
        int i22 = ((i20 | i11) & ~i21) + (i21 << 1);
        int i23 = identityHashCode ^ 0xdf941ef3 | i3;
        int i24 = i23 & 0x90b6ef47 | ~i23 & 0x6f4910b8;
        int i25 = i23 & 0x6f4910b8;
        int i26 = (i25 & i24 | i24 ^ i25) * 465;
        int i27 = (i22 ^ i26) + ((i26 & i22) << 1);
        int identityHashCode2 = System.identityHashCode(this);
        int i28 = 0x546acc44 ^ identityHashCode2;
        int i29 = 0x546acc44 & identityHashCode2;
        int i30 = i28 & i29 | i28 ^ i29;
        int i31 = ~i30 & ~0 | i30 & 0;
        int i32 = -(-((i31 & 0x14004404 | i31 ^ 0x14004404) * -502));
        int i33 = (0x2d25007e ^ i32) - ~((0x2d25007e & i32) << 1) - 1;
        int i34 = identityHashCode2 & 0;
        int i35 = ~(identityHashCode2 & ~0) & (identityHashCode2 | 0xffffffff) & ~0;
        int i36 = i34 & i35 | i34 ^ i35;
        int i37 = i36 & 0x546acc44 | 0x546acc44 ^ i36;
        int i38 = 0x42ea8bd3 & i37 | i37 ^ 0x42ea8bd3;
        int i39 = -(-(((~i38 & ~0 | i38 & 0) & ~0 | i38 & 0) * -502));
        int i40 = i33 & i39;
        int i41 = (i39 | i33) & ~i40;
        int i42 = i40 << 1;
        int i43 = (i41 & i42) + (i41 | i42);
        int i44 = 0xbd15742c ^ identityHashCode2;
        int i45 = identityHashCode2 & 0xbd15742c;
        int i46 = i45 & i44 | i44 ^ i45;
        int i47 = i46 & 0;
        int i48 = (~i46 & ~0 | i46 & 0) & ~0;
        int i49 = i48 & i47 | i47 ^ i48;
        int i50 = ~i49 & 0x546acc44 | 0xab9533bb & i49;
        int i51 = i49 & 0x546acc44;
        int i52 = (i51 & i50 | i50 ^ i51) * 502;
        int i53 = ~i52 & i43 | ~i43 & i52;
        int i54 = -(-((i52 & i43) << 1));
        if ((i27 <= (i53 & i54) + (i54 | i53) ? 2 : 99) != 2) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    final String parseUuid(JsonObject json, MessageField field) throws ThreeDS2ChallengeException {
        return (String) dispatchParseUuid(new Object[]{this, json, field}, -530532293, 530532293,
                System.identityHashCode(this));
    }

    @Override
    public boolean requiresEncryption() {
        int i = checkCounter;
        // This line and the next add 7 to checkCounter. stepCounter is then recomputed from the
        // original checkCounter as checkCounter + 83. From 0 that gives 83, which is odd, so the
        // method reaches the final return false.
        int i1 = ((i | 8) << 1) - (i ^ 8);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i & 0x53;
        int i5 = i4 - ~-(-(i ^ 0x53 | i4)) - 1;
        stepCounter = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i6 = 88 / 0;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }
}
