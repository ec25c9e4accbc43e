/*
 * Models a challenge that keeps no state of its own: both constructors hand a JSON object or a
 * Parcel straight to NativeChallengeWithInput. CREATOR rebuilds instances and arrays through a
 * dispatch keyed on the sum of two ints. Its helpers pass two private counters back and forth
 * modulo 128 and throw when a sum has the wrong parity.
 */
package com.adyen.threeds2.internal.api.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;

import kotlinx.serialization.json.JsonObject;

public final class TextChallenge extends NativeChallengeWithInput {

    /**
     * Only the static block reads this, deriving flowIndex as (1 + 109) % 128 = 110.
     */
    private static int cursor = 1;

    public static final Parcelable.Creator<TextChallenge> CREATOR = new Parcelable.Creator<TextChallenge>() {
        private static int creatorToken;
        private static int creatorCursor = 1;

        // The selected operation is first + second; hash is ignored.
        public static Object dispatch(Object[] args, int first, int second, int hash) {
            int selector = first + second;
            Object result;
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        result = createCounted(args);
                    } else {
                        Parcel parcel = (Parcel) args[0];
                        TextChallenge challenge = new TextChallenge(parcel);
                        int step = creatorCursor + 0x39;
                        creatorToken = step % 128;
                        result = challenge;
                    }
                } else {
                    int size = ((Number) args[0]).intValue();
                    int currentCursor = creatorCursor;
                    int step = currentCursor + 0x25;
                    creatorToken = step % 128;
                    result = new TextChallenge[size];
                    int nextStep = currentCursor + 0x73;
                    creatorToken = nextStep % 128;
                }
            } else {
                result = newArrayCounted(args);
            }
            return result;
        }

        // Reached from newArray with the size in args[1]; it re-enters dispatch with selector
        // -697263424 + 697263426 = 2. From the initial creatorCursor of 1 the sum is 24, which is
        // even, so the array is returned.
        private static Object newArrayCounted(Object[] args) {
            int size = ((Number) args[1]).intValue();
            int step = creatorCursor + 83;
            creatorToken = step % 128;
            TextChallenge[] challenges = (TextChallenge[]) dispatch(new Object[]{Integer.valueOf(size)}, -697263424,
                    697263426, size);
            int nextStep = creatorCursor + 23;
            creatorToken = nextStep % 128;
            if (nextStep % 2 == 0) {
                return challenges;
            }
            // fails when the call counter has the wrong parity
            throw new NullPointerException();
        }

        // Reached from createFromParcel with the Parcel in args[1]; it re-enters dispatch with
        // selector 3. While creatorToken is 0 the sum is 85, which is odd, so the instance is
        // returned and creatorCursor becomes 85.
        private static Object createCounted(Object[] args) {
            Parcel parcel = (Parcel) args[1];
            int step = creatorToken + 0x55;
            creatorCursor = step % 128;
            if (step % 2 != 0) {
                TextChallenge challenge = (TextChallenge) dispatch(new Object[]{parcel}, -1271362898, 1271362901,
                        (int) System.currentTimeMillis());
                int nextStep = creatorCursor + 0x41;
                creatorToken = nextStep % 128;
                return challenge;
            }
            dispatch(new Object[]{parcel}, -1271362898, 1271362901, (int) System.currentTimeMillis());
            // fails when the call counter has the wrong parity
            throw new NullPointerException();
        }

        // Reaches the array branch directly with selector 2, without the parity test in
        // newArrayCounted.
        private static TextChallenge[] newArrayDirect(int size) {
            return (TextChallenge[]) dispatch(new Object[]{Integer.valueOf(size)}, -697263424, 697263426, size);
        }

        // Reaches the Parcel branch directly with selector 3, without the parity test in
        // createCounted.
        private static TextChallenge fromParcelDirect(Parcel parcel) {
            return (TextChallenge) dispatch(new Object[]{parcel}, -1271362898, 1271362901,
                    (int) System.currentTimeMillis());
        }

        @Override
        public final TextChallenge createFromParcel(Parcel parcel) {
            // this fills args[0], which is why createCounted and newArrayCounted read their
            // argument from args[1].
            return (TextChallenge) dispatch(new Object[]{this, parcel}, 1597018897, -1597018897,
                    System.identityHashCode(this));
        }

        @Override
        public final TextChallenge[] newArray(int size) {
            return (TextChallenge[]) dispatch(new Object[]{this, Integer.valueOf(size)}, -2022424074, 2022424075,
                    size);
        }
    };

    private static int flowIndex;

    static {
        int step = cursor + 0x6d;
        flowIndex = step % 128;
    }

    TextChallenge(JsonObject jsonObject) throws ThreeDS2ChallengeException {
        super(jsonObject);
    }

    /**
     * Reads only superclass state, so the parcel format matches NativeChallengeWithInput's.
     */
    protected TextChallenge(Parcel parcel) {
        super(parcel);
    }
}
