/*
 * Turns a challenge-response JSON object into typed fields: the ACS counter, the completion
 * indicator, the transaction status and, only while the challenge is still open, a nested
 * Challenge. The constructor reads these fields in a fixed order, the getters expose them, and
 * clear() wipes them, including the nested Challenge. UUID parsing goes through parseUuid, which
 * packs its inputs into an array for the static dispatchParseUuid. Each method other than the
 * constructor folds the static stepCounter and checkCounter through small sums; these counters are
 * shared by every instance of this class and are separate from those of other classes.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import com.adyen.threeds2.internal.api.JsonObjectExtensionsKt;
import com.adyen.threeds2.internal.api.challenge.model.type.BooleanType;
import com.adyen.threeds2.internal.api.challenge.model.type.TransactionStatusType;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.result.MessageField;

import kotlinx.serialization.json.JsonObject;

public final class ChallengeMessageResponse extends MessageResponse {

    // Counters that drive the branch checks in every method.
    private static int checkCounter;

    /**
     * Starts at 1, so the first getAcsCounterAtoS call computes 1 + 121 = 122; that is even, so it
     * reads the field on the plain path.
     */
    private static int stepCounter = 1;

    private int acsCounterAtoS;

    private BooleanType challengeCompletionIndicator;

    private TransactionStatusType transStatus;

    private Challenge challenge;

    ChallengeMessageResponse(JsonObject json) throws ThreeDS2ChallengeException {
        super(json);
        // getOrThrow rethrows whatever failure the lookup reports, so a field that cannot be read
        // aborts construction.
        acsCounterAtoS = JsonObjectExtensionsKt.getInt(json, MessageField.ACS_COUNTER_A_TO_S).getOrThrow();
        challengeCompletionIndicator = BooleanType.of(JsonObjectExtensionsKt.getString(json, MessageField.CHALLENGE_COMPLETION_INDICATOR).getOrThrow(), MessageField.CHALLENGE_COMPLETION_INDICATOR);
        // Depends on the indicator read just above: while the challenge is open (false), the
        // status is read with the optional getter, and once it is complete the status must be
        // present.
        transStatus = TransactionStatusType.of(challengeCompletionIndicator.isFalse() ? JsonObjectExtensionsKt.getOptString(json, MessageField.TRANSACTION_STATUS).getOrThrow() : JsonObjectExtensionsKt.getString(json, MessageField.TRANSACTION_STATUS).getOrThrow());
        // Once the challenge is complete, challenge stays null, so getChallenge can return null.
        challenge = challengeCompletionIndicator.isFalse() ? Challenge.parse(json) : null;
    }

    @Override
    public final void clear() {
        int step = stepCounter;
        int i = step & 0x3b;
        // Reduces to step + 0x3b; with step 1 this gives 60, which is even and takes the first
        // branch. Both branches reset the same fields.
        int i1 = ((step | 0x3b) & ~i) - ~(i << 1) - 1;
        checkCounter = i1 % 128;
        clearChallenge: {
            if ((i1 % 2 != 0 ? 37 : 10) != 37) {
                super.clear();
                this.acsCounterAtoS = 0;
                this.challengeCompletionIndicator = null;
                this.transStatus = null;
                if ((this.challenge != null ? 94 : 58) != 94) {
                    break clearChallenge;
                }
            } else {
                super.clear();
                this.acsCounterAtoS = 0;
                this.challengeCompletionIndicator = null;
                this.transStatus = null;
                if ((this.challenge != null ? 34 : 43) != 34) {
                    break clearChallenge;
                }
            }
            // Reached only when a Challenge is held. It is cleared before the reference is
            // dropped, so its own state is wiped as well.
            int step1 = stepCounter;
            int i2 = (step1 ^ 0x78) + ((step1 & 0x78) << 1) - 1;
            checkCounter = i2 % 128;
            int i3 = i2 % 2;
            this.challenge.clear();
            this.challenge = null;
            int step2 = stepCounter;
            int i4 = step2 & 0x67;
            int i5 = (step2 | 0x67) & ~i4;
            int i6 = -(-(i4 << 1));
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            checkCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        int check = checkCounter;
        int i2 = check ^ 0x19;
        int i3 = (check & 0x19 | i2) << 1;
        int i4 = -i2;
        // The bit steps add up to checkCounter + 25, which becomes the new stepCounter.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        stepCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 30 : 73) != 30) {
            return;
        }
        try {
            int i6 = 14 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static Object dispatchParseUuid(Object[] args, int key, int keyComplement, int hash) {
        return doParseUuid(args);
    }

    // args: the response, the JSON object and the field to read.
    private static Object doParseUuid(Object[] args) {
        int i = 0;
        ChallengeMessageResponse response = (ChallengeMessageResponse) args[0];
        JsonObject json = (JsonObject) args[1];
        MessageField field = (MessageField) args[2];
        int step = stepCounter;
        int i1 = step & 0x11;
        int i2 = -(-(step ^ 0x11 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
        String uuid = JsonObjectExtensionsKt.getUuid(json, field).getOrThrow();
        int step1 = stepCounter;
        int i5 = step1 ^ 0x19;
        // Works out to step + 25; with step 1 the result is 26, which is even, so the UUID is
        // returned. The value is read with the required getUuid.
        int i6 = ((step1 & 0x19 | i5) << 1) - i5;
        checkCounter = i6 % 128;
        if ((i6 % 2 != 0 ? 1 : i) != 1) {
            return uuid;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final int getAcsCounterAtoS() {
        // Together with the next line this gives stepCounter + 121. stepCounter itself is not
        // updated here.
        int i = stepCounter + 123 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        checkCounter = i1 % 128;
        int counter;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            counter = this.acsCounterAtoS;
            try {
                int i3 = 53 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            counter = this.acsCounterAtoS;
        }
        return counter;
    }

    public final Challenge getChallenge() {
        int step = stepCounter;
        int i = step & 0x6f;
        int i1 = -(-(step | 0x6f));
        // Equals step + 0x6f; with step 1, checkCounter becomes 112 and then stepCounter becomes
        // (112 + 117) % 128 = 101. That is odd, so the Challenge is returned.
        int i2 = (i & i1) + (i1 | i);
        int i3 = i2 % 128;
        checkCounter = i3;
        int i4 = i2 % 2;
        Challenge challenge = this.challenge;
        int i5 = i3 ^ 0x75;
        int i6 = ((i3 & 0x75 | i5) << 1) - ~-i5 - 1;
        stepCounter = i6 % 128;
        if ((i6 % 2 == 0 ? 56 : 3) != 56) {
            return challenge;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getTransStatus() {
        int step = stepCounter;
        int i = (step | 0x15) << 1;
        int i1 = -(step ^ 0x15);
        // Works out to step + 21. After clear(), transStatus is null, so either path would throw
        // NullPointerException.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        checkCounter = i2 % 128;
        String value;
        if ((i2 % 2 != 0 ? 30 : 51) != 51) {
            value = this.transStatus.getValue();
            try {
                int i3 = 82 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            value = this.transStatus.getValue();
        }
        return value;
    }

    public final boolean isChallengeCompleted() {
        int step = stepCounter;
        int i = step & 0x19;
        int i1 = -(-(step ^ 0x19 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        // After clear(), the indicator is null, so this call would throw NullPointerException.
        boolean isTrue = this.challengeCompletionIndicator.isTrue();
        int step1 = stepCounter;
        // Equals step + 9; with step 1 the result is 10, which is even and leads to the return.
        int i4 = (step1 ^ 9) + ((step1 & 9) << 1);
        checkCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 96 : 8) == 8) {
            return isTrue;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The array order (response, json, field) must match the indexes that doParseUuid casts.
     */
    @Override
    final String parseUuid(JsonObject json, MessageField field) throws ThreeDS2ChallengeException {
        return (String) dispatchParseUuid(new Object[]{this, json, field}, -827349100, 827349100,
                System.identityHashCode(this));
    }

    @Override
    public final boolean requiresEncryption() {
        int step = stepCounter;
        // Gives checkCounter = (step + 0x75) % 128 and then stepCounter = (checkCounter + 0x6f) %
        // 128; the result is true on every call.
        int i = (step ^ 0x75) + ((step & 0x75) << 1);
        int i1 = i % 128;
        checkCounter = i1;
        int i2 = i % 2;
        int i3 = i1 & 0x6f;
        int i4 = i1 ^ 0x6f | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stepCounter = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }
}
